package com.lorvolio.fatecat.api;

/**
 * Marks a screen that talks to the server through {@link Api}: it passes a request code ("what")
 * with each call and reads the answer in its Handler, where Message.what is that code, obj the
 * answer's body and arg1 == -1 a failed request (see {@link HttpRequest}).
 */
public interface RequestWhatI {
}
