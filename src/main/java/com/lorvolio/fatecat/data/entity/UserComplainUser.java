package com.lorvolio.fatecat.data.entity;

/**
 * The user block of the userComplainOp result. No member of it is read by the app.
 */
public class UserComplainUser {
}
