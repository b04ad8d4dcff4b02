/*
 * Adapter for the combo box's city list; each row converter is handed this adapter so it can reach
 * the combo box's cities, listener and popup.
 */
package com.dorrivel.iacu.ui.view;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseRvAdapter;

class CityAdapter extends BaseRvAdapter {
    final ComboBoxView comboBox;

    CityAdapter(ComboBoxView comboBoxView) {
        comboBox = comboBoxView;
    }

    @Override
    protected RvConvertViewHolder.Converter createConverter(int viewType) {
        return new CityViewHolder(this);
    }
}
