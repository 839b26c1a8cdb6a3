// Stands for the juhe number-location service (GET mobile/get?phone=...&key=...&dtype=...) that
// api.Database asks. It answers in the service's JSON from its own small table of number segments
// (the first 7 digits); a number outside the table gets resultcode 200 with an empty result.
// Listens on localhost only. Run: java stubs/server/LocationServer.java [port]  (default 8089)
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class LocationServer {
    /** segment -> province, city, company, areacode, zip */
    private static final Map<String, String[]> SEGMENTS = Map.of(
            "1380013", new String[]{"北京", "北京", "移动", "010", "100000"},
            "1391234", new String[]{"上海", "上海", "移动", "021", "200000"},
            "1390571", new String[]{"浙江", "杭州", "移动", "0571", "310000"},
            "1860755", new String[]{"广东", "深圳", "联通", "0755", "518000"},
            "1892020", new String[]{"广东", "广州", "电信", "020", "510000"});

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/mobile/get", exchange -> {
            String phone = "";
            String query = exchange.getRequestURI().getRawQuery();
            // Only phone is read: key and dtype are ignored, so any key is accepted and the answer
            // is always JSON, whereas the juhe service rejects an invalid key and can answer in
            // XML when dtype asks for it.
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("phone=")) {
                    phone = URLDecoder.decode(pair.substring(6), StandardCharsets.UTF_8);
                }
            }
            String[] row = phone.length() == 11 ? SEGMENTS.get(phone.substring(0, 7)) : null;
            String result = row == null ? "{}" : String.format(
                    "{\"province\":\"%s\",\"city\":\"%s\",\"areacode\":\"%s\",\"zip\":\"%s\",\"company\":\"%s\",\"card\":\"\"}",
                    row[0], row[1], row[3], row[4], row[2]);
            byte[] body = ("{\"resultcode\":\"200\",\"reason\":\"Return Successd!\",\"result\":" + result
                    + ",\"error_code\":0}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("number location on http://localhost:" + server.getAddress().getPort() + "/mobile/get");
    }
}
