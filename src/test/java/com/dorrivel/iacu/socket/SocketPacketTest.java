/*
 * Checks the push socket's packet format. It builds a login packet, then reads the header back
 * with SocketReaderProtocol and the body as JSON. It also checks that a header shorter than eight
 * bytes gives a body length of 0.
 */
package com.dorrivel.iacu.socket;

import static org.junit.Assert.assertEquals;

import com.dorrivel.iacu.socket.data.SocketLoginBean;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * The push socket's packets: an 8-byte little-endian header (body length, message type) before a
 * JSON body, read back by SocketReaderProtocol.
 */
@RunWith(RobolectricTestRunner.class)
public class SocketPacketTest {

    @Test
    public void loginPacketCarriesLengthTypeAndCredentials() throws Exception {
        byte[] packet = new SocketLoginBean("cred-1", 42).parse();
        SocketReaderProtocol protocol = new SocketReaderProtocol();
        // Takes the first getHeaderLength() bytes as the header; the offsets below assume that
        // length is 8.
        byte[] header = Arrays.copyOf(packet, protocol.getHeaderLength());

        int bodyLength = protocol.getBodyLength(header, ByteOrder.LITTLE_ENDIAN);
        assertEquals(packet.length - 8, bodyLength);
        // Bytes 4 to 7 hold the message type, read little-endian like the length in bytes 0 to 3.
        int type = ByteBuffer.wrap(header, 4, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
        assertEquals(SocketMessageTypeEnum.C2s_Login, SocketMessageTypeEnum.fromValue(type));

        // The body starts right after the 8-byte header and runs for bodyLength bytes of UTF-8
        // JSON.
        JSONObject body = new JSONObject(new String(packet, 8, bodyLength, StandardCharsets.UTF_8));
        assertEquals("cred-1", body.getString("code"));
        assertEquals(42, body.getInt("uid"));
    }

    @Test
    public void shortHeaderReadsAsEmptyBody() {
        // Three bytes cannot hold the 4-byte length, so the 16 is never read and the result is 0.
        assertEquals(0, new SocketReaderProtocol().getBodyLength(new byte[]{16, 0, 0}, ByteOrder.LITTLE_ENDIAN));
    }
}
