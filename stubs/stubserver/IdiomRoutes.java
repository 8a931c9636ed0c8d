// Stand-in for the idiom services: ShowAPI 1196-1 (idioms containing a keyword), 1196-2 (one
// idiom's explanation) and the idiom-detail service behind GetChengYuJson ("/idiom", param word).
// Every answer is looked up in data/idioms.tsv from the request's parameters.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.List;

class IdiomRoutes {

    private static final int TITLE = 0, SPELL = 1, BUSHOU = 2, CONTENT = 3, DERIVATION = 4, SAMPLES = 5,
            SYNONYMS = 6, ANTONYMS = 7, GRAMMAR = 8, ENGLISH = 9;

    static void register() {
        StubServer.ROUTES.put("/1196-1", params -> search(params.getOrDefault("keyword", ""),
                StubServer.number(params.get("page"), 1), StubServer.number(params.get("rows"), 20)));
        StubServer.ROUTES.put("/1196-2", params -> explain(params.getOrDefault("keyword", "")));
        StubServer.ROUTES.put("/idiom", params -> detail(params.getOrDefault("word", "")));
    }

    private static String[] find(String title) {
        for (String[] idiom : StubServer.data("idioms.tsv")) {
            if (idiom[TITLE].equals(title)) {
                return idiom;
            }
        }
        return null;
    }

    /** The idioms that contain the keyword, one page of the given size. */
    static String search(String keyword, int page, int rows) {
        List<String[]> idioms = StubServer.data("idioms.tsv");
        idioms.removeIf(idiom -> keyword.isEmpty() || !idiom[TITLE].contains(keyword));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * rows; i >= 0 && i < idioms.size() && i < page * rows; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("title", idioms.get(i)[TITLE]);
            row.addProperty("spell", idioms.get(i)[SPELL]);
            data.add(row);
        }
        JsonObject body = new JsonObject();
        body.addProperty("ret_code", 0);
        body.addProperty("allNum", idioms.size());
        body.addProperty("page", page);
        body.add("data", data);
        return StubServer.showApi(body);
    }

    /** One idiom's explanation; an unknown idiom has no data. */
    static String explain(String title) {
        String[] idiom = find(title);
        JsonObject body = new JsonObject();
        body.addProperty("ret_code", idiom == null ? -1 : 0);
        if (idiom != null) {
            JsonObject data = new JsonObject();
            data.addProperty("title", idiom[TITLE]);
            data.addProperty("spell", idiom[SPELL]);
            data.addProperty("content", idiom[CONTENT]);
            data.addProperty("derivation", idiom[DERIVATION]);
            data.addProperty("samples", idiom[SAMPLES]);
            body.add("data", data);
        }
        return StubServer.showApi(body);
    }

    /** The idiom-detail service: {"result": {...}}, or a null result for an unknown idiom. */
    static String detail(String title) {
        String[] idiom = find(title);
        JsonObject answer = new JsonObject();
        if (idiom == null) {
            answer.add("result", JsonNull.INSTANCE);
            return answer.toString();
        }
        JsonObject result = new JsonObject();
        result.addProperty("pinyin", idiom[SPELL]);
        result.addProperty("bushou", idiom[BUSHOU]);
        result.addProperty("head", idiom[TITLE].substring(0, 1));
        result.addProperty("chengyujs", idiom[CONTENT]);
        result.addProperty("from_", idiom[DERIVATION]);
        result.addProperty("example", idiom[SAMPLES]);
        result.add("tongyi", list(idiom[SYNONYMS]));
        result.add("fanyi", list(idiom[ANTONYMS]));
        result.addProperty("yufa", idiom[GRAMMAR]);
        result.addProperty("yinzhengjs", idiom[DERIVATION]);
        result.addProperty("ciyujs", "[" + idiom[ENGLISH] + "]" + idiom[CONTENT]);
        answer.add("result", result);
        return answer.toString();
    }

    private static JsonElement list(String idioms) {
        if (idioms.isEmpty()) {
            return JsonNull.INSTANCE;
        }
        JsonArray array = new JsonArray();
        for (String idiom : idioms.split(",")) {
            array.add(idiom);
        }
        return array;
    }
}
