/*
 * Hosts a PoliciesRegulationsFragment under a toolbar whose title comes from a string resource id
 * in the "type" extra, with app_name as the default. When that id is epidemic_situation,
 * getTitleText also shows the toolbar share icon and makes this activity its click handler. A tap
 * requests share content for the logged-in user from CommercePort and passes the returned WeChat
 * title, description, link and image URL to ShareHelper.shareDefault.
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
import com.dorrivel.iacu.ui.fragment.tribal.PoliciesRegulationsFragment;
import com.dorrivel.iacu.util.ShareHelper;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.ToastUtil;

public class PoliciesRegulationsActivity extends SimpleToolbarContainerActivity implements View.OnClickListener{


    @Override
    @NonNull
    public Fragment createContentFragment() {
        return PoliciesRegulationsFragment.newInstance();
    }

    @Override
    @NonNull
    protected String getTitleText() {
        // The extra carries a resource id, not text, so it is compared with R.string ids and then
        // resolved with getString.
        int string = getIntent().getIntExtra("type", R.string.app_name);
        if (string == R.string.epidemic_situation){
            // This depends on the toolbar layout already containing an ImageView with id
            // toolbar_share by the time the title is requested.
            ImageView share = (ImageView) findViewById(R.id.toolbar_share);
            share.setVisibility(View.VISIBLE);
            share.setOnClickListener(this);
        }
        return getString(string);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_share: // 分享
                String userId = LoginPrefs.getUserId(this);

                // A loading indicator is bound to this activity for the request, and the user id
                // is sent as JSON in ShareMessageParam.
                RequestBuilderImpl.create(this).bindWithLoading(CommercePort.getCommerceService()
                        .getShareMessage(JsonUtil.toJson(new ShareMessageParam(userId))), this)
                        .execute(new BaseResultCallback<ShareMessage>() {
                            @Override
                            public void onSuccess(ShareMessage data) {
                                // The share opens only when both the response and its
                                // wechatShareInfo are present; otherwise a toast appears and
                                // nothing is shared.
                                if(data != null && data.wechatShareInfo != null){
                                    ShareMessage.WechatShareInfo wvs = data.wechatShareInfo;

                                    ShareHelper.shareDefault(PoliciesRegulationsActivity.this,
                                            wvs.title, wvs.desc, wvs.link, wvs.imgUrl);
                                }else {
                                    ToastUtil.showText("数据异常");
                                }
                            }

                            @Override
                            public void onError(RequestResultException e) {
                                ToastUtil.showText(e.getErrorMessage());
                            }
                        });
                break;
            default:
                break;
        }
    }
}
