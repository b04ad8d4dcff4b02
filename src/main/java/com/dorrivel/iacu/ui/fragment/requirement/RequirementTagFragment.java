/*
 * A category picker that starts by loading the top-level categories into the list. Tapping an item
 * writes its name and id into the CategoryTag taken from the activity's intent. A leaf finishes
 * the activity with that tag under "tag_data". A parent reports its name to the host through
 * CategoryCallback and replaces the list with its children. The "release_tag" extra hides the
 * "all" row and adds "add" to child requests. init must run before the other hooks, since the tag
 * and the callback are set there.
 */
package com.dorrivel.iacu.ui.fragment.requirement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.item.CategoryChooseItem;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.CategoryTag;
import com.dorrivel.iacu.data.model.params.demand.CategoryId;
import com.dorrivel.iacu.data.model.response.demand.CategoryIdBean;
import com.dorrivel.iacu.data.service.DemandService;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;

import java.util.List;

public class RequirementTagFragment extends BaseFragment {
    @BindView(R.id.fd_list_item_all)
    LinearLayout fdListItemAll;
    @BindView(R.id.activity_requ_recy)
    RecyclerView recyclerView;
    private CategoryCallback callback;
    /**
     * Replaced on every load, and the click handler reads the adapter that is current when a tap
     * happens.
     */
    private BaseRvAdapter adapter;
    private CategoryTag categoryTag;
    private boolean releaseTag;

    public static RequirementTagFragment newInstance() {
        Bundle bundle = new Bundle();
        RequirementTagFragment requirementTagFragment = new RequirementTagFragment();
        requirementTagFragment.setArguments(bundle);
        return requirementTagFragment;
    }

    /**
     * Reuses the activity's own launch intent as the result. If the fragment is no longer
     * attached, it returns without doing anything.
     */
    private void finishWithResult() {
        if (getActivity() == null) {
            return;
        }
        Intent backIntent = getActivity().getIntent();
        backIntent.putExtra("tag_data", categoryTag);
        getActivity().setResult(Activity.RESULT_OK, backIntent);
        getActivity().finish();
    }

    /**
     * The request body is the JSON form of CategoryId(cateid, level, add). On success a new
     * adapter replaces the whole list, and its empty view is hidden, so an empty result shows a
     * blank list.
     */
    private void loadNextCategories(int cateid, int level, String add) {
        RequestBuilderImpl.create(getContext())
                .bindNoLoading(RetrofitFactory.createService(DemandService.class)
                        .getNextCategory(JsonUtil.toJson(new CategoryId(cateid, level, add))), this)
                .execute(new BaseResultCallback<List<CategoryIdBean>>() {
                    @Override
                    public void onSuccess(List<CategoryIdBean> result) {
                        adapter = new BaseRvAdapter<CategoryIdBean>(result) {
                            @Override
                            protected RvConvertViewHolder.Converter createConverter(int position) {
                                return new CategoryChooseItem();
                            }
                        };
                        adapter.getHelper().setEmptyViewVisible(false);
                        recyclerView.setAdapter(adapter);
                    }

                    @Override
                    public void onError(RequestResultException requestResultException) {
                        ToastUtil.showText(requestResultException.getErrorMessage());
                    }
                });
    }

    /**
     * Same flow as loadNextCategories, but the request takes no parameters.
     */
    private void loadTopCategories() {
        RequestBuilderImpl.create(getContext())
                .bindNoLoading(RetrofitFactory.createService(DemandService.class).getTopCategory(), this)
                .execute(new BaseResultCallback<List<CategoryIdBean>>() {
                    @Override
                    public void onSuccess(List<CategoryIdBean> result) {
                        adapter = new BaseRvAdapter<CategoryIdBean>(result) {
                            @Override
                            protected RvConvertViewHolder.Converter createConverter(int position) {
                                return new CategoryChooseItem();
                            }
                        };
                        adapter.getHelper().setEmptyViewVisible(false);
                        recyclerView.setAdapter(adapter);
                    }

                    @Override
                    public void onError(RequestResultException requestResultException) {
                        ToastUtil.showText(requestResultException.getErrorMessage());
                    }
                });
    }

    /**
     * The click listener is set on each row as it attaches. Because it is registered on the
     * RecyclerView once, it keeps working after the adapter is swapped.
     */
    private void bindItemClicks() {
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int itemPosition = recyclerView.getChildAdapterPosition(view);
                        // The adapter position indexes the list that is currently shown, so a tap
                        // after drilling down resolves against the child list.
                        CategoryIdBean bean = (CategoryIdBean) adapter.getData().get(itemPosition);
                        onCategorySelected(bean);
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {

            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_requirement_tag;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        categoryTag = getActivity().getIntent().getParcelableExtra("tag_data");
        releaseTag = getActivity().getIntent().getBooleanExtra("release_tag", false);
        // The host activity must implement CategoryCallback, otherwise this cast throws
        // ClassCastException.
        callback = (CategoryCallback) getContext();
        setDataLoadable(false);
    }

    @Override
    public void initData() {
        super.initData();
        bindItemClicks();
    }

    @Override
    public void initEvent() {
        // In release mode the "all" shortcut is hidden, so the screen can only be left with a
        // result by reaching a leaf.
        if (releaseTag) {
            fdListItemAll.setVisibility(View.GONE);
        }
        loadTopCategories();
    }

    // Leaf categories finish with the result, others load their children
    private void onCategorySelected(CategoryIdBean bean) {
        // The name and id are overwritten even for a parent. For example, tapping parent A and
        // then "all" returns a tag that carries A's id and name.
        String cateName = categoryTag.cateName = bean.name;
        categoryTag.cateId = bean.cateid;
        if (!bean.child) {
            finishWithResult();
        } else {
            callback.onCategoryNameSelected(cateName);
            if (releaseTag) {
                loadNextCategories(bean.cateid, bean.level, "add");
            } else {
                loadNextCategories(bean.cateid, bean.level, "");
            }
        }
    }

    /**
     * Returns the tag as it stands, which is either the one from the intent or the last parent
     * tapped.
     */
    @OnClick(R.id.fd_list_item_all)
    public void onClick() {
        finishWithResult();
    }

    public interface CategoryCallback {
        void onCategoryNameSelected(String cateName);
    }
}
