package com.lorvolio.fatecat.ui.main.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvolio.fatecat.R;

/**
 * BaseNoContentDialog with the cat picture above the title, used for the "not enough coins /
 * flowers, recharge?" question. BaseNoContentImgDialog.OnConfirmListener is the inherited one.
 */
public class BaseNoContentImgDialog extends BaseNoContentDialog {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_base_no_content_img;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        ImageView iv = root.findViewById(R.id.iv_dialog_img);
        iv.setImageResource(R.mipmap.icon_chat_face_cat);
        return root;
    }
}
