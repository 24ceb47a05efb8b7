// Stand-in for Matisse's OnSelectedListener (not served here): told the picked files each time the
// selection changes in the picker.
package com.zhihu.matisse.listener;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.List;

public interface OnSelectedListener {
    void onSelected(@NonNull List<Uri> uriList, @NonNull List<String> pathList);
}
