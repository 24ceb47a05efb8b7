// Stand-in for the NetEase NIM UIKit (a source module, never published): holds the options
// NimUIKit.init set.
package com.netease.nim.uikit.impl;

import android.content.Context;

import com.netease.nim.uikit.api.UIKitOptions;

public class NimUIKitImpl {
    private static UIKitOptions options = new UIKitOptions();

    public static void init(Context context, UIKitOptions uiKitOptions) {
        options = uiKitOptions;
    }

    public static UIKitOptions getOptions() {
        return options;
    }
}
