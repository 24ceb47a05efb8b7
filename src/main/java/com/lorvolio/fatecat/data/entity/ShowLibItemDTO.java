package com.lorvolio.fatecat.data.entity;

/**
 * An entry of the show library lists. No member of it is read by the app.
 */
public class ShowLibItemDTO {
}
