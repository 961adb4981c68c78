// Stand-in for the app's backend: serves the files of a folder by path, {host} in text files replaced by its own address.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ApiServer {
    private final HttpServer server;
    private final String host;

    private ApiServer(final File root) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        host = "http://localhost:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            File file = new File(root, exchange.getRequestURI().getPath());
            byte[] body;
            int status = 200;
            if (file.isFile()) {
                body = Files.readAllBytes(file.toPath());
                if (!file.getName().endsWith(".png")) {
                    body = new String(body, StandardCharsets.UTF_8).replace("{host}", host).getBytes(StandardCharsets.UTF_8);
                }
            } else {
                status = 404;
                body = "not found".getBytes(StandardCharsets.UTF_8);
            }
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** Serves root on a free port of this machine and prints its base URL. */
    public static ApiServer start(File root) throws IOException {
        ApiServer apiServer = new ApiServer(root);
        System.out.println("ApiServer serving " + root + " at " + apiServer.getBaseUrl());
        return apiServer;
    }

    public String getBaseUrl() {
        return host + "/";
    }

    public void stop() {
        server.stop(0);
    }
}
