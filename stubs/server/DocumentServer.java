// Stands for the server behind R.string.service_address and new_service_address: it serves the
// agreement and update documents (agreement.xml, update.xml beside this file) on localhost only.
// Try: java stubs/server/DocumentServer.java [port, default 18080], from the project's root.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class DocumentServer {

    /** The documents, read from stubs/server under the working directory (Maven's: the project root). */
    private static final Path DIR = Paths.get("stubs", "server");

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 8);
        for (String name : new String[]{"agreement.xml", "update.xml"}) {
            server.createContext("/" + name, exchange -> {
                byte[] body = Files.readAllBytes(DIR.resolve(name));
                exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
        }
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(port);
        System.out.println("documents on http://localhost:" + port + "/agreement.xml and /update.xml");
    }
}
