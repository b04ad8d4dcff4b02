/*
 * Shows a list of verification message strings, one per row, each as the text of the `verity_msg`
 * view.
 */
package com.quatelio.friend_module.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.friend_module.R;

import java.util.List;

public class VerityMsgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public VerityMsgAdapter(List<String> data) {
        super(R.layout.rv_item_verity_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.verity_msg, item);
    }
}
