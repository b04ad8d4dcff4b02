/*
 * Shows the commerce labels fetched from CommercePort in a list and opens CommerceListActivity for
 * the label the user taps. setupViews must run before loadLabels, because the request's onSuccess
 * writes into labelAdapter, which setupViews creates. The label id comes from each
 * CoceralLabelItem click. topNavTag and title are read from the arguments once and passed on
 * unchanged with every launch.
 */
package com.dorrivel.iacu.ui.fragment.commerce;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.item.commerce.CoceralLabelItem;
import com.dorrivel.iacu.adapter.itemdecoration.UniversalDividerItemDecoration;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.response.commerce.CommerceLabelTab;
import com.dorrivel.iacu.data.port.CommercePort;
import com.dorrivel.iacu.ui.activity.commerce.CommerceListActivity;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.DataList;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.lib.util.KeyboardUtil;
import com.dorrivel.lib.util.ToastUtil;

import java.util.ArrayList;

/**
 * 商会目录Fragment
 */
public class CommerceDirectoryFragment extends BaseFragment {

    /**
     * Filled by CommerceDirectoryFragment_ViewBinding from R.id.label_recycler and set back to
     * null when it unbinds.
     */
    @BindView(R.id.label_recycler)
    RecyclerView labelRecycler;
    
    /**
     * Created once in setupViews. Each successful load replaces its whole data set.
     */
    private BaseRvAdapter<CommerceLabelTab> labelAdapter;
    
    // 导航参数
    private String topNavTag;
    /**
     * Both navigation values are null when the fragment comes from newInstance, since that bundle
     * has no keys. They are still sent as extras to CommerceListActivity as they are.
     */
    private String title;
    @Override
    public void init(Bundle savedInstanceState) {
        // Reads the arguments and builds the adapter here so that it exists before initData starts
        // the request.
        setupViews();
    }

    @Override
    public void initData() {
        loadLabels();
    }

    @Override
    public void initEvent() {
        
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_coceral_directory;
    }

    /**
     * 加载标签数据
     */
    private void loadLabels() {
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(CommercePort.commerceTribeLabelNew(), this)
                .subscribe(new BaseResultCallback<DataList<CommerceLabelTab>>() {
                    @Override
                    public void onSuccess(DataList<CommerceLabelTab> result) {
                        // A null dataList becomes an empty list, so the adapter is cleared instead
                        // of given null. The empty view is hidden, so an empty result shows a
                        // blank list.
                        labelAdapter.setData(result.dataList == null ? new ArrayList<>() : result.dataList);
                    }
                    
                    @Override
                    public void onError(RequestResultException e) {
                        // On failure only a toast is shown, and any labels already in the adapter
                        // stay.
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    /**
     * 初始化视图
     */
    private void setupViews() {
        // 获取导航参数
        topNavTag = this.getArguments().getString("top_nav_tag");
        // getArguments is non-null for both factories because each sets a bundle. Missing keys
        // just yield null.
        title = this.getArguments().getString("title");

        // Every view type gets a new CoceralLabelItem whose click listener passes the tapped label
        // id to openCommerceList.
        labelAdapter = new BaseRvAdapter<CommerceLabelTab>() {

            @Override
            protected RvConvertViewHolder.Converter createConverter(int viewType) {
                return new CoceralLabelItem(new CoceralLabelItem.LabelClickListener() {
                    @Override
                    public void onLabelClick(String labelId) {
                        // 跳转到商会列表，传递标签ID
                        openCommerceList(labelId);
                    }
                });
            }
        };

        // Hides the adapter's empty view, so no placeholder appears while loading or when there
        // are no labels.
        labelAdapter.getHelper().setEmptyViewVisible(false);
        labelRecycler.setAdapter(labelAdapter);
        // 分隔间距5dp
        labelRecycler.addItemDecoration(new UniversalDividerItemDecoration(getContext(), 2, DensityUtil.dp2px(getContext(), 5f), 0));
    }

    /**
     * 创建实例
     */
    public static CommerceDirectoryFragment newInstance() {
        Bundle args = new Bundle();
        CommerceDirectoryFragment fragment = new CommerceDirectoryFragment();
        fragment.setArguments(args);
        return fragment;
    }
    
    /**
     * 创建实例（带参数）
     */
    public static CommerceDirectoryFragment newInstanceWithArgs(String topNavTag, String title) {
        Bundle args = new Bundle();
        CommerceDirectoryFragment fragment = new CommerceDirectoryFragment();
        // These keys are the ones setupViews reads back.
        args.putString("top_nav_tag", topNavTag);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }
    
    /**
     * 打开商会列表
     */
    public void openCommerceList(String labelId) {
        Intent intent = new Intent(getContext(), CommerceListActivity.class);
        // The "type" extra carries the string resource id as an int, not the text itself.
        intent.putExtra("type", R.string.commerce_member_list);
        intent.putExtra("tribe_label_id", labelId);
        intent.putExtra("top_nav_tag", topNavTag);
        intent.putExtra("title", title);
        getContext().startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the fragment pauses, using the host activity's window
        // decor view.
        KeyboardUtil.hideKeyboard(getActivity(), getActivity().getWindow().getDecorView());
    }

}
