package mlnx.com.fangutils.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's screens. onCreate sets the layout from getLayout(); initParam() runs in
 * onPostCreate, after the subclass's own onCreate has bound its views and set its presenter.
 * Sub-pages are fragments pushed with add() over the container getContent() and popped by Back.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected final String TAG = getClass().getSimpleName();

    public abstract int getLayout();

    public abstract void initParam();

    /**
     * Container that add() puts sub-page fragments into; the whole content by default.
     */
    public int getContent() {
        return android.R.id.content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initParam();
    }

    /**
     * Pushes a sub-page over the content; Back pops it again.
     */
    public void add(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .add(getContent(), fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /**
     * The top sub-page may take the back press first (see BaseFragment.onBackPressedSupport).
     */
    @Override
    public void onBackPressed() {
        Fragment top = getSupportFragmentManager().findFragmentById(getContent());
        if (top instanceof BaseFragment && ((BaseFragment) top).onBackPressedSupport()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Colours the status bar; a transparent colour lets the layout run under it. darkText gives
     * dark status bar icons for light backgrounds.
     */
    public void setStatusBarColor(int color, boolean darkText) {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (color == Color.TRANSPARENT) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else {
            flags &= ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        if (darkText) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
