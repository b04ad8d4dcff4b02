// Stand-in for the app's push socket server, the one SocketService connects to through OkSocket (the server is
// not part of this source). It speaks the app's frame format: an 8-byte little-endian header (body length, then
// message type) and a UTF-8 body. It answers the heartbeat (101 -> 301 "pong"), the login (1001 -> 3001 with
// {"Code": 3001 signed in, 1001 missing code or uid, 2002 unknown credentials}), the logout (1002 -> 3002) and
// anything else with 5000. A second login of the same user makes it send the earlier connection the kick-out
// message 3003 ("account came online on another device"); kickOut(uid) sends that message on demand.
// Settings (system properties): push.socket.address = host:port to listen on (default socket.example:8998,
// the address the app names); push.socket.credentials = "uid:code,uid:code..." to accept only those
// sign-ins (unset: any non-empty code). Run main() to serve from a script: it reads "kick <uid>", "kick"
// (everyone) and "quit" lines on standard input.
package com.dorrivel.stubserver.socket;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PushSocketServer implements Closeable {
    public static final String ADDRESS_PROPERTY = "push.socket.address";
    public static final String CREDENTIALS_PROPERTY = "push.socket.credentials";
    static final int C2S_HEARTBEAT = 101, S2C_HEARTBEAT = 301, C2S_LOGIN = 1001, C2S_LOGOUT = 1002,
            S2C_LOGIN_ERR = 2002, S2C_LOGIN = 3001, S2C_LOGOUT = 3002, S2C_BAN = 3003, S2C_ERR = 5000;
    private static final Pattern UID = Pattern.compile("\"uid\"\\s*:\\s*\"?(\\d+)"), CODE = Pattern.compile("\"code\"\\s*:\\s*\"([^\"]*)\"");

    private final ServerSocket server;
    private final Map<Integer, Session> online = new ConcurrentHashMap<>();
    private final Set<Session> sessions = ConcurrentHashMap.newKeySet();
    private final AtomicInteger heartbeats = new AtomicInteger();

    private PushSocketServer(ServerSocket server) {
        this.server = server;
        Thread t = new Thread(this::accept, "push-socket-accept");
        t.setDaemon(true);
        t.start();
    }

    /** Listens on the push.socket.address setting (default socket.example:8998). */
    public static PushSocketServer start() throws IOException {
        return start(System.getProperty(ADDRESS_PROPERTY, "socket.example:8998"));
    }

    /** Listens on host:port (port 0 picks a free one). */
    public static PushSocketServer start(String hostPort) throws IOException {
        int colon = hostPort.lastIndexOf(':');
        ServerSocket s = new ServerSocket();
        s.setReuseAddress(true);
        s.bind(new InetSocketAddress(InetAddress.getByName(hostPort.substring(0, colon)), Integer.parseInt(hostPort.substring(colon + 1))));
        return new PushSocketServer(s);
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /** The users signed in now. */
    public Set<Integer> onlineUsers() {
        return new HashSet<>(online.keySet());
    }

    /** How many heartbeats have been answered. */
    public int heartbeatsAnswered() {
        return heartbeats.get();
    }

    /** Sends the kick-out message to the user's connection; false when the user is not signed in. */
    public boolean kickOut(int uid) {
        Session s = online.remove(uid);
        if (s == null) return false;
        s.send(S2C_BAN, "{\"Code\":" + S2C_BAN + ",\"Msg\":\"账号在新设备上线\"}");
        return true;
    }

    /** Kicks out every signed-in user; gives how many there were. */
    public int kickOutAll() {
        int n = 0;
        for (Integer uid : onlineUsers()) if (kickOut(uid)) n++;
        return n;
    }

    @Override
    public void close() throws IOException {
        server.close();
        for (Session s : sessions) s.close();
    }

    private void accept() {
        try {
            while (!server.isClosed()) {
                Session s = new Session(server.accept());
                sessions.add(s);
                Thread t = new Thread(s::serve, "push-socket-" + s.socket.getPort());
                t.setDaemon(true);
                t.start();
            }
        } catch (IOException ignored) {
        }
    }

    private static boolean knownCredentials(int uid, String code) {
        String list = System.getProperty(CREDENTIALS_PROPERTY);
        if (list == null) return true;
        for (String pair : list.split(",")) if (pair.trim().equals(uid + ":" + code)) return true;
        return false;
    }

    private final class Session {
        final Socket socket;
        Integer uid;

        Session(Socket socket) {
            this.socket = socket;
        }

        void serve() {
            try {
                DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
                byte[] head = new byte[8];
                while (true) {
                    in.readFully(head);
                    ByteBuffer h = ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN);
                    int length = h.getInt(), type = h.getInt();
                    if (length < 0 || length > 4 << 20) break;
                    byte[] body = new byte[length];
                    in.readFully(body);
                    handle(type, new String(body, StandardCharsets.UTF_8));
                }
            } catch (IOException ignored) {
            } finally {
                close();
            }
        }

        void handle(int type, String body) {
            if (type == C2S_HEARTBEAT) {
                heartbeats.incrementAndGet();
                send(S2C_HEARTBEAT, "pong");
            } else if (type == C2S_LOGIN) {
                Matcher u = UID.matcher(body), c = CODE.matcher(body);
                if (!u.find() || !c.find() || c.group(1).isEmpty()) {
                    send(S2C_LOGIN, "{\"Code\":" + C2S_LOGIN + ",\"Msg\":\"参数错误\"}");
                } else if (!knownCredentials(Integer.parseInt(u.group(1)), c.group(1))) {
                    send(S2C_LOGIN, "{\"Code\":" + S2C_LOGIN_ERR + ",\"Msg\":\"登陆凭据不存在\"}");
                } else {
                    uid = Integer.parseInt(u.group(1));
                    Session earlier = online.get(uid);
                    if (earlier != null && earlier != this) kickOut(uid);
                    online.put(uid, this);
                    send(S2C_LOGIN, "{\"Code\":" + S2C_LOGIN + ",\"Msg\":\"登录成功\"}");
                }
            } else if (type == C2S_LOGOUT) {
                if (uid != null) online.remove(uid, this);
                send(S2C_LOGOUT, "{\"Code\":" + S2C_LOGOUT + ",\"Msg\":\"登出成功\"}");
            } else {
                send(S2C_ERR, "{\"Code\":" + S2C_ERR + ",\"Msg\":\"unknown message type " + type + "\"}");
            }
        }

        synchronized void send(int type, String body) {
            byte[] b = body.getBytes(StandardCharsets.UTF_8);
            try {
                OutputStream out = socket.getOutputStream();
                out.write(ByteBuffer.allocate(8 + b.length).order(ByteOrder.LITTLE_ENDIAN).putInt(b.length).putInt(type).put(b).array());
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            sessions.remove(this);
            if (uid != null) online.remove(uid, this);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static void main(String[] args) throws IOException {
        PushSocketServer s = args.length > 0 ? start(args[0]) : start();
        System.out.println("push socket server listening on port " + s.getPort());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+");
            if (w[0].equals("quit")) break;
            if (w[0].equals("kick")) {
                System.out.println(w.length > 1 ? "kicked " + w[1] + ": " + s.kickOut(Integer.parseInt(w[1])) : "kicked " + s.kickOutAll());
            }
        }
        s.close();
    }
}
