package launch;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.lorvolio.fatecat.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.backend.ApiRequest;
import standin.backend.BackendServer;
import standin.backend.User;

/** Steps the profile tests share: reach the mine tab from the start, click rows and dialogs, act as another device. */
public final class ProfileFlow {
    private ProfileFlow() {
    }

    /** From the launcher to the main page, with the mine tab ("我的") open and the own account loaded. */
    public static Activity mineTab() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity main = Screens.launch(4000, 500);
        assertNotNull(main);
        click(main, "我的");
        Screens.run(1000);
        return main;
    }

    /** Clicks the shown view whose text is the given one. */
    public static void click(Activity activity, String text) {
        View view = Screens.withText(activity.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        view.performClick();
    }

    /** Lays the list out and clicks row position (childId 0: the row itself). */
    public static void clickRow(RecyclerView list, int position, int childId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (childId == 0 ? row : row.findViewById(childId)).performClick();
    }

    /** Taps the tag at index of a TagFlowLayout, as a finger does (the layout watches touches, not clicks). */
    public static void tapTag(ViewGroup flow, int index) {
        View tag = flow.getChildAt(index);
        float x = tag.getLeft() + tag.getWidth() / 2f;
        float y = tag.getTop() + tag.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        flow.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        flow.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** In the open options picker, turns the first wheel to index and taps 完成 (tv_finish). */
    public static void pick(Activity activity, int index) {
        ((WheelView) activity.findViewById(R.id.options1)).setCurrentItem(index);
        activity.findViewById(R.id.tv_finish).performClick();
        Screens.run(1000);
    }

    /** The view of the dialog the activity shows last. */
    public static View dialog(FragmentActivity activity) {
        DialogFragment dialog = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.isAdded() && !f.isRemoving()) {
                dialog = (DialogFragment) f;
            }
        }
        assertNotNull("no dialog", dialog);
        return dialog.getView();
    }

    /** Confirms the dialog the activity shows last (tv_dialog_confirm). */
    public static void confirmDialog(FragmentActivity activity) {
        dialog(activity).findViewById(R.id.tv_dialog_confirm).performClick();
    }

    /**
     * After a tap that opened the photo picker from the given activity: puts a picture in the device's Pictures folder,
     * picks it in the picker, confirms, and hands the result back; lets the compression and upload run.
     */
    public static void pickPicture(Activity from) throws Exception {
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "photo.png");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("no picker opened", request);
        Activity picker = Screens.start(request.intent);
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class);
        grid.performItemClick(null, 1, 0);
        click(picker, "确定(1)");
        shadowOf(from).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screens.run(3000);
    }

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A form POST as another device's account (access token, no device id: the answer comes plain). */
    public static String callAs(User user, String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty(BackendServer.BASE_URL_PROPERTY) + path.substring(1)).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty(ApiRequest.HEADER_ACCESS_TOKEN, user.accessToken);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            in.transferTo(body);
        }
        return body.toString("UTF-8");
    }

    /** Starts the activity the given one started last, as a user's tap would have. */
    public static Activity opened(Activity from) throws Exception {
        Activity next = Screens.next(from);
        assertNotNull("nothing opened from " + from.getClass().getSimpleName(), next);
        Screens.run(1000);
        return next;
    }
}
