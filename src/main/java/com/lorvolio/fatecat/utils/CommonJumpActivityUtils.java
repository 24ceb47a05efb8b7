/*
 * Static helpers that start the app's screens from an Activity, some passing a Bundle under the
 * extra key "value". The login helper and two recharge helpers use startActivityForResult with the
 * request codes defined here, so the caller's onActivityResult must check these codes. The main,
 * video, web and Bundle recharge helpers start without expecting a result.
 */
package com.lorvolio.fatecat.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lorvolio.fatecat.ui.main.MainPageActivity;
import com.lorvolio.fatecat.ui.main.activity.AiWebActivity;
import com.lorvolio.fatecat.ui.main.activity.RechargeActivity;
import com.lorvolio.fatecat.ui.main.activity.UserLoginActivity;
import com.lorvolio.fatecat.ui.main.activity.VideoPlayActivity;

public class CommonJumpActivityUtils {
    //跳到主页
    public static void JumpToMainActivity(Activity activity) {
        Intent intent = new Intent(activity, MainPageActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Callers compare these with requestCode in onActivityResult to tell login and recharge
     * results apart.
     */
    public static int REQUEST_LOGIN_CODE = 0X1118;
    public static int REQUEST_RECHARGE_CODE = 0X1117;

    //跳到登陆页
    public static void JumpToUserLoginActivity(Activity activity, Fragment fragment) {
        Intent intent = new Intent(activity, UserLoginActivity.class);
        // The result goes to the fragment's onActivityResult; the activity argument only serves as
        // the Intent's context.
        fragment.startActivityForResult (intent, REQUEST_LOGIN_CODE);
    }
    //跳到视频
    public static void JumpToVideoActivity(Activity activity,Bundle bundle) {
        Intent intent = new Intent(activity, VideoPlayActivity.class);
        // The whole Bundle is nested as one extra, so the target must read it with
        // getBundleExtra("value").
        intent.putExtra("value", bundle);
        activity.startActivity(intent);
    }
    //跳到web页
    public static void JumpToWebActivity(Activity activity,Bundle bundle) {
        Intent intent = new Intent(activity, AiWebActivity.class);
        intent.putExtra("value", bundle);
        activity.startActivity(intent);
    }

    public static void JumpToRechargeActivity(Activity activity){
        Intent intent = new Intent(activity, RechargeActivity.class);
        activity.startActivityForResult(intent,REQUEST_RECHARGE_CODE);
    }
    public static void JumpToRechargeActivity(Activity activity, Fragment fragment){
        Intent intent = new Intent(activity, RechargeActivity.class);
        // Same as the previous overload, except the fragment, not the activity, receives the
        // result.
        fragment.startActivityForResult(intent,REQUEST_RECHARGE_CODE);
    }

    //跳到充值页
    public static void JumpToRechargeActivity(Activity activity, Bundle bundle) {
        // Unlike the other two overloads, this one asks for no result, so no REQUEST_RECHARGE_CODE
        // result comes back.
        Intent intent = new Intent(activity, RechargeActivity.class);
        intent.putExtra("value", bundle);
        activity.startActivity(intent);
    }

}
