// Stand-in for the app's content server, which cannot be had: a small HTTP server on a loopback
// port that serves one folder. A GET, or a POST with an empty body, answers the file at the
// request's path (404 when there is none); a POST with a body appends it as a line to the file at
// its path and answers 200.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import app.config.AppConstants;
import app.media.MediaUtils;
import app.media.promo.network.HttpHelper;

public class ContentServer {
    public final File root;
    public final HttpServer server;

    public ContentServer(File root) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Serves a copy of the sample content in stubs/content from the given folder. */
    public static ContentServer withSampleContent(File folder) throws IOException {
        File sample = new File(System.getProperty("stubs.dir", "stubs"), "content");
        try (Stream<java.nio.file.Path> files = Files.walk(sample.toPath())) {
            for (java.nio.file.Path from : (Iterable<java.nio.file.Path>) files::iterator) {
                java.nio.file.Path to = folder.toPath().resolve(sample.toPath().relativize(from).toString());
                if (Files.isDirectory(from)) {
                    Files.createDirectories(to);
                } else {
                    Files.copy(from, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        return new ContentServer(folder);
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + path;
    }

    /** Points the app's service addresses at this server. */
    public ContentServer pointApp() {
        HttpHelper.baseUrl = url("");
        MediaUtils.statusVideosUrl = url("krishna_status_videos");
        MediaUtils.statusImagesUrl = url("krishna_status_images");
        MediaUtils.imagesBaseUrl = url("images/");
        AppConstants.storeGcmUrl = url("storeGCM");
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        File file = new File(root, exchange.getRequestURI().getPath());
        boolean inside = file.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator);
        if (inside && "POST".equals(exchange.getRequestMethod()) && body.length > 0) {
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file, true)) {
                out.write(body);
                out.write('\n');
            }
            exchange.sendResponseHeaders(200, -1);
        } else if (inside && file.isFile()) {
            byte[] data = Files.readAllBytes(file.toPath());
            exchange.sendResponseHeaders(200, data.length);
            exchange.getResponseBody().write(data);
        } else {
            exchange.sendResponseHeaders(404, -1);
        }
        exchange.close();
    }
}
