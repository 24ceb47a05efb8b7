// Stand-in for BaseOverlayPageAdapter (com.example.library, an unknown module not served here):
// a ViewPager adapter of pictures; each page is the subclass's itemView(), whose first ImageView
// gets its picture through Glide with the given RequestOptions.
package com.example.library;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseOverlayPageAdapter extends PagerAdapter {

    protected final Context context;
    private final RequestOptions mRequestOptions;
    private final List<Object> mImgUrls = new ArrayList<>();

    public BaseOverlayPageAdapter(Context context, RequestOptions requestOptions) {
        this.context = context;
        mRequestOptions = requestOptions;
    }

    /** The view of one page. */
    protected abstract View itemView();

    public void setImgUrls(List<?> imgUrls) {
        mImgUrls.clear();
        mImgUrls.addAll(imgUrls);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mImgUrls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = itemView();
        ImageView image = firstImage(view);
        if (image != null) {
            Glide.with(context).load(mImgUrls.get(position)).apply(mRequestOptions).into(image);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    private static ImageView firstImage(View view) {
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ImageView found = firstImage(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
