/*
 * Wraps a phone-number one-click login helper: it turns the helper's result codes into toast
 * messages and prepares the helper's authorization page. Callers pass their helper to
 * configureAuth, which sets the SDK info string first and then replaces the page's custom layout
 * and UI settings. showAuthError can be called with any result code the helper reports. The class
 * keeps no state apart from the constant SDK info.
 */
package com.dorrivel.iacu.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;

import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.dorrivel.iacu.R;
import com.dorrivel.lib.util.ToastUtil;

public class OneKeyLoginUtil {

    /**
     * Null or empty codes return at once. Codes starting with "7", and the codes 600000 and
     * 600001, show nothing. Each listed 600xxx code shows its own Chinese toast, mostly suggesting
     * another login method; any other code, for example 600010, falls through to the generic
     * "cannot authorize" toast.
     */
    public static void showAuthError(String code){
        if(TextUtils.isEmpty(code)){
            return;
        }

        //以7开头的返回码不提示
        if("7".equals(code.substring(0,1))){
            // Every branch here is empty, so no code beginning with 7 ever produces a toast.
            if("700000".equals(code)){
            }else if("700001".equals(code)){
            }else if("700002".equals(code)){
            }else if("700003".equals(code)){
            }else if("700004".equals(code)){
            }else if("700005".equals(code)){
            }
        }else{
            if("600000".equals(code)){

            }else if("600001".equals(code)){

            }else if("600002".equals(code)){//唤起授权页失败
                ToastUtil.showText("唤起授权页失败，建议使用其他登录方式");
            }else if("600004".equals(code)){//获取运营商配置信息失败
                ToastUtil.showText("获取运营商配置信息失败，建议使用其他登录方式");
            }else if("600005".equals(code)){//手机终端不安全
                ToastUtil.showText("手机终端不安全，建议使用其他登录方式");
            }else if("600006".equals(code)){//读取手机状态权限未授权
                ToastUtil.showText("读取手机状态权限未授权，请授权后重试");
            }else if("600007".equals(code)){//未检测到sim卡
                ToastUtil.showText("未检测到sim卡,请检查SIM卡后重试");
            }else if("600008".equals(code)){//蜂窝网络未开启
                ToastUtil.showText("蜂窝网络未开启,请开启移动网络后重试");
            }else if("600009".equals(code)){//无法判断运营商
                ToastUtil.showText("无法判断运营商，建议使用其他登录方式");
            }else if("600013".equals(code)){//运营商维护升级
                ToastUtil.showText("运营商维护升级，建议使用其他登录方式");
            }else if("600014".equals(code)){//运营商维护升级
                ToastUtil.showText("运营商维护升级，建议使用其他登录方式");
            }else if("600015".equals(code)){//请求超时，请稍后重试
                ToastUtil.showText("请求超时，请稍后重试");
            }else if("网络错误".equals(code)){//网络错误
                ToastUtil.showText("网络错误，请检查移动网络后重试");
            }else {
                ToastUtil.showText("无法授权，请检查移动网络后重试或使用其他登录方式");
            }
        }
    }

    // 设置sdk info
    private static final String authSdkInfo = "YOUR_AUTH_SDK_INFO";

    /**
     * The SDK info is set on the helper before the page is configured, and both steps act on the
     * same helper instance.
     */
    public static void configureAuth(PhoneNumberAuthHelper mPhoneNumberAuthHelper, Context activity){
        mPhoneNumberAuthHelper.setAuthSDKInfo(authSdkInfo);
        configureLoginPage(mPhoneNumberAuthHelper,activity);
    }

    private static void configureLoginPage(PhoneNumberAuthHelper mPhoneNumberAuthHelper, Context activity){

        //自定义授权页面中的控件
        mPhoneNumberAuthHelper.removeAuthRegisterXmlConfig();
        mPhoneNumberAuthHelper.removeAuthRegisterViewConfig();

        mPhoneNumberAuthHelper.addAuthRegisterXmlConfig(
                new AuthRegisterXmlConfig.Builder()
                        .setLayout(R.layout.layout_one_key_login, new AbstractPnsViewDelegate() {
                            @Override
                            public void onViewCreated(View view) {
                                // The layout's back arrow closes the authorization page through
                                // the helper captured from the enclosing call.
                                findViewById(R.id.ivBack).setOnClickListener(v -> {
                                    mPhoneNumberAuthHelper.quitLoginPage();
                                });
                            }
                        })
                        .build());

        // The primary colour is read through the skin library, so the status bar and the agreement
        // web page's nav bar follow the current skin. Only its default colour is used.
        ColorStateList colorStateList = skin.support.content.res.SkinCompatResources.getInstance().getColorStateList(R.color.colorPrimary);

        AuthUIConfig uiConfig;
        // Hides the nav bar and logo and places the slogan, number, login button and switch
        // control at increasing vertical offsets of 150, 190, 250 and 328. The agreement bar shows
        // its checkbox and links the service agreement and privacy policy URLs from ApiEndpoints.
        uiConfig = new AuthUIConfig.Builder()
                /*  状态栏配置*/
                .setStatusBarColor(colorStateList.getDefaultColor())
                .setLightColor(false)

                /*  导航栏配置*/
                .setNavHidden(true)

                /* logo 配置*/
                .setLogoHidden(true)

                /*  slogan配置*/
                .setSloganOffsetY(150)
                .setSloganTextSize(14)

                /* 手机号码配置*/
                .setNumFieldOffsetY(190)

                /* 登录按钮配置*/
                .setLogBtnOffsetY(250)
                .setLogBtnHeight(48)
                .setLogBtnBackgroundPath("login_btn_bg")

                /* 切换按钮配置*/
                .setSwitchOffsetY(328)

                /* 协议栏配置*/
                .setCheckboxHidden(false)
                .setWebNavColor(colorStateList.getDefaultColor())
                .setAppPrivacyOne("《服务协议》", ApiEndpoints.getServiceAgreementUrl())
                .setAppPrivacyTwo("《隐私政策》", ApiEndpoints.getPrivacyPolicyAndroidUrl())
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setLogBtnToastHidden(false)
                .create();

        // Applied only after both the XML layout and the UI config have been built.
        mPhoneNumberAuthHelper.setAuthUIConfig(uiConfig);
    }

}
