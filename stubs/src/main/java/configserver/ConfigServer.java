// Stand-in for the maker's remote config server: answers GET /<appKey> with the JSON object stored
// in <appKey>.json of the given folder, read anew at each request (404 when there is none).
// Start: java -cp stubs/target/classes configserver.ConfigServer stubs/config 8765
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ConfigServer {

    public static HttpServer start(final Path folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String key = exchange.getRequestURI().getPath().substring(1);
                Path file = folder.resolve(key + ".json");
                boolean found = key.matches("[A-Za-z0-9_-]+") && Files.isRegularFile(file)
                        && "GET".equals(exchange.getRequestMethod());
                byte[] body = found ? Files.readAllBytes(file) : new byte[0];
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        Path folder = Paths.get(args.length > 0 ? args[0] : "stubs/config");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8765;
        start(folder, port);
        System.out.println("config server: http://127.0.0.1:" + port + "/<appKey> from " + folder);
    }
}
