/*
 * Connects the fragment's annotated fields and click handler to the views of its layout: the
 * constructor looks up six views by id, stores them on the target and routes clicks on the two
 * promo images and the VIP text to onViewClicked. unbind reverses this by nulling the fields and
 * detaching the three listeners, and it may run only once.
 */
package com.lorvolio.fatecat.ui.main.ground;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class RecommendFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which nulls it and checks for null to catch a second call.
     */
    private RecommendFragment target;

    /**
     * The three clickable views are kept so unbind can remove their listeners.
     */
    private View view7f09067e;
    private View view7f0902b5;
    private View view7f0902b6;

    public RecommendFragment_ViewBinding(final RecommendFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is missing from source
        // or the view has another type, so the layout must contain all of these.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);

        View view;
        view =Utils.findRequiredView(source,R.id.iv_recommend_top,"field 'ivRecommendTop' and method 'onViewClicked'");
        target.ivRecommendTop=Utils.castView(view,R.id.iv_recommend_top,"field 'ivRecommendTop'",ImageView.class);
        view7f0902b6=view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a quick
        // double tap starts one screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view=Utils.findRequiredView(source,R.id.iv_recommend_bottom,"field 'ivRecommendBottom' and method 'onViewClicked'");
        target.ivRecommendBottom=Utils.castView(view,R.id.iv_recommend_bottom,"field 'ivRecommendBottom'",ImageView.class);
        view7f0902b5=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llRecommendVipTop=Utils.findRequiredViewAsType(source,R.id.ll_recommend_vip_top,"field 'llRecommendVipTop'",LinearLayout.class);

        // tv_to_vip only gets a listener, since the fragment declares no field for it.
        view=Utils.findRequiredView(source, R.id.tv_to_vip, "method 'onViewClicked'");
        view7f09067e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        RecommendFragment target=this.target;
        // A second unbind throws instead of clearing everything again.
        if (target==null) throw new IllegalStateException("Bindings already cleared.");
        this.target=null;

        target.recyclerview=null;
        target.banner=null;
        target.smartRefresh=null;
        target.ivRecommendTop=null;
        target.ivRecommendBottom=null;
        target.llRecommendVipTop=null;

        // Removing the listeners stops these views from holding the anonymous listeners and,
        // through them, the fragment.
        view7f0902b6.setOnClickListener(null);
        view7f0902b6=null;
        view7f0902b5.setOnClickListener(null);
        view7f0902b5=null;
        view7f09067e.setOnClickListener(null);
        view7f09067e=null;
    }
}
