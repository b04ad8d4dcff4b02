/*
 * Lets the user enter a keyword, records it in a search history stored as JSON in shared
 * preferences, and opens ProductListActivity with it. init loads the history and the launch type
 * before the listener from initEvent uses them. The history list is both written back to
 * preferences and placed on this activity's intent, and each search appends to it, so the most
 * recent keyword comes last.
 */
package com.dorrivel.iacu.ui.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.data.model.response.product.HotKeyWord;
import com.dorrivel.iacu.ui.fragment.search.SearchFragment;
import com.dorrivel.lib.util.ClickThrottle;
import com.dorrivel.lib.util.FragmentUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.KeyboardUtil;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity {


  @BindView(R.id.search)
  UnPasteFormatEditText search;
  @BindView(R.id.cancel)
  TextView cancel;
  private SharedPrefs preferences;
  /**
   * History loaded in init; each search appends to it and saves it back.
   */
  private ArrayList<HotKeyWord.CateidBean> history;
  private String type = "";
  /**
   * Read from the intent only when type is tribal; otherwise it stays empty.
   */
  private String tribalId = "";

  public static final String SEARCH_HISTORY_EXTRA = "search_his";

  @Override public int getLayoutRes() {
    return R.layout.activity_search_n;
  }

  @Override public void init(Bundle savedInstanceState) {
    preferences = SharedPrefs.getDefault(this);
    // The default "[]" gives an empty list when nothing has been saved yet.
    String historyAddress =
        preferences.getString("searchHistory", "[]");
    history =
        JsonUtil.fromJson(historyAddress, new TypeToken<ArrayList<HotKeyWord.CateidBean>>() {
        });
    type = getIntent().getStringExtra("type");
    // Calling equals on the constant also handles a missing type extra, which leaves type null.
    if("tribal".equals(type))
      tribalId = getIntent().getStringExtra("tribal_id");
    // Puts the loaded list on this activity's own intent; putParcelableArrayListExtra requires
    // CateidBean to be Parcelable.
    getIntent().putParcelableArrayListExtra(SEARCH_HISTORY_EXTRA, history);

    // After recreation the fragment manager restores the existing SearchFragment, so a new one is
    // added only on first creation.
    if (savedInstanceState == null) {
      FragmentUtils.replace(R.id.container, getSupportFragmentManager(),
          SearchFragment.newInstance());
    }
  }

  @Override public void initEvent() {
    search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (ClickThrottle.isFastClick()) {
          return false;
        }
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
          HotKeyWord.CateidBean bean = new HotKeyWord.CateidBean();
          bean.keyword = search.getText().toString();
          // contains relies on CateidBean.equals; when it finds no match, the loop removes every
          // entry with the same keyword, so the keyword ends up once, at the end. For example,
          // history [a, b, a] with keyword a becomes [b] after the loop and [b, a] after add. The
          // i-- keeps the index on the element that slid into the removed slot.
          if(!history.contains(bean)) {
            for (int i = 0; i < history.size(); i++) {
              if(history.get(i).keyword.equals(search.getText().toString())){
                history.remove(i--);
              }
            }
            history.add(bean);
          }
          // Saved on every search, even when the list did not change.
          preferences.putString("searchHistory",
              JsonUtil.toJson(history));
          Intent intent = new Intent(SearchActivity.this, ProductListActivity.class);
          if("tribal".equals(type)) {
            // A tribal search sends type 3 together with the tribal id; any other search sends
            // type 1.
            intent.putExtra(ProductListActivity.TYPE_EXTRA, 3);
            intent.putExtra("tribal_id",tribalId);
          }
          else
            intent.putExtra(ProductListActivity.TYPE_EXTRA, 1);
          intent.putExtra(ProductListActivity.KEY_EXTRA, bean.keyword);
          // Brings an existing ProductListActivity in the task to the front instead of stacking
          // another one.
          intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
          startActivity(intent);
          // Finishing removes the search screen, so going back from the results skips it.
          finish();
          return true;
        }
        return false;
      }
    });
  }

  @OnClick({R.id.cancel})
  public void onClick(View view) {
    int i = view.getId();
    if (i == R.id.cancel) {
      KeyboardUtil.hideKeyboard(this, this.getWindow().getDecorView());
      finish();
    }
  }
}
