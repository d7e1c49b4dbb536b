/*
 * Runs TrfHttp against an in-process HttpServer on a free loopback port that all tests share. Its
 * handler echoes the method, decoded query and Content-Type on line one and the request body on
 * line two, so each test reads back what TrfHttp actually sent. Get and PostJson fill the URL
 * printf-style from extra arguments; Post sends a map as a URL-encoded form. A 404 or a refused
 * connection gives null and sets VMsgErr.
 */
package rf.lib33.Net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class TrfHttpTest {
    static HttpServer sv;
    static String url;

    /** /e answers "method query content-type" and, on a second line, the body it got; other paths 404 */
    @BeforeClass public static void start() throws Exception {
        sv = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        sv.createContext("/", ex -> {
            // Every path gets the same echo, but only /e answers 200; others answer 404, which
            // TrfHttp returns as null.
            boolean e = ex.getRequestURI().getPath().equals("/e");
            // A missing query or header is concatenated as the text "null".
            byte[] b = (ex.getRequestMethod() + " " + ex.getRequestURI().getQuery() + " "
                    + ex.getRequestHeaders().getFirst("Content-Type") + "\n"
                    + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(e ? 200 : 404, b.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(b); }
        });
        sv.start();
        url = "http://127.0.0.1:" + sv.getAddress().getPort();
    }

    @AfterClass public static void stop() { sv.stop(0); }

    @Test public void getFormatsTheUrlAndReadsTheAnswer() throws Exception {
        TrfHttp ht = new TrfHttp();
        BufferedReader r = ht.Get(url + "/e?n=%d&s=%s", 7, "x");
        // The trailing null shows GET sent no Content-Type.
        assertEquals("GET n=7&s=x null", r.readLine());
        ht.Close();
    }

    @Test public void postSendsFormFieldsUrlEncoded() throws Exception {
        HashMap<String, String> prm = new HashMap<>();
        prm.put("s", "año 1");
        TrfHttp ht = new TrfHttp();
        BufferedReader r = ht.Post(prm, url + "/e");
        assertEquals("POST null application/x-www-form-urlencoded", r.readLine());
        // ñ is sent as its UTF-8 bytes C3 B1, and the space becomes '+'.
        assertEquals("s=a%C3%B1o+1", r.readLine());
        ht.Close();
    }

    @Test public void postJsonSendsTheBodyWithItsType() throws Exception {
        TrfHttp ht = new TrfHttp();
        BufferedReader r = ht.PostJson("{\"a\":1}", url + "/e?id=%d", 3);
        assertEquals("POST id=3 application/json", r.readLine());
        assertEquals("{\"a\":1}", r.readLine());
        ht.Close();
    }

    @Test public void notFoundAndNoServerGiveNull() throws Exception {
        assertNull(new TrfHttp().Get(url + "/x"));
        int closed;
        // The socket closes on leaving the try block, leaving a port where connections are
        // refused.
        try (ServerSocket s = new ServerSocket(0)) { closed = s.getLocalPort(); }
        TrfHttp ht = new TrfHttp();
        assertNull(ht.PostJson("{}", "http://127.0.0.1:" + closed + "/e"));
        assertFalse(ht.VMsgErr.isEmpty());
    }
}
