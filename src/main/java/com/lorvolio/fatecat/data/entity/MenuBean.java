package com.lorvolio.fatecat.data.entity;

/**
 * The menu block of the userIndex result. No member of it is read by the app.
 */
public class MenuBean {
}
