package com.dorrivel.iacu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.response.user.MoneyLog;

/**
 * 资金明细 rows: what the record was for, when, and the amount, with "+" for income (type "1")
 * and "-" for any other type.
 */
public class DealRecordAdapter extends BaseQuickAdapter<MoneyLog, BaseViewHolder> {

    public DealRecordAdapter() {
        super(R.layout.rv_item_deal_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyLog item) {
        helper.setText(R.id.remark, item.remark);
        helper.setText(R.id.create_at, item.createdAt);
        helper.setText(R.id.money, ("1".equals(item.type) ? "+" : "-") + item.balance);
    }
}
