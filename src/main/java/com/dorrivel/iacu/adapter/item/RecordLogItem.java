/*
 * Fills a consumption-record row from a ConsumptionRecordLog: remark, creation time, a signed
 * amount, an optional order number and, in mode 0 only, a counterpart line. The mode is fixed per
 * instance by the constructor. The views and the order-number format string come from
 * RecordLogItem_ViewBinding.
 */
package com.dorrivel.iacu.adapter.item;

import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.response.user.ConsumptionRecordLog;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.util.StringUtils;

public class RecordLogItem extends BaseConvertHelper<ConsumptionRecordLog> {

    @BindView(R.id.remark) TextView remark;
    @BindView(R.id.create_at) TextView createAt;
    @BindView(R.id.money) TextView money;
    @BindView(R.id.order_no_tv) TextView orderNoTv;
    @BindString(R.string.order_on_unit) String orderOnUnit;
    @BindView(R.id.corporation_name) TextView corporationName;

    /**
     * Set by the caller. Only 0 changes corporationName; with any other value that view keeps its
     * previous state.
     */
    private int mode;

    public RecordLogItem(int mode) {
        this.mode = mode;
    }

    @Override
    public void convert(ConsumptionRecordLog item, int position) {
        remark.setText(item.remark);
        createAt.setText(item.createdAt);
        // Type "1" gives a plus sign and every other type a minus: balance "50" shows as "+50" for
        // type "1" and "-50" otherwise.
        money.setText((item.type.equals("1") ? "+" : "-") + item.balance);
        // An empty order number hides the line. Otherwise orderOnUnit is used as a format string
        // with the order number as its single argument.
        if(StringUtils.isEmpty(item.orderNo)){
            orderNoTv.setVisibility(View.GONE);
        }else{
            orderNoTv.setVisibility(View.VISIBLE);
            orderNoTv.setText(String.format(orderOnUnit, item.orderNo));
        }

        if(mode == 0){
            // Rows whose remark equals this fixed string never show a corporation. Other rows show
            // it only when the name is non-empty.
            if(item.remark.equals("现金充值")){
                corporationName.setVisibility(View.GONE);
            }else{
                corporationName.setVisibility(StringUtils.isEmpty(item.corporationName) ? View.GONE : View.VISIBLE);
            }
            // The text is set even when the view is hidden. Type "1" gets one label prefix and
            // other types get another, following the same split as the sign above.
            if(item.type.equals("1")){
                corporationName.setText("来源：" + item.corporationName);
            }else{
                corporationName.setText("收款方：" + item.corporationName);
            }
        }

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_record_log;
    }
}
