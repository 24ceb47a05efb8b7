package com.lorvolio.fatecat.config;

/**
 * How long the repositories serve a cached answer before they ask the server again.
 */
public class RefreshTimeConfig {
    /**
     * Five minutes, in milliseconds.
     */
    public static long refreshAppSettingTime = 5 * 60 * 1000L;
}
