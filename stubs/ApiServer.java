/*
 * Stand-in for the company's PHP API, for local runs and tests; it is not the real server.
 * Answers GET /COMPANY_API/NAME.php from DATA_DIR/NAME.json (the rows: an array, or one object)
 * as {"status":true,"data":ROWS}, and as {"status":false,"message":...} when that file is missing.
 * Run: java stubs/ApiServer.java PORT DATA_DIR
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class ApiServer {

    /** Starts serving DATA_DIR on the loopback PORT (0: any free port) and returns the server. */
    public static HttpServer start(int port, String dataDir) throws IOException {
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/COMPANY_API/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/COMPANY_API/".length());
            Path rows = Path.of(dataDir, name.replaceFirst("\\.php$", ".json"));
            String body = name.matches("\\w+\\.php") && Files.isRegularFile(rows)
                    ? "{\"status\":true,\"data\":" + Files.readString(rows) + "}"
                    : "{\"status\":false,\"message\":\"No data\"}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), args[1]);
        System.out.println("API stand-in: http://" + InetAddress.getLoopbackAddress().getHostAddress()
                + ":" + server.getAddress().getPort() + "/COMPANY_API/");
    }
}
