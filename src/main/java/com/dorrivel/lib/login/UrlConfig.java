/*
 * Collects the login endpoint paths as string constants, most built from the User/ prefix. They
 * match the paths on LoginApi, plus codeRegLogin and newOtherLogin, which have no LoginApi method.
 */
package com.dorrivel.lib.login;

/**
 * UPDATE_SESSION_PATH and USER_INFO_FACILITY_PATH are written out in full, and the second uses a
 * lower-case user/ segment.
 */
public class UrlConfig {

//======================登录相关API（包括登录接口和登录验证接口）==============================

    /**
     * 用户接口路径前缀
     */
    private static final String USER_PATH_PREFIX = "User/";

    //手机号登录
    public static final String LOGIN_PATH = USER_PATH_PREFIX + "login";
    /**
     * 验证码登录
     */
    public static final String CODE_REG_LOGIN_PATH = USER_PATH_PREFIX + "codeRegLogin";
    /*
     * token登录接口
    * */
    public static final String EXPIRE_TIME_TOKEN_PATH = USER_PATH_PREFIX + "expireTimeTokenUserInfo";
    /*
     * 续登 接口
    * */
    public static final String UPDATE_SESSION_PATH = "User/update_sess";
    /**
     * 第三方登录
     */
    public static final String OTHER_LOGIN_PATH = USER_PATH_PREFIX + "other_login";
    /**
     * 新的第三方登录接口
     */
    public static final String NEW_OTHER_LOGIN_PATH = USER_PATH_PREFIX + "newOtherLogin";
    /**
     * 上传用户信息
     */
    public static final String USER_INFO_FACILITY_PATH = "user/UserInfofacility";

}
