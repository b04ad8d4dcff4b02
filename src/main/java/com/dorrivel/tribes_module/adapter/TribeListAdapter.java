/*
 * Binds tribes to rows that show a name and a checkbox. Each checkbox change is reported to an
 * optional listener with the tribe and its position. Tapping anywhere on a row toggles the
 * checkbox, which fires the same listener. The row whose tribe id matches currentTribeId is
 * disabled. setCurrentTribeId must be called before rows are bound, because convert calls equals
 * on that id.
 */
package com.dorrivel.tribes_module.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivel.lib.bean.Tribe;
import com.dorrivel.tribes_module.R;

import java.util.List;

public class TribeListAdapter extends BaseQuickAdapter<Tribe, BaseViewHolder> {

    /**
     * May stay null, in which case checkbox changes are not reported.
     */
    private OnSelectChangeListener listener;

    public void setSelectChangeListener(OnSelectChangeListener listener) {
        this.listener = listener;
    }

    private String currentTribeId;

    public TribeListAdapter(int layoutResId, @Nullable List<Tribe> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Tribe tribe) {
        holder.setText(R.id.select_name, tribe.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox checkBox = (CheckBox) holder.getView(R.id.select_btn);
                checkBox.setChecked(!checkBox.isChecked());
            }
        });
        // Detach the previous row's listener so restoring this tribe's state does not report a change.
        holder.setOnCheckedChangeListener(R.id.select_btn, null);
        holder.setChecked(R.id.select_btn, tribe.isChecked);
        // Attached only after the saved state is restored, so only later toggles reach the
        // listener. The adapter itself never writes the new state back into tribe.isChecked.
        holder.setOnCheckedChangeListener(R.id.select_btn, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (listener != null) {
                    // The position is read when the change happens, so it is the row's current
                    // position, not its position at bind time.
                    listener.onSelectChanged(tribe, holder.getAdapterPosition(), isChecked);
                }
            }
        });

        // Both the row and the checkbox are disabled, so neither a row tap nor a direct tap can
        // toggle the current tribe.
        if (currentTribeId.equals(tribe.id)) {
            holder.getView(R.id.select_btn).setEnabled(false);
            holder.itemView.setEnabled(false);
        } else {
            holder.itemView.setEnabled(true);
            holder.getView(R.id.select_btn).setEnabled(true);
        }

        holder.setChecked(R.id.select_btn, tribe.isChecked);
    }

    public void setCurrentTribeId(String currentTribeId) {
        this.currentTribeId = currentTribeId;
    }


    public interface OnSelectChangeListener {
        void onSelectChanged(Tribe tribe, int position, boolean isSelected);
    }
}
