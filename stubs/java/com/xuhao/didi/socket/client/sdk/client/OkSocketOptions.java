// Stand-in for OkSocket's com.xuhao.didi.socket.client.sdk.client.OkSocketOptions (library not served): the
// connection settings (timeouts, byte orders, reader protocol, heartbeat period, callback thread).
package com.xuhao.didi.socket.client.sdk.client;

import com.xuhao.didi.core.protocol.IReaderProtocol;
import com.xuhao.didi.socket.client.impl.client.action.ActionDispatcher;
import com.xuhao.didi.socket.client.sdk.client.connection.NoneReconnect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class OkSocketOptions {
    /** Decides on which thread callbacks run; without one they run on the socket's own threads. */
    public abstract static class ThreadModeToken {
        public abstract void handleCallbackEvent(ActionDispatcher.ActionRunnable runnable);
    }

    /**
     * Defaults to NoneReconnect here, while OkSocket's own default options use
     * DefaultReconnectManager, which reconnects after a drop; nothing in ConnectionManagerImpl
     * reads this field.
     */
    private NoneReconnect reconnectionManager = new NoneReconnect();
    private int connectTimeoutSecond = 3, maxReadDataMB = 5, pulseFeedLoseTimes = 5;
    private ByteOrder readByteOrder = ByteOrder.BIG_ENDIAN, writeByteOrder = ByteOrder.BIG_ENDIAN;
    private long pulseFrequency = 5000;
    private ThreadModeToken callbackThreadModeToken;
    private IReaderProtocol readerProtocol = new IReaderProtocol() {
        @Override
        public int getHeaderLength() {
            return 4;
        }

        @Override
        public int getBodyLength(byte[] header, ByteOrder byteOrder) {
            return header == null || header.length < 4 ? 0 : ByteBuffer.wrap(header).order(byteOrder).getInt();
        }
    };

    public int getConnectTimeoutSecond() {
        return connectTimeoutSecond;
    }

    public int getMaxReadDataMB() {
        return maxReadDataMB;
    }

    public int getPulseFeedLoseTimes() {
        return pulseFeedLoseTimes;
    }

    public ByteOrder getReadByteOrder() {
        return readByteOrder;
    }

    public long getPulseFrequency() {
        return pulseFrequency;
    }

    public IReaderProtocol getReaderProtocol() {
        return readerProtocol;
    }

    public ThreadModeToken getCallbackThreadModeToken() {
        return callbackThreadModeToken;
    }

    public static class Builder {
        private final OkSocketOptions o = new OkSocketOptions();

        public Builder() {
        }

        public Builder(OkSocketOptions from) {
            o.reconnectionManager = from.reconnectionManager;
            o.connectTimeoutSecond = from.connectTimeoutSecond;
            o.maxReadDataMB = from.maxReadDataMB;
            o.pulseFeedLoseTimes = from.pulseFeedLoseTimes;
            o.readByteOrder = from.readByteOrder;
            o.writeByteOrder = from.writeByteOrder;
            o.pulseFrequency = from.pulseFrequency;
            o.callbackThreadModeToken = from.callbackThreadModeToken;
            o.readerProtocol = from.readerProtocol;
        }

        public Builder setReconnectionManager(NoneReconnect manager) {
            o.reconnectionManager = manager;
            return this;
        }

        public Builder setConnectTimeoutSecond(int seconds) {
            o.connectTimeoutSecond = seconds;
            return this;
        }

        public Builder setMaxReadDataMB(int mb) {
            o.maxReadDataMB = mb;
            return this;
        }

        public Builder setReadByteOrder(ByteOrder order) {
            o.readByteOrder = order;
            return this;
        }

        public Builder setWriteByteOrder(ByteOrder order) {
            o.writeByteOrder = order;
            return this;
        }

        public Builder setReaderProtocol(IReaderProtocol protocol) {
            o.readerProtocol = protocol;
            return this;
        }

        public Builder setPulseFrequency(long millis) {
            o.pulseFrequency = millis;
            return this;
        }

        public Builder setCallbackThreadModeToken(ThreadModeToken token) {
            o.callbackThreadModeToken = token;
            return this;
        }

        public OkSocketOptions build() {
            return new Builder(o).o;
        }
    }
}
