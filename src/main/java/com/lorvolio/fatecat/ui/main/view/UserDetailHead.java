/*
 * Holds the views of a user detail header, filled in by ButterKnife from a given root view, and
 * stretches its main layout to the screen width.
 */
package com.lorvolio.fatecat.ui.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvolio.fatecat.R;

import mlnx.com.fangutils.Utils.ScreenUtils;
import mlnx.com.fangutils.base.BaseActivity;

public class UserDetailHead {
    @BindView(R.id.head_user_iv_pic)
    public ImageView headUserIvPic;
    @BindView(R.id.head_user_iv_vip)
    public ImageView headUserIvVip;
    @BindView(R.id.head_user_tv_name)
    public TextView headUserTvName;
    @BindView(R.id.head_user_tv_vip)
    public TextView headUserTvVip;
    @BindView(R.id.head_user_tv_num)
    public TextView headUserTvNum;
    /**
     * Left package-private, which still lets the binding class in this package assign it.
     */
    @BindView(R.id.head_user_ll_main)
    LinearLayout headUserLlMain;
    @BindView(R.id.head_user_tv_flower)
    public TextView headUserTvFlower;
    @BindView(R.id.head_user_line)
    public View headUserLine;
    @BindView(R.id.btn_send)
    public LinearLayout headUserLlFlower;
    private BaseActivity baseActivity;
    public UserDetailHead(BaseActivity baseActivity, View view) {
        // Binding must come first because the width change below reads a bound field.
        ButterKnife.bind(this,view);
        this.baseActivity=baseActivity;
        // The main layout's width is set to the display width in pixels taken from the activity's
        // metrics.
        headUserLlMain.getLayoutParams().width= ScreenUtils.getDisplayMetrics(baseActivity).widthPixels;
    }

}
