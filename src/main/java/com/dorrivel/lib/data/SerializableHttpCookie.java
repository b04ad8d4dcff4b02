/*
 * Writes a wrapped HttpCookie's attributes one at a time during Java serialization and builds a
 * new cookie from them on deserialization. Both cookie fields are transient, so writeObject and
 * readObject alone define the stream format and must keep the same sequence. After reading, the
 * rebuilt cookie lives in clientCookie while cookie stays null, and getCookie returns whichever
 * one exists, preferring the rebuilt cookie.
 */
package com.dorrivel.lib.data;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.HttpCookie;

/**
 * 由于HttpCookie没有序列化,所以我们用SerializableHttpCookie来包装一下,使其支持序列化
 */

public class SerializableHttpCookie implements Serializable {
    /**
     * Kept fixed so the class, even after recompiling, still accepts streams written in this
     * layout.
     */
    private static final long serialVersionUID = 6374381323722046732L;
    private final transient HttpCookie cookie;
    private transient HttpCookie clientCookie;

    public SerializableHttpCookie(HttpCookie cookie) {
        this.cookie = cookie;
    }

    /**
     * Requires a non-null cookie. The write order is name, value, comment, comment URL, domain,
     * max-age as long, path, port list, version as int, secure, then discard. readObject consumes
     * the same order, so any new attribute must go at the same position in both.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookie.getName());
        out.writeObject(cookie.getValue());
        out.writeObject(cookie.getComment());
        out.writeObject(cookie.getCommentURL());
        out.writeObject(cookie.getDomain());
        out.writeLong(cookie.getMaxAge());
        out.writeObject(cookie.getPath());
        out.writeObject(cookie.getPortlist());
        out.writeInt(cookie.getVersion());
        out.writeBoolean(cookie.getSecure());
        out.writeBoolean(cookie.getDiscard());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        // Name and value come first because the HttpCookie constructor needs them, and it throws
        // IllegalArgumentException for an empty or reserved name. The remaining attributes are
        // applied through setters.
        clientCookie = new HttpCookie(name, value);
        clientCookie.setComment((String) in.readObject());
        clientCookie.setCommentURL((String) in.readObject());
        clientCookie.setDomain((String) in.readObject());
        clientCookie.setMaxAge(in.readLong());
        clientCookie.setPath((String) in.readObject());
        clientCookie.setPortlist((String) in.readObject());
        clientCookie.setVersion(in.readInt());
        clientCookie.setSecure(in.readBoolean());
        clientCookie.setDiscard(in.readBoolean());
    }

    /**
     * Returns the rebuilt cookie after deserialization, otherwise the one passed to the
     * constructor.
     */
    public HttpCookie getCookie() {
        HttpCookie bestCookie = cookie;
        if (clientCookie != null) {
            bestCookie = clientCookie;
        }
        return bestCookie;
    }
}
