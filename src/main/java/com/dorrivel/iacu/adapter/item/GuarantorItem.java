/*
 * Binds one guarantor into a selectable row and turns row taps into add or remove events. On each
 * bind, the checked state comes from the selection list taken from SelectGuarantorFragment at
 * construction. A tap reports "add" or "remove" to the listener before flipping the checkbox. The
 * guarantee ceiling is shown in units of ten thousand through the ten_thousand_unit format string.
 */
package com.dorrivel.iacu.adapter.item;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.response.credit.Guarantor;
import com.dorrivel.iacu.ui.fragment.credit.SelectGuarantorFragment;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.StringUtils;

import java.math.BigDecimal;
import java.util.List;

public class GuarantorItem extends BaseConvertHelper<Guarantor> {
    @BindView(R.id.select_guarantor)
    CheckBox selectGuarantor;
    @BindView(R.id.guarantor_describe)
    TextView guarantorDescribe;
    @BindView(R.id.guarantor_img)
    ImageView guarantorImg;
    @BindView(R.id.guarantor_identity)
    TextView guarantorIdentity;
    @BindView(R.id.guarantor_money)
    TextView guarantorMoney;
    @BindView(R.id.guarantor_name)
    TextView guarantorName;
    @BindString(R.string.ten_thousand_unit)
    String tenThousandUnit;
    private GuarantorSelectListener selectListener;
    private SelectGuarantorFragment fragment;
    /**
     * Obtained once from the fragment; membership is tested with Guarantor.equals.
     */
    private List<Guarantor> selectedGuarantors;

    public GuarantorItem(SelectGuarantorFragment fragment) {
        selectedGuarantors = fragment.getGuarantors();
        this.fragment = fragment;
    }

    /**
     * Must be called before any row is tapped, since the click handler calls the listener without
     * a null check.
     */
    public void OnSelectClickListener(GuarantorSelectListener listener) {
        selectListener = listener;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_guarantor;
    }

    @Override
    public void convert(Guarantor guarantor, int position) {

        // The checkbox takes no input itself; the row click below is the only way to toggle it.
        selectGuarantor.setClickable(false);
        selectGuarantor.setFocusable(false);
        // Recomputed on every bind so a reused row shows the state of its current guarantor.
        selectGuarantor.setChecked(selectedGuarantors.contains(guarantor));

        Glide.with(guarantorImg.getContext())
                .asBitmap()
                .apply(new RequestOptions().placeholder(R.mipmap.default_head_rectangle).error(R.mipmap.default_head_rectangle))
                .load(ImageUrlUtils.getImageUrl(StringUtils.isEmpty(guarantor.logo) ? "" : guarantor.logo))
                .into(guarantorImg);
        guarantorName.setText(StringUtils.isEmpty(guarantor.memberName) ? "" : guarantor.memberName);
        guarantorIdentity.setText(StringUtils.isEmpty(guarantor.roleName) ? "" : guarantor.roleName);
        guarantorDescribe.setText(StringUtils.isEmpty(guarantor.corporationName) ? "" : guarantor.corporationName);
        // An empty ceiling counts as "0.00". For example, "250000" becomes 250000.0, which the
        // division below turns into 25.0 for the unit string.
        Double guaranteeCeiling = Double.valueOf(StringUtils.isEmpty(guarantor.guaranteeCeiling) ? "0.00" : guarantor.guaranteeCeiling);
        // the ceiling is shown in units of ten thousand
        Double doubleValue = new BigDecimal(guaranteeCeiling).divide(new BigDecimal(10000.0)).doubleValue();
        guarantorMoney.setText(String.format(tenThousandUnit, doubleValue));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action reflects the state before the toggle: an unchecked box sends "add"
                // and a checked one sends "remove".
                if (!selectGuarantor.isChecked()) {
                    selectListener.onGuarantorSelected(guarantor, "add");
                } else {
                    selectListener.onGuarantorSelected(guarantor, "remove");
                }
                selectGuarantor.setChecked(!selectGuarantor.isChecked());
            }
        });
    }

    /**
     * action is either "add" or "remove".
     */
    public interface GuarantorSelectListener {
        void onGuarantorSelected(Guarantor guarantor, String action);
    }

}
