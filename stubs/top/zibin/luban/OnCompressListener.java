// Stand-in for Luban (not served here): told, on the main thread, when each picture starts, and
// its compressed (or untouched) file, or the error.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
