/*
 * Shows a bottom dialog with emoji pages in a ViewPager2 and a row of circle dots, and passes the
 * emoji the user taps to the listener given to setOnListener. onCreateView inflates the layout,
 * binds the views through ButterKnife and builds the pager and indicator. onStart then makes the
 * window a transparent, full-width sheet at the bottom of the screen. onDestroyView releases the
 * bindings.
 */
package com.lorvolio.fatecat.ui.main.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.ui.main.adapter.NewFacePageAdapter;
import com.lorvolio.fatecat.utils.CircleNavigator2;
import com.lorvolio.fatecat.utils.ViewPager2Helper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FaceDialog extends DialogFragment implements ViewPager.OnPageChangeListener {


    private static FaceDialog        instance;
    /**
     * Called from the adapter's click callback without a null check, so it must be set before the
     * user can tap an emoji.
     */
    private        EmojiFaceListener mListener;

    @BindView(R.id.viewPager)
    ViewPager2 mViewPage;
    @BindView(R.id.indicator)
    MagicIndicator     mIndicator;

    private NewFacePageAdapter mPageAdapter;
    private View               mRootView;
    /**
     * Set in onCreateView and used once in onDestroyView to clear the bound view fields.
     */
    Unbinder unbinder;

    public FaceDialog() {
    }

    public void setOnListener(EmojiFaceListener listener) {
        mListener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Bottom gravity with MATCH_PARENT width and WRAP_CONTENT height gives a full-width sheet
        // only as tall as its content.
        p.gravity = Gravity.BOTTOM;
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent the root's layout params from XML are dropped, so the window
        // attributes set in onStart decide the size.
        mRootView = inflater.inflate(R.layout.dialog_face, null);
        this.setCancelable(true);
        // Binding fills mViewPage and mIndicator, and it must come before initUiDialog, which uses
        // both.
        unbinder = ButterKnife.bind(this, mRootView);

        initUiDialog();
        return mRootView;
    }

    private void initUiDialog() {
        setViewPage();
    }


    private void setViewPage() {
        // Four page keys, "1" to "4"; the list size also sets the dot count below, so each added
        // entry adds both a page and a dot.
        List<String> emojiList = new ArrayList<>();
        emojiList.add("1");
        emojiList.add("2");
        emojiList.add("3");
        emojiList.add("4");

        // The adapter reports the tapped emoji string, and it goes to mListener unchanged.
        mPageAdapter = new NewFacePageAdapter(getActivity(), emojiList, new NewFacePageAdapter.OnItemClickListener() {
            @Override
            public void onEmojiClick(String str) {
                mListener.onEmoji(str);
            }
        });
        mViewPage.setAdapter(mPageAdapter);
        mViewPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        CircleNavigator2 circleNavigator = new CircleNavigator2(getActivity());
        circleNavigator.setCircleColor(getResources().getColor(R.color.color_212121));
        circleNavigator.setCircleNormalColor(getResources().getColor(R.color.colorD8));
        // One circle for each page, so with four entries the indicator draws four dots.
        circleNavigator.setCircleCount(emojiList.size());
        mIndicator.setNavigator(circleNavigator);
        ViewPager2Helper.bind(mIndicator, mViewPage);
    }


    // 关闭显示
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mViewPage and mIndicator through the binding's unbind, which throws if it runs a
        // second time.
        unbinder.unbind();
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Receives the string the page adapter reports for the tapped emoji.
     */
    public interface EmojiFaceListener {
        void onEmoji(String str);
    }

}
