/*
 * Shows a group label row in the search list. inflate loads the label layout and keeps its text
 * view, and refresh then sets that view to the item's text.
 */
package com.netease.nim.uikit.business.contact.core.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.contact.core.item.LabelItem;
import com.netease.nim.uikit.business.contact.core.model.ContactDataAdapter;

/**
 * 分组标签ViewHolder
 */
public class SearchLabelHolder extends AbsContactViewHolder<LabelItem> {

    private TextView name;

    @Override
    public View inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.nim_search_label_item, null);
        // The tv_nickname view holds the label text. refresh writes to it, so it needs inflate to
        // have run first.
        name = (TextView) view.findViewById(R.id.tv_nickname);
        return view;
    }

    @Override
    public void refresh(final ContactDataAdapter adapter, final int pos, final LabelItem item) {
        name.setText(item.getText());
    }

}
