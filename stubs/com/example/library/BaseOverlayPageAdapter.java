// Stand-in for BaseOverlayPageAdapter (com.example.library, an unknown module not served here):
// a ViewPager adapter whose pages are the subclass's itemView(). Its one subclass is handed no
// pictures (nothing sets them), so it has no pages.
package com.example.library;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.request.RequestOptions;

public abstract class BaseOverlayPageAdapter extends PagerAdapter {

    public BaseOverlayPageAdapter(Context context, RequestOptions requestOptions) {
    }

    /** The view of one page. */
    protected abstract View itemView();

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
