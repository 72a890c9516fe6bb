package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the two servers the app reads, which can't be had here: the WordPress site
 * (GET /wp-json/wp/v2/posts with categories, page and per_page) and the spreadsheet web service
 * (GET /gas/exec?sheet=NAME). It also serves the placeholder images (GET /images/NAME.png).
 * Answers are computed from the files of a data folder: wordpress/posts.json, sheets/NAME.json
 * and images/. "{server}" in the data becomes this server's own address.
 *
 * Usage: StandInServer [dataFolder] [port], by default stubs/data and the port of the app's
 * settings (res/values/settings.xml).
 */
public class StandInServer {

    public static final int DEFAULT_PORT = 8089;
    // WordPress' own page size when per_page is not given.
    private static final int WP_DEFAULT_PAGE_SIZE = 10;

    private final File mDataFolder;
    private final String mAddress;

    private StandInServer(File dataFolder, int port) {
        mDataFolder = dataFolder;
        mAddress = "http://127.0.0.1:" + port;
    }

    public static void main(String[] args) throws IOException {
        File dataFolder = new File(args.length > 0 ? args[0] : "stubs/data");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT;
        start(dataFolder, port);
        System.out.println("Stand-in server on http://127.0.0.1:" + port + "/ serving " + dataFolder);
    }

    public static HttpServer start(File dataFolder, int port) throws IOException {
        final StandInServer standIn = new StandInServer(dataFolder, port);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                standIn.handle(exchange);
            }
        });
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        try {
            if (path.equals("/wp-json/wp/v2/posts")) {
                answerPosts(exchange, query);
            } else if (path.equals("/gas/exec") && query.containsKey("sheet")) {
                answer(exchange, 200, "application/json", readData("sheets/" + query.get("sheet") + ".json").getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/images/")) {
                answer(exchange, 200, "image/png", Files.readAllBytes(new File(mDataFolder, path.substring(1)).toPath()));
            } else {
                answerError(exchange, 404, "rest_no_route", "No route was found matching the URL and request method.");
            }
        } catch (java.nio.file.NoSuchFileException e) {
            answerError(exchange, 404, "not_found", "No data for " + path);
        }
    }

    /**
     * Posts of the requested categories, newest first, one page of them; a page past the last one
     * answers 400 with no list, as WordPress does.
     */
    private void answerPosts(HttpExchange exchange, Map<String, String> query) throws IOException {
        List<String> categories = query.containsKey("categories") ? Arrays.asList(query.get("categories").split(",")) : null;
        List<JsonElement> posts = new ArrayList<>();
        for (JsonElement post : new JsonParser().parse(readData("wordpress/posts.json")).getAsJsonArray()) {
            if (categories == null || hasCategory(post, categories)) {
                posts.add(post);
            }
        }
        // The order is always newest first by the date string, and the query's order, orderby and
        // other WordPress filters are ignored.
        posts.sort((a, b) -> b.getAsJsonObject().get("date").getAsString().compareTo(a.getAsJsonObject().get("date").getAsString()));

        int page = query.containsKey("page") ? Integer.parseInt(query.get("page")) : 1;
        // Any page size is taken, unlike WordPress, which answers 400 for a per_page above 100.
        int perPage = query.containsKey("per_page") ? Integer.parseInt(query.get("per_page")) : WP_DEFAULT_PAGE_SIZE;
        int totalPages = (posts.size() + perPage - 1) / perPage;
        if (page < 1 || page > Math.max(totalPages, 1)) {
            answerError(exchange, 400, "rest_post_invalid_page_number", "The page number requested is larger than the number of pages available.");
            return;
        }
        JsonArray pageOfPosts = new JsonArray();
        for (JsonElement post : posts.subList((page - 1) * perPage, Math.min(page * perPage, posts.size()))) {
            pageOfPosts.add(post);
        }
        exchange.getResponseHeaders().add("X-WP-Total", String.valueOf(posts.size()));
        exchange.getResponseHeaders().add("X-WP-TotalPages", String.valueOf(totalPages));
        answer(exchange, 200, "application/json", pageOfPosts.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static boolean hasCategory(JsonElement post, List<String> categories) {
        for (JsonElement category : post.getAsJsonObject().get("categories").getAsJsonArray()) {
            if (categories.contains(category.getAsString())) {
                return true;
            }
        }
        return false;
    }

    private String readData(String name) throws IOException {
        String text = new String(Files.readAllBytes(new File(mDataFolder, name).toPath()), StandardCharsets.UTF_8);
        return text.replace("{server}", mAddress);
    }

    private static Map<String, String> parseQuery(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] keyValue = pair.split("=", 2);
                query.put(URLDecoder.decode(keyValue[0], "UTF-8"), keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
            }
        }
        return query;
    }

    private static void answerError(HttpExchange exchange, int status, String code, String message) throws IOException {
        String body = "{\"code\":\"" + code + "\",\"message\":\"" + message + "\",\"data\":{\"status\":" + status + "}}";
        answer(exchange, status, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void answer(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
