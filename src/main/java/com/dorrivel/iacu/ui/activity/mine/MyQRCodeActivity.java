/*
 * Shows the logged-in user's QR card. The avatar loads at once from the cached user info, and a
 * loading-bound request then fetches the apply-code record to fill in the name, the region and a
 * QR bitmap built from its url. The companion binding class injects the views, so the request
 * callback writes straight into the bound fields. init and initEvent do nothing.
 */
package com.dorrivel.iacu.ui.activity.mine;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.bean.ApplyCodeInfo;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.LoginManager;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtil;

public class MyQRCodeActivity extends BaseActivity {

    @BindView(R.id.head_img)
    ImageView headImg;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.qr_code)
    ImageView qrCode;

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_my_qr_code;
    }

    @Override
    public void initData() {
        // When wechatAvatar is empty, the default head resource is loaded instead of a url.
        // Placeholder and error use that same resource, so a blank or broken avatar looks the same
        // as no avatar.
        ImageLoader.with(this)
                .asDrawable()
                .load(StringUtils.isEmpty(LoginManager.getUserSimpleInfo().wechatAvatar) ? R.mipmap.default_head_rectangle : LoginManager.getUserSimpleInfo().wechatAvatar)
                .placeholder(R.mipmap.default_head_rectangle)
                .error(R.mipmap.default_head_rectangle)
                .into(headImg);
        RequestBuilderImpl
                .create(this)
                .bindWithLoading(UserApiHolder.getUserApi().getApplyCode(), this)
                .execute(new BaseResultCallback<ApplyCodeInfo>() {
                    @Override
                    public void onSuccess(ApplyCodeInfo data) {
                        // An empty realName or region becomes an empty string, so the TextView is
                        // cleared rather than left to show a missing value.
                        name.setText(StringUtils.isEmpty(data.realName) ? "" : data.realName);
                        address.setText(StringUtils.isEmpty(data.region) ? "" : data.region);
                        // With no url, the QR ImageView is left untouched.
                        if (!StringUtils.isEmpty(data.url)) {
                            // The same pixel size is used for width and height, so the generated
                            // code is square, 250 dp on a side.
                            int size = DensityUtil.dp2px(MyQRCodeActivity.this, 250.0F);
                            qrCode.setImageDrawable(ImageUrlUtils.bitmapToDrawable(getResources(), ImageUrlUtils.createQrCode(data.url, size, size)));
                        }
                    }

                    @Override
                    public void onError(RequestResultException err) {
                        // A failure only shows the error message; name, region and QR keep
                        // whatever they showed before.
                        ToastUtil.showText(err.getErrorMessage());
                    }
                });
    }

    @Override
    public void initEvent() {
    }

}
