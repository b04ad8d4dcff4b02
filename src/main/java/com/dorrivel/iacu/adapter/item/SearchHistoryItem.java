/*
 * Shows one search keyword in a list row. A click opens product results for that keyword, passes
 * along the scope of the search screen, and closes the search screen.
 */
package com.dorrivel.iacu.adapter.item;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.response.product.HotKeyWord;
import com.dorrivel.iacu.ui.activity.search.ProductListActivity;
import com.dorrivel.iacu.ui.activity.search.SearchActivity;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.util.ActivityStack;

public class SearchHistoryItem extends BaseConvertHelper<HotKeyWord.CateidBean> {

    @BindView(R.id.simple_text)
    TextView searchHistoryKey;

    /**
     * Saved in convert so that onClick searches the keyword this row currently shows.
     */
    private HotKeyWord.CateidBean keyWordBean;

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_simple_text;
    }

    @Override
    public void convert(HotKeyWord.CateidBean key, int position) {
        this.keyWordBean=key;
        searchHistoryKey.setText(key.keyword);
    }

    @OnClick(R.id.simple_text)
    public void onClick() {
        // The top activity is cast to SearchActivity; if another activity is on top, the cast
        // throws.
        SearchActivity topActivity = ((SearchActivity) ActivityStack.getInstance().getTopActivity());
        String type = topActivity.getIntent().getStringExtra("type");
        Intent intent = new Intent(holder.itemView.getContext(), ProductListActivity.class);
        // A "tribal" type on the search screen's intent selects search_type 3 and forwards
        // tribal_id; any other or missing type uses search_type 1.
        if ("tribal".equals(type)) {
            intent.putExtra("search_type", 3);
            intent.putExtra("tribal_id", topActivity.getIntent().getStringExtra("tribal_id"));
        } else {
            intent.putExtra("search_type", 1);
        }
        intent.putExtra("search_key", keyWordBean.keyword);
        topActivity.startActivity(intent);
        // The search screen is finished after the results open, so going back does not return to
        // it.
        topActivity.finish();
    }
}
