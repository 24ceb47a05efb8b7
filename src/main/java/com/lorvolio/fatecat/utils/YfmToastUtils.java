/*
 * Declares an empty class with no fields or methods.
 */
package com.lorvolio.fatecat.utils;

public class YfmToastUtils {

}
