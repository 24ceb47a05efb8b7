/*
 * Binds the cards of a two-column works grid. It sizes the cover from the screen width so two fit
 * across, loads the cover and avatar with rounded corners through CornersTransform, and shows the
 * author's nickname with an empty description.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.YouthListDTO;
import com.lorvolio.fatecat.utils.CornersTransform;

import java.util.List;

public class YouthAdapter extends BaseQuickAdapter<YouthListDTO.DataBean.ListBean, BaseViewHolder> {
    public YouthAdapter(List<YouthListDTO.DataBean.ListBean> list) {
        super(R.layout.item_youth_content, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, YouthListDTO.DataBean.ListBean item) {
        //获取手机宽度//获取屏幕的宽高
        DisplayMetrics dm = new DisplayMetrics();
        // Reads the display metrics again on every bind, through the WindowManager system service.
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        int px = dm.widthPixels;
        int height = dm.heightPixels;
        ImageView image1 = holder.getView(R.id.item_img);
        // Cover height is fixed at 100dp, converted to pixels.
        int h = dip2px(getContext(), 100);
        // Half of the screen width left after a 45dp margin. On a 1080px screen at density 3, 45dp
        // is 135px, so (1080 - 135) / 2 gives 472px.
        int w = (px - dip2px(getContext(), 45)) / 2;
        // New params replace the cover's width and height on every bind.
        image1.setLayoutParams(new LinearLayout.LayoutParams(w, h));
        Glide.with(getContext()).load(item.getWorks_cover_img()).transform(new CornersTransform(getContext(), 4))
                .placeholder(R.mipmap.ic_default_pic)
                .into(image1);
        TextView textView = holder.getView(R.id.tv_item_title);
        // Gives the title the cover's width and lets its height follow its content.
        textView.setLayoutParams(new LinearLayout.LayoutParams(w, LinearLayout.LayoutParams.WRAP_CONTENT));
        holder.setText(R.id.tv_item_title, item.getUser_nick_name());
        // Always set to an empty string, which also clears text left by a recycled row.
        holder.setText(R.id.tv_item_descriptions, "");
        Glide.with(getContext()).load(item.getUser_head_img())
                .transform(new CornersTransform(getContext(), 9))
                .placeholder(R.mipmap.ic_user_pic)
                .into((ImageView) holder.getView(R.id.iv_item_user));
    }

	/**
	 * Converts dp to pixels, rounding to the nearest pixel by adding 0.5 before the int cast
	 * truncates. For example, 100dp at density 2.75 gives 275.5, which becomes 275.
	 */
	private static int dip2px(Context context, float dB) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dB * scale + 0.5f);
	}

}
