/*
 * Passes managingId to TribeManageService.getManagingTribeInfo through RequestBuilderImpl with
 * loading binding on the given fragment, and delivers a TribeResponse to the callback.
 */
package com.dorrivel.tribes_module.remote.api.request;

import androidx.fragment.app.Fragment;

import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.tribes_module.api.TribeManageService;
import com.dorrivel.tribes_module.manage.bean.TribeResponse;

public class TribeStaffCalls {
    /**
     * Looks up TribeManageService from RetrofitFactory on each call; nothing is held here.
     */
    public static TribeManageService getStaffApi() {
        return RetrofitFactory.createService(TribeManageService.class);
    }

    public static void requestStaffInfo(Fragment fragment, String managingId, BaseResultCallback<TribeResponse> callback) {
        RequestBuilderImpl.create(fragment.getContext())
                .bindWithLoading(getStaffApi().getManagingTribeInfo(managingId), fragment)
                .execute(callback);
    }
}
