/*
 * setAdapter rebuilds the children and works out the columns and rows. onMeasure sizes square
 * cells from the given width, and onLayout places each child by its row and column. Image views
 * are kept in imageViews and reused on the next bind. The loader is static and shared by every
 * grid.
 */
package com.lorvolio.fatecat.ui.main.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorvolio.fatecat.data.entity.ImageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of up to nine thumbnails: one image shows alone at two thirds of the width, four form a
 * 2 x 2 grid, other counts fill rows of three. Images load through the ImageLoader set once for
 * the whole app (AiShareApplication sets it); taps go to the adapter.
 */
public class NineGridView extends ViewGroup {

    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);

        /**
         * Not called in this class.
         */
        Bitmap getCacheImage(String url);
    }

    private static final int MAX_SIZE = 9;

    /**
     * When it is null the image views are still added but nothing is loaded into them.
     */
    private static ImageLoader mImageLoader;

    private final int gridSpacing;
    private final List<ImageView> imageViews = new ArrayList<>();
    private NineGridViewAdapter mAdapter;
    private int columnCount;
    private int rowCount;
    private int cellWidth;
    private int cellHeight;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 3 dp rounded to whole pixels; at density 2.75 that is 8.25 + 0.5, cast down to 8.
        gridSpacing = (int) (3 * getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public static ImageLoader getImageLoader() {
        return mImageLoader;
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        mAdapter = adapter;
        // The adapter is stored even when it is null or has no images; the grid then just hides
        // itself.
        List<ImageInfo> infos = adapter == null ? null : adapter.getImageInfo();
        removeAllViews();
        if (infos == null || infos.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Longer lists show only their first nine images.
        int count = Math.min(infos.size(), MAX_SIZE);
        // Examples: 4 images give 2 columns and 2 rows; 5 give 3 columns and (5 + 2) / 3 = 2 rows;
        // 2 give 2 columns and 1 row.
        if (count == 4) {
            columnCount = 2;
        } else {
            columnCount = Math.min(count, 3);
        }
        rowCount = (count + columnCount - 1) / columnCount;
        for (int i = 0; i < count; i++) {
            // Needs mAdapter, which is why it is assigned before this loop.
            ImageView imageView = getImageView(i);
            addView(imageView, generateDefaultLayoutParams());
            if (mImageLoader != null) {
                mImageLoader.onDisplayImage(getContext(), imageView, infos.get(i).thumbnailUrl);
            }
        }
        requestLayout();
    }

    /** Image views are made by the adapter once and reused when the grid is bound again. */
    private ImageView getImageView(final int position) {
        ImageView imageView;
        if (position < imageViews.size()) {
            imageView = imageViews.get(position);
        } else {
            imageView = mAdapter.generateImageView(getContext());
            imageViews.add(imageView);
        }
        // The listener is set again on every bind. It captures this position but reads mAdapter
        // when tapped, so it always reports to the current adapter.
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.onImageItemClick(getContext(), NineGridView.this, position, mAdapter.getImageInfo());
            }
        });
        return imageView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        int count = getChildCount();
        // With no children, or a width of 0, the grid measures 0 high. The width is the spec's
        // size whatever its mode.
        if (count > 0 && width > 0) {
            int totalWidth = width - getPaddingLeft() - getPaddingRight();
            if (count == 1) {
                cellWidth = totalWidth * 2 / 3;
            } else {
                // Cells are a third of the width even with two columns, so a 2 x 2 grid does not
                // fill the row. Example: width 300 and spacing 8 give (300 - 16) / 3 = 94.
                cellWidth = (totalWidth - gridSpacing * 2) / 3;
            }
            cellHeight = cellWidth;
            int childSpec = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(childSpec, childSpec);
            }
            // Example: two rows of 94 with spacing 8 give 196 plus the padding.
            height = cellHeight * rowCount + gridSpacing * (rowCount - 1) + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            // columnCount comes from the last setAdapter call that had images.
            int row = i / columnCount;
            int column = i % columnCount;
            int left = getPaddingLeft() + (cellWidth + gridSpacing) * column;
            int top = getPaddingTop() + (cellHeight + gridSpacing) * row;
            getChildAt(i).layout(left, top, left + cellWidth, top + cellHeight);
        }
    }
}
