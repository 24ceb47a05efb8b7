/*
 * Mutable record of a downloaded item: a numeric fid, title, size, directory, time and video
 * strings, an imgs list, a cover image, and int downStatus and fType. Two sets of accessors,
 * getfTitle style and getFTitle style, reach the same fields, so either naming reads and writes
 * one value.
 */
package com.lorvolio.fatecat.data.entity;

import java.util.List;

public class DownloadFile {
    private long fid;
    private String fTitle;
    /**
     * Size and time are held as text, so sorting or comparing them needs parsing by the caller.
     */
    private String fSize;
    private String fDir;
    private String fTime;
    private String fVideo;
    /**
     * Held by reference: the constructor and setImgs keep the caller's list, so later changes to
     * that list show here.
     */
    private List<String> imgs;
    private String fCoverImg;
    /**
     * downStatus and fType are plain ints with no named constants here; their values come from
     * whoever sets them.
     */
    private int downStatus;
    private int fType;

    public DownloadFile(long fid, String fTitle, String fSize, String fDir,
            String fTime, String fVideo, List<String> imgs, String fCoverImg,
            int downStatus, int fType) {
        this.fid = fid;
        this.fTitle = fTitle;
        this.fSize = fSize;
        this.fDir = fDir;
        this.fTime = fTime;
        this.fVideo = fVideo;
        this.imgs = imgs;
        this.fCoverImg = fCoverImg;
        this.downStatus = downStatus;
        this.fType = fType;
    }

    /**
     * The no-argument constructor leaves the object fields null and fid, downStatus and fType at
     * 0.
     */
    public DownloadFile() {
    }

    public long getFid() {
        return fid;
    }

    public void setFid(long fid) {
        this.fid = fid;
    }

    public String getfTitle() {
        return fTitle;
    }

    public void setfTitle(String fTitle) {
        this.fTitle = fTitle;
    }

    public String getfSize() {
        return fSize;
    }

    public void setfSize(String fSize) {
        this.fSize = fSize;
    }

    public String getfDir() {
        return fDir;
    }

    public void setfDir(String fDir) {
        this.fDir = fDir;
    }

    public String getfTime() {
        return fTime;
    }

    public void setfTime(String fTime) {
        this.fTime = fTime;
    }

    public String getfVideo() {
        return fVideo;
    }

    public void setfVideo(String fVideo) {
        this.fVideo = fVideo;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public String getfCoverImg() {
        return fCoverImg;
    }

    public void setfCoverImg(String fCoverImg) {
        this.fCoverImg = fCoverImg;
    }

    public int getDownStatus() {
        return downStatus;
    }

    public void setDownStatus(int downStatus) {
        this.downStatus = downStatus;
    }

    public int getfType() {
        return fType;
    }

    public void setfType(int fType) {
        this.fType = fType;
    }

    /**
     * Duplicates getfTitle over the same field, as do the other capital-F accessors below, so a
     * value set through one name is visible through the other.
     */
    public String getFTitle() {
        return this.fTitle;
    }

    public void setFTitle(String fTitle) {
        this.fTitle = fTitle;
    }

    public String getFSize() {
        return this.fSize;
    }

    public void setFSize(String fSize) {
        this.fSize = fSize;
    }

    public String getFDir() {
        return this.fDir;
    }

    public void setFDir(String fDir) {
        this.fDir = fDir;
    }

    public String getFTime() {
        return this.fTime;
    }

    public void setFTime(String fTime) {
        this.fTime = fTime;
    }

    public String getFVideo() {
        return this.fVideo;
    }

    public void setFVideo(String fVideo) {
        this.fVideo = fVideo;
    }

    public String getFCoverImg() {
        return this.fCoverImg;
    }

    public void setFCoverImg(String fCoverImg) {
        this.fCoverImg = fCoverImg;
    }

    public int getFType() {
        return this.fType;
    }

    public void setFType(int fType) {
        this.fType = fType;
    }
}
