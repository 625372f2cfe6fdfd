/*
 * Starts, once per JVM, a JDK HttpServer on a free loopback port that answers each path with the
 * same-named file under stubs/feeds, or with 404. In XML bodies the placeholder host is replaced
 * by the server's own base, so links inside the feeds come back here. Every start() call re-aims
 * MoreAppsFragment's three URLs.
 */
package com.evrorex.aquariumphotoframes.screens;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** Serves stubs/feeds from 127.0.0.1 in place of the feed server and points MoreAppsFragment at it. */
public final class FeedServer {
    private static String base;

    public static synchronized String start() throws IOException {
        if (base == null) {
            // Port 0 lets the system pick a free port.
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            base = "http://127.0.0.1:" + server.getAddress().getPort();
            server.createContext("/", exchange -> {
                Path file = Paths.get("stubs/feeds" + exchange.getRequestURI().getPath());
                byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
                if (body != null && file.toString().endsWith(".xml")) {
                    body = new String(body, StandardCharsets.UTF_8).replace("http://feeds.example", base).getBytes(StandardCharsets.UTF_8);
                }
                exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    if (body != null) {
                        out.write(body);
                    }
                }
            });
            server.start();
        }
        MoreAppsFragment.appsUrl = base + "/pf2.xml";
        MoreAppsFragment.moreAppsUrl = base + "/moreapps2.xml";
        MoreAppsFragment.updateUrl = base + "/update2.xml";
        return base;
    }
}
