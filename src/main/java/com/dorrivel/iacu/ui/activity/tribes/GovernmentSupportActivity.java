/*
 * Container screen that shows GovernmentSupportFragment, titled from the string resource id passed
 * as the "type" extra. Only when that id is epidemic_situation does it reveal a toolbar share
 * button. A click fetches the logged-in user's share message with a loading indicator and passes
 * the WeChat share fields to ShareHelper.shareDefault. Missing data or a request error is shown as
 * a toast.
 */
package com.dorrivel.iacu.ui.activity.tribes;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.SimpleToolbarContainerActivity;
import com.dorrivel.iacu.data.model.params.commerce.ShareMessageParam;
import com.dorrivel.iacu.data.model.response.tribe.ShareMessage;
import com.dorrivel.iacu.data.port.CommercePort;
import com.dorrivel.iacu.ui.fragment.tribal.GovernmentSupportFragment;
import com.dorrivel.iacu.util.ShareHelper;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.ToastUtil;

/**
 * 政府支持
 */
public class GovernmentSupportActivity extends SimpleToolbarContainerActivity implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        // Only the toolbar share button is handled; the listener is set only in getTitleText.
        if (view.getId() == R.id.toolbar_share) {
            String userId = LoginPrefs.getUserId(this);
            // The user id is sent as a JSON ShareMessageParam. bindWithLoading ties the request
            // and its loading indicator to this activity.
            RequestBuilderImpl.create(this)
                    .bindWithLoading(CommercePort.getCommerceService().getShareMessage(JsonUtil.toJson(new ShareMessageParam(userId))), this)
                    .execute(new BaseResultCallback<ShareMessage>() {
                        @Override
                        public void onSuccess(ShareMessage data) {
                            ShareMessage.WechatShareInfo wechatShareInfo;
                            // Both a null response and a null wechatShareInfo lead to the "数据异常"
                            // toast.
                            if (data != null && (wechatShareInfo = data.wechatShareInfo) != null) {
                                ShareHelper.shareDefault(GovernmentSupportActivity.this, wechatShareInfo.title, wechatShareInfo.desc, wechatShareInfo.link, wechatShareInfo.imgUrl);
                            } else {
                                ToastUtil.showText("数据异常");
                            }
                        }

                        @Override
                        public void onError(RequestResultException e) {
                            ToastUtil.showText(e.getErrorMessage());
                        }
                    });
        }
    }

    @NonNull
    @Override
    protected String getTitleText() {
        // The extra is used as a string resource id; app_name is the fallback when it is absent.
        int type = getIntent().getIntExtra("type", R.string.app_name);
        if (type == R.string.epidemic_situation) {
            // The share button is made visible and wired here as a side effect, so it appears only
            // for that one title.
            ImageView share = findViewById(R.id.toolbar_share);
            share.setVisibility(View.VISIBLE);
            share.setOnClickListener(this);
        }
        return getString(type);
    }

    @NonNull
    @Override
    public Fragment createContentFragment() {
        return GovernmentSupportFragment.newInstance();
    }
}
