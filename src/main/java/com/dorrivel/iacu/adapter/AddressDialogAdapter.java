/*
 * Binds region rows for the address picker: convert compares each row's name with selectedName to
 * choose the colour and tick mark, and each tap goes to the listener together with the stored
 * nameView. The three setters only store values; selectedName is read on the next bind, so a
 * change shows only after rows are drawn or refreshed.
 */
package com.dorrivel.iacu.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.response.system.Region;

/**
 * Region rows of the address picker dialog. The row whose name equals the selected name is drawn
 * highlighted; a tap reports the region with the name view the dialog was opened for.
 */
public class AddressDialogAdapter extends BaseQuickAdapter<Region, BaseViewHolder> {

    private String selectedName;
    private TextView nameView;
    private OnAddressClickListener selectClickListener;

    public AddressDialogAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setSelectedName(String selectedName) {
        this.selectedName = selectedName;
    }

    public void setNameView(TextView nameView) {
        this.nameView = nameView;
    }

    public void setSelectClickListener(OnAddressClickListener selectClickListener) {
        this.selectClickListener = selectClickListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Region item) {
        // A row with no name is never selected, and a null selectedName selects no row.
        boolean selected = item.regionName != null && item.regionName.equals(selectedName);
        helper.setText(R.id.name, item.regionName);
        helper.setTextColor(R.id.name, ContextCompat.getColor(mContext, selected ? R.color.colorPrimary : R.color.gray_3));
        helper.setVisible(R.id.selected, selected);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectClickListener != null) {
                    // The position is read at tap time, so it reflects inserts or removals since
                    // binding; with no listener set, taps are ignored.
                    selectClickListener.onItemClick(v, helper.getAdapterPosition(), item, nameView);
                }
            }
        });
    }

    public interface OnAddressClickListener {
        void onItemClick(View view, int position, Region region, TextView nameView);
    }
}
