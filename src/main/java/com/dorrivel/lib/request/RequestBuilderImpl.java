/*
 * Builds and runs one HttpResult request as an RxJava Flowable, shows a LoadingDialog while it is
 * in flight and delivers the outcome to a ResultCallback on the main thread. Setters only store
 * options in fields, and subscribe reads them all as it builds the chain, so they must be set
 * before it is called. Responses marked as errors become ResponseMessageException failures. The
 * exception is errorType "5" for a user LoginPrefs records as logged in, which triggers an
 * automatic login and then a re-request of the stored flowable. A request that completes after
 * more than five seconds triggers a network signal check.
 */
package com.dorrivel.lib.request;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrivel.lib.SimpleApplication;
import com.dorrivel.lib.bean.LoginInfo;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.exception.ResponseMessageException;
import com.dorrivel.lib.data.flowable.BaseSubscriber;
import com.dorrivel.lib.data.flowable.RetryWhenProcess;
import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.lib.login.LoginHelper;
import com.dorrivel.lib.ui.view.LoadingDialog;
import com.dorrivel.lib.util.ConnectionMonitor;
import com.dorrivel.lib.util.LoginManager;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.RxLifecycleUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.tencent.bugly.crashreport.CrashReport;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscription;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

/**
 * 常用网络请求构造器
 */
public class RequestBuilderImpl<T> implements RequestBuilder<T> {

    /**
     * Lifecycle event that ends the subscription; null means subscribe uses RxLifecycleUtils.scope
     * without an event.
     */
    private Lifecycle.Event event;
    private LifecycleOwner lifecycleOwner;
    private Flowable<HttpResult<T>> flowable;
    /**
     * Threshold in milliseconds for the slow-request check in onComplete; no setter exists, so it
     * stays 5000.
     */
    private long timeoutMillis = 5000;
    private Context context;
    /**
     * Dialog created by doOnSubscribe and cleared by dismissLoading; the builder holds one such
     * field, and each subscription overwrites it.
     */
    private LoadingDialog loadingDialog;
    /**
     * setFlowable and bindWithLoading force this to true, setFlowableWithoutLoading and
     * bindNoLoading force it to false, and the last call before subscribe wins.
     */
    private boolean showLoading = true;  //是否添加等待框
    /**
     * Read once while subscribe builds the chain and handed to RetryWhenProcess.
     */
    private boolean retryEnabled = false;  //是否重连
    /**
     * Passed to LoadingDialog.newInstance as the dialog's cancelable option.
     */
    private boolean cancelable = true;

    /**
     * Private, so instances come from create.
     */
    private RequestBuilderImpl(Context context) {
        this.context = context;
    }

