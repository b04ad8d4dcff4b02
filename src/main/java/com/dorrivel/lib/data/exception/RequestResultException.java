/*
 * Turns any request failure into a user-facing message and an optional error type, and keeps the
 * original throwable for callers. The constructor classifies the cause once and the getters only
 * read the result; BaseSubscriber builds one of these for every error it receives.
 */
package com.dorrivel.lib.data.exception;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;
import com.dorrivel.lib.SimpleApplication;
import com.dorrivel.lib.util.NetWorkUtil;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

public class RequestResultException extends Exception {

    private String errorMessage;
    private String errorType = "";
    private Throwable throwable;


    /**
     * The throwable must be non-null, because its stack trace is printed before it is classified.
     * The checks run from top to bottom and the first match wins.
     */
    public RequestResultException(Throwable throwable) {
        this.throwable = throwable;
        throwable.printStackTrace();

        // Network availability is checked before the cause's type, so while offline even a
        // ResponseMessageException or an HTTP error reports the network message and leaves
        // errorType empty.
        if (!NetWorkUtil.isNetworkAvailable(SimpleApplication.getAppContext())) {
            errorMessage = "网络异常";
        } else if (throwable instanceof UnknownHostException) {
            errorMessage = "网络异常";
        } else if (throwable instanceof HttpException) {
            int code = ((HttpException) throwable).code();
            if (code == 503) {
                errorMessage = "系统在维护中哦~";
            } else {
                errorMessage = "HTTP异常:" + code;
            }
        } else if (throwable instanceof ConnectException) {
            // ConnectException is a subclass of SocketException, so it has to be tested here,
            // before the timeout branch, to get its own message.
            errorMessage = "连接异常";
        } else if (throwable instanceof SocketTimeoutException || throwable instanceof SocketException || throwable instanceof InterruptedIOException) {
            errorMessage = "连接超时";
        } else if (throwable instanceof JsonParseException
                || throwable instanceof JSONException
                || throwable instanceof JsonSyntaxException
                || throwable instanceof MalformedJsonException
                ) {
            errorMessage = "数据异常";
        } else if (throwable instanceof ResponseMessageException) {
            ResponseMessageException exception = (ResponseMessageException) throwable;

            errorMessage = exception.errorMessage();
            // errorType stays an empty string in every branch except this one.
            errorType = exception.errorType();
        } else {
            errorMessage = "请求异常";
        }
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getErrorType() {
        return errorType;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
