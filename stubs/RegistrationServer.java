/*
 * Stand-in for the app's registration server, which can't be had here. It serves
 * get_data.php?fname=…&lname=…&gender=…&phone_number=… on the JDK's own HTTP server, keeps and
 * prints each registration it gets, and answers "Yes" when all four values are present and not
 * blank, else "No". Start it as: java stubs/RegistrationServer.java [port]
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RegistrationServer {

    static final String[] FIELDS = {"fname", "lname", "gender", "phone_number"};

    public final List<Map<String, String>> registrations = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer server;

    public RegistrationServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 404;
        String answer = "Not found";
        if (exchange.getRequestURI().getPath().endsWith("/get_data.php")) {
            Map<String, String> registration = new LinkedHashMap<>();
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    registration.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
            registrations.add(registration);
            System.out.println("registration: " + registration);
            status = 200;
            answer = "Yes";
            for (String field : FIELDS) {
                if (registration.getOrDefault(field, "").isBlank()) answer = "No";
            }
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        RegistrationServer server = new RegistrationServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("registration stand-in on http://127.0.0.1:" + server.port() + "/get_data.php");
    }
}
