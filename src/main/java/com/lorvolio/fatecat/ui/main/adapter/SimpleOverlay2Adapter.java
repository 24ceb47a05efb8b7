/*
 * Supplies the card view for an overlay page adapter, with Glide options for error and placeholder
 * images either defaulted or passed in.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.request.RequestOptions;
import com.example.library.BaseOverlayPageAdapter;
import com.lorvolio.fatecat.R;

public class SimpleOverlay2Adapter extends BaseOverlayPageAdapter {

    private LayoutInflater mInflater;

    public SimpleOverlay2Adapter(Context context) {
        // The one-argument constructor uses the error and placeholder drawables as Glide's
        // defaults.
        super(context, new RequestOptions().error(R.drawable.error).placeholder(R.drawable.placeholder));

        mInflater = LayoutInflater.from(context);
    }

    public SimpleOverlay2Adapter(Context context, RequestOptions requestOptions) {
        super(context, requestOptions);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    protected View itemView() {
        // The card is inflated with no parent, so its root layout attributes are not resolved here
        // and the base adapter is left to attach it.
        return mInflater.inflate(R.layout.item_match_banner_card, null);
    }


}