    /**
     * Several hooks call this for one request. Setting the field to null makes later calls do
     * nothing, and exceptions from dismissing are printed and swallowed.
     */
    private void dismissLoading() {
        try {
            if (showLoading || this.loadingDialog != null) {
                if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
                    this.loadingDialog.dismissDialog();
                }
                this.loadingDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns a raw RequestBuilderImpl, so the type argument comes from the variable it is
     * assigned to through an unchecked conversion.
     */
    public static RequestBuilderImpl create(Context context) {
        return new RequestBuilderImpl(context);
    }

    @Override
    public RequestBuilderImpl<T> bindNoLoading(Flowable<HttpResult<T>> flowable, LifecycleOwner lifecycleOwner) {
        // Rejects a null flowable here rather than at subscribe; a null lifecycle owner is allowed
        // and leaves the request unbound.
        Objects.requireNonNull(flowable, "Flowable == null");
        this.flowable = flowable;
        this.lifecycleOwner = lifecycleOwner;
        this.showLoading = false;
        return this;
    }

    @Override
    public RequestBuilderImpl<T> bindWithLoading(Flowable<HttpResult<T>> flowable, LifecycleOwner lifecycleOwner) {
        Objects.requireNonNull(flowable, "Flowable == null");
        this.flowable = flowable;
        this.lifecycleOwner = lifecycleOwner;
        this.showLoading = true;
        return this;
    }

    @Override
    public RequestBuilderImpl<T> setFlowable(Flowable<HttpResult<T>> flowable) {
        // Unlike the bind methods, this accepts null without a check, and subscribe then throws a
        // NullPointerException when it builds the chain.
        this.flowable = flowable;
        this.showLoading = true;
        return this;
    }

    @Override
    public RequestBuilderImpl<T> setEvent(Lifecycle.Event event) {
        this.event = event;
        return this;
    }

    @Override
    public RequestBuilderImpl<T> setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        return this;
    }

    /**
     * Discards the Disposable, so the caller has no handle to stop the request early.
     */
    @Override
    public void execute(ResultCallback<T> resultCallback) {
        subscribe(resultCallback);
    }

    @Override
    public Disposable subscribe(ResultCallback<T> resultCallback) {
        // Timing starts when subscribe is called, so the measured duration includes dialog setup
        // and any retries.
        final long startTime = System.currentTimeMillis();
        BaseSubscriber<HttpResult<T>> subscriber = new BaseSubscriber<HttpResult<T>>(context) {
            @Override
            public void success(HttpResult<T> result) {
                // The message is stored before onSuccess so that getResultMessage and
                // getResultErrorType already reflect this response inside onSuccess.
                resultCallback.setResultMessage(result.getResponseMessage());
                resultCallback.onSuccess(result.getData());
            }

            @Override
            public void error(RequestResultException throwable) {
                resultCallback.onError(throwable);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                resultCallback.onComplete();
                final long endTime = System.currentTimeMillis();
                // Only successful completion is timed, because errors go through error(). For
                // example, 6200 ms gives 6200 > 5000 and checks the signal, while 4800 ms does
                // not.
                final long result = endTime - startTime;
                // 请求耗时过长时检查网络信号
                if (result > timeoutMillis) {
                    // Only a weak signal shows a toast; disconnection is just logged, and a normal
                    // strength report is ignored.
                    ConnectionMonitor.checkNetworkSignal(context, new ConnectionMonitor.SignalCallback() {
                        @Override
                        public void onDisconnected() {
                            Log.e("onComplete", "手机未连接网络\n");
                        }

                        @Override
                        public void onSignalStrength(String type, int level) {
                        }

                        @Override
                        public void onWeakSignal(String type, int level) {
                            ToastUtil.showText("网络信号弱");
                        }


                    });
                }
            }
        };

        // Operator order matters. subscribeOn moves the request to the io scheduler, and the
        // dialog hooks sit above retryWhen, so any resubscription runs doOnSubscribe again. The
        // error mapping sits below retryWhen, so retryWhen does not retry the failures it raises,
        // and observeOn delivers to the subscriber on the main thread.
        Flowable<HttpResult<T>> responseStream = flowable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        // Sitting after subscribeOn, this runs during subscribe on the calling
                        // thread before the work moves to io. A failure to show the dialog is
                        // printed, and the request continues without it.
                        try {
                            if (showLoading && context != null) {
                                loadingDialog = LoadingDialog.newInstance(context, cancelable);
                                loadingDialog.show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // doOnError fires before retryWhen decides, so the dialog closes even when
                        // the request is about to be retried.
                        dismissLoading();
                    }
                })
                .doOnCancel(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Closes the dialog when the downstream cancels, for example through the
                        // lifecycle binding or the returned Disposable.
                        dismissLoading();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs once after completion, error or cancellation; if an earlier hook
                        // already cleared the field, this call does nothing.
                        dismissLoading();
                    }
                })
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissLoading();
                    }
                })
                .retryWhen(new RetryWhenProcess(retryEnabled))
                .flatMap(new Function<HttpResult<T>, Publisher<HttpResult<T>>>() {
                    @Override
                    public Publisher<HttpResult<T>> apply(HttpResult<T> response) throws Exception {
                        // A messageType of "error" marks a failed response; any other value is
                        // passed on unchanged through Flowable.just.
                        String messageType = response.responseMessage.messageType;
                        if ("error".equals(messageType)) {
                            String errorType = response.responseMessage.errorType;
                            // 登录失效时自动登录后重新请求
                            if ("5".equals(errorType)) {
                                // Only a user LoginPrefs records as logged in gets the automatic
                                // login; otherwise the "5" error fails like any other.
                                if (LoginPrefs.isLogin(SimpleApplication.getAppContext())) {
                                    // The automatic login gets its own RetryWhenProcess built with
                                    // the no-argument constructor, independent of retryEnabled.
                                    return LoginHelper.autoLogin(context)
                                            .retryWhen(new RetryWhenProcess())
                                            .flatMap(new Function<HttpResult<LoginInfo>, Flowable<HttpResult<T>>>() {
                                                @Override
                                                public Flowable<HttpResult<T>> apply(HttpResult<LoginInfo> response) throws Exception {
                                                    // Both the response and its responseMessage must be
                                                    // present. If either is null, control falls through
                                                    // to the crash report and the NullPointerException
                                                    // error below.
                                                    if (response != null && response.responseMessage != null) {
                                                        String messageType = response.responseMessage.messageType;
                                                        if ("error".equals(messageType)) {
                                                            // A failed automatic login opens the login screen
                                                            // through ARouter with logout and error flags and a
                                                            // message. It then fails the request with the login
                                                            // response's message.
                                                            ARouter.getInstance()
                                                                    .build("/iacu/LoginActivity")
                                                                    .withBoolean("login_logout", true)
                                                                    .withBoolean("login_error", true)
                                                                    .withString("login_error_content", "登录信息失效，请重新登录!")
                                                                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                                    .navigation();
                                                            return Flowable.error(new ResponseMessageException(response.responseMessage));
                                                        } else {
                                                            try {
                                                                // Saves the refreshed login info; a failure here is
                                                                // printed, and the re-request still goes ahead.
                                                                LoginManager.setLoginInfo(response.data);
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                            // Returns the stored flowable, read at this moment,
                                                            // without this chain's dialog handling. An error
                                                            // response still fails the stream.
                                                            return flowable.flatMap(new Function<HttpResult<T>, Publisher<HttpResult<T>>>() {
                                                                @Override
                                                                public Publisher<HttpResult<T>> apply(HttpResult<T> retried) throws Exception {
                                                                    if ("error".equals(retried.responseMessage.messageType)) {
                                                                        return Flowable.error(new ResponseMessageException(retried.responseMessage));
                                                                    }
                                                                    return Flowable.just(retried);
                                                                }
                                                            });
                                                        }
                                                    }
                                                    try {
                                                        if (context != null) {
                                                            // Reports the missing-response case through
                                                            // CrashReport.postException only when context is
                                                            // non-null; any exception from reporting is printed
                                                            // and swallowed.
                                                            CrashReport.postException(4, "AutoLogin Exception", "刷新登录信息失败accessToken", "response == null || response.responseMessage == nulll", null);
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    return Flowable.error(new NullPointerException("response == null || response.responseMessage == null"));
                                                }
                                            });
                                } else {
                                    return Flowable.error(new ResponseMessageException(response.responseMessage));
                                }
                            }
                            // Every errorType other than "5" fails the stream with a
                            // ResponseMessageException carrying the response's message.
                            return Flowable.error(new ResponseMessageException(response.responseMessage));
                        }
                        return Flowable.just(response);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());

        // Without a lifecycle owner the subscription lasts until the stream ends or the returned
        // Disposable is disposed. With an owner, RxLifecycleUtils ties it to the owner, using
        // scopeUntil when an event was set.
        if (lifecycleOwner != null) {
            if (event == null) {
                return responseStream
                        .as(RxLifecycleUtils.scope(lifecycleOwner))
                        .subscribeWith(subscriber);
            } else {
                return responseStream
                        .as(RxLifecycleUtils.scopeUntil(lifecycleOwner, event))
                        .subscribeWith(subscriber);
            }
        }

        return responseStream.subscribeWith(subscriber);
    }

    @Override
    public Flowable<HttpResult<T>> getFlowable() {
        // Returns the request as stored, without the dialog, retry and error mapping that
        // subscribe adds around it.
        return flowable;
    }

    @Override
    public RequestBuilderImpl<T> setCancelable(boolean cancelable) {
        // Read when doOnSubscribe creates the dialog, so it only affects subscriptions started
        // after it is set.
        this.cancelable = cancelable;
        return this;
    }

    @Override
    public RequestBuilderImpl<T> setRetryEnabled(boolean retryEnabled) {
        // Only affects subscriptions started after this call, because subscribe reads the value
        // while it builds the chain.
        this.retryEnabled = retryEnabled;
        return this;
    }

    @Override
    public RequestBuilderImpl<T> setShowLoading(boolean showLoading) {
        // Overrides the choice made by the last flowable setter or bind call, until another such
        // call resets it.
        this.showLoading = showLoading;
        return this;
    }

    @Override
    public RequestBuilderImpl<T> setFlowableWithoutLoading(Flowable<HttpResult<T>> flowable) {
        // Like setFlowable but with the dialog off; it also stores null without a check.
        this.flowable = flowable;
        this.showLoading = false;
        return this;
    }
}
