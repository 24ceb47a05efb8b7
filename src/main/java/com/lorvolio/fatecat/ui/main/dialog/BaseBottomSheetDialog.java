/*
 * Gives dialog fragments a full-width sheet at the bottom of the screen. onCreateView inflates the
 * subclass layout and binds the subclass, onStart then sizes and places the window, and
 * onDestroyView releases the binding.
 */
package com.lorvolio.fatecat.ui.main.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A sheet along the bottom of the screen, full width: inflates getLayout() and binds the
 * subclass's ButterKnife views and clicks to it.
 */
public abstract class BaseBottomSheetDialog extends DialogFragment {

    /**
     * Kept from onCreateView so onDestroyView can undo the same binding.
     */
    private Unbinder unbinder;

    protected abstract int getLayout();

    @Override
    public void onStart() {
        super.onStart();
        // The default window background is replaced with transparent, so only the inflated
        // layout's own background shows.
        Window win = getDialog().getWindow();
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the root's XML layout sizes are not applied; the window attributes
        // set in onStart decide the size instead.
        View root = inflater.inflate(getLayout(), null);
        setCancelable(true);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields and removes the click listeners.
        unbinder.unbind();
    }
}
