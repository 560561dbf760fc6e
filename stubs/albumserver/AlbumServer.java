package albumserver;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Stand-in for the album server: serves stubs/album.json on this machine, else 404. */
public class AlbumServer {

    public static HttpServer start(int port) throws Exception {
        JSONObject data = new JSONObject(Files.readString(Paths.get("stubs/album.json")));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            Object answer = path.equals("/album") ? data.opt("album") : path.startsWith("/details/")
                    ? data.optJSONObject("details").opt(path.substring(9)) : null;
            byte[] body = String.valueOf(answer).getBytes("UTF-8");
            exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}
