/*
 * Shows a three-column grid of either business-association or elite entries, chosen by the
 * listType argument, and loads them page by page from EnterpriseService. init sets up the grid and
 * adapter and requests page 1. loadList builds the request for the current type; on success it
 * refreshes the city drop-down and appends the page to the list for that type. Searching from the
 * keyboard or picking a city resets pageIndex to 1 and empties the list before reloading.
 * Load-more increments pageIndex and keeps the list, so regionId, keyword and pageIndex carry the
 * current query between calls.
 */
package com.dorrivel.iacu.ui.fragment.enterprise;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.item.enterprise.BussinessItem;
import com.dorrivel.iacu.adapter.item.enterprise.EliteItem;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.enterprise.BussinesslistBean;
import com.dorrivel.iacu.data.enterprise.CitylistBean;
import com.dorrivel.iacu.data.enterprise.EliteListBean;
import com.dorrivel.iacu.data.enterprise.EnterpriseBean;
import com.dorrivel.iacu.data.model.params.enterprise.BussinessParams;
import com.dorrivel.iacu.data.model.params.enterprise.EliteParams;
import com.dorrivel.iacu.data.service.EnterpriseService;
import com.dorrivel.iacu.ui.view.ComboBoxView;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.KeyboardUtil;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.ViewHelper;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

/**
 * 精英、商协Fragment
 * listType=1为商协
 * listType=2为精英
 */
public class EnterpriseFragment extends BaseFragment {
    /**
     * Assigned from the layout by EnterpriseFragment_ViewBinding; these view fields are null
     * before binding and again after unbind.
     */
    @BindView(R.id.city_box)
    ComboBoxView cityBox;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;
    @BindView(R.id.search_clear)
    ImageView searchClear;
    @BindView(R.id.search)
    UnPasteFormatEditText searchEdit;
    /**
     * Created once in init and reused for every page; which row converter it builds depends on
     * listType.
     */
    private BaseRvAdapter adapter;
    /**
     * Region and keyword of the last request. loadList overwrites both on every call, so after the
     * first load from init both are null until a city or a search sets them.
     */
    private String regionId = "0";
    private String labelId;
    private String keyword;
    /**
     * Rows gathered across pages. Only the list matching listType is ever filled, and it is
     * created on the first non-empty page.
     */
    private List<BussinesslistBean> bussinessList;
    private List<EliteListBean> eliteList;
    /**
     * 列表类型
     * 1为商协
     * 2为精英
     */
    private int listType;
    /**
     * 1-based page number, sent to the service as a string.
     */
    private int pageIndex = 1;

