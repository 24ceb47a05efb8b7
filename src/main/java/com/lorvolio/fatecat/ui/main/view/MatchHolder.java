/*
 * Looks up the picture and the name views once, when the holder is made, so binding a match card
 * only sets what they show.
 */
package com.lorvolio.fatecat.ui.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvolio.fatecat.R;

/**
 * Banner page of a match card: the user's picture and name.
 */
public class MatchHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView tvName;

    public MatchHolder(@NonNull View view) {
        super(view);
        // findViewById returns null when the layout lacks that id.
        imageView = view.findViewById(R.id.image);
        tvName = view.findViewById(R.id.tv_user_name);
    }
}
