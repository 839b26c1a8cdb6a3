// Replacement for the Contact screens' API server (api.AppInfoApi, api.UserApi): answers
// /app/info, /user/pay_state and /user/info from its own tables, on localhost only.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

public class ApiServer {
    /** Published releases: version code, version name, message, download page. */
    private static final Object[][] RELEASES = {
            {1, "1.0", "首个版本", "https://localhost/address/1.0"},
            {2, "1.1", "修复已知问题，优化使用体验", "https://localhost/address/1.1"},
    };
    /** The goods a user can buy and their price. */
    private static final String GOOD_ID = "address_unload";
    private static final String PRICE = "6.00";
    /** Users with a recorded payment: none, since no payment reaches this replacement. */
    private static final Set<String> PAID = Set.of();

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 8);
        server.createContext("/app/info", exchange -> answer(exchange, latest()));
        server.createContext("/user/pay_state", exchange -> answer(exchange,
                Map.of("pay_state", PAID.contains(uid(exchange)) ? 1 : 0)));
        server.createContext("/user/info", exchange -> answer(exchange,
                Map.of("good_id_address", GOOD_ID, "pay_money", PRICE)));
        server.setExecutor(Executors.newFixedThreadPool(2, r -> {
            Thread thread = new Thread(r, "api-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18081;
        start(port);
        System.out.println("API server on http://localhost:" + port + "/");
    }

    private static Map<String, Object> latest() {
        Object[] newest = RELEASES[0];
        for (Object[] release : RELEASES) {
            if ((int) release[0] > (int) newest[0]) newest = release;
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("code", newest[0]);
        info.put("version", newest[1]);
        info.put("message", newest[2]);
        info.put("url", newest[3]);
        return info;
    }

    private static String uid(HttpExchange exchange) {
        String query = exchange.getRequestURI().getRawQuery();
        if (query == null) return "";
        for (String pair : query.split("&")) {
            if (pair.startsWith("uid=")) return URLDecoder.decode(pair.substring(4), StandardCharsets.UTF_8);
        }
        return "";
    }

    /** The map as a JSON object; the values are numbers or plain strings. */
    private static String json(Map<String, ?> map) {
        StringBuilder out = new StringBuilder("{");
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            Object value = entry.getValue();
            if (out.length() > 1) out.append(',');
            out.append('"').append(entry.getKey()).append("\":")
                    .append(value instanceof Number ? value : "\"" + value + "\"");
        }
        return out.append('}').toString();
    }

    private static void answer(HttpExchange exchange, Map<String, ?> body) throws IOException {
        boolean known = exchange.getRequestURI().getPath().equals(exchange.getHttpContext().getPath());
        byte[] bytes = (known ? json(body) : "{}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(known ? 200 : 404, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
