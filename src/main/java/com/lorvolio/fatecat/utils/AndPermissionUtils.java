/*
 * Checks each permission first and asks only for those not held. An empty list of missing
 * permissions answers success at once. Otherwise a fragment without a view is added to the
 * activity. When it is created it asks the system, and it turns the answer into one callback call
 * after removing itself.
 */
package com.lorvolio.fatecat.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: success() when every permission asked for is granted, failure() when the
 * user refuses any of them. Permissions already held answer at once; the others are asked for
 * through a fragment without a view that receives the system's answer.
 */
public class AndPermissionUtils {

    public interface PermissionCallback {
        void success();

        void failure();
    }

    private static final String TAG = "AndPermissionUtils";
    /**
     * Tells this request's answer apart in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE = 0x5051;

    public static void requestPermission(Activity activity, PermissionCallback callback, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Example: asking for camera and microphone with camera already granted makes the
            // fragment ask only for the microphone.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.success();
            return;
        }
        // An activity that is not a FragmentActivity cannot host the fragment, so the request
        // fails without asking.
        if (!(activity instanceof FragmentActivity)) {
            callback.failure();
            return;
        }
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        // After the state is saved a commit would throw IllegalStateException, so this is reported
        // as failure instead.
        if (fm.isStateSaved()) {
            callback.failure();
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.callback = callback;
        fragment.permissions = missing.toArray(new String[0]);
        // The commit runs later, so the request starts and the answer arrives after this method
        // has returned.
        fm.beginTransaction().add(fragment, TAG).commit();
    }

    /**
     * Asks once when attached and removes itself after the answer.
     */
    public static class PermissionFragment extends Fragment {
        /**
         * Both are set just before the fragment is added and are not saved with its state, so a
         * fragment the system creates again has them as null.
         */
        PermissionCallback callback;
        String[] permissions;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // Re-created by the system without a request to answer.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // An empty result, as from an interrupted request, counts as refused; one refused
            // permission makes the whole request fail.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            // The fragment is removed before the callback runs, so the callback may start a new
            // request.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback != null) {
                if (granted) {
                    callback.success();
                } else {
                    callback.failure();
                }
            }
        }
    }
}
