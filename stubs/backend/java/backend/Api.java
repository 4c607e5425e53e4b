package backend;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/** What an endpoint sees (the request) and what it answers (an envelope, or a bare object for the token call). */
final class Api {
    private Api() { }

    interface Route {
        Object handle(Call call);
    }

    /** The reply envelope BaseDataResponse: {"result", "data", "resultset"}. */
    static final class Reply {
        final String result;
        final String data;
        final Object resultset;

        Reply(String result, String data, Object resultset) {
            this.result = result;
            this.data = data == null ? "" : data;
            this.resultset = resultset;
        }

        Map<String, Object> toMap() {
            Map<String, Object> map = Json.obj("result", result, "data", data);
            map.put("resultset", resultset);
            return map;
        }
    }

    static Reply ok(Object resultset, String message) {
        return new Reply("1", message, resultset);
    }

    static Reply ok(Object resultset) {
        return ok(resultset, "Success");
    }

    /** One part of a multipart/form-data body. */
    static final class Part {
        final String name;
        final String fileName;
        final String contentType;
        final byte[] bytes;

        Part(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        String text() {
            return new String(bytes, java.nio.charset.StandardCharsets.UTF_8).trim();
        }
    }

    /** One API request: its JSON body (or multipart parts), the server's own base URL and the store. */
    static final class Call {
        final Store store;
        final JsonObject body;
        final Map<String, Part> parts;
        /** e.g. "http://localhost:8089", from the request's Host header: links the app opens come back here. */
        final String base;

        Call(Store store, JsonObject body, Map<String, Part> parts, String base) {
            this.store = store;
            this.body = body;
            this.parts = parts;
            this.base = base;
        }

        String str(String key) {
            if (parts.containsKey(key)) return parts.get(key).text();
            return Json.str(body, key);
        }

        /** A key the request must carry with a value. */
        String need(String key) {
            String value = str(key);
            if (value.isEmpty()) throw new Fail("Missing " + key + ".");
            return value;
        }

        int num(String key, int fallback) {
            return Json.num(body, key, fallback);
        }

        boolean bool(String key) {
            return Json.bool(body, key);
        }

        boolean has(String key) {
            return Json.has(body, key);
        }

        List<String> strList(String key) {
            return Json.strList(body, key);
        }

        List<JsonObject> objList(String key) {
            return Json.objList(body, key);
        }

        /** The account named by the body's username; an unknown one ends the request. */
        Store.User user() {
            String name = str("username");
            Store.User user = store.findUser(name);
            if (user == null) throw new Fail("Your session has ended. Please sign in again.");
            return user;
        }

        /** A URL the app can open: paths from the seed ("/img/x.png") are made absolute against this server. */
        String url(String pathOrUrl) {
            if (pathOrUrl == null || pathOrUrl.isEmpty()) return "";
            return pathOrUrl.startsWith("/") ? base + pathOrUrl : pathOrUrl;
        }
    }
}
