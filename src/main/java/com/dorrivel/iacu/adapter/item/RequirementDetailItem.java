/*
 * Renders one labelled line of a requirement's detail screen. Each item is a string resource id
 * that serves as the title text and also as the key that selects which field of the
 * RequirementDetail goes into desc. The detail passed to the constructor is used for every item
 * this instance converts.
 */
package com.dorrivel.iacu.adapter.item;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.response.demand.RequirementDetail;
import com.dorrivel.iacu.util.FeeLabelUtil;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.util.StringUtils;

public class RequirementDetailItem extends BaseConvertHelper<Integer> {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tag_area)
    LinearLayout tagArea;
    @BindView(R.id.desc)
    TextView desc;

    @BindString(R.string.format_m)
    String formatM;

    private RequirementDetail detail;

    public RequirementDetailItem(RequirementDetail detail) {
        this.detail = detail;
    }

    @Override
    public void convert(Integer item, int position) {
        // The Integer is taken as a string resource id, so the title shows that resource's text.
        title.setText(item);
        // An id with no matching case leaves desc's visibility and text unchanged.
        switch (item) {
            case R.string.require_tag:
                desc.setVisibility(View.VISIBLE);
                desc.setText(detail.cate);
                break;
            case R.string.require_price:
                desc.setVisibility(View.VISIBLE);
                // Unit price and unit joined by a slash: mPrice 5 and unit "kg" give "5/kg".
                desc.setText(detail.mPrice + "/" + detail.unit);

                break;
            case R.string.require_total_price:
                desc.setVisibility(View.VISIBLE);
                // formatM is applied with tatalPrice as its one argument.
                desc.setText(String.format(formatM, detail.tatalPrice));
                break;
            case R.string.require_count:
                desc.setVisibility(View.VISIBLE);
                // Count and unit are joined without a separator: 3 and "kg" give "3kg".
                desc.setText(detail.pCount + detail.unit);
                break;
            case R.string.require_date:
                desc.setVisibility(View.VISIBLE);
                // Only the text before the first space is shown, so a date-time value keeps just
                // its date part. A null date leaves the previous text in place.
                if (detail.receiptdate != null) {
                    desc.setText(detail.receiptdate.split(" ")[0]);
                }
                break;
            case R.string.require_place:
                desc.setVisibility(View.VISIBLE);
                // Province, city and district names and the street address are concatenated
                // directly, with no separators.
                desc.setText(detail.province.regionName + detail.city.regionName + detail.district.regionName + detail.shippingaddress);

                break;
            case R.string.require_demand_attr:
                desc.setVisibility(View.VISIBLE);
                // Both codes go through Integer.parseInt, so a non-numeric value throws
                // NumberFormatException. A null code gives an empty label.
                String freightLabel = detail.freight != null ? FeeLabelUtil.getFreightLabel(Integer.parseInt(detail.freight)) : "";
                String taxLabel = detail.needtax != null ? FeeLabelUtil.getTaxLabel(Integer.parseInt(detail.needtax)) : "";
                // the tax label is only shown together with a freight label
                String attrLabel = !freightLabel.isEmpty() ? (freightLabel + (taxLabel.isEmpty() ? "" : ";" + taxLabel)) : "";
                // Freight label "A" with tax label "B" gives "A;B", and "A" alone gives "A". With
                // no freight label the result is empty and the fallback text is shown.
                desc.setText(StringUtils.isEmpty(attrLabel) ? "无" : attrLabel);
                break;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_requirement_detail;
    }
}
