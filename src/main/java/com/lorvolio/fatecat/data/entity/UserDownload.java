/*
 * Holds the result of userDownloadList(page, size): two int flags, a count, a list of
 * DownloadingBean entries and a list of DownloadedBean entries. The flags are ints rather than
 * booleans, so callers compare them with numbers. A field that was never set reads back as 0 or
 * null.
 */
package com.lorvolio.fatecat.data.entity;

import java.util.List;

public class UserDownload {


    private int is_show;
    private int is_upgrade;
    /**
     * count is its own field, not derived from either list, so it can differ from the sizes of the
     * lists on this page.
     */
    private int count;
    private List<DownloadingBean> downloading;
    private List<DownloadedBean> downloaded;

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public int getIs_upgrade() {
        return is_upgrade;
    }

    public void setIs_upgrade(int is_upgrade) {
        this.is_upgrade = is_upgrade;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<DownloadingBean> getDownloading() {
        return downloading;
    }

    public void setDownloading(List<DownloadingBean> downloading) {
        this.downloading = downloading;
    }

    public List<DownloadedBean> getDownloaded() {
        return downloaded;
    }

    public void setDownloaded(List<DownloadedBean> downloaded) {
        this.downloaded = downloaded;
    }


}
