/*
 * Describes one uploaded file as delivered in the list sent to the uploadFiles callback: a file
 * string, the original file name and an integer size, each with a getter and a setter.
 */
package com.lorvolio.fatecat.data.entity;

public class UploadFile {


    private String file;
    private String original_name;
    private int size;

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getOriginal_name() {
        return original_name;
    }

    public void setOriginal_name(String original_name) {
        this.original_name = original_name;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
