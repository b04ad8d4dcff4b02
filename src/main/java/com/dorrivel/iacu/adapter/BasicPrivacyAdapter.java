package com.dorrivel.iacu.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.lib.bean.Tribe;

import java.util.Collection;
import java.util.List;

/**
 * Tribes that may see the user's data (部分可见 → 部落可见). Ticking a tribe adds it to the selected
 * list the screen saves; after each tick the listener learns whether every tribe is selected.
 */
public class BasicPrivacyAdapter extends BaseQuickAdapter<Tribe, BaseViewHolder> {

    private List<Tribe> selectedTribes;
    private OnAllSelectedListener listener;

    public BasicPrivacyAdapter() {
        super(R.layout.rv_item_basic_privacy);
    }

    public void setSelectedTribes(List<Tribe> selectedTribes) {
        this.selectedTribes = selectedTribes;
    }

    public void setListener(OnAllSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Tribes that arrive ticked count as selected without being touched.
     */
    @Override
    public void addData(@NonNull Collection<? extends Tribe> newData) {
        for (Tribe tribe : newData) {
            if (tribe.isChecked && !selectedTribes.contains(tribe)) selectedTribes.add(tribe);
        }
        super.addData(newData);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Tribe item) {
        final CheckBox check = helper.getView(R.id.item_visible);
        check.setText(item.name);
        check.setChecked(item.isChecked);
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.isChecked = check.isChecked();
                selectedTribes.remove(item);
                if (item.isChecked) selectedTribes.add(item);
                if (listener != null) {
                    listener.onSelectionChanged(selectedTribes.size() == getData().size());
                }
            }
        });
    }

    public interface OnAllSelectedListener {
        void onSelectionChanged(boolean selected);
    }
}
