/*
 * Declares no members; an instance is passed to the circle repository's init.
 */
package com.lorvolio.fatecat.data.circle;

public class CircleLocalDataSource {
}
