package com.lorvolio.fatecat.ui.main.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.ui.main.adapter.ShowPicPage2Adapter;

import java.util.ArrayList;

/**
 * Full-screen picture viewer over a list of image URLs, opened at the given position. Pages swipe
 * sideways; a tap or dragging the picture out closes it.
 */
public class ShowPicDialog extends DialogFragment {

    private int position;
    private ArrayList<String> picList;

    public ShowPicDialog() {
    }

    public ShowPicDialog(int position, ArrayList<String> picList) {
        this.position = position;
        this.picList = picList;
    }

    /**
     * A copy the system makes again after a rotation or a process restore has no pictures, so it
     * closes at once.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window win = getDialog().getWindow();
        win.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_show_pic, null);
        setCancelable(true);
        ViewPager2 viewPager = root.findViewById(R.id.vp_show_pic);
        viewPager.setAdapter(new ShowPicPage2Adapter(getContext(), picList, new ShowPicPage2Adapter.OnChangeListener() {
            @Override
            public void onFinish() {
                dismiss();
            }
        }));
        viewPager.setCurrentItem(position, false);
        return root;
    }
}
