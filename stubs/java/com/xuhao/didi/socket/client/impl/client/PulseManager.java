// Stand-in for OkSocket's com.xuhao.didi.socket.client.impl.client.PulseManager (library not served): after
// pulse(), sends the pulse frame at once and then every pulse period while connected. Each pulse not answered
// by feed() counts; when the count reaches the options' limit (5) the connection is dropped with
// DogDeadException.
package com.xuhao.didi.socket.client.impl.client;

import com.xuhao.didi.core.iocore.interfaces.IPulseSendable;
import com.xuhao.didi.socket.client.impl.exceptions.DogDeadException;

import java.util.concurrent.atomic.AtomicInteger;

public class PulseManager {
    private final ConnectionManagerImpl manager;
    private final AtomicInteger lost = new AtomicInteger();
    private volatile IPulseSendable sendable;
    private Thread thread;

    PulseManager(ConnectionManagerImpl manager) {
        this.manager = manager;
    }

    public PulseManager setPulseSendable(IPulseSendable sendable) {
        this.sendable = sendable;
        return this;
    }

    public synchronized void pulse() {
        dead();
        lost.set(0);
        thread = new Thread(this::beat, "OkSocket-pulse");
        thread.setDaemon(true);
        thread.start();
    }

    public void feed() {
        lost.set(0);
    }

    synchronized void dead() {
        if (thread != null) thread.interrupt();
        thread = null;
    }

    private void beat() {
        try {
            while (!Thread.currentThread().isInterrupted() && manager.isConnect()) {
                int limit = manager.getOption().getPulseFeedLoseTimes();
                if (lost.getAndIncrement() >= limit) {
                    manager.dogDead(new DogDeadException("heartbeat not answered " + limit + " times"));
                    return;
                }
                IPulseSendable s = sendable;
                if (s != null) manager.send(s);
                Thread.sleep(manager.getOption().getPulseFrequency());
            }
        } catch (InterruptedException ignored) {
        }
    }
}
