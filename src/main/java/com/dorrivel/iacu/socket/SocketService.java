/*
 * Keeps an OkSocket connection open for the logged-in user. connectSocket builds the connection on
 * a pool thread, the action adapter reacts to connect, read and disconnect events, and reconnect
 * retries after unexpected drops. Library callbacks are posted to the main thread, so handlers
 * that block or send start their own threads. After connecting, the service starts the heartbeat
 * and sends a login message, and server replies are dispatched by the type code in the frame
 * header. Account problems persist the "logout_dialog" flag, open the login screen when the app is
 * in the foreground, and drop the connection.
 */
package com.dorrivel.iacu.socket;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dorrivel.iacu.socket.data.PulseBean;
import com.dorrivel.iacu.socket.data.SocketLoginBean;
import com.dorrivel.iacu.socket.exception.RedirectException;
import com.dorrivel.lib.SimpleApplication;
import com.dorrivel.lib.bean.UserSimpleInfo;
import com.dorrivel.lib.util.AppUtil;
import com.dorrivel.lib.util.LoginManager;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.SharedPrefs;
import com.xuhao.didi.core.iocore.interfaces.IPulseSendable;
import com.xuhao.didi.core.iocore.interfaces.ISendable;
import com.xuhao.didi.core.pojo.OriginalData;
import com.xuhao.didi.core.utils.SLog;
import com.xuhao.didi.socket.client.impl.client.action.ActionDispatcher;
import com.xuhao.didi.socket.client.impl.exceptions.DogDeadException;
import com.xuhao.didi.socket.client.sdk.OkSocket;
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;
import com.xuhao.didi.socket.client.sdk.client.OkSocketOptions;
import com.xuhao.didi.socket.client.sdk.client.action.SocketActionAdapter;
import com.xuhao.didi.socket.client.sdk.client.connection.IConnectionManager;
import com.xuhao.didi.socket.client.sdk.client.connection.NoneReconnect;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * socket connect
 */
public class SocketService extends Service {

