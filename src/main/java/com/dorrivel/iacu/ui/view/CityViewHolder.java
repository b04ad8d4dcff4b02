/*
 * Binds one city row: it shows the region name, hides the divider on the last row, and on click
 * writes the name into the combo box, tells its item listener if one is set, then dismisses the
 * popup.
 */
package com.dorrivel.iacu.ui.view;

import android.view.View;
import android.widget.TextView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.enterprise.CitylistBean;
import com.dorrivel.lib.base.BaseConvertHelper;

class CityViewHolder extends BaseConvertHelper<CitylistBean> {
    final CityAdapter adapter;

    CityViewHolder(CityAdapter adapter) {
        this.adapter = adapter;
    }

    TextView nameView;

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_city;
    }

    @Override
    public void convert(CitylistBean model, int position) {
        nameView = holder.itemView.findViewById(R.id.city_name);
        nameView.setText(model.region_name);
        // Both branches set the divider because a row view can be rebound to another position;
        // with five cities only position 4 loses it.
        if (position == adapter.comboBox.cities.size() - 1) {
            holder.itemView.findViewById(R.id.line).setVisibility(View.GONE);
        } else {
            holder.itemView.findViewById(R.id.line).setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.comboBox.setText(model.region_name);
                if (adapter.comboBox.itemClickListener != null){
                    adapter.comboBox.itemClickListener.onItemClick(nameView,position,model);
                }
                adapter.comboBox.popupWindow.dismiss();
            }
        });
    }
}
