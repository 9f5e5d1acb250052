// STAND-IN for the app's server (sewa/TeCHO web services, MobileUploadServlet), which can't be had here.
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * STAND-IN for the app's server (the sewa and TeCHO web services and the MobileUploadServlet),
 * which can't be had here. A plain JDK HTTP server that answers the calls the app's rest client
 * makes: POST of a JSON object to {sewa|techo}/{services/rest/sewaservice|api/mobile}/<name>,
 * reply the JSON of the result (errors: 401 bad credentials or token, 404 unknown name, 400 bad
 * request), the multipart photo upload at {sewa|techo}/MobileUploadServlet, and GET of the app's
 * update APKs at {sewa|techo}/[demo/]<name>.apk (files/[demo/]<name>.apk of the data folder; the
 * build it announces is settings.json "androidVersion"). The data lives in memory (StandInData),
 * seeded from the JSON files in stubs/data/.
 *
 * Tests and the start command: start(port) on 127.0.0.1 (0 picks a free port; the port is
 * returned) and stop().
 */
public class SewaStandInServer {

    private static final Pattern SERVICE = Pattern.compile("^/(sewa|techo)/(services/rest/sewaservice|api/mobile)/([A-Za-z]+)$");
    private static final Pattern UPLOAD = Pattern.compile("^/(sewa|techo)/MobileUploadServlet$");
    private static final Pattern APK = Pattern.compile("^/(sewa|techo)/((demo/)?[A-Za-z0-9_.-]+\\.apk)$");

    private static HttpServer server;
    private static StandInData data;
    private static File dataDir;

    public static int start(int port) throws IOException {
        return start(port, new File("stubs/data"));
    }

    /**
     * Starts the server on 127.0.0.1 with fresh data from dataDir and returns its port.
     */
    public static synchronized int start(int port, File dataDir) throws IOException {
        stop();
        data = new StandInData(dataDir);
        SewaStandInServer.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /**
     * The data of the running server.
     */
    public static StandInData data() {
        return data;
    }

    private static void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        String reply = null;
        byte[] apk = null;
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = readAll(exchange.getRequestBody());
            Matcher service = SERVICE.matcher(path);
            Matcher apkPath = APK.matcher(path);
            if ("GET".equals(exchange.getRequestMethod()) && apkPath.matches()) {
                apk = apk(apkPath.group(2));
            } else if (!"POST".equals(exchange.getRequestMethod())) {
                throw new StandInData.Failure(405, "POST only");
            } else if (service.matches()) {
                JsonElement request = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (!request.isJsonObject()) {
                    throw new StandInData.Failure(400, "The request must be a JSON object");
                }
                reply = data.call(service.group(3), (JsonObject) request).toString();
            } else if (UPLOAD.matcher(path).matches()) {
                reply = data.upload(new Multipart(exchange.getRequestHeaders().getFirst("Content-Type"), body));
            } else {
                throw new StandInData.Failure(404, "No such service: " + path);
            }
        } catch (StandInData.Failure e) {
            status = e.status;
            reply = e.getMessage();
        } catch (RuntimeException e) {
            status = 400;
            reply = String.valueOf(e);
        }
        byte[] bytes = apk != null ? apk : reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", apk != null ? "application/vnd.android.package-archive"
                : status == 200 ? "application/json; charset=UTF-8" : "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        try {
            out.write(bytes);
        } finally {
            out.close();
        }
    }

    private static byte[] apk(String path) throws IOException {
        File file = new File(new File(dataDir, "files"), path);
        if (!file.isFile()) {
            throw new StandInData.Failure(404, "No such file: " + path);
        }
        return Files.readAllBytes(file.toPath());
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) > 0) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }
}
