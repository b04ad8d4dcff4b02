/*
 * Lists PlotInfo entries in rv_item_plot rows with address, area, distance and a navigation
 * control. Tapping navigation opens a path-planning screen that receives the plot serialised to
 * JSON. Tapping the row hands the plot to an OnPlotItemClickListener if one is set. Otherwise it
 * looks up a tribe id by the plot name, then that tribe's join status, and opens the matching
 * tribe screen. The fragment from setFragment binds the loading state of both requests and
 * supplies the context for path planning and the map-app chooser popup, so it must be set before
 * any taps.
 */
package com.dorrivel.iacu.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.params.tribes.TribeId;
import com.dorrivel.iacu.data.model.params.tribes.TribeName;
import com.dorrivel.iacu.data.model.response.commerce.CheckStatus;
import com.dorrivel.iacu.data.port.CommercePort;
import com.dorrivel.iacu.ui.activity.map.PathPlanActivity;
import com.dorrivel.iacu.ui.activity.tribes.DivisionTribeActivity;
import com.dorrivel.iacu.ui.activity.tribes.TribesDetailsActivity;
import com.dorrivel.iacu.ui.fragment.map.TribeMapFragment;
import com.dorrivel.iacu.util.ApiEndpoints;
import com.dorrivel.lib.adapter.BottomAdapter;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.bean.Id;
import com.dorrivel.lib.bean.PlotInfo;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.BottomPopup;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.MapNavigator;
import com.dorrivel.lib.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PlotAdapter extends BaseQuickAdapter<PlotInfo, BaseViewHolder> {
    /**
     * The mode only chooses which distance field is displayed: MODE_SHARED shows distance, and
     * every other mode shows personalDistance.
     */
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_PERSONAL = 1;
    public static final int MODE_SHARED = 2;

    private Fragment fragment;
    private int mode;
    private OnPlotItemClickListener listener;

    public interface OnPlotItemClickListener {
        void onPlotItemClick(PlotInfo item);
    }

    public PlotAdapter() {
        this(MODE_DEFAULT);
    }

    public PlotAdapter(int mode) {
        super(R.layout.rv_item_plot);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder holder, PlotInfo item) {
        // Only adapter position 0 shows the recently marker. setVisible(false) makes the view
        // invisible, so the space stays reserved on the other rows.
        holder.setVisible(R.id.recently, holder.getAdapterPosition() == 0);
        holder.setText(R.id.address, item.name);
        holder.setText(R.id.area, item.cityName + item.districtName);
        holder.setText(R.id.distance, mode == MODE_SHARED ? item.distance : item.personalDistance);
        holder.setText(R.id.street, item.provinceName + item.cityName + item.districtName + item.address);
        // Listeners are reassigned on every bind, so each tap acts on the plot currently bound to
        // this holder.
        holder.getView(R.id.ll_navigation).setOnClickListener(view -> onNavigationClick(item, view));
        holder.itemView.setOnClickListener(view -> onItemClick(item, view));
        holder.setImageResource(R.id.icon_map, R.mipmap.icon_map_location);
    }

    // 导航点击
    private void onNavigationClick(PlotInfo item, View view) {
        startPathPlan(view, item);
    }



    // 条目点击
    private void onItemClick(PlotInfo item, View view) {
        if (listener != null) {
            listener.onPlotItemClick(item);
        } else {
            // The lookup sends the plot name as a TribeName JSON body. On success it chains to
            // checkJoinAndOpen with the returned id, and on failure it shows the server's error
            // message as a toast.
            final TribeName param = new TribeName(item.name);
            RequestBuilderImpl.create(mContext)
                    .bindWithLoading(UserApiHolder.getUserApi().getTribeId(
                            JsonUtil.toJson(param)), fragment)
                    .execute(new BaseResultCallback<Id>() {
                        @Override
                        public void onSuccess(Id result) {
                            checkJoinAndOpen(result.id);

                        }

                        @Override
                        public void onError(RequestResultException e) {
                            ToastUtil.showText(e.getErrorMessage());
                        }
                    });
        }
    }

    /**
     * 查询部落加入状态后跳转到对应页面
     */
    private void checkJoinAndOpen(String param) {
        RequestBuilderImpl.create(mContext)
                .bindWithLoading(CommercePort.getCheckJoinStatus(JsonUtil.toJson(new TribeId(param))), fragment)
                .execute(new BaseResultCallback<CheckStatus>() {
                    @Override
                    public void onSuccess(CheckStatus result) {
                        Intent intent = null;
                        // Status 2 starts the division tribe screen at once, with the tribe id and
                        // the home tag. Any other status builds the details intent, carrying the
                        // detail page URL and the id, which is started after the branch.
                        if(result.status == 2){
                            mContext.startActivity(new Intent(mContext, DivisionTribeActivity.class)
                                    .putExtra("tribal_id", param).putExtra("tag","首页"));
                        }else{
                            intent = new Intent(mContext, TribesDetailsActivity.class);
                            intent.putExtra("tribal_h5_url", ApiEndpoints.getTribeDetailUrl(param));
                            intent.putExtra("tribe_id", param);
                        }

                        if (intent != null) {
                            mContext.startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    public void startPathPlan(View view, PlotInfo infoInfo) {
        // The fragment's context is used here, so the fragment must be set and attached when
        // navigation is tapped.
        fragment.getContext().startActivity(new Intent(fragment.getContext(), PathPlanActivity.class)
                .putExtra("extra_data", JsonUtil.toJson(infoInfo)));
    }

    private void setMapVisible(boolean visible) {
        // The mask is toggled only when the host is a TribeMapFragment. For any other host this
        // does nothing.
        if (fragment instanceof TribeMapFragment) {
            ((TribeMapFragment) fragment).setMaskVisible(visible);
        }
    }

    /**
     * 地图导航
     */
    private void showMapAppChooser(PlotInfo item) {
        // Only installed map apps are offered, in the order they are checked. With none installed
        // the user sees a toast and no popup opens.
        List<String> list = new ArrayList<>();
        if (MapNavigator.isAmapInstalled()) {
            list.add("高德地图");
        }
        if (MapNavigator.isTencentInstalled()) {
            list.add("腾讯地图");
        }
        if (MapNavigator.isBaiduInstalled()) {
            list.add("百度地图");
        }
        if (list.size() == 0) {
            ToastUtil.showText("请安装地图软件");
            return;
        }
        final BottomPopup popup = new BottomPopup(fragment.getActivity(), false);
        popup.setHeaderText("选择地图导航");
        popup.setData(list);
        // Any dismissal, whether by choosing an app or by cancelling, hides the map mask that was
        // turned on right after show.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setMapVisible(false);
            }
        });
        popup.setItemClickListener(new BottomAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int index, String data) {
                popup.dismiss();
                switch (data) {
                    case "百度地图":

                        // Fixed 0.0 values and a null name are passed ahead of the destination.
                        // The destination coordinates are parsed from the plot's latitude and
                        // longitude strings.
                        MapNavigator.openBaiduNavigation(mContext, 0.0, 0.0, null, Double.parseDouble(item.latitude), Double.parseDouble(item.longitude), item.name);
                        break;
                    case "腾讯地图":
                        MapNavigator.openTencentNavigation(mContext, 0.0, 0.0, null, Double.parseDouble(item.latitude), Double.parseDouble(item.longitude), item.name);
                        break;
                    case "高德地图":
                        MapNavigator.openAmapNavigation(mContext, 0.0, 0.0, null, Double.parseDouble(item.latitude), Double.parseDouble(item.longitude), item.name);
                        break;
                }
            }
        });
        popup.show();
        setMapVisible(true);
    }



    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setOnPlotItemClickListener(OnPlotItemClickListener listener) {
        this.listener = listener;
    }
}
