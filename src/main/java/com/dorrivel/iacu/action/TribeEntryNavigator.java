/*
 * Opens the right tribe screen for a tribe id after asking the server whether the current user has
 * joined. A status of 2 leads to the tribe home page; every other status leads to the public
 * details page with its H5 URL. It works from any Context, using the activity stack's top activity
 * for the loading indicator and adding a new-task flag when the context is not an Activity.
 */
package com.dorrivel.iacu.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dorrivel.iacu.data.model.params.tribes.TribeId;
import com.dorrivel.iacu.data.model.response.commerce.CheckStatus;
import com.dorrivel.iacu.data.port.CommercePort;
import com.dorrivel.iacu.ui.activity.tribes.DivisionTribeActivity;
import com.dorrivel.iacu.ui.activity.tribes.TribesDetailsActivity;
import com.dorrivel.iacu.util.ApiEndpoints;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.module.notification.Notification;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.ActivityStack;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.ToastUtil;

/**
 * 部落跳转实现。
 */
public class TribeEntryNavigator implements Notification.NotificationModule{
    @Override
    public void handle(Context context,final String tribeId) {
        // The loading indicator binds to the top activity from ActivityStack rather than to
        // context, because context may be an application or service context.
        RequestBuilderImpl.create(context)
                .bindWithLoading(CommercePort.getCheckJoinStatus(JsonUtil.toJson(new TribeId(tribeId)))
                        , ActivityStack.getInstance().getTopActivity())
                .execute(new BaseResultCallback<CheckStatus>() {
                    @Override
                    public void onSuccess(CheckStatus checkStatus) {
                        Intent intent = null;
                        // Only status 2 counts as joined. For example, status 0 or 1 both open
                        // TribesDetailsActivity. The page_tag "tribe_home" is added only on the
                        // joined path.
                        if(checkStatus.status==2){
                            intent = new Intent(context, DivisionTribeActivity.class);
                            intent.putExtra("tribal_id",tribeId);
                            intent.putExtra("page_tag","tribe_home");
                        }else{
                            intent = new Intent(context, TribesDetailsActivity.class);
                            intent.putExtra("tribe_id",tribeId);
                            intent.putExtra("tribal_h5_url", ApiEndpoints.getTribeDetailUrl(tribeId));
                        }
                        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from
                        // a non-Activity context; without it, startActivity throws.
                        if (!(context instanceof Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intent);
                    }

                    @Override
                    public void onError(RequestResultException error) {
                        ToastUtil.showText(error.getErrorMessage());
                    }
                });
    }
}
