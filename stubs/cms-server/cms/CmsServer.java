// Stand-in for the app's content server: answers CTMediaCloudRequest's calls from data.json and serves files/.
package cms;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.IOException;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

public class CmsServer {
    public static final List<String> log = new java.util.concurrent.CopyOnWriteArrayList<>();
    private static final Path DIR = Paths.get("stubs/cms-server");
    private static JsonObject data;

    public static HttpServer start(int port) throws IOException {
        data = JsonParser.parseString(Files.readString(DIR.resolve("data.json"))).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", CmsServer::handle);
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        log.add(uri.toString());
        System.out.println("cms: " + uri);
        Map<String, String> query = new HashMap<>();
        for (String pair : uri.getRawQuery() == null ? new String[0] : uri.getRawQuery().split("&")) {
            query.put(pair.split("=")[0], URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), "UTF-8"));
        }
        String path = uri.getPath().substring(1);
        JsonElement answer = answer(path, query);
        Path file = DIR.resolve(path);
        byte[] body = answer != null ? answer.toString().replace("\"files/", "\"http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/")
                .getBytes("UTF-8") : path.startsWith("files/") && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) {
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }

    private static JsonElement answer(String path, Map<String, String> query) {
        JsonElement member = data.getAsJsonObject("members").get(query.getOrDefault("memberid", ""));
        List<String> followed = member == null ? List.of() : new Gson().fromJson(member, List.class);
        String area = query.getOrDefault("areaid", "");
        switch (path) {
            case "oa/areas":
                return with("list", data.get("areas"));
            case "oa/subscribe":
                return page(records("platforms").filter(platform -> followed.contains(text(platform, "accountId"))
                        && (area.isEmpty() || area.equals(text(platform, "area_id")))).collect(Collectors.toList()), query);
            case "oa/home":
                List<JsonElement> news = records("news").filter(item -> followed.contains(text(item, "accountId"))).collect(Collectors.toList());
                int size = Integer.parseInt(query.get("pagesize"));
                boolean newsEnds = Integer.parseInt(query.get("page")) == Math.max(1, (news.size() + size - 1) / size);
                List<String> shown = Arrays.asList(query.getOrDefault("recommendids", "").split(","));
                JsonArray recommend = new JsonArray();
                records("platforms").filter(platform -> newsEnds && !followed.contains(text(platform, "accountId"))
                        && !shown.contains(text(platform, "accountId"))).forEach(recommend::add);
                JsonObject home = with("list", page(news, query));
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

    private static JsonObject page(List<JsonElement> all, Map<String, String> query) {
        int page = Integer.parseInt(query.get("page")), size = Integer.parseInt(query.get("pagesize"));
        JsonArray items = new JsonArray();
        all.stream().skip((long) (page - 1) * size).limit(size).forEach(items::add);
        JsonObject result = with("data", items);
        result.addProperty("nextpage", page * size < all.size());
        return result;
    }

    private static Stream<JsonElement> records(String kind) {
        return data.getAsJsonArray(kind).asList().stream();
    }

    private static JsonElement find(String kind, String key, String id) {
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
