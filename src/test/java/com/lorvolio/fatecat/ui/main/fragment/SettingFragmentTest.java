/*
 * Robolectric tests of the settings page reached from the personal-centre tab, against an
 * in-process backend started before each test. openSettings is the shared path: it starts from the
 * launcher intent, so the splash saves the device's login before the main page opens. The tests
 * change the nickname through a dialog and read it back from the store and from a fresh launch.
 * Others pick and crop an avatar and decode the uploaded file from the store, rebuild the main
 * activity with settings open, and log out and back in by SMS code.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.app.AiShareApplication;
import com.lorvolio.fatecat.config.CredentialPreferences;
import com.lorvolio.fatecat.ui.main.MainPageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import launch.Screens;
import standin.backend.BackendServer;
import standin.backend.Store;
import standin.backend.User;

/** The older mine tab's settings: a new nickname and avatar are saved, and logout clears the saved login. */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
    private final BackendServer backend = new BackendServer();

    @Before
    public void startBackend() throws Exception {
        backend.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** From the program's start: the splash saves the device's login, then the main page opens. */
    private static FragmentActivity openSettings() throws Exception {
        // The permissions are granted before launch, so no permission request is still pending
        // when the login's result arrives.
        android.app.Application app = RuntimeEnvironment.getApplication();
        // answered on a device when the settings first ask; a pending request would take the login's result
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        // The package's launch intent opens the splash activity, which is the program's real
        // entry.
        android.app.Activity splash = Screens.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Waits until a non-empty user token is saved, meaning the splash's login has completed.
        Screens.waitFor(() -> !CredentialPreferences.getUserToken().isEmpty());
        Screens.run(3500);
        // The activity the splash starts next is taken as the main page and used for the tab
        // clicks.
        FragmentActivity main = (FragmentActivity) Screens.next(splash);
        Screens.run(1000);
        Screens.tab(main, "个人中心").performClick();
        Screens.run(1000);
        Screens.tap(main, "设置");
        return main;
    }

    @Test
    public void aNewNicknameIsSavedAndShownAgain() throws Exception {
        FragmentActivity main = openSettings();
        Screens.tap(main, "修改昵称");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_change_nickname_et)).setText("  小橘猫 ");
        // The nickname is entered with surrounding spaces, and the store is expected to hold it
        // trimmed to 小橘猫.
        dialog.findViewById(R.id.dialog_change_nickname_tv_sure).performClick();
        Screens.run(1500);
        User me;
        synchronized (backend.store()) {
            // The device's user is looked up the same way the seeding in other tests does, keyed
            // by the application's device number.
            me = backend.store().userFor(AiShareApplication.getAiShareAppInstance().getDeviceNumber(), null);
        }
        assertEquals("小橘猫", me.nickName);

        main.finish();
        // The whole launch path runs again, so the shown nickname comes from the backend and not
        // from the earlier screen.
        FragmentActivity again = openSettings();
        assertEquals("小橘猫", ((TextView) again.findViewById(R.id.setting_tv_nick_name)).getText().toString());
    }

    /** The avatar: a picture picked, cropped (the whole picture: no aspect ratio or size is set), uploaded and saved. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPickedPictureIsCroppedAndBecomesTheAvatar() throws Exception {
        // A 60 by 40 PNG is written to the public pictures folder, so the picker has exactly one
        // picture to offer.
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "cat.png");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        FragmentActivity main = openSettings();
        // The avatar click starts the picker for a result, which the shadow records instead of
        // launching it.
        main.findViewById(R.id.setting_iv_pic).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        Activity picker = Screens.start(pick.intent);
        // The picker's own layout is the first child of the content frame; its second child is the
        // grid and its third holds the buttons.
        ViewGroup pickerRoot = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        // the camera comes first, then the picture
        ((GridView) pickerRoot.getChildAt(1)).performItemClick(null, 1, 1);
        ((ViewGroup) pickerRoot.getChildAt(2)).getChildAt(1).performClick();
        // The picker's result is delivered to the main activity by hand, which then runs the crop,
        // upload and save.
        shadowOf(main).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // 3000 ms lets the crop, the upload and the saving of the new avatar address finish.
        Screens.run(3000);
        synchronized (backend.store()) {
            String head = backend.store().userFor(AiShareApplication.getAiShareAppInstance().getDeviceNumber(), null).headImg;
            // The stored file's key is the part of headImg after Store.FILES_PATH, so a head
            // address ending in FILES_PATH followed by a name gives that name alone.
            byte[] stored = backend.store().files.get(head.substring(head.indexOf(Store.FILES_PATH) + Store.FILES_PATH.length())).bytes;
            Bitmap avatar = BitmapFactory.decodeByteArray(stored, 0, stored.length);
            // The saved image is still 60 by 40, so the crop kept the whole picture.
            assertEquals(60, avatar.getWidth());
            assertEquals(40, avatar.getHeight());
        }
    }

    /** The screen made again (turned, or restored after Android stopped the app) shows the open settings again, and Back closes them. */
    @Test
    public void theOpenSettingsComeBackWhenTheScreenIsMadeAgain() throws Exception {
        openSettings().finish();
        // A controller-built main activity is used because only the controller can recreate it.
        ActivityController<MainPageActivity> main = Robolectric.buildActivity(MainPageActivity.class).setup();
        Screens.run(1000);
        Screens.tab(main.get(), "个人中心").performClick();
        Screens.run(1000);
        Screens.tap(main.get(), "设置");
        // The main activity is rebuilt while the settings are open, as happens on a screen turn.
        main.recreate();
        Screens.run(1500);
        // The logout button being found shows that the settings page came back after the rebuild.
        assertEquals("退出登录", ((TextView) main.get().findViewById(R.id.setting_tv_logout)).getText().toString());
        main.get().onBackPressed();
        Screens.run(500);
        // Back closes the restored settings, so their button is gone from the activity.
        assertNull(main.get().findViewById(R.id.setting_tv_logout));
    }

    @Test
    public void logoutClearsTheSavedLogin() throws Exception {
        FragmentActivity main = openSettings();
        assertFalse(CredentialPreferences.getUserToken().isEmpty());
        Screens.tap(main, "退出登录");
        // Logout empties both the saved token and the saved account.
        assertEquals("", CredentialPreferences.getUserToken());
        assertEquals("", CredentialPreferences.getUserAccount());
        TextView button = main.findViewById(R.id.setting_tv_logout);
        // After logout the same button turns into a login button.
        assertEquals("登录", button.getText().toString());

        // signed in again by phone, the button signs out again
        button.performClick();
        // The login screen is started for a result, recorded by the shadow, and then run as its
        // own activity.
        Intent request = shadowOf(main).getNextStartedActivity();
        Activity login = Screens.start(request);
        ((EditText) login.findViewById(R.id.login_user_et_mobile)).setText("13800000002");
        login.findViewById(R.id.login_user_tv_verify).performClick();
        Screens.run(1000);
        ((EditText) login.findViewById(R.id.login_user_et_verify)).setText(backend.sms().receivedCode("13800000002"));
        login.findViewById(R.id.login_user_tv_login).performClick();
        Screens.run(1000);
        // The login's result is handed back to the main activity, which updates the button.
        shadowOf(main).receiveResult(request, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        Screens.run(1000);
        // Once logged in again, the button offers logout, and the click below empties the token
        // once more.
        assertEquals("退出登录", button.getText().toString());
        button.performClick();
        Screens.run(1000);
        assertEquals("", CredentialPreferences.getUserToken());
        assertEquals("登录", button.getText().toString());
    }
}
