/*
 * Binding helper that fills the view fields of a UserDetailHead from a root view and clears them
 * again. The constructor resolves each id under the source view and assigns it, and unbind nulls
 * the same fields. Both lists must match the annotated fields one for one.
 */
package com.lorvolio.fatecat.ui.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;

public class UserDetailHead_ViewBinding implements Unbinder {
    private UserDetailHead target;

    public UserDetailHead_ViewBinding(UserDetailHead target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is missing or the view has
        // another type.
        target.headUserIvPic = Utils.findRequiredViewAsType(source, R.id.head_user_iv_pic, "field 'headUserIvPic'", ImageView.class);
        target.headUserIvVip = Utils.findRequiredViewAsType(source, R.id.head_user_iv_vip, "field 'headUserIvVip'", ImageView.class);
        target.headUserTvName = Utils.findRequiredViewAsType(source, R.id.head_user_tv_name, "field 'headUserTvName'", TextView.class);
        target.headUserTvVip = Utils.findRequiredViewAsType(source, R.id.head_user_tv_vip, "field 'headUserTvVip'", TextView.class);
        target.headUserTvNum = Utils.findRequiredViewAsType(source, R.id.head_user_tv_num, "field 'headUserTvNum'", TextView.class);
        target.headUserLlMain = Utils.findRequiredViewAsType(source, R.id.head_user_ll_main, "field 'headUserLlMain'", LinearLayout.class);
        target.headUserTvFlower = Utils.findRequiredViewAsType(source, R.id.head_user_tv_flower, "field 'headUserTvFlower'", TextView.class);
        // headUserLine is declared as a plain View, so no type check is needed.
        target.headUserLine = Utils.findRequiredView(source, R.id.head_user_line, "field 'headUserLine'");
        // The btn_send id is bound to the field named headUserLlFlower.
        target.headUserLlFlower = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'headUserLlFlower'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        UserDetailHead target = this.target;
        // A second unbind throws, since the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headUserIvPic = null;
        target.headUserIvVip = null;
        target.headUserTvName = null;
        target.headUserTvVip = null;
        target.headUserTvNum = null;
        target.headUserLlMain = null;
        target.headUserTvFlower = null;
        target.headUserLine = null;
        target.headUserLlFlower = null;
    }
}
