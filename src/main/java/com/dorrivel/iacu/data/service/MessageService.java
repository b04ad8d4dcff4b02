/*
 * Declares the message endpoints for Retrofit: one form-encoded list call and two bodiless POSTs,
 * each returning a Flowable that wraps the parsed reply in HttpResult.
 */
package com.dorrivel.iacu.data.service;

import com.dorrivel.iacu.data.model.ListData;
import com.dorrivel.iacu.data.model.response.message.Message;
import com.dorrivel.iacu.data.model.response.message.MessageList;
import com.dorrivel.iacu.data.model.response.message.MessagePullStatus;
import com.dorrivel.lib.data.result.HttpResult;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MessageService {

    /**
     * Argument s goes in form field p and per_page goes in field n.
     */
    @POST("tribe/getTribeMessage")
    @FormUrlEncoded
    Flowable<HttpResult<ListData<Message>>> getMessageSectionList(@Field("p") String s, @Field("n") String per_page);

    @POST("message/pull_Message")
    Flowable<HttpResult<MessagePullStatus>> getMessagePull();

    @POST("message/lists")
    Flowable<HttpResult<MessageList>> getMessageList();

}
