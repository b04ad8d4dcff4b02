/*
 * Runs real HTTP round trips: a JDK HttpServer on a free loopback port serves the one form
 * endpoint, and ApiConfig.configure points the API base URL at it. Tests either subscribe a
 * Recorder through RequestBuilderImpl and UserApiHolder, or post with a bare OkHttp client that
 * carries ParamsInterceptor. The handler stores the raw body in lastBody and the decoded fields in
 * lastForm, and tests read both after the call returns. A new server is created before each test
 * and stopped after it.
 */
package com.dorrivel.lib.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorrivel.lib.ApiConfig;
import com.dorrivel.lib.SimpleApplication;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.data.CheckMessage;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.interceptor.ParamsInterceptor;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A request through UserApiHolder/RetrofitFactory and RequestBuilderImpl to a server on 127.0.0.1,
 * pointed at by ApiConfig.configure like the version check does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SimpleApplication.class)
public class RequestBuilderImplTest {
    private HttpServer server;
    /**
     * Holds the URL-decoded form fields of the latest request. It is written on the server's
     * thread and read by the test once the response has come back. It is a per-instance field, so
     * it starts empty in each test.
     */
    private final Map<String, String> lastForm = new HashMap<>();
    private String lastBody;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick any free port, which is read back with
        // getAddress().getPort() for the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Answers Tribe/check_message: echoes the p field as message_num, or an error envelope
        // for p = "deny".
        server.createContext("/api/Tribe/check_message", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // read returns -1 at the end of the stream, and the loop stops on 0 or less.
            for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            lastBody = body.toString("UTF-8");
            // Each pair is split only at its first '=', so a value that contains '=' stays whole,
            // and a key with no '=' maps to "".
            for (String pair : body.toString("UTF-8").split("&")) {
                String[] kv = pair.split("=", 2);
                lastForm.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
            String p = lastForm.get("p");
            // A p of "deny" gets the error envelope with errorType 3. Any other value is echoed
            // back, so request("7") yields message_num "7".
            String json = "deny".equals(p)
                    ? "{\"responseMessage\":{\"messageType\":\"error\",\"errorType\":\"3\",\"errorMessage\":\"无权查看\"},\"data\":null}"
                    : "{\"responseMessage\":{\"messageType\":\"success\"},\"data\":{\"message_num\":\"" + p + "\",\"logo_avatar\":\"a.png\"}}";
            byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            // The body is fully built at this point, so its exact length is sent in the headers.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // The context path is /api/Tribe/check_message, so the API call has to resolve to
        // Tribe/check_message under this /api/ base.
        ApiConfig.configure(null, "http://127.0.0.1:" + server.getAddress().getPort() + "/api/",
                null, null, null, null, null, null, null, null, null, null, 1);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Records what the callbacks deliver. onSuccess does not set done; only onError or onComplete
     * does. So request() waits for completion even after the data has arrived.
     */
    private static class Recorder extends BaseResultCallback<CheckMessage> {
        CheckMessage data;
        RequestResultException error;
        boolean done;

        @Override
        public void onSuccess(CheckMessage result) {
            data = result;
        }

        @Override
        public void onError(RequestResultException throwable) {
            error = throwable;
            done = true;
        }

        @Override
        public void onComplete() {
            done = true;
        }
    }

    /**
     * Subscribes without a loading dialog and then spins the main looper so that callbacks posted
     * there can run. It sleeps 10 ms between passes while the network thread works. After 10
     * seconds it returns the recorder unfinished, and the assertions then fail on its null fields.
     */
    private Recorder request(String p) throws InterruptedException {
        Recorder recorder = new Recorder();
        RequestBuilderImpl.<CheckMessage>create(SimpleApplication.getAppContext())
                .setFlowableWithoutLoading(UserApiHolder.getUserApi().checkMessage(p))
                .subscribe(recorder);
        long end = System.currentTimeMillis() + 10000;
        while (!recorder.done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return recorder;
    }

    @Test
    public void successEnvelopeDeliversParsedData() throws Exception {
        Recorder recorder = request("7");

        assertNull(recorder.error);
        // message_num and logo_avatar in the JSON map to messageNum and logoAvatar.
        assertEquals("7", recorder.data.messageNum);
        assertEquals("a.png", recorder.data.logoAvatar);
        // ParamsInterceptor added the label field to the form.
        assertEquals("{\"label_sn\":\"2017113087019\"}", lastForm.get("t"));
    }

    @Test
    public void errorEnvelopeReachesOnError() throws Exception {
        Recorder recorder = request("deny");

        assertNull(recorder.data);
        // The error's message and type come from the responseMessage part of the envelope.
        assertEquals("无权查看", recorder.error.getErrorMessage());
        assertEquals("3", recorder.error.getErrorType());
    }

    @Test
    public void paramsInterceptorKeepsJsonBody() throws Exception {
        String json = "{\"p\":\"7\"}";
        // Retrofit is bypassed here, so ParamsInterceptor is the only thing acting on the request.
        // A JSON body has to reach the server unchanged, compared exactly with lastBody.
        new OkHttpClient.Builder().addInterceptor(new ParamsInterceptor()).build()
                .newCall(new Request.Builder().url("http://127.0.0.1:" + server.getAddress().getPort() + "/api/Tribe/check_message")
                        .post(RequestBody.create(MediaType.parse("application/json"), json)).build())
                .execute().close();

        assertEquals(json, lastBody);
    }
}
