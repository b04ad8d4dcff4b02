/*
 * Runs the search start screen. It loads hot keywords from the server, lays them out in rows of
 * tappable tags that wrap at the screen width, and lists the search history passed in through the
 * intent. Tapping a tag moves that keyword to the end of the history, saves the history as JSON
 * under searchHistory, and rebuilds the history list. It then opens ProductListActivity with
 * search type 3 for tribal searches or 1 otherwise, and finishes this screen. The clear button
 * empties both the stored history and the shown list.
 */
package com.dorrivel.iacu.ui.fragment.search;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.item.SearchHistoryItem;
import com.dorrivel.iacu.adapter.itemdecoration.DividerItemDecoration;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.response.product.HotKeyWord;
import com.dorrivel.iacu.data.service.ProductService;
import com.dorrivel.iacu.ui.activity.search.ProductListActivity;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.lib.util.ScreenUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.SharedPrefs;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BaseFragment {
    @BindView(R.id.search_result)
    RecyclerView searchResult;
    @BindView(R.id.ll_top_recommended_list)
    LinearLayout topRecommendedList;
    @BindView(R.id.top_recommended_container)
    ScrollView topRecommendedContainer;
    @BindView(R.id.his_clear)
    ImageView hisClear;
    @BindView(R.id.history_list)
    RecyclerView historyList;
    @BindView(R.id.search_hs)
    LinearLayout searchHs;

    private List<HotKeyWord.CateidBean> hotKeywords;
    private ArrayList<HotKeyWord.CateidBean> historyItems;
    private String searchType = "";
    private String tribalId = "";
    private SharedPrefs localStore;
    private BaseRvAdapter historyAdapter;

    public static SearchFragment newInstance() {
        Bundle args = new Bundle();

        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_search;
    }

    @Override
    public void init(Bundle args) {
        localStore = SharedPrefs.getDefault(getContext());
        // History is taken from the intent; SharedPrefs is only written here, never read.
        historyItems = getActivity().getIntent().getParcelableArrayListExtra("search_his");
        searchType = getActivity().getIntent().getStringExtra("type");
        // tribalId is filled only for tribal searches. For any other type it stays "", and tag
        // taps do not send it.
        if ("tribal".equals(searchType)) {
            tribalId = getActivity().getIntent().getStringExtra("tribal_id");
        }
        historyList.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        setDataLoadable(false);
    }

    @Override
    public void initData() {
        super.initData();
        loadHotKeywords();
        refreshHistory();
    }

    @Override
    public void initEvent() {
    }

    @OnClick(R.id.his_clear)
    public void onClick() {
        // Stores an empty JSON array rather than removing the key, then empties the shown list in
        // place.
        localStore.putString("searchHistory", "[]");
        historyAdapter.getData().clear();
        historyAdapter.notifyDataSetChanged();
    }

    private void loadHotKeywords() {
        RequestBuilderImpl.create(getContext())
                .bindNoLoading(RetrofitFactory.createService(ProductService.class).getHotKeyWord(), this)
                .execute(new BaseResultCallback<HotKeyWord>() {
                    @Override
                    public void onSuccess(HotKeyWord data) {
                        // An empty keyword list returns before any row is built.
                        if (data.cateid.size() > 0) {
                            hotKeywords = data.cateid;
                        } else {
                            return;
                        }
                        // 按屏幕宽度将热词分行排列
                        do {
                            // Each pass of the do loop builds one horizontal row, starting at
                            // startIndex. Each tag's width is counted as its measured text width
                            // plus 35dp, and a row overflows once the total passes the screen
                            // width minus 20dp. For example, at density 3 on a 1080px screen the
                            // limit is 1020px, and tags with 300px of text count 405px each, so a
                            // row holds two tags.
                            LinearLayout ll = new LinearLayout(getContext());
                            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            ll.setLayoutParams(lparams);
                            ll.setOrientation(LinearLayout.HORIZONTAL);
                            float length = 0f;
                            // startIndex is a field that starts at 0 and carries the position from
                            // one row to the next.
                            for (int i = startIndex; i < hotKeywords.size(); i++) {
                                LinearLayout item = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.history_item, null, false);
                                TextView his_text = item.findViewById(R.id.his_text);
                                his_text.setBackgroundResource(R.drawable.bg_hot_key_word_tab);
                                HotKeyWord.CateidBean bean = hotKeywords.get(i);
                                final String keyword = hotKeywords.get(i).keyword;
                                length += measureTextWidth(his_text, keyword) + DensityUtil.dp2px(getActivity(), 35);
                                his_text.setText(keyword);
                                ll.addView(item);
                                item.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // If this exact bean is not yet in the history, any
                                        // entries with the same keyword are removed and the bean
                                        // is appended last. remove(i--) keeps the index on the
                                        // element that shifts into the freed slot. A bean already
                                        // present keeps its place.
                                        if (!historyItems.contains(bean)) {
                                            for (int i = 0; i < historyItems.size(); i++) {
                                                if (historyItems.get(i).keyword.equals(keyword)) {
                                                    historyItems.remove(i--);
                                                }
                                            }
                                            historyItems.add(bean);
                                        }
                                        // History is saved and the list rebuilt before this screen
                                        // finishes.
                                        localStore.putString("searchHistory", JsonUtil.toJson(historyItems));
                                        refreshHistory();

                                        Intent itHotKeyWord = new Intent(getContext(), ProductListActivity.class);
                                        if("tribal".equals(searchType)){
                                            itHotKeyWord.putExtra("search_type", 3);
                                            itHotKeyWord.putExtra("tribal_id", tribalId);
                                        }else{
                                            itHotKeyWord.putExtra("search_type", 1);
                                        }
                                        itHotKeyWord.putExtra("search_key", bean.keyword);
                                        // REORDER_TO_FRONT brings an existing ProductListActivity
                                        // in the task forward instead of stacking a new one.
                                        itHotKeyWord.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                        startActivity(itHotKeyWord);
                                        getActivity().finish();
                                    }
                                });
                                if (length > (ScreenUtils.getScreenWidth() - DensityUtil.dp2px(getActivity(), 20))) {
                                    // 一行中只有这一个词时仍保留它
                                    if (length == measureTextWidth(his_text, keyword) + DensityUtil.dp2px(getActivity(), 35)) {
                                        startIndex = i + 1;
                                    } else {
                                        // The tag that overflowed is removed, and startIndex stays
                                        // on it so the next row begins with it.
                                        ll.removeView(item);
                                    }
                                    break;
                                } else {
                                    // The tag fits, so the next row starts after it.
                                    startIndex = i + 1;
                                }
                            }
                            topRecommendedList.addView(ll);
                        } while (startIndex != hotKeywords.size());
                    }

                    // Failures are ignored and the hot keyword area stays empty.
                    @Override
                    public void onError(RequestResultException error) {
                    }
                });
    }

    private float measureTextWidth(TextView v, String text) {
        // Measures with the TextView's own Paint, so the width follows its text size and typeface.
        final Paint paint = v.getPaint();
        return paint.measureText(text);
    }

    private void refreshHistory() {
        // A new adapter is built on each call instead of notifying the old one. Its empty view is
        // hidden, so an empty history shows nothing.
        historyAdapter = new BaseRvAdapter<HotKeyWord.CateidBean>(historyItems) {
            @Override
            protected RvConvertViewHolder.Converter createConverter(int viewType) {
                return new SearchHistoryItem();
            }
        };
        historyAdapter.getHelper().setEmptyViewVisible(false);
        historyList.setAdapter(historyAdapter);
    }

    /**
     * Row cursor for loadHotKeywords; it marks the first keyword not yet placed in a row.
     */
    private int startIndex;
}
