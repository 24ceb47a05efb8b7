/*
 * Connects AboutUsFragment's views to its fields and sets click handlers on the back icon, the
 * channel row and the check-update text, all sending clicks to onViewClicked. Only the back icon
 * is both a field and clickable. The title, email and both version texts are only looked up, and
 * the other two clickable views have no field. unbind nulls the five fields and detaches the three
 * listeners, and it throws if it has already run.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;

public class AboutUsFragment_ViewBinding implements Unbinder {
    private AboutUsFragment target;

    /**
     * These hold the three clickable views so unbind can remove their listeners.
     */
    private View view7f09002c;
    private View view7f090315;
    private View view7f0900cd;

    public AboutUsFragment_ViewBinding(final AboutUsFragment target, View source) {
        this.target = target;

        View view;
        // The back icon is looked up once, cast into its field, and given a listener. A missing id
        // throws with this description.
        view = Utils.findRequiredView(source, R.id.about_us_iv_back, "field 'aboutUsIvBack' and method 'onViewClicked'");
        target.aboutUsIvBack = Utils.castView(view, R.id.about_us_iv_back, "field 'aboutUsIvBack'", ImageView.class);
        view7f09002c = view;
        // Debouncing ignores a tap that arrives before the previous one has been handled. Each tap
        // on the channel row that does get through counts toward the fragment's developer tap
        // burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These four views are display-only, so the lookup and cast happen in one call with no
        // listener kept.
        target.aboutUsTvTitle = Utils.findRequiredViewAsType(source, R.id.about_us_tv_title, "field 'aboutUsTvTitle'", TextView.class);
        target.aboutUsTvEmail = Utils.findRequiredViewAsType(source, R.id.about_us_tv_email, "field 'aboutUsTvEmail'", TextView.class);
        target.aboutUsTvVersion = Utils.findRequiredViewAsType(source, R.id.about_us_tv_version, "field 'aboutUsTvVersion'", TextView.class);
        target.mTvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'mTvVersionCode'", TextView.class);
        // Clickable without a matching field, so only the method is named in the description.
        view = Utils.findRequiredView(source, R.id.ll_get_channel, "method 'onViewClicked'");
        view7f090315 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_update_tv_check, "method 'onViewClicked'");
        view7f0900cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AboutUsFragment target = this.target;
        // A null target means the bindings were already cleared, so a second unbind is rejected.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.aboutUsIvBack = null;
        target.aboutUsTvTitle = null;
        target.aboutUsTvEmail = null;
        target.aboutUsTvVersion = null;
        target.mTvVersionCode = null;

        // Removing the listeners drops the anonymous classes' reference to the fragment once its
        // views are unbound.
        view7f09002c.setOnClickListener(null);
        view7f09002c = null;
        view7f090315.setOnClickListener(null);
        view7f090315 = null;
        view7f0900cd.setOnClickListener(null);
        view7f0900cd = null;
    }
}
