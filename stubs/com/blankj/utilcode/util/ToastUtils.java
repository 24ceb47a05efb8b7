// Shadows utilcode's ToastUtils (com.blankj:utilcodex 1.31.1 is served, but its ToastUtils has
// no static setGravity(int, int, int) or showCustomLong(int), which the app calls): the static
// members the app calls, over android.widget.Toast (utilcode's UtilsBridge calls showShort too; its
// toastCancel serves only ClickUtils, which the app does not use). The build must keep this class
// instead of the served one.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

public final class ToastUtils {

    private static Toast sToast;
    private static int sGravity = -1;
    private static int sXOffset;
    private static int sYOffset;

    private ToastUtils() {
    }

    /** Where later toasts show. */
    public static void setGravity(int gravity, int xOffset, int yOffset) {
        sGravity = gravity;
        sXOffset = xOffset;
        sYOffset = yOffset;
    }

    public static void showShort(final CharSequence text) {
        onMain(new Runnable() {
            @Override
            public void run() {
                show(Toast.makeText(Utils.getApp(), text == null ? "null" : text, Toast.LENGTH_SHORT));
            }
        });
    }

    /** format filled with args as String.format does. */
    public static void showShort(String format, Object... args) {
        showShort((CharSequence) (format == null || args == null || args.length == 0 ? format : String.format(format, args)));
    }

    public static void showLong(final CharSequence text) {
        onMain(new Runnable() {
            @Override
            public void run() {
                show(Toast.makeText(Utils.getApp(), text == null ? "null" : text, Toast.LENGTH_LONG));
            }
        });
    }

    /** Shows the layout layoutId as a long toast. */
    public static void showCustomLong(final int layoutId) {
        onMain(new Runnable() {
            @Override
            public void run() {
                View view = LayoutInflater.from(Utils.getApp()).inflate(layoutId, null);
                Toast toast = new Toast(Utils.getApp());
                toast.setView(view);
                toast.setDuration(Toast.LENGTH_LONG);
                show(toast);
            }
        });
    }

    private static void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    private static void show(Toast toast) {
        if (sToast != null) {
            sToast.cancel();
        }
        if (sGravity != -1) {
            toast.setGravity(sGravity, sXOffset, sYOffset);
        }
        sToast = toast;
        toast.show();
    }
}
