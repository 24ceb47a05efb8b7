// Stand-in for the NetEase NIM SDK (not served here): an observer the in-process IM server
// (InProcessServer) calls on the main thread.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
