/*
 * Shows a tribe's elite characters in a paged grid of three columns. newInstance stores the tribe
 * id in the arguments, init reads it and attaches the adapter, and initData resets paging and the
 * list before calling loadData. Each successful page is appended, and the first non-empty page
 * installs a load-more listener that advances listParams and calls loadData again. listParams and
 * loadMoreListener are shared between refreshes and page loads.
 */
package com.dorrivel.iacu.ui.activity.tribes;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.StyleCharacterAdapter;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.ListParams;
import com.dorrivel.iacu.data.model.params.tribes.StyleCharacterParams;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.bean.StyleCharacter;
import com.dorrivel.lib.bean.StyleCharacterData;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.ToastUtil;

import java.util.List;

public class StyleCharacterFragment extends BaseFragment {


    @BindView(R.id.style_character_list)
    RecyclerView styleCharacterList;

    private StyleCharacterAdapter adapter;

    /**
     * Kept across refreshes: the load-more listener moves it to the next page and initData resets
     * it.
     */
    private ListParams listParams;
    private String tribeId;
    /**
     * Created once, so each later page does not register another listener with the adapter.
     */
    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_style_character;
    }

    public static StyleCharacterFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("tribe_id", id);
        StyleCharacterFragment fragment = new StyleCharacterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Requires creation through newInstance; without arguments, getArguments returns null
        // here.
        tribeId = getArguments().getString("tribe_id");
        adapter = new StyleCharacterAdapter();
        styleCharacterList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        styleCharacterList.setAdapter(adapter);

    }

    @Override
    public void initData() {
        // The first call creates params with 15 items per page, and later calls only reset the
        // page on the existing object.
        if (listParams == null){
            listParams = new ListParams();
            listParams.perPage = 15;
        }else {
            listParams.resetPage();
        }
        // Clearing the old items first keeps a refresh from appending page one after previously
        // loaded pages.
        this.adapter.getData().clear();
        this.adapter.notifyDataSetChanged();
        loadData();
    }

    private void loadData() {
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(UserApiHolder.getUserApi()
                        .getEliteCharacters(JsonUtil.toJson(new StyleCharacterParams(tribeId)),
                                JsonUtil.toJson(listParams)), this)
                .execute(new BaseResultCallback<StyleCharacterData>() {
                    @Override
                    public void onSuccess(StyleCharacterData data) {
                        if (data != null){
                            List<StyleCharacter> styleCharacters = data.styleCharacters;
                            if (styleCharacters != null && !styleCharacters.isEmpty()){
                                adapter.addData(styleCharacters);
                                // The listener goes in only after data arrives, so an empty first
                                // result never triggers load-more.
                                if (loadMoreListener == null){
                                    loadMoreListener = () -> {
                                        listParams.nextPage();
                                        loadData();
                                    };
                                    adapter.setOnLoadMoreListener(loadMoreListener, styleCharacterList);
                                }
                            }

                            // Ends paging when a page is short: with perPage 15, a page of 7 or 0
                            // items calls loadMoreEnd and a page of 15 calls loadMoreComplete. A
                            // null list takes the else branch, and a null data object calls
                            // neither.
                            if (styleCharacters != null && (styleCharacters.isEmpty()
                                    || styleCharacters.size() < listParams.perPage)){
                                adapter.loadMoreEnd();
                            }else {
                                adapter.loadMoreComplete();
                            }
                        }

                        // The empty view is set after the first response, not in init, so it does
                        // not appear while the first page is still loading.
                        if (adapter.getEmptyView() == null){
                            adapter.setEmptyView(createEmptyView());
                        }

                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // Marks the load-more footer as failed so the page can be requested again.
                        // The page number was already advanced by the listener.
                        adapter.loadMoreFail();
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }


    /**
     * 构造空数据 view
     *
     * @return 空数据 view
     */
    private View createEmptyView() {
        // Builds a centred 15sp grey label with a 50dp top margin, shown by the adapter when the
        // list is empty.
        TextView emptyView = new TextView(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, DensityUtil.dp2px(getContext(), 50), 0, 0);
        emptyView.setLayoutParams(layoutParams);
        emptyView.setTextSize(15);
        emptyView.setGravity(Gravity.CENTER_HORIZONTAL);
        emptyView.setTextColor(getResources().getColor(R.color.gray_9));
        emptyView.setText("\u6682\u65e0\u6570\u636e");
        return emptyView;
    }
}
