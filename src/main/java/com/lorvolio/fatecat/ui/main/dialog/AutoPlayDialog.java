/*
 * Lets the user pick one of three auto-play options in a centred dialog, starting from the value
 * stored in UserPreferences. Tapping a row only moves the selection: setCheck records the chosen
 * position in checkPos and swaps which icon looks selected. The sure button saves checkPos,
 * reports it to the listener in a Bundle with type "autoPlay", and closes the dialog. Cancel
 * closes the dialog without saving. A static instance makes each new show replace any dialog still
 * open.
 */
package com.lorvolio.fatecat.ui.main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.config.UserPreferences;

import mlnx.com.fangutils.base.OnFragmentInteractionListener;

/**
 * description ：自动播放视频提示框
 */
@SuppressWarnings("all")
public class AutoPlayDialog {

    @BindView(R.id.dialog_auto_play_cb_always)
    ImageView dialogAutoPlayCbAlways;
    @BindView(R.id.dialog_auto_play_ll_always)
    LinearLayout dialogAutoPlayLlAlways;
    @BindView(R.id.dialog_auto_play_cb_wifi)
    ImageView dialogAutoPlayCbWifi;
    @BindView(R.id.dialog_auto_play_ll_wifi)
    LinearLayout dialogAutoPlayLlWifi;
    @BindView(R.id.dialog_auto_play_cb_never)
    ImageView dialogAutoPlayCbNever;
    @BindView(R.id.dialog_auto_play_ll_never)
    LinearLayout dialogAutoPlayLlNever;
    @BindView(R.id.dialog_auto_play_tv_cancel)
    TextView dialogAutoPlayTvCancel;
    @BindView(R.id.dialog_auto_play_tv_sure)
    TextView dialogAutoPlayTvSure;
    private Dialog dialog;
    /**
     * The selected option: 0 for the wifi row, 1 for the always row, 2 for the never row. It is -1
     * only until the constructor copies in the stored value.
     */
    private int checkPos = -1;
    private OnFragmentInteractionListener onFragmentInteractionListener;

    /**
     * There is no dismiss listener clearing this, so it stays set after the user closes the
     * dialog, until the next show or dismissw.
     */
    private static AutoPlayDialog autoPlayDialog;

    /**
     * show
     */
    public static void show(Activity context, OnFragmentInteractionListener onFragmentInteractionListener) {
        dismissw();
        autoPlayDialog = new AutoPlayDialog(context, onFragmentInteractionListener);
        autoPlayDialog.show();
    }

    /**
     * dismiss
     */
    public static void dismissw() {
        if (autoPlayDialog != null) {
            autoPlayDialog.dismiss();
        }
        autoPlayDialog = null;
    }

    public AutoPlayDialog(Activity act, OnFragmentInteractionListener onFragmentInteractionListener) {
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(act).inflate(R.layout.dialog_auto_play_video, null);
        ButterKnife.bind(this, linearLayout);
        this.onFragmentInteractionListener = onFragmentInteractionListener;
        dialog = new Dialog(act, R.style.MyDialogStyle);
        dialog.setContentView(linearLayout);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        // This runs after binding because setCheck needs the icon views. A stored value outside
        // 0–2 leaves the icons as the layout draws them, but it still lands in checkPos, so
        // pressing sure would save it back unchanged.
        setCheck(UserPreferences.getAutoPlay());
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }

    @OnClick({R.id.dialog_auto_play_ll_always, R.id.dialog_auto_play_ll_wifi, R.id.dialog_auto_play_ll_never, R.id.dialog_auto_play_tv_cancel, R.id.dialog_auto_play_tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_auto_play_ll_always:
                setCheck(1);
                break;
            case R.id.dialog_auto_play_ll_wifi:
                // This preference is written immediately, even if the user then cancels. The other
                // rows change nothing until sure is pressed.
                UserPreferences.saveNoticePlay(true);
                setCheck(0);
                break;
            case R.id.dialog_auto_play_ll_never:
                setCheck(2);
                break;
            case R.id.dialog_auto_play_tv_cancel:
                dismiss();
                break;
            case R.id.dialog_auto_play_tv_sure:
                Bundle bundle = new Bundle();
                bundle.putString("type", "autoPlay");
                // Example: the stored value is 2, and the user taps the wifi row and then sure.
                // checkPos becomes 0, 0 is saved, and the listener receives value 0 with type
                // "autoPlay".
                bundle.putInt("value", checkPos);
                // The value is saved before the listener is called, so the listener can read the
                // new value from UserPreferences.
                UserPreferences.saveAutoPlay(checkPos);
                onFragmentInteractionListener.onFragmentInteraction(bundle);
                dismiss();
                break;
        }
    }

    private void setCheck(int position) {
        checkPos = position;
        // Each branch selects one of the three icons and resets the other two. Any other position
        // changes no icon, but checkPos still holds it.
        if (position == 0) {
            dialogAutoPlayCbWifi.setBackgroundResource(R.mipmap.oval_sel);
            dialogAutoPlayCbAlways.setBackgroundResource(R.mipmap.oval_nor);
            dialogAutoPlayCbNever.setBackgroundResource(R.mipmap.oval_nor);
        } else if (position == 1) {
            dialogAutoPlayCbWifi.setBackgroundResource(R.mipmap.oval_nor);
            dialogAutoPlayCbAlways.setBackgroundResource(R.mipmap.oval_sel);
            dialogAutoPlayCbNever.setBackgroundResource(R.mipmap.oval_nor);
        } else if (position == 2) {
            dialogAutoPlayCbWifi.setBackgroundResource(R.mipmap.oval_nor);
            dialogAutoPlayCbAlways.setBackgroundResource(R.mipmap.oval_nor);
            dialogAutoPlayCbNever.setBackgroundResource(R.mipmap.oval_sel);
        }
    }

}
