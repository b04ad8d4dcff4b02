/*
 * Renders one search-history string as a list row. Entries longer than ten characters are cut to
 * their first ten plus "...". Tapping the row reopens the headline search screen with the full
 * string.
 */
package com.dorrivel.iacu.adapter.item;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.search.CommerceHeadlinesSearchActivity;
import com.dorrivel.lib.base.BaseConvertHelper;

/**
 * 输入搜索历史item
 */

public class ActivitiesHistoryItem extends BaseConvertHelper<String> {
    @BindView(R.id.name)
    TextView name;

    /**
     * Kept so the click handler has a Context for starting the search screen.
     */
    private Context context;

    public ActivitiesHistoryItem(Context context) {
        this.context = context;
    }

    @Override
    public void convert(String data, int position) {
        // Example: a 12-character entry shows its first 10 characters followed by "...", while a
        // 10-character entry is shown unchanged.
        if(data.length()>10){
            String dataShort = data.substring(0, 10);
            name.setText(dataShort + "...");
        }else{
            name.setText(data + "");
        }
        name.setGravity(Gravity.LEFT);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the untruncated data, not the shortened label.
                CommerceHeadlinesSearchActivity.start(context,true,data);
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_announcement_history;
    }
}
