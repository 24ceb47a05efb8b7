// Stand-in for the NetEase NIM UIKit (a source module, never published): starts the UIKit with
// its default options.
package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nim.uikit.impl.NimUIKitImpl;

public class NimUIKit {
    public static void init(Context context) {
        NimUIKitImpl.init(context, new UIKitOptions());
    }
}
