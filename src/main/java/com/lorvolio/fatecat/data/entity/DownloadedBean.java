package com.lorvolio.fatecat.data.entity;

/**
 * An entry of UserDownload's downloaded list.
 */
public class DownloadedBean {
}