    /**
     * Packs listType and labelId into the arguments that init reads back.
     */
    public static EnterpriseFragment newInstance(int listType, String labelId) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", listType);
        bundle.putString("label_id", labelId);
        EnterpriseFragment fragment = new EnterpriseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_enterprise;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Missing arguments fall back to type 1 and label "1".
        listType = getArguments().getInt("type", 1);
        labelId = getArguments().getString("label_id", "1");
        // Spacing by column in the 3-span grid, with margin m. Column 0 gets m on the right,
        // column 1 gets m/2 on each side, and column 2 gets m on the left; for example, m=20px
        // gives 20 | 10,10 | 20.
        recyclerList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Without an activity the dimension cannot be read, so the offsets stay as super
                // set them.
                if (getActivity() == null) {
                    return;
                }
                int margin = (int) getActivity().getResources().getDimension(R.dimen.view10);
                switch (parent.getChildLayoutPosition(view) % 3) {
                    case 0:
                        outRect.right = margin;
                        break;
                    case 1:
                        outRect.left = margin / 2;
                        outRect.right = outRect.left;
                        break;
                    case 2:
                        outRect.left = margin;
                        break;
                }
            }
        });
        // viewType is ignored, so every row in one fragment uses the same item type, picked by
        // listType.
        adapter = new BaseRvAdapter() {
            @Override
            protected RvConvertViewHolder.Converter createConverter(int viewType) {
                if (listType == 1) {
                    return new BussinessItem(getActivity());
                } else {
                    return new EliteItem(getActivity());
                }
            }
        };
        adapter.getHelper().setEmptyView(ViewHelper.createEmptyView(getContext(), "暂无数据"));
        recyclerList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerList.setAdapter(adapter);
        if (listType == 1) {
            searchEdit.setHint("请输入企业名称");
        } else {
            searchEdit.setHint("请输入姓名");
        }
        // The first load has no region and no keyword.
        loadList(String.valueOf(pageIndex), null, null);
    }

    /**
     * 拉取列表数据
     */
    private void loadList(String page, String regionId, String keyword) {
        // Stores the query so load-more can repeat it for the next page.
        this.regionId = regionId;
        this.keyword = keyword;
        Flowable<HttpResult<EnterpriseBean>> stream = null;
        if (listType == 1) {
            stream = RetrofitFactory.createService(EnterpriseService.class).getBussiness(JsonUtil.toJson(new BussinessParams(labelId, page, regionId, keyword)));
        } else {
            stream = RetrofitFactory.createService(EnterpriseService.class).getElite(JsonUtil.toJson(new EliteParams(labelId, page, regionId, keyword)));
        }
        // The request is tied to this fragment through bindWithLoading; the parsed EnterpriseBean
        // or the request error arrives in the callback below.
        RequestBuilderImpl.create(getContext()).bindWithLoading(stream, this).execute(new BaseResultCallback<EnterpriseBean>() {
            @Override
            public void onSuccess(EnterpriseBean enterpriseBean) {
                // Every response gets an "all cities" entry with region id "0" put in front of its
                // city list before the list goes to the combo box, so that choice always comes
                // first.
                CitylistBean citylistBean = new CitylistBean();
                citylistBean.region_id = "0";
                citylistBean.region_name = "全部城市";
                enterpriseBean.citylist.add(0, citylistBean);
                cityBox.setCitis(enterpriseBean.citylist);
                if (listType == 1) {
                    // An empty page ends loading. loadComplete gets whether this was page 1 and
                    // false, and the adapter is redrawn with the rows it already holds.
                    if (enterpriseBean.bussinesslist.size() == 0) {
                        adapter.getHelper().loadComplete(page.equals("1"), false);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    // Appends rather than replaces. For example, page 2 with 12 rows after page 1
                    // with 12 rows leaves 24 rows in bussinessList, which setData hands to the
                    // adapter.
                    adapter.getHelper().loadComplete(false, true);
                    if (bussinessList == null) {
                        bussinessList = new ArrayList<>();
                    }
                    bussinessList.addAll(enterpriseBean.bussinesslist);
                    adapter.setData(bussinessList);
                } else {
                    if (enterpriseBean.elitelist.size() == 0) {
                        adapter.getHelper().loadComplete(page.equals("1"), false);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    adapter.getHelper().loadComplete(false, true);
                    if (eliteList == null) {
                        eliteList = new ArrayList<>();
                    }
                    eliteList.addAll(enterpriseBean.elitelist);
                    adapter.setData(eliteList);
                }
            }

            @Override
            public void onError(RequestResultException e) {
                // On a failed request the only feedback is a toast with the error message.
                ToastUtil.showText(e.getErrorMessage());
            }
        });
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // Any editor action, whatever its actionId, starts a new search from page 1 with the
        // current region and the field's text, then hides the keyboard. Returning true consumes
        // the action.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                pageIndex = 1;
                // Emptying the gathered list before the request makes the first page of the new
                // query replace the old rows instead of being added after them.
                if (bussinessList != null) {
                    bussinessList.clear();
                } else if (eliteList != null) {
                    eliteList.clear();
                }
                loadList(String.valueOf(pageIndex), regionId, v.getText().toString());
                if (getActivity() != null) {
                    KeyboardUtil.hideKeyboard(getActivity(), getActivity().getWindow().getDecorView());
                }
                return true;
            }
        });
        cityBox.setBackgroundResource(R.drawable.bg_text_city);
        // Choosing a city restarts at page 1 with that city's region id and the current keyword.
        cityBox.setItemClickListener(new ComboBoxView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, CitylistBean bean) {
                pageIndex = 1;
                if (bussinessList != null) {
                    bussinessList.clear();
                } else if (eliteList != null) {
                    eliteList.clear();
                }
                loadList(String.valueOf(pageIndex), bean.region_id, keyword);
            }
        });
        // Requests the next page of the same query; loadList's success handler appends the rows.
        adapter.getHelper().setOnLoadMoreListener(new com.jallatro.adapter.convert.loadmore.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageIndex++;
                loadList(String.valueOf(pageIndex), regionId, keyword);
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is visible only while the field holds text.
                if (s.length() > 0) {
                    searchClear.setVisibility(View.VISIBLE);
                } else {
                    searchClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        searchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the stored keyword and the field. No request is made here, so the shown
                // rows stay until the next search or city choice.
                keyword = "";
                searchEdit.setText(keyword);
            }
        });
    }

    @Override
    public void onPause() {
        // Hides the soft keyboard whenever the fragment is paused.
        super.onPause();
        if (getActivity() != null) {
            KeyboardUtil.hideKeyboard(getActivity(), getActivity().getWindow().getDecorView());
        }
    }
}
