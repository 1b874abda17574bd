// Stand-in for the comic server, which can't be had: a small working server on 127.0.0.1 that
// answers the paths that com.welbeno.ads.api.web requests, from a dozen comics that it holds.
package comicserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/**
 * Paths: /{language}/{action}/{arguments...}, and /image/{comicId}/{page}.png for the pictures.
 * Replies: {"response": code, "message": text, "data": {...}}.
 */
public class ComicServer {

    public static final String[] TITLES = {"Moon Garden", "Steel Harbor", "Paper Tigers", "Night Market",
            "Blue Lantern", "Garden of Clocks", "River Song", "Iron Kitchen", "Salt and Sky", "The Last Train",
            "Lantern Festival", "Quiet Harbor"};
    public static final int LIMIT = 5;
    public static final int CURRENT_VERSION = 2;
    public static final String APP_ID = "com.welbeno.ads";
    public static final String[] ADS_LINES = {"Read more comics", "New chapters every week", "No ads edition",
            "Tell a friend"};

    private final Map<String, Set<Integer>> mFavorites = new HashMap<>();
    private final HttpServer mServer;

    public ComicServer() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/", this::handle);
        mServer.start();
    }

    /**
     * The main URL that the app's API is pointed at.
     */
    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    public void stop() {
        mServer.stop(0);
    }

    /**
     * The number of pictures that a comic has: 3 to 6.
     */
    public static int pictureCount(int comicId) {
        return 3 + comicId % 4;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getRawPath().split("/");
        int status = 200;
        byte[] body;
        try {
            if (parts[1].equals("image")) {
                body = image(Integer.parseInt(parts[2]));
            } else {
                body = new Gson().toJson(answer(parts[2], Arrays.copyOfRange(parts, 3, parts.length)))
                        .getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            status = 404;
            body = new byte[0];
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized Map<String, Object> answer(String action, String[] args) {
        switch (action) {
            case "getComic":
                return reply(200, page(comics(comic -> true), Integer.parseInt(args[0])));
            case "getNew": {
                List<Map<String, Object>> comics = comics(comic -> true);
                Collections.reverse(comics);
                return reply(200, page(comics, Integer.parseInt(args[0])));
            }
            case "getFavorite": {
                Set<Integer> favorites = favorites(args[1]);
                return reply(200, page(comics(comic -> favorites.contains(comic)), Integer.parseInt(args[0])));
            }
            case "addFavorite":
            case "removeFavorite": {
                int comicId = Integer.parseInt(args[0]);
                if (!exists(comicId)) {
                    return reply(404, null);
                }
                if (action.equals("addFavorite")) {
                    favorites(args[1]).add(comicId);
                } else {
                    favorites(args[1]).remove(comicId);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("comic_id", comicId);
                data.put("favorite", favorites(args[1]).contains(comicId));
                return reply(200, data);
            }
            case "getPicture": {
                int comicId = Integer.parseInt(args[0]);
                if (!exists(comicId)) {
                    return reply(404, null);
                }
                List<String> paths = new ArrayList<>();
                for (int i = 1; i <= pictureCount(comicId); i++) {
                    paths.add(url() + "image/" + comicId + "/" + i + ".png");
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("picture", Collections.singletonMap("path", paths));
                return reply(200, data);
            }
            case "getSearch": {
                String title = URLDecoder.decode(args[0], StandardCharsets.UTF_8).toLowerCase();
                return reply(200, Collections.singletonMap("comic",
                        comics(comic -> TITLES[comic - 1].toLowerCase().contains(title))));
            }
            case "getSuggestion": {
                int currentId = Integer.parseInt(args[0]);
                List<Map<String, Object>> comics = comics(comic -> comic > currentId);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("isUpdate", !comics.isEmpty());
                for (int i = 0; i < ADS_LINES.length; i++) {
                    data.put("adsLine" + (i + 1), ADS_LINES[i]);
                }
                data.put("comic", comics);
                return reply(200, data);
            }
            case "forceUpdate":
                if (Integer.parseInt(args[0]) < CURRENT_VERSION) {
                    return reply(300, Collections.singletonMap("appId", APP_ID));
                }
                return reply(200, Collections.emptyMap());
            default:
                throw new IllegalArgumentException("Unknown action " + action);
        }
    }

    private static Map<String, Object> reply(int code, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("response", code);
        reply.put("message", code == 200 ? "OK" : code == 300 ? "Update required" : "Comic not found");
        reply.put("data", data);
        return reply;
    }

    private static boolean exists(int comicId) {
        return comicId >= 1 && comicId <= TITLES.length;
    }

    private Set<Integer> favorites(String uid) {
        return mFavorites.computeIfAbsent(uid, key -> new HashSet<>());
    }

    /**
     * The comics whose ids pass the test, by id.
     */
    private static List<Map<String, Object>> comics(Predicate<Integer> test) {
        List<Map<String, Object>> comics = new ArrayList<>();
        for (int id = 1; id <= TITLES.length; id++) {
            if (test.test(id)) {
                Map<String, Object> comic = new LinkedHashMap<>();
                comic.put("id", id);
                comic.put("title", TITLES[id - 1]);
                comics.add(comic);
            }
        }
        return comics;
    }

    private static Map<String, Object> page(List<Map<String, Object>> comics, int page) {
        int lastPage = Math.max(1, (comics.size() + LIMIT - 1) / LIMIT);
        int from = Math.min(comics.size(), (page - 1) * LIMIT);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("comic", comics.subList(from, Math.min(comics.size(), from + LIMIT)));
        data.put("page", page);
        data.put("limit", LIMIT);
        data.put("nextPage", Math.min(page + 1, lastPage));
        data.put("lastPage", lastPage);
        data.put("totalItems", comics.size());
        return data;
    }

    /**
     * A plain placeholder picture: one solid colour for each comic.
     */
    private static byte[] image(int comicId) {
        BufferedImage image = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB(comicId / (float) TITLES.length, 0.5f, 0.9f);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
