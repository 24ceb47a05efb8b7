package com.lorvolio.fatecat.data.entity;

/**
 * A comment row of the dynamic detail page.
 */
public class CommentDTO {
}
