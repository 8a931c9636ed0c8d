// Stand-in for the ShowAPI character-dictionary routes: 1524-1 (pinyin list), 1524-2 (radical
// list), 1524-3 (characters of a pinyin, paged), 1524-4 (characters of a radical, paged) and
// 1524-5 (one character). Every answer is computed from data/zidian-chars.tsv and the request.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class HanZiRoutes {

    private static final int ZI = 0, PINYIN = 1, PY = 2, BUSHOU = 3, BUSHOU_BIHUA = 4, BIHUA = 5, WUBI = 6,
            JIJIE = 7, WORDS = 8;

    /** Rows in one page of a pinyin or radical search. */
    static final int PAGE_SIZE = 8;

    static void register() {
        StubServer.ROUTES.put("/1524-1", params -> pinYinList());
        StubServer.ROUTES.put("/1524-2", params -> buShouList());
        StubServer.ROUTES.put("/1524-3", params -> search(PY, params.getOrDefault("pinyin", ""), page(params)));
        StubServer.ROUTES.put("/1524-4", params -> search(BUSHOU, params.getOrDefault("bushou", ""), page(params)));
        StubServer.ROUTES.put("/1524-5", params -> hanZi(params.getOrDefault("hanzi", "")));
    }

    private static int page(Map<String, String> params) {
        return Math.max(1, StubServer.number(params.get("page"), 1));
    }

    private static List<String[]> chars() {
        return StubServer.data("zidian-chars.tsv");
    }

    /** Every syllable once, in alphabetical order, with its capital initial. */
    static String pinYinList() {
        List<String> syllables = new ArrayList<>();
        for (String[] c : chars()) {
            if (!syllables.contains(c[PY])) {
                syllables.add(c[PY]);
            }
        }
        syllables.sort(null);
        JsonArray datas = new JsonArray();
        for (String syllable : syllables) {
            JsonObject row = new JsonObject();
            row.addProperty("pinyin", syllable);
            row.addProperty("py_initial", syllable.substring(0, 1).toUpperCase());
            datas.add(row);
        }
        JsonObject body = new JsonObject();
        body.add("datas", datas);
        return StubServer.showApi(body);
    }

    /** Every radical once, by its stroke count, with that count. */
    static String buShouList() {
        Map<String, Integer> radicals = new LinkedHashMap<>();
        for (String[] c : chars()) {
            radicals.putIfAbsent(c[BUSHOU], Integer.parseInt(c[BUSHOU_BIHUA]));
        }
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(radicals.entrySet());
        sorted.sort(Map.Entry.comparingByValue());
        JsonArray datas = new JsonArray();
        for (Map.Entry<String, Integer> radical : sorted) {
            JsonObject row = new JsonObject();
            row.addProperty("bushou", radical.getKey());
            row.addProperty("bihua", "" + radical.getValue());
            datas.add(row);
        }
        JsonObject body = new JsonObject();
        body.add("datas", datas);
        return StubServer.showApi(body);
    }

    /** One page of the characters whose column equals the value, with the counts for paging. */
    static String search(int column, String value, int page) {
        List<String[]> found = chars();
        found.removeIf(c -> !c[column].equals(value));
        JsonArray datas = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < found.size() && i < page * PAGE_SIZE; i++) {
            String[] c = found.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("hanzi", c[ZI]);
            row.addProperty("pinyin", c[PINYIN]);
            row.addProperty("bushou", c[BUSHOU]);
            row.addProperty("bihua", c[BIHUA]);
            row.addProperty("wubi", c[WUBI]);
            datas.add(row);
        }
        JsonObject body = new JsonObject();
        body.addProperty("allNum", found.size());
        body.addProperty("allPages", (found.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        body.addProperty("currentPage", page);
        body.addProperty("maxResult", PAGE_SIZE);
        body.add("datas", datas);
        return StubServer.showApi(body);
    }

    /** One character; a character that is not in the data gets ret_code -1 and no fields. */
    static String hanZi(String hanzi) {
        JsonObject body = new JsonObject();
        for (String[] c : chars()) {
            if (c[ZI].equals(hanzi)) {
                body.addProperty("ret_code", 0);
                body.addProperty("hanzi", c[ZI]);
                body.addProperty("pinyin", c[PINYIN]);
                body.addProperty("py", c[PY]);
                body.addProperty("bushou", c[BUSHOU]);
                body.addProperty("bihua", c[BIHUA]);
                body.addProperty("wubi", c[WUBI]);
                body.addProperty("words", c[WORDS]);
                body.addProperty("basic_explain", c[JIJIE]);
                body.addProperty("detail_explain", c[JIJIE] + ",常用词语：" + c[WORDS]);
                return StubServer.showApi(body);
            }
        }
        body.addProperty("ret_code", -1);
        body.addProperty("remark", "没有查到这个汉字");
        return StubServer.showApi(body);
    }
}
