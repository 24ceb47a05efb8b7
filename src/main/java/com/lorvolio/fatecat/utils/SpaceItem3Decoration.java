package com.lorvolio.fatecat.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps for a three-column grid: space pixels between columns and below every row; the outer
 * columns stay flush with the list's sides.
 */
public class SpaceItem3Decoration extends RecyclerView.ItemDecoration {
    private static final int COLUMNS = 3;
    private final int space;

    public SpaceItem3Decoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % COLUMNS;
        outRect.left = column * space / COLUMNS;
        outRect.right = space - (column + 1) * space / COLUMNS;
        outRect.bottom = space;
    }
}
