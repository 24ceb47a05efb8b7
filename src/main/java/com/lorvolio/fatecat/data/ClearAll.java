/*
 * Declares one no-argument clearAll method, which the repositories and the factory in this package
 * implement.
 */
package com.lorvolio.fatecat.data;

public interface ClearAll {
    void clearAll();
}
