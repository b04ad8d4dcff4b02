/*
 * Exposes the commerce endpoints as static calls. Each call fetches a CommerceService from
 * RetrofitFactory, forwards its arguments in the same order, and returns the Flowable the service
 * builds. No state is kept between calls. Retrofit's RxJava adapter defers the request until
 * subscription, so calling a method here sends nothing until the returned Flowable is subscribed.
 * CommerceService methods with no wrapper here, such as searchData and getShareMessage, are
 * reached through getCommerceService directly.
 */
package com.dorrivel.iacu.data.port;

import com.dorrivel.iacu.data.model.ListData;
import com.dorrivel.iacu.data.model.response.commerce.AnnouncementListData;
import com.dorrivel.iacu.data.model.response.commerce.AnnouncementUnread;
import com.dorrivel.iacu.data.model.response.commerce.AnnouncementUnreadNum;
import com.dorrivel.iacu.data.model.response.commerce.CheckStatus;
import com.dorrivel.iacu.data.model.response.commerce.CheckTribeLabelInfo;
import com.dorrivel.iacu.data.model.response.commerce.CommerceLabelTab;
import com.dorrivel.iacu.data.model.response.commerce.CommerceTwoLevelTab;
import com.dorrivel.iacu.data.service.CommerceService;
import com.dorrivel.lib.bean.Activities;
import com.dorrivel.lib.bean.Announcement;
import com.dorrivel.lib.bean.HomeNav;
import com.dorrivel.lib.bean.SimpleTribeInfo;
import com.dorrivel.lib.data.DataList;
import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.lib.util.RetrofitFactory;

import io.reactivex.Flowable;

import java.util.List;

public class CommercePort {


    /**
     * 获取商圈服务
     */
    public static CommerceService getCommerceService() {
        // Every wrapper below calls this at its start rather than keeping the service in a field.
        return RetrofitFactory.createService(CommerceService.class);
    }


    public static Flowable<HttpResult<CheckStatus>> getCheckJoinStatus(String p) {
        // p is posted as form field p to Commerce/check_join_tribe; Retrofit leaves a null p out
        // of the body.
        return getCommerceService().getCheckJoinStatus(p);
    }


    /**
     * 获取首页导航
     */
    public static Flowable<HttpResult<List<HomeNav>>> getHomeNav() {
        // Takes no arguments, so the POST goes out with an empty body.
        return getCommerceService().getHomeNav();
    }


    public static Flowable<HttpResult<List<Announcement>>> getSearchAnnouncement(String p) {
        // Uses the older search path; the NewVersion method below sends the same single field and
        // gets the same result type from the _v1 path.
        return getCommerceService().getSearchAnnouncement(p);
    }


    /**
     * 搜索公告(新版本新接口)
     */
    public static Flowable<HttpResult<List<Announcement>>> getSearchAnnouncementNewVersion(String p) {
        return getCommerceService().getSearchAnnouncementNewVersion(p);
    }


    public static Flowable<HttpResult<List<SimpleTribeInfo>>> getSelectTribeList() {
        // A bodyless POST to Commerce/select_tribe.
        return getCommerceService().getSelectTribeList();
    }

    public static Flowable<HttpResult<List<SimpleTribeInfo>>> getLabelMembers(String labelId) {
        // labelId travels as query parameter p of a GET, not as a form field.
        return getCommerceService().getLabelMembers(labelId);
    }


    public static Flowable<HttpResult<AnnouncementUnread>> getUnreadNum(String tribeId) {
        return getCommerceService().getUnreadNum(tribeId);
    }


    public static Flowable<HttpResult<ListData<Announcement>>> getAnnouncementList(String tribeId, String labelId) {
        // tribeId becomes query p and labelId becomes query n of the GET.
        return getCommerceService().getAnnouncementList(tribeId, labelId);
    }

    public static Flowable<HttpResult<ListData<Activities>>> getActivityList(String tribeId, String labelId) {
        // The first argument becomes query p and the second becomes query n.
        return getCommerceService().getActivityList(tribeId, labelId);
    }

    public static Flowable<HttpResult<ListData<SimpleTribeInfo>>> getOutstanding(String labelId) {
        // Only field n is posted; no p field is sent.
        return getCommerceService().getOutstanding(labelId);
    }

    public static Flowable<HttpResult<ListData<SimpleTribeInfo>>> getSearchTribe(String searchText, String labelId) {
        // searchText goes as field p and labelId as field n, to Commerce/search_tribe.
        return getCommerceService().getSearchTribe(searchText, labelId);
    }


    public static Flowable<HttpResult<ListData<SimpleTribeInfo>>> getSearchLabelTribe(String searchText, String labelId) {
        // Same field layout as getSearchTribe, but aimed at Commerce/search_label_tribe.
        return getCommerceService().getSearchLabelTribe(searchText, labelId);
    }

    /**
     * 检测商圈公告状态
     */
    public static Flowable<HttpResult<AnnouncementListData>> announcementState(String t_id, String timeStamp) {
        // t_id is posted as p and timeStamp as n.
        return getCommerceService().announcementState(t_id, timeStamp);
    }

    /**
     * 获取商圈公告未读数量
     */
    public static Flowable<HttpResult<AnnouncementUnreadNum>> getAnnouncementUnreadNum() {
        // Takes no arguments and posts an empty body.
        return getCommerceService().getAnnouncementUnreadNum();
    }

    /**
     * 更新商圈公告未读数量
     */
    public static Flowable<HttpResult<String>> updateAnnouncementUnreadNum() {
        // Unlike the fetch above, this is a GET with no parameters, and its payload is only a
        // String.
        return getCommerceService().updateAnnouncementUnreadNum();
    }

    /**
     * 商圈旧版标签
     */
    public static Flowable<HttpResult<DataList<CommerceTwoLevelTab>>> tribeTwoLabelList(String pid) {
        // The old and new label lists differ only in path, api_tribe_label_list versus its _v1;
        // both send pid as query p.
        return getCommerceService().tribeTwoLabelList(pid);
    }

    /**
     * 商圈新版标签
     */
    public static Flowable<HttpResult<DataList<CommerceTwoLevelTab>>> newTribeTwoLabelList(String pid) {
        return getCommerceService().newTribeTwoLabelList(pid);
    }

    /**
     * 商圈标签
     */
    public static Flowable<HttpResult<DataList<CommerceLabelTab>>> commerceTribeLabelNew() {
        return getCommerceService().commerceTribeLabelNew();
    }

    /**
     * 检测圈友是否加入（检测标签）
     */
    public static Flowable<HttpResult<CheckTribeLabelInfo>> checkTribeLabel(String p) {
        // p is posted as the single form field to Commerce/check_tribe_label_new.
        return getCommerceService().checkTribeLabel(p);
    }
}
