// Stand-in for Android-PickerView 4.x's BasePickerView (not served here): holds the picker's
// layout (the app's own, or a plain one with cancel and confirm), finds or adds its wheels, and
// shows it at the bottom of the activity (or in a dialog) until dismissed.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

public abstract class BasePickerView {

    protected final PickerOptions mPickerOptions;
    protected final Context context;
    private final LinearLayout mContentContainer;
    private LinearLayout mWheelRow;
    private FrameLayout mOverlay;
    private Dialog mDialog;
    private boolean mShowing;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        context = options.context;
        mContentContainer = new LinearLayout(context);
        mContentContainer.setOrientation(LinearLayout.VERTICAL);
        mContentContainer.setBackgroundColor(Color.WHITE);
        mContentContainer.setClickable(true);
    }

    /**
     * Inflates the layout; without one, a bar whose buttons cancel or return the data.
     */
    protected View initLayout() {
        View root;
        if (mPickerOptions.layoutRes != 0) {
            root = LayoutInflater.from(context).inflate(mPickerOptions.layoutRes, mContentContainer, false);
        } else {
            // Without layoutRes, this stub builds a bar with only cancel and confirm and no title,
            // whereas the library inflates its own top bar, which also holds a title text.
            LinearLayout bar = new LinearLayout(context);
            bar.setOrientation(LinearLayout.VERTICAL);
            LinearLayout buttons = new LinearLayout(context);
            TextView cancel = button("取消");
            TextView submit = button("确定");
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnData();
                    dismiss();
                }
            });
            buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            buttons.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            bar.addView(buttons);
            root = bar;
        }
        mContentContainer.addView(root, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private TextView button(String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /**
     * The layout's WheelView with this id name, or a new one added below the layout.
     */
    protected WheelView wheel(View root, String idName) {
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        View found = id != 0 ? root.findViewById(id) : null;
        WheelView wheel;
        if (found instanceof WheelView) {
            wheel = (WheelView) found;
        } else {
            wheel = new WheelView(context);
            if (id != 0) {
                wheel.setId(id);
            }
            if (mWheelRow == null) {
                mWheelRow = new LinearLayout(context);
                ViewGroup parent = root instanceof ViewGroup ? (ViewGroup) root : mContentContainer;
                parent.addView(mWheelRow, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            mWheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        wheel.setTextSize(mPickerOptions.textSizeContent);
        wheel.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier);
        wheel.setDividerColor(mPickerOptions.dividerColor);
        return wheel;
    }

    /** Hands the chosen values to the select listener. */
    public abstract void returnData();

    /**
     * This stub adds the picker at once with no animation, unlike the library's BasePickerView,
     * which slides it in from the bottom.
     */
    public void show() {
        if (mShowing) {
            return;
        }
        if (mContentContainer.getParent() != null) {
            ((ViewGroup) mContentContainer.getParent()).removeView(mContentContainer);
        }
        Activity activity = activityOf(context);
        if (mPickerOptions.isDialog || activity == null) {
            mDialog = new Dialog(context);
            mDialog.setContentView(mContentContainer);
            mDialog.setCancelable(mPickerOptions.cancelable);
            mDialog.setCanceledOnTouchOutside(mPickerOptions.cancelable);
            mDialog.show();
        } else {
            mOverlay = new FrameLayout(context);
            mOverlay.setBackgroundColor(0x60000000);
            mOverlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPickerOptions.cancelable) {
                        dismiss();
                    }
                }
            });
            mOverlay.addView(mContentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(mOverlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mShowing = true;
    }

    /**
     * This stub removes the picker at once and has no dismiss listener to call, whereas the
     * library plays a slide-out animation first and then tells its OnDismissListener.
     */
    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        if (mOverlay != null && mOverlay.getParent() != null) {
            ((ViewGroup) mOverlay.getParent()).removeView(mOverlay);
        }
        mOverlay = null;
        mShowing = false;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
