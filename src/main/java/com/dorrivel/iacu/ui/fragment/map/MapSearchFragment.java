/*
 * Lets the user search for plots by name around a centre given in the host activity's intent, and
 * returns the chosen plot to the caller. init reads the centre and a starting name from the
 * intent, starts a search with that name and sets up the adapter; later searches come from the
 * keyboard's search action. Each result set replaces the adapter's data, and tapping an item puts
 * it into the activity result as JSON and closes the activity.
 */
package com.dorrivel.iacu.ui.fragment.map;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.PlotAdapter;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.TribeMapInfo;
import com.dorrivel.iacu.data.model.params.map.PlotParams;
import com.dorrivel.iacu.data.service.TribeUserService;
import com.dorrivel.lib.bean.PlotInfo;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName MapSearchFragment
 */
public class MapSearchFragment extends BaseFragment implements TextView.OnEditorActionListener {

    /**
     * Intent extra keys that init reads from the host activity: the starting search text and the
     * search centre.
     */
    public static final String EXTRA_TRIBE_NAME = "tribe_name";
    public static final String EXTRA_LAT_LNG = "lat_lng";

    @BindView(R.id.map_search)
    UnPasteFormatEditText mapSearch;
    @BindView(R.id.recycler_map)
    RecyclerView recyclerMap;
    /**
     * Taken unchanged from the intent; if the extra is missing it stays null and is still passed
     * to PlotParams.
     */
    private LatLng searchCenter;
    private PlotAdapter plotAdapter;

    /**
     * Shown by the adapter when the list has no items: grey centred text with a 10 dp top margin,
     * converted to pixels for this screen.
     */
    private View createEmptyView() {
        TextView textView = new TextView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        int margin = DensityUtil.dp2px(getContext(), 10);
        params.setMargins(0, margin, 0, 0);
        textView.setLayoutParams(params);
        textView.setTextSize(15);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setText("没有相关结果");
        return textView;
    }

    /**
     * Copies coordinates, id and name into a TribeMapInfo and returns it as JSON under
     * "tribe_detail" with RESULT_OK before closing the activity.
     */
    private void returnPlotResult(PlotInfo info) {
        TribeMapInfo mapInfo = new TribeMapInfo();
        mapInfo.lat = info.latitude;
        mapInfo.log = info.longitude;
        mapInfo.tribeId = info.tribeId;
        mapInfo.tribeName = info.name;
        getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("tribe_detail", JsonUtil.toJson(mapInfo)));
        getActivity().finish();
    }

    public static MapSearchFragment newInstance() {
        Bundle args = new Bundle();
        MapSearchFragment fragment = new MapSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_map_search;
    }

    /**
     * Each search sends the fixed centre plus the given name as JSON; its results replace the
     * earlier list rather than adding to it.
     */
    private void searchPlots(String name) {
        PlotParams plotParams = new PlotParams(searchCenter, name);
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeUserService.class).mapSearch(JsonUtil.toJson(plotParams)), this)
                .execute(new BaseResultCallback<List<PlotInfo>>() {
                    @Override
                    public void onSuccess(List<PlotInfo> data) {
                        // A null or empty result clears the list, so the empty view shows.
                        showResults(data != null ? data : new ArrayList<PlotInfo>());
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });

    }

    /**
     * 结果展示
     */
    private void showResults(List<PlotInfo> data) {
        plotAdapter.setNewData(data);
    }

    @Override
    public void init(Bundle bundle) {
        searchCenter = (LatLng) getActivity().getIntent().getParcelableExtra(EXTRA_LAT_LNG);
        String tribeName = getActivity().getIntent().getStringExtra(EXTRA_TRIBE_NAME);
        // The request's callback is what reads plotAdapter, and the adapter is only assigned
        // below, so this ordering relies on the response arriving after init has finished.
        searchPlots(tribeName);
        mapSearch.setText(tribeName);
        mapSearch.setOnEditorActionListener(this);
        plotAdapter = new PlotAdapter(2);
        plotAdapter.setFragment(this);
        recyclerMap.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerMap.setAdapter(plotAdapter);
        plotAdapter.setOnPlotItemClickListener(info -> {
            returnPlotResult(info);
        });
        plotAdapter.setEmptyView(createEmptyView());
    }

    @OnClick(R.id.back)
    public void onClick() {
        getActivity().finish();
    }

    /**
     * Only the search action with non-empty text starts a search and consumes the event; other
     * actions and empty text return false, so default handling runs.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String key = v.getText().toString();
            if (!TextUtils.isEmpty(key)) {
                searchPlots(key);
                return true;
            }

        }
        return false;
    }
}
