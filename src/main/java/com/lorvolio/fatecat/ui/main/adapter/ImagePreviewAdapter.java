/*
 * Shows a swipeable list of ImageInfo pictures, with one zoomable PhotoView page per entry. Each
 * page is inflated when the pager asks for it. It first shows a bitmap from the NineGridView image
 * loader cache, or a default drawable, and then lets Glide load the big image over it. The pager
 * reports the current page through setPrimaryItem, which callers read back as a view or as its
 * PhotoView, and tapping a photo closes the hosting preview activity.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.ImageInfo;
import com.lorvolio.fatecat.ui.main.activity.ImagePreviewActivity;
import com.lorvolio.fatecat.ui.main.view.NineGridView;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImagePreviewAdapter extends PagerAdapter implements PhotoViewAttacher.OnPhotoTapListener {

    private List<ImageInfo> imageInfo;
    private Context context;
    private OnSavePicListener mOnSavePicListener;

    /**
     * Created in the constructor from the same context, so getDialog never returns null.
     */
    private AlertDialog mDialog = null;

    public ImagePreviewAdapter(Context context, List<ImageInfo> imageInfo) {
        this.imageInfo = imageInfo;
        this.context = context;
        mDialog = new AlertDialog.Builder(context).create();
    }

    public void setOnSavePicListener(OnSavePicListener onSavePicListener) {
        this.mOnSavePicListener = onSavePicListener;
    }

    public AlertDialog getDialog() {
        return mDialog;
    }

    @Override
    public int getCount() {
        return imageInfo.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the inflated page view itself as the key object, so an identity
        // comparison is enough.
        return view == o;
    }

    /**
     * Page view from the last setPrimaryItem call; it stays null until the pager first calls it.
     */
    private View currentView;

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        currentView = (View) object;
    }

    public View getPrimaryItem() {
        return currentView;
    }

    public ImageView getPrimaryImageView() {
        // Throws NullPointerException if called before the pager has set a primary item, because
        // currentView is still null.
        return currentView.findViewById(R.id.pv);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A new layout is inflated for every page, and destroyItem only removes it, so no page
        // view is reused for another position.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_photoview, container, false);
        ProgressBar pb = inflate.findViewById(R.id.pb);
        PhotoView pv = inflate.findViewById(R.id.pv);
        ImageInfo imgInfo = imageInfo.get(position);
        pv.setOnPhotoTapListener(this);
        // The cached bitmap is set before Glide starts and kept as its placeholder, so the page is
        // never blank and Glide's result replaces it when ready.
        showExcessPic(imgInfo, pv);
        Glide.with(context).load(imgInfo.bigImageUrl).placeholder(pv.getDrawable()).into(pv);
        container.addView(inflate);
        return inflate;
    }

    private void showExcessPic(ImageInfo imageInfo, PhotoView imageView) {
        // Looks up the big image, then the thumbnail, then falls back to a default drawable. For
        // example, if only the thumbnail URL is cached, that bitmap is shown until Glide finishes.
        Bitmap bitmap = NineGridView.getImageLoader().getCacheImage(imageInfo.bigImageUrl);
        if (bitmap == null) {
            bitmap = NineGridView.getImageLoader().getCacheImage(imageInfo.thumbnailUrl);
        }
        if (bitmap == null) {
            imageView.setImageResource(com.lorvolio.fatecat.R.drawable.ic_default_color);
        } else {
            imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same view that instantiateItem added and returned as the key.
        container.removeView((View) object);
    }

    /**
     * A tap anywhere on a photo closes the preview. The cast requires the adapter's context to be
     * an ImagePreviewActivity, otherwise it throws ClassCastException.
     */
    @Override
    public void onPhotoTap(View view, float x, float y) {
        ((ImagePreviewActivity) context).finishActivityAnim();
    }

    public interface OnSavePicListener {
        void savePic(String url);
    }
}
