/*
 * Binds each String row to the item_wait_record layout, but writes the same fixed activity, title,
 * name, price, time and order-number text into every row.
 */
package com.dorrivel.iacu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivel.iacu.R;

public class WaitRecordAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public WaitRecordAdapter() {
        super(R.layout.item_wait_record);
    }

    /**
     * The item argument is never read, so only the size of the list given to the adapter affects
     * what appears.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // 固定的示例数据
        helper.setText(R.id.tvActivity,"活动报名");
        helper.setText(R.id.tvTitle,"示例协会8月爬上");
        helper.setText(R.id.tvName,"张三");
        helper.setText(R.id.tvPrice,"199");
        helper.setText(R.id.tvTime,"2018-08-06 09:44:52");
        helper.setText(R.id.tvNum,"单号：2019080650588");

    }
}
