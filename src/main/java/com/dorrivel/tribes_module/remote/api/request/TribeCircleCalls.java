/*
 * Wraps the single RegionService call used here, getSecondLevelRegions. It takes no argument, is
 * bound to the fragment through bindNoLoading, and its reply is parsed as AddressListResponse.
 */
package com.dorrivel.tribes_module.remote.api.request;

import androidx.fragment.app.Fragment;

import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.tribes_module.api.RegionService;
import com.dorrivel.tribes_module.region.bean.AddressListResponse;

public class TribeCircleCalls {
    /**
     * Asks RetrofitFactory for RegionService on each call; no instance is kept.
     */
    public static RegionService getCircleApi() {
        return RetrofitFactory.createService(RegionService.class);
    }

    public static void requestCircleInfo(Fragment fragment, BaseResultCallback<AddressListResponse> circleCallback) {
        RequestBuilderImpl.create(fragment.getContext())
                .bindNoLoading(getCircleApi().getSecondLevelRegions(), fragment)
                .execute(circleCallback);
    }
}
