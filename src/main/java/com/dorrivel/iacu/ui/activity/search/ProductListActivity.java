/*
 * Hosts a product list fragment under a search box. Pressing search or enter, or clearing a box
 * that has text, asks the fragment to refresh, and getSearchText and setSearchText give other code
 * access to the box. init must run before initEvent and the click handler, because both cast
 * currentFragment, which init assigns. Leaving by back or up first starts any Intent the caller
 * placed in the event_intent extra.
 */
package com.dorrivel.iacu.ui.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.ui.fragment.search.ProductListFragment;
import com.dorrivel.lib.util.ClickThrottle;
import com.dorrivel.lib.util.FragmentUtils;
import com.dorrivel.lib.util.KeyboardUtil;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

public class ProductListActivity extends BaseActivity {
    private static final String TAG = "ProductListActivity";
    @BindView(R.id.fp_search)
    UnPasteFormatEditText fpSearch;
    @BindView(R.id.product_back)
    TextView productBack;
    /**
     * Intent extra keys for this screen; SearchActivity fills TYPE_EXTRA and KEY_EXTRA when it
     * opens it.
     */
    public static final String ID_EXTRA = "search_id";
    public static final String CATE_ID_EXTRA = "search_cate_id";
    public static final String KEY_EXTRA = "search_key";
    public static final String IS_PARENT_EXTRA = "search_is_parent";
    public static final String TYPE_EXTRA = "search_type";
    public static final String CORPORATION_EXTRA = "search_corporation";

    /**
     * Holds the ProductListFragment created in init; the casts to ProductListFragment below depend
     * on it being that type.
     */
    private Fragment currentFragment;

    @Override
    public void init(Bundle savedInstanceState) {
        currentFragment = ProductListFragment.newInstance();
        FragmentUtils.replace(R.id.container, getSupportFragmentManager(), currentFragment);
    }

    @Override
    public void initEvent() {
        fpSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A throttled event returns false, leaving the action unconsumed instead of
                // running a second refresh.
                if (ClickThrottle.isFastClick()) {
                    return false;
                }
                // IME_NULL covers the enter key from a hardware keyboard, which arrives without an
                // IME action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    ((ProductListFragment) currentFragment).refreshProducts();
                    KeyboardUtil.hideKeyboard(ProductListActivity.this, ProductListActivity.this.getWindow().getDecorView());
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // getParcelableExtra returns null when the extra is absent, so a plain launch simply goes
        // back.
        final Intent intent = getIntent().getParcelableExtra("event_intent");
        if (intent != null)
            startActivity(intent);
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        final Intent intent = getIntent().getParcelableExtra("event_intent");
        if (intent != null)
            startActivity(intent);
        return super.onSupportNavigateUp();
    }

    @OnClick({R.id.clear, R.id.product_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear:
                // An empty box is left as it is, which avoids a refresh when there is no text to
                // clear.
                if(!StringUtils.isEmpty(fpSearch.getText())){
                    fpSearch.setText("");
                    ((ProductListFragment) currentFragment).refreshProducts();
                }
                break;
            case R.id.product_back:
                // Finishes directly, so unlike back or up navigation, no event_intent is started.
                finish();
                break;
        }
    }


    public String getSearchText() {
        return fpSearch.getText().toString();
    }
    public void setSearchText(String text){
        fpSearch.setText(text);
        // Moves the cursor past the new text; text must not be null, because its length is read.
        fpSearch.setSelection(text.length());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_product_list;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }
}
