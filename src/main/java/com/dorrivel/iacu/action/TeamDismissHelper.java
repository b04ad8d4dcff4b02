/*
 * Asks the server to dismiss a team by id and reports success or failure through a binding
 * callback. The request is built on the UI thread with a loading indicator tied to the given
 * activity. The team id is sent as TeamId JSON through TribeService.dismissTeam.
 */
package com.dorrivel.iacu.action;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrivel.iacu.data.service.TribeService;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.module.binding.Binding;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.quatelio.friend_module.data.chat.params.TeamId;

/**
 * 解散群
 */
public class TeamDismissHelper implements Binding.BindingModule {

    @Override
    public void bind(final AppCompatActivity activity,
                  final String teamId,
                  final Binding.BindingCallback callback) {
        // Posting to the UI thread lets bind be called from any thread, while request creation and
        // the loading indicator still run on the main thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RequestBuilderImpl.create(activity)
                        .bindWithLoading(RetrofitFactory.createService(TribeService.class).dismissTeam(
                                JsonUtil.toJson(new TeamId(teamId))),
                                activity)
                        .execute(new BaseResultCallback<String>() {

                            @Override
                            public void onSuccess(String s) {
                                // callback is used without a null check, so callers must always
                                // pass one; the response body is ignored.
                                callback.onSuccess();
                            }

                            @Override
                            public void onError(RequestResultException error) {
                                callback.onFailed(error);
                            }
                        });
            }
        });
    }
}
