/*
 * Stand-in for the TrfRest server that rf.http_t2.TMain's buttons call; it is not that server.
 * GET /TrfRest/g1/{n}?ppid=..&s=.. answers one line: a JSON array of n rows, each with its index
 * and the query's ppid and s. Other paths get 404.
 * Run: java stubs/trfrest/TrfRestStub.java 5020
 */
package trfrest;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TrfRestStub {
    static final Pattern G1 = Pattern.compile("/TrfRest/g1/(\\d+)");

    /** Listens on 127.0.0.1 at port (0 takes a free one) until stop(0). */
    public static HttpServer start(int port) throws IOException {
        HttpServer sv = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        sv.createContext("/", ex -> {
            Matcher m = G1.matcher(ex.getRequestURI().getPath());
            int code = 404;
            String body = "not found";
            if (m.matches() && ex.getRequestMethod().equals("GET")) {
                Map<String, String> q = query(ex.getRequestURI().getRawQuery());
                StringBuilder sb = new StringBuilder("[");
                for (int i = 0; i < Integer.parseInt(m.group(1)); i++) {
                    if (i > 0) sb.append(',');
                    sb.append("{\"i\":").append(i).append(",\"ppid\":\"").append(json(q.get("ppid")))
                      .append("\",\"s\":\"").append(json(q.get("s"))).append("\"}");
                }
                code = 200;
                body = sb.append("]\n").toString();
            }
            byte[] b = body.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(code, b.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(b); }
        });
        sv.start();
        return sv;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            String[] p = kv.split("=", 2);
            q.put(URLDecoder.decode(p[0], StandardCharsets.UTF_8), p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
        }
        return q;
    }

    static String json(String v) {
        return v == null ? "" : v.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    public static void main(String[] args) throws IOException {
        HttpServer sv = start(Integer.parseInt(args[0]));
        System.out.println("TrfRestStub on http://127.0.0.1:" + sv.getAddress().getPort());
    }
}
