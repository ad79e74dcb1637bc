// Stand-in for the app's content server: answers CTMediaCloudRequest's calls from data.json and serves files/.
package cms;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;


public class CmsServer {
    public static final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private static final Path DIR = Paths.get("stubs/cms-server");
    private final JsonObject data;

    private CmsServer(JsonObject data) {
        this.data = data;
    }

    public static HttpServer start(int port) throws IOException {
        CmsServer cms = new CmsServer(JsonParser.parseString(Files.readString(DIR.resolve("data.json"))).getAsJsonObject());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", cms::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String uri = exchange.getRequestURI().toString();
        log.add(uri);
        System.out.println("cms: " + uri);
        String path = exchange.getRequestURI().getPath().substring(1);
        Path file = DIR.resolve(path);
        JsonElement answer = answer(path, query(exchange.getRequestURI().getRawQuery()));
        byte[] body = answer != null ? answer.toString().replace("\"files/", "\"http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/")
                .getBytes("UTF-8") : path.startsWith("files/") && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) {
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(parts[0], parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
        }
        return query;
    }

    private JsonElement answer(String path, Map<String, String> query) {
        List<String> followed = new ArrayList<>();
        JsonElement member = data.getAsJsonObject("members").get(query.getOrDefault("memberid", ""));
        if (member != null) {
            member.getAsJsonArray().forEach(id -> followed.add(id.getAsString()));
        }
        String area = query.getOrDefault("areaid", "");
        switch (path) {
            case "oa/areas":
                return with("list", data.get("areas"));
            case "oa/subscribe":
                return page(followed.stream().map(id -> find("platforms", "accountId", id))
                        .filter(platform -> area.isEmpty() || area.equals(text(platform, "area_id"))).collect(Collectors.toList()), query);
            case "oa/home":
                List<JsonElement> news = records("news").filter(item -> followed.contains(text(item, "accountId"))).collect(Collectors.toList());
                JsonObject home = with("list", page(news, query));
                int size = Integer.parseInt(query.get("pagesize"));
                boolean newsEnds = Integer.parseInt(query.get("page")) == Math.max(1, (news.size() + size - 1) / size);
                List<String> shown = Arrays.asList(query.getOrDefault("recommendids", "").split(","));
                JsonArray recommend = new JsonArray();
                records("platforms").filter(platform -> newsEnds && !followed.contains(text(platform, "accountId"))
                        && !shown.contains(text(platform, "accountId"))).forEach(recommend::add);
                home.add("first_recommend", recommend);
                return home;
            case "oa/platform":
                return find("platforms", "accountId", query.get("accountid"));
            case "oa/news":
                return find("news", "contentId", query.get("contentid"));
            case "live":
                return data.getAsJsonObject("live").get(query.get("type"));
            case "splash":
                return data.get("splash");
            default:
                JsonElement onDemand = path.startsWith("ondemand/") ? data.getAsJsonObject("ondemand").get(path.substring(9)) : null;
                return onDemand == null ? null : with("list", onDemand);
        }
    }

    private JsonObject page(List<JsonElement> all, Map<String, String> query) {
        int page = Integer.parseInt(query.get("page")), size = Integer.parseInt(query.get("pagesize"));
        JsonArray items = new JsonArray();
        all.stream().skip((long) (page - 1) * size).limit(size).forEach(items::add);
        JsonObject result = with("data", items);
        result.addProperty("nextpage", page * size < all.size());
        return result;
    }

    private Stream<JsonElement> records(String kind) {
        return data.getAsJsonArray(kind).asList().stream();
    }

    private JsonElement find(String kind, String key, String id) {
        return records(kind).filter(record -> text(record, key).equals(id)).findFirst().orElse(null);
    }

    private static String text(JsonElement record, String key) {
        return record.getAsJsonObject().get(key).getAsString();
    }

    private static JsonObject with(String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
    }
}
