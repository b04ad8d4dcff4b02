/*
 * Renders one EasyOrderTips entry as a title/value row: the generated binding class fills the two
 * TextView fields from the row layout, and convert copies the tip's two strings into them.
 */
package com.dorrivel.shop_module.item.order;

import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.shop_module.R;
import com.dorrivel.shop_module.data.response.order.EasyOrderTips;

public class EasyOrderTipsItem extends BaseConvertHelper<EasyOrderTips> {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.value)
    TextView value;

    @Override
    public void convert(EasyOrderTips tips, int position) {
        // Whenever StringUtils.isEmpty reports a field empty, an empty string is shown instead of
        // the raw value.
        title.setText(StringUtils.isEmpty(tips.title) ? "" : tips.title);
        value.setText(StringUtils.isEmpty(tips.value) ? "" : tips.value);

    }

    @Override
    protected int getLayoutRes() {
        // This layout must contain views with the ids title and value, because the binding class
        // looks both up as required views.
        return R.layout.rv_item_easy_order_tips;
    }
}