    /**
     * 是否需要弹出登出对话框
     */
    private Boolean                logoutDialogPending;
    private LocalBinder            binder = new LocalBinder();
    private IConnectionManager     connection;
    /**
     * The queue is bounded only by Integer.MAX_VALUE, and ThreadPoolExecutor adds threads beyond
     * the 3 core ones only when the queue is full, so in practice at most 3 threads run
     * connectSocket work.
     */
    final ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 10, 1,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(Integer.MAX_VALUE), Executors.defaultThreadFactory(),
            new ThreadPoolExecutor.DiscardOldestPolicy());
    /**
     * Time of the last onStartCommand that was handled, or 0 before the first one. It is used to
     * ignore repeat starts that come within 5 seconds.
     */
    long lastStartTime = 0;
    /**
     * reconnectThread and responseThread are kept only so the previous worker thread can be
     * described in log text.
     */
    private Thread reconnectThread;
    /**
     * Set in onDestroy and read from reconnect threads, which is why it is volatile. It stops a
     * sleeping reconnect from opening a connection after the service is gone.
     */
    private volatile boolean destroyed;
    private Thread responseThread;
    /**
     * Counts parameter-error login replies. It is reset on the 10th such reply and in onDestroy.
     */
    private int                  loginRetryCount;

    public SocketService() {
        logoutDialogPending = false;
        loginRetryCount = 0;
    }

    /**
     * 接受各种事件
     */
    private SocketActionAdapter actionAdapter = new SocketActionAdapter() {
        @Override
        public void onPulseSend(ConnectionInfo info, IPulseSendable pulseSendable) {
            log("发送心跳包(Heartbeat Sending)");
        }

        @Override
        public void onSocketConnectionFailed(ConnectionInfo info, String action, Exception e) {
            log("连接失败(Connecting Failed)：" + e.getMessage());
            // An NPE raised from the socket connect call tears the connection down and rebuilds it
            // through connectSocket. Every failure type, that one included, then schedules
            // reconnect().
            if (e instanceof NullPointerException) {
                if (e.getMessage() != null && e.getMessage()
                        .contains("void java.net.Socket.connect(java.net.SocketAddress, int)")) {
                    disconnectSocket();
                    connectSocket();
                }
            } else if (e instanceof ConnectException) {

            } else if (e instanceof UnknownHostException) {

            }
            reconnect();
        }

        @Override
        public void onSocketConnectionSuccess(final ConnectionInfo info, String action) {
            log("连接成功(Connecting Successful)");

            // The work runs on a new thread because this callback arrives on the main thread
            // through mainHandler.
            Runnable connectRunnable = new Runnable() {
                @Override
                public void run() {
                    SLog.i("onSocketConnectionSuccess"
                            + " Thread name:"
                            + Thread.currentThread().getName()
                            + " id:"
                            + Thread.currentThread().getId());
                    // Starts the heartbeat before logging in. Heartbeat replies feed this pulse
                    // manager in onSocketReadResponse.
                    OkSocket.open(info).getPulseManager().setPulseSendable(new PulseBean()).pulse();
                    UserSimpleInfo info = LoginManager.getUserSimpleInfo();
                    String userId = info.userId;
                    String loginCredentialsCode = info.loginCredentialsCode;
                    // Login is sent only for an all-digit user id and only when no logout dialog
                    // was pending at the last handled onStartCommand. Otherwise the flag is
                    // persisted, so the next handled start shows the dialog again.
                    if (isValidUserId(userId) && !logoutDialogPending) {
                        // The digit check above lets the id be parsed as an Integer; for example,
                        // "42" becomes 42.
                        connection.send(new SocketLoginBean(loginCredentialsCode,
                                new Integer(userId)));
                    } else {
                        SharedPrefs.getDefault(SimpleApplication.getAppContext())
                                .putBoolean("logout_dialog", true);
                        showLoginDialog();
                        disconnectSocket();
                    }
                }
            };
            new Thread(connectRunnable).start();
        }

        @Override
        public void onSocketDisconnection(ConnectionInfo info, String action, Exception e) {
            // A non-null exception means an unexpected drop and leads to reconnect(). A null
            // exception comes from a requested disconnect and leaves the connection closed.
            if (e != null) {

                if (e instanceof RedirectException) {
                    log("正在重定向连接(Redirect Connecting)...");
                    // Points the connection at the redirect target before retrying, so the retry
                    // goes there.
                    connection.switchConnectionInfo(((RedirectException) e).redirectInfo);
                    reconnect();
                } else {
                    log("异常断开(Disconnected with exception):" + e.getMessage());
                    // After a DogDeadException, the pulse frequency on the current options is set
                    // to 60 seconds before retrying.
                    if (e instanceof DogDeadException) {
                        OkSocketOptions okOptions = new OkSocketOptions.Builder(
                                connection.getOption()).setPulseFrequency(60 * 1000).build();
                        connection.option(okOptions);
                    }
                    reconnect();
                }
            } else {
                log("正常断开(Disconnect Manually)");
                // Received when a disconnect command is sent.
            }
        }

        @Override
        public void onSocketReadResponse(final ConnectionInfo info, String action,
                                         final OriginalData data) {
            // Captured before responseThread is replaced below, so it describes the previous
            // response thread.
            final String threadInfo =
                    responseThread == null ? "null" : responseThread.isAlive() + " threadName:"
                            + responseThread.getName() + "threadId:" + responseThread.getId();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    log("onSocketReadResponse runnable"
                            + " Thread name:"
                            + Thread.currentThread().getName()
                            + " id:"
                            + Thread.currentThread().getId()
                            + "thread.isAlive():"
                            + threadInfo);

                    // The 8-byte header is defined by SocketReaderProtocol. Bytes 4 to 7 hold the
                    // message type, decoded lowest byte first to match the little-endian read
                    // order set in connectSocket.
                    byte[] headerBytes = data.getHeadBytes();
                    int   type = readInt(headerBytes, 4);
                    String str = new String(data.getBodyBytes(), Charset.forName("utf-8"));
                    if (type == SocketMessageTypeEnum.S2c_Login.getValue()) {
                        log("登录成功:" + str);
                        // A login reply is JSON with an integer "Code" field. That code is
                        // compared against enum values: 2002 (S2c_LoginErr) takes the
                        // credential-error path, and 1001 (C2s_Login) takes the retry path.
                        JsonObject responseObj = new JsonParser().parse(str).getAsJsonObject();
                        int code = responseObj.get("Code").getAsInt();
                        if (code == SocketMessageTypeEnum.S2c_LoginErr.getValue()) {
                            log("登陆凭据不存在");
                            SharedPrefs.getDefault(SimpleApplication.getAppContext())
                                    .putBoolean("logout_dialog", true);
                            showLoginDialog();
                            disconnectSocket();
                        } else if (code == SocketMessageTypeEnum.C2s_Login.getValue()) {
                            log("参数错误");
                            // On the 10th parameter-error reply since the last reset, the counter
                            // goes back to 0 and the connection is dropped without resending.
                            loginRetryCount++;
                            if (loginRetryCount == 10) {
                                loginRetryCount = 0;
                                disconnectSocket();
                                return;
                            }
                            UserSimpleInfo info = LoginManager.getUserSimpleInfo();
                            String userId = info.userId;
                            String loginCredentialsCode = info.loginCredentialsCode;
                            if (isValidUserId(userId)) {
                                // Sleeping is acceptable here because this runs on its own
                                // response thread, not the main thread. It spaces resent logins 3
                                // seconds apart.
                                try {
                                    // 非主线程休眠 3s
                                    Thread.sleep(3000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                connection.send(new SocketLoginBean(loginCredentialsCode,
                                        new Integer(userId)));
                            }
                            if (null == loginCredentialsCode) {
                                log("loginCredentialsCode = null");
                            }
                        }
                    } else if (type == SocketMessageTypeEnum.S2c_Logout.getValue()) {
                        log("登出成功");
                        disconnectSocket();
                    } else if (type == SocketMessageTypeEnum.S2c_Ban.getValue()) {
                        log("账号在新设备上线");
                        SharedPrefs.getDefault(SimpleApplication.getAppContext())
                                .putBoolean("logout_dialog", true);
                        showLoginDialog();
                        disconnectSocket();
                    } else if (type == SocketMessageTypeEnum.S2c_Heartbeat.getValue()) {
                        log("收到心跳,喂狗成功(Heartbeat Received,Feed the Dog)");
                        // Each heartbeat reply feeds the pulse manager that
                        // onSocketConnectionSuccess started.
                        connection.getPulseManager().feed();
                    } else if (type == SocketMessageTypeEnum.C2s_Test.getValue()) {
                        log("发送测试：" + str);
                    } else if (type == SocketMessageTypeEnum.S2c_Err.getValue()) {
                        log("错误");
                    } else {
                        log(str);
                    }
                    // The body is logged a second time for every type, except on the retry-limit
                    // return. log() currently discards its input.
                    log(str);
                }
            };
            // A new thread per read response keeps JSON parsing and the 3-second retry sleep off
            // the main thread.
            responseThread = new Thread(runnable);
            responseThread.start();
        }

        @Override
        public void onSocketWriteResponse(ConnectionInfo info, String action, ISendable data) {
        }
    };
    /**
     * reconnect() makes at most maxReconnectCount attempts. onStartCommand resets the count
     * whenever it is not ignored.
     */
    private int reconnectCount         = 0;
    private int maxReconnectCount      = 1000;
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Each call starts a thread that waits 10 seconds, then connects only if the service still
     * exists and the connection is down. For example, the 1000th call still runs, but the 1001st
     * returns at once until onStartCommand sets reconnectCount back to 0.
     */
    private void reconnect() {
        if (reconnectCount >= maxReconnectCount) {
            return;
        }
        reconnectCount++;

        final String threadInfo =
                reconnectThread == null ? "null" : reconnectThread.isAlive() + " threadName:"
                        + reconnectThread.getName() + "threadId:" + reconnectThread.getId();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                log("SocketReConnection runnable"
                        + " Thread name:"
                        + Thread.currentThread().getName()
                        + " id:"
                        + Thread.currentThread().getId()
                        + "thread.isAlive():"
                        + threadInfo);
                try {
                    Thread.sleep(10000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The library's own reconnection is turned off by NoneReconnect in connectSocket,
                // so this is the only retry path.
                if (!destroyed && !connection.isConnect()) {
                    connection.connect();
                }
            }
        };
        reconnectThread = new Thread(runnable);
        reconnectThread.start();
    }

    /**
     * 取得服务
     *
     */
    public class LocalBinder extends Binder {
        /**
         * 取得当前Service的实例
         */
        public SocketService getService() {
            return SocketService.this;
        }
    }

    /**
     * Builds an int from four bytes starting at index, lowest byte first: bytes 01 00 00 00 give
     * 1, and bytes 00 01 00 00 give 256. The 0xff masks stop negative bytes from sign-extending.
     * The array needs at least index+4 bytes.
     */
    private int readInt(byte[] arr, int index) {
        return (0xff & arr[index]) | (0xff & arr[index + 1]) << 8 | (0xff & arr[index + 2]) << 16
                | (0xff & arr[index + 3]) << 24;
    }

    /**
     * 判断userId是否合法
     */
    private boolean isValidUserId(String userId) {
        // A null or empty id is invalid. After that the whole string must be digits, so "123"
        // passes and "12a" fails.
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        String patternStr = "[0-9]*"; // 可以设置正则表达式
        if (!Pattern.matches(patternStr, userId)) {
            return false;
        }
        return true;
    }

    // 弹出强制退出当前对话框
    private void showLoginDialog() {
        // Navigates only while the app is in the foreground. Every caller has the logout flag set,
        // so a skipped dialog is shown by the next handled onStartCommand.
        if (AppUtil.isAppForeground(this)) {
            log("SocketService : PopupDialog  show");
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a service
            // context rather than an activity.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/iacu/LoginActivity")
                    .withBoolean("login_logout", true)
                    .withBoolean("login_error", true)
                    .withBoolean("login_kitout", true)
                    .withString("login_error_content", "账号已在其他设备登录")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
        } else {
            log("SocketService : PopupDialog  pause show");
        }
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Returning false means onRebind is not called when clients bind again.
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Lets idle pool threads, core ones included, end after the 1-second keep-alive.
        executor.allowCoreThreadTimeOut(true);
        log("SocketService : onCreate()");
        connectSocket();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        log("SocketService : onDestroy()");
        // Stops pending reconnect threads from connecting after the service is destroyed.
        destroyed = true;
        loginRetryCount = 0;
        if (null != connection) {
            connection.disconnect();
            log("SocketService : onDestroy()--disconnect");
            connection.unRegisterReceiver(actionAdapter);
        }
        // shutdown lets tasks already queued finish but accepts no new ones.
        executor.shutdown();
        // Drops library callbacks that are still queued on the main thread.
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Starts that come within 5 seconds of the last handled one are ignored. If one is handled
        // at T, a call at T+3000 ms returns early and a call at T+6000 ms runs. The first call
        // always runs because lastStartTime starts at 0.
        long time = lastStartTime;
        if (time != 0 && System.currentTimeMillis() - time < 5000) {
            return START_STICKY_COMPATIBILITY;
        }
        // A handled start gives reconnect() a fresh attempt budget.
        reconnectCount = 0;
        lastStartTime = System.currentTimeMillis();
        SLog.setIsDebug(true);
        log("SocketService : onStartCommand()");
        logoutDialogPending =
                SharedPrefs.getDefault(SimpleApplication.getAppContext())
                        .getBoolean("logout_dialog", false);
        // Reconnects only an existing connection that is down. The first connection is made in
        // onCreate.
        checkConnection();
        if (logoutDialogPending) {
            log("SocketService : onStartCommand() show PopupDialog");
            showLoginDialog();
        }
        return START_STICKY_COMPATIBILITY;
    }

    /**
     * disConnect socket
     */
    public void disconnectSocket() {
        if (null != connection) {
            log("SocketService : disConnectSocket()");
            // The connection object is kept after disconnecting, so checkConnection can later
            // rebuild it through connectSocket.
            connection.disconnect();
            connection.unRegisterReceiver(actionAdapter);
        }
    }

    public void checkConnection() {
        if (connection != null && !connection.isConnect()) {
            connectSocket();
        }
    }


    public void connectSocket() {
        // Nothing happens when the user is not logged in.
        if (LoginPrefs.isLogin(SimpleApplication.getAppContext())) {
            Runnable run = new Runnable() {
                @Override
                public void run() {
                    SLog.i("socketOnline Thread name:"
                            + Thread.currentThread().getName()
                            + " id:"
                            + Thread.currentThread().getId());
                    UserSimpleInfo info = LoginManager.getUserSimpleInfo();
                    String loginCredentialsCode = info.loginCredentialsCode;
                    // Without a credential code no connection is made. Instead, a pending logout
                    // dialog is shown and any old connection is closed.
                    if (null != loginCredentialsCode) {
                        ConnectionInfo i = new ConnectionInfo("socket.example", 8998);
                        SLog.i("connect ip:socket.example");
                        OkSocketOptions.Builder ob = new OkSocketOptions.Builder();
                        // Library reconnection is off because reconnect() handles retries. Reads
                        // are capped at 4 MB, both directions are little-endian, frames are split
                        // by SocketReaderProtocol, heartbeats go every 60 seconds, and every
                        // callback is posted to the main thread.
                        ob.setReconnectionManager(new NoneReconnect())//
                                .setConnectTimeoutSecond(10)//
                                .setMaxReadDataMB(4)//
                                .setReadByteOrder(ByteOrder.LITTLE_ENDIAN)//
                                .setWriteByteOrder(ByteOrder.LITTLE_ENDIAN)//
                                .setReaderProtocol(new SocketReaderProtocol())//
                                .setPulseFrequency(60 * 1000)
                                .setCallbackThreadModeToken(new OkSocketOptions.ThreadModeToken() {
                                    @Override
                                    public void handleCallbackEvent(
                                            ActionDispatcher.ActionRunnable action) {
                                        mainHandler.post(action);
                                    }
                                });
                        // Opens a manager for this address with these options and registers the
                        // adapter. disconnectSocket and onDestroy unregister it.
                        connection = OkSocket.open(i).option(ob.build());
                        connection.registerReceiver(actionAdapter);
                        if (null != connection && !connection.isConnect()) {
                            SLog.i("reconnection"
                                    + " Thread name:"
                                    + Thread.currentThread().getName()
                                    + " id:"
                                    + Thread.currentThread().getId());
                            connection.connect();
                        }
                    } else {
                        log("SocketService : socketOnline() disConnect");
                        if (logoutDialogPending) {
                            log("SocketService : socketOnline() show PopupDialog");
                            showLoginDialog();
                        }
                        disconnectSocket();
                    }
                }
            };
            // Runs on the pool so the caller's thread is not blocked by building and connecting
            // the socket.
            executor.execute(run);
        }
    }

    // 日志输出已关闭
    private void log(String str) {
    }
}
