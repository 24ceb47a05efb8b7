package com.lorvolio.fatecat.data.entity;

/**
 * The pay block of the userRecharge result. No member of it is read; pay_new is used instead.
 */
public class PayBean {
}
