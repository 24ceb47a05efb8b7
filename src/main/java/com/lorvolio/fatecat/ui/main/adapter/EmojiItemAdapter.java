/*
 * Renders a list of code point strings as emoji characters in item_emoji_item rows.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvolio.fatecat.R;

import java.util.List;

public class EmojiItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public EmojiItemAdapter(List<String> data) {
        super(R.layout.item_emoji_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Example: "U+263A" becomes hex 263A, a single char; values above FFFF give a surrogate
        // pair. Text that is not hex throws NumberFormatException.
        helper.setText(R.id.face, String.valueOf(Character.toChars(Integer.parseInt(item.replace("U+", ""), 16))));
    }
}
