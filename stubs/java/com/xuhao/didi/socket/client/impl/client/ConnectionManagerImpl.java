// Part of the OkSocket stand-in (library not served): the client connection behind IConnectionManager, over a
// plain java.net.Socket. connect() opens the socket on its own thread; a reader thread cuts frames with the
// options' IReaderProtocol (header, then the body length it gives) and a writer thread sends each
// ISendable.parse() in order. Every event goes to the registered adapters, through the options'
// ThreadModeToken when one is set. disconnect() closes the socket (disconnection with no exception); a read or
// write failure or a dead heartbeat closes it with that exception. It never reconnects by itself.
package com.xuhao.didi.socket.client.impl.client;

import com.xuhao.didi.core.iocore.interfaces.IPulseSendable;
import com.xuhao.didi.core.iocore.interfaces.ISendable;
import com.xuhao.didi.core.pojo.OriginalData;
import com.xuhao.didi.core.protocol.IReaderProtocol;
import com.xuhao.didi.socket.client.impl.client.action.ActionDispatcher;
import com.xuhao.didi.socket.client.impl.exceptions.DogDeadException;
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;
import com.xuhao.didi.socket.client.sdk.client.OkSocketOptions;
import com.xuhao.didi.socket.client.sdk.client.action.SocketActionAdapter;
import com.xuhao.didi.socket.client.sdk.client.connection.IConnectionManager;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.Consumer;

public class ConnectionManagerImpl implements IConnectionManager {
    static final String ACTION_CONNECTION_SUCCESS = "action_connection_success";
    static final String ACTION_CONNECTION_FAILED = "action_connection_failed";
    static final String ACTION_DISCONNECTION = "action_disconnection";
    static final String ACTION_READ_COMPLETE = "action_read_complete";
    static final String ACTION_WRITE_COMPLETE = "action_write_complete";
    private static final ISendable STOP = () -> new byte[0];

    private volatile ConnectionInfo info;
    private volatile OkSocketOptions options = new OkSocketOptions.Builder().build();
    private final List<SocketActionAdapter> receivers = new CopyOnWriteArrayList<>();
    private final PulseManager pulseManager = new PulseManager(this);
    private Socket socket;
    private LinkedBlockingQueue<ISendable> queue;
    private boolean connecting;

    public ConnectionManagerImpl(ConnectionInfo info) {
        this.info = info;
    }

    public ConnectionInfo getRemoteConnectionInfo() {
        return info;
    }

    @Override
    public synchronized void connect() {
        if (connecting || socket != null) return;
        connecting = true;
        ConnectionInfo target = info;
        new Thread(() -> open(target), "OkSocket-connect " + target).start();
    }

    private void open(ConnectionInfo target) {
        Socket s = new Socket();
        try {
            s.connect(new InetSocketAddress(target.getIp(), target.getPort()), options.getConnectTimeoutSecond() * 1000);
        } catch (Exception e) {
            close(s);
            synchronized (this) {
                connecting = false;
            }
            dispatch(a -> a.onSocketConnectionFailed(target, ACTION_CONNECTION_FAILED, e));
            return;
        }
        LinkedBlockingQueue<ISendable> q = new LinkedBlockingQueue<>();
        synchronized (this) {
            connecting = false;
            socket = s;
            queue = q;
        }
        new Thread(() -> readLoop(s), "OkSocket-read").start();
        new Thread(() -> writeLoop(s, q), "OkSocket-write").start();
        dispatch(a -> a.onSocketConnectionSuccess(target, ACTION_CONNECTION_SUCCESS));
    }

    private void readLoop(Socket s) {
        try {
            DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
            while (true) {
                OkSocketOptions o = options;
                IReaderProtocol protocol = o.getReaderProtocol();
                byte[] head = new byte[protocol.getHeaderLength()];
                in.readFully(head);
                int length = protocol.getBodyLength(head, o.getReadByteOrder());
                if (length < 0 || length > o.getMaxReadDataMB() * 1024 * 1024)
                    throw new IOException("frame body of " + length + " bytes is outside 0.." + o.getMaxReadDataMB() + " MB");
                byte[] body = new byte[length];
                in.readFully(body);
                OriginalData data = new OriginalData();
                data.setHeadBytes(head);
                data.setBodyBytes(body);
                ConnectionInfo i = info;
                dispatch(a -> a.onSocketReadResponse(i, ACTION_READ_COMPLETE, data));
            }
        } catch (Exception e) {
            drop(s, e);
        }
    }

    private void writeLoop(Socket s, LinkedBlockingQueue<ISendable> q) {
        try {
            OutputStream out = s.getOutputStream();
            while (true) {
                ISendable item = q.take();
                if (item == STOP) return;
                out.write(item.parse());
                out.flush();
                ConnectionInfo i = info;
                if (item instanceof IPulseSendable) dispatch(a -> a.onPulseSend(i, (IPulseSendable) item));
                else dispatch(a -> a.onSocketWriteResponse(i, ACTION_WRITE_COMPLETE, item));
            }
        } catch (InterruptedException ignored) {
        } catch (Exception e) {
            drop(s, e);
        }
    }

    private void drop(Socket s, Exception e) {
        synchronized (this) {
            if (s == null || socket != s) return;
            socket = null;
            queue.offer(STOP);
            queue = null;
        }
        pulseManager.dead();
        close(s);
        ConnectionInfo i = info;
        dispatch(a -> a.onSocketDisconnection(i, ACTION_DISCONNECTION, e));
    }

    void dogDead(DogDeadException e) {
        Socket s;
        synchronized (this) {
            s = socket;
        }
        drop(s, e);
    }

    private static void close(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }

    private void dispatch(Consumer<SocketActionAdapter> call) {
        List<SocketActionAdapter> now = new ArrayList<>(receivers);
        ActionDispatcher.ActionRunnable r = new ActionDispatcher.ActionRunnable() {
            @Override
            public void run() {
                for (SocketActionAdapter a : now) call.accept(a);
            }
        };
        OkSocketOptions.ThreadModeToken token = options.getCallbackThreadModeToken();
        if (token != null) token.handleCallbackEvent(r);
        else r.run();
    }

    @Override
    public void disconnect() {
        Socket s;
        synchronized (this) {
            s = socket;
        }
        drop(s, null);
    }

    @Override
    public synchronized boolean isConnect() {
        return socket != null && socket.isConnected() && !socket.isClosed();
    }

    @Override
    public synchronized IConnectionManager send(ISendable sendable) {
        if (queue != null) queue.offer(sendable);
        return this;
    }

    @Override
    public IConnectionManager option(OkSocketOptions options) {
        this.options = options;
        return this;
    }

    @Override
    public OkSocketOptions getOption() {
        return options;
    }

    @Override
    public PulseManager getPulseManager() {
        return pulseManager;
    }

    @Override
    public IConnectionManager registerReceiver(SocketActionAdapter adapter) {
        if (!receivers.contains(adapter)) receivers.add(adapter);
        return this;
    }

    @Override
    public IConnectionManager unRegisterReceiver(SocketActionAdapter adapter) {
        receivers.remove(adapter);
        return this;
    }

    @Override
    public void switchConnectionInfo(ConnectionInfo info) {
        this.info = info;
    }
}
