/*
 * Shows one level of regions, the children of the region id passed to newInstance, and reports a
 * tapped row to the listener. The id travels in the arguments, init reads it, and initData starts
 * the request. On success a RecyclerView adapter is built over the response list, and each row
 * gets a click handler as it attaches, which finds the row's position in that list.
 */
package com.dorrivel.iacu.ui.fragment.requirement;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.item.RequirementRegionItem;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.ListData;
import com.dorrivel.iacu.data.model.params.system.RegionIdParams;
import com.dorrivel.iacu.data.model.response.system.Region;
import com.dorrivel.iacu.data.service.SystemService;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;

public class RequirementRegionFragment extends BaseFragment {
  public static final String REGION_ID_KEY = "region_id";
  @BindView(R.id.region_list)
  RecyclerView regionList;

  private BaseRvAdapter<Region> regionAdapter;
  /**
   * Parent id whose children are listed; it is sent as a string inside the JSON request body.
   */
  private int regionId;
  private OnRegionPickedListener regionPickedListener;

  /**
   * Builds a RegionIdParams from regionId, serializes it to JSON for getArea, and binds the call
   * to this fragment without a loading indicator.
   */
  private void loadRegions() {
    RequestBuilderImpl.create(getContext())
        .bindNoLoading(RetrofitFactory.createService(SystemService.class).getArea(JsonUtil.toJson(
            new RegionIdParams(String.valueOf(regionId)))), this)
        .execute(new BaseResultCallback<ListData<Region>>() {
          @Override
          public void onSuccess(ListData<Region> data) {
            // The adapter wraps data.list directly, so adapter positions index straight into that
            // list in the click handler.
            regionAdapter = new BaseRvAdapter<Region>(data.list) {
              @Override
              protected RvConvertViewHolder.Converter createConverter(int viewType) {
                return new RequirementRegionItem();
              }
            };
            regionAdapter.getHelper().setEmptyViewVisible(false);
            regionList.setAdapter(regionAdapter);

            // Rows are recycled, so the handler is set again on each attach, and the position is
            // computed at click time rather than when the handler is set.
            regionList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
              @Override
              public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    int position = regionList.getChildAdapterPosition(v);
                    // The response carries regionId as a string, so it is parsed here, and a
                    // non-numeric id throws NumberFormatException; the listener must be set before
                    // a tap, as it is not null-checked.
                    regionPickedListener.onRegionPicked(data.list.get(position).regionName,
                        Integer.parseInt(data.list.get(position).regionId));
                  }
                });
              }

              @Override
              public void onChildViewDetachedFromWindow(View view) {

              }
            });
          }

          @Override
          public void onError(RequestResultException e) {
            // On failure only a toast is shown, and no adapter is set on the list.
            ToastUtil.showText(e.getErrorMessage());
          }
        });
  }

  public static RequirementRegionFragment newInstance(int regionId) {

    Bundle args = new Bundle();
    args.putInt(REGION_ID_KEY, regionId);
    RequirementRegionFragment fragment = new RequirementRegionFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void init(Bundle savedInstanceState) {
    // Needs arguments from newInstance; otherwise getArguments() returns null here.
    regionId = getArguments().getInt(REGION_ID_KEY);
    setDataLoadable(false);
  }

  @Override
  public void initData() {
    super.initData();
    loadRegions();
  }

  @Override
  public void initEvent() {

  }

  public void setRegionPickedListener(OnRegionPickedListener regionPickedListener) {
    this.regionPickedListener = regionPickedListener;
  }

  @Override
  public int getLayoutRes() {
    return R.layout.fragment_region_list;
  }

  public interface OnRegionPickedListener {
    void onRegionPicked(String regionName, int regionId);
  }
}
