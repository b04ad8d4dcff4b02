/*
 * Passes calls straight through to TribeUserService for creating and scanning invite codes and for
 * the three updateShow switches. Each wrapper takes one string p, fetches the service from
 * RetrofitFactory again, and returns its Flowable untouched.
 */
package com.dorrivel.iacu.data.port;

import com.dorrivel.iacu.data.model.response.tribe.InviteCodeUrl;
import com.dorrivel.iacu.data.model.response.tribe.SweepInviteCode;
import com.dorrivel.iacu.data.service.TribeUserService;
import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.lib.util.RetrofitFactory;

import io.reactivex.Flowable;

public class TribeUserPort {


    public static TribeUserService getTribeUserService() {
        return RetrofitFactory.createService(TribeUserService.class);
    }


    public static Flowable<HttpResult<InviteCodeUrl>> createInviteCode(String p) {
        // The reply is parsed as InviteCodeUrl; sweepInviteCode below takes p the same way and
        // yields SweepInviteCode.
        return getTribeUserService().createInviteCode(p);
    }


    public static Flowable<HttpResult<SweepInviteCode>> sweepInviteCode(String p) {
        return getTribeUserService().sweepInviteCode(p);
    }

    /**
     * Each of the three updateShow calls carries only a String payload inside HttpResult.
     */
    public static Flowable<HttpResult<String>> updateShowMobile(String p) {
        return getTribeUserService().updateShowMobile(p);
    }

    public static Flowable<HttpResult<String>> updateShowDob(String p) {
        return getTribeUserService().updateShowDob(p);
    }

    public static Flowable<HttpResult<String>> updateShowAddress(String p) {
        return getTribeUserService().updateShowAddress(p);
    }

}
