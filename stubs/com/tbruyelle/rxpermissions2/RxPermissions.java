// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, not served here), over the served
// RxJava 2: request() emits once whether every permission asked for is granted, as
// ContextCompat.checkSelfPermission reports it (no system dialog is shown).
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.Callable;

import io.reactivex.Observable;

public class RxPermissions {

    private final Context mContext;

    public RxPermissions(FragmentActivity activity) {
        mContext = activity;
    }

    public RxPermissions(Fragment fragment) {
        mContext = fragment.requireContext();
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                        return false;
                    }
                }
                return true;
            }
        });
    }
}
