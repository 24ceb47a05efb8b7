package com.lorvolio.fatecat.data.entity;

/**
 * An entry of UserDownload's downloading list.
 */
public class DownloadingBean {
}
