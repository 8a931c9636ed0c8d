/*
 * Static helpers that turn a JSON response string into data held in a caller-supplied List or Map,
 * using org.json. Each method first clears its target and parses the string. It then reaches the
 * payload, which is a top-level "words_result" array for the photo case and the "showapi_res_body"
 * object otherwise, and copies named fields into the target, so the caller reads results from the
 * collection it passed in. Two methods fold a flat array into display rows of up to four entries
 * per group. A JSONException is printed and swallowed, so whatever was copied before the failure
 * stays in the target.
 */
package com.example.mali.util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state; every method is static and writes only into the collections passed to it.
 */
public class HandleJson {



    /**
     * Reads each element of the top-level "words_result" array and appends its "words" string to
     * chengYuList in array order; an empty array leaves the list empty.
     */
    public static void handleChengYuPhotoSearchedJson(String jsonString, List<String> chengYuList) {

        // Clearing first lets one list be reused across calls, so results of an earlier response
        // never mix with the new ones.
        if (chengYuList != null) {
            chengYuList.clear();
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            // A missing "words_result" key or unparsable input throws JSONException here, which
            // the catch below absorbs, leaving the list cleared and empty.
            JSONArray jsonArray = jsonObject.getJSONArray("words_result");
            System.out.println("22222得到的 array的length() = " + jsonArray.length());

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject item = jsonArray.getJSONObject(i);
                String chengyu = item.getString("words");
                chengYuList.add(chengyu);
            }
        } catch (JSONException e) {
            // An element lacking "words" stops the loop at that point; entries already appended
            // remain in the list.
            e.printStackTrace();
            System.out.println("出问题了");
        }
    }



    /**
     * Copies four string fields from "showapi_res_body" into map, each under its own JSON key
     * name.
     */
    public static void handleCiYuJieShiJson(String jsonString, Map<String, Object> map) {

        if (map != null) {
            map.clear();
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            JSONObject showapi_res_body = jsonObject.getJSONObject("showapi_res_body");


            // Fields are copied in this order; if one is missing, getString throws, so the keys
            // already put stay while the rest are absent, and readers should not assume all four
            // exist.
            map.put("ciyu", showapi_res_body.getString("ciyu"));
            map.put("pinyin", showapi_res_body.getString("pinyin"));
            map.put("cidian_explain", showapi_res_body.getString("cidian_explain"));
            map.put("allusion_explain", showapi_res_body.getString("allusion_explain"));

        } catch (JSONException e) {
            e.printStackTrace();
            System.out.println("出问题了");
        }
    }

    /**
     * Sorts the "title" of each element of "showapi_res_body.data" into groups: every title goes
     * into jin_yi_ci_map, and each also goes into exactly one of start_map, end_map or
     * include_map, depending on where searchedString sits in it. Maps are keyed by position
     * strings, not by title.
     */
    public static void handleChengSearchJson(String jsonString, String searchedString, Map<String, Object> jin_yi_ci_map, Map<String, Object> start_map, Map<String, Object> include_map, Map<String, Object> end_map) {

        if (jin_yi_ci_map != null) {
            jin_yi_ci_map.clear();
        }
        if (start_map != null) {
            start_map.clear();
        }
        if (include_map != null) {
            include_map.clear();
        }
        if (end_map != null) {
            end_map.clear();
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            JSONObject showapi_res_body = jsonObject.getJSONObject("showapi_res_body");


            JSONArray jsonArray = showapi_res_body.getJSONArray("data");
            System.out.println("22222得到的 array的length() = " + jsonArray.length());


            for (int i = 0; i < jsonArray.length(); i++) {


                JSONObject item = jsonArray.getJSONObject(i);
                String chengyu = item.getString("title");
                // The key is the map's size before the put, so entries get "0", "1", "2"... in
                // array order, and duplicate titles get separate keys and are kept. Readers look
                // entries up by these index strings, since a Map's iteration order need not follow
                // them.
                jin_yi_ci_map.put(jin_yi_ci_map.size() + "", chengyu);


                // startsWith is tested first, so a title that both starts and ends with
                // searchedString, or equals it, lands in start_map. With searchedString "ab":
                // "abc" goes to start, "cab" to end, "cabd" to include, and "xyz", which does not
                // contain it at all, also goes to include. An empty searchedString sends every
                // title to start, because startsWith("") is true.
                if (chengyu.startsWith(searchedString)) {
                    start_map.put(start_map.size() + "", chengyu);
                } else if (chengyu.endsWith(searchedString)) {
                    end_map.put(end_map.size() + "", chengyu);
                } else {
                    include_map.put(include_map.size() + "", chengyu);
                }


            }
        } catch (JSONException e) {
            e.printStackTrace();
            System.out.println("出问题了");
        }
    }

    /**
     * Same split as the Map overload, but appends titles to lists, so positions are list indices
     * and order follows the array.
     */
    public static void handleChengSearchJson(String jsonString, String searchedString, List<String> jin_yi_ci_list, List<String> start_list, List<String> include_list, List<String> end_list) {

        if (jin_yi_ci_list != null) {
            jin_yi_ci_list.clear();
        }
        if (start_list != null) {
            start_list.clear();
        }
        if (include_list != null) {
            include_list.clear();
        }
        if (end_list != null) {
            end_list.clear();
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            JSONObject showapi_res_body = jsonObject.getJSONObject("showapi_res_body");


            JSONArray jsonArray = showapi_res_body.getJSONArray("data");
            System.out.println("22222得到的 array的length() = " + jsonArray.length());


            for (int i = 0; i < jsonArray.length(); i++) {


                JSONObject item = jsonArray.getJSONObject(i);
                String chengyu = item.getString("title");
                jin_yi_ci_list.add(chengyu);


                if (chengyu.startsWith(searchedString)) {
                    start_list.add(chengyu);
                } else if (chengyu.endsWith(searchedString)) {
                    end_list.add(chengyu);
                } else {
                    include_list.add(chengyu);
                }


            }
        } catch (JSONException e) {
            e.printStackTrace();
            System.out.println("出问题了");
        }
    }


    /**
     * Reads the nested "showapi_res_body.data" object and copies its "title", "spell", "content",
     * "derivation" and "samples" strings into map under those keys; a missing field stops copying
     * there and keeps the earlier keys.
     */
    public static void handleChengYuJieShiJson(String jsonString, Map<String, Object> map) {
        if (map != null) {
            map.clear();
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONObject showapi_res_body = jsonObject.getJSONObject("showapi_res_body");


            JSONObject data = showapi_res_body.getJSONObject("data");

            map.put("title", data.getString("title"));
            map.put("spell", data.getString("spell"));
            map.put("content", data.getString("content"));
            map.put("derivation", data.getString("derivation"));
            map.put("samples", data.getString("samples"));


        } catch (JSONException e) {
            e.printStackTrace();
            System.out.println("出问题了");
        }
    }

    /**
     * Copies eight string fields straight from "showapi_res_body" into map under their JSON names;
     * as elsewhere, a missing field leaves only the keys put before it.
     */
    public static void handleHanZiJieShiJson(String jsonString, Map<String, Object> map) {
        if (map != null) {
            map.clear();
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONObject showapi_res_body = jsonObject.getJSONObject("showapi_res_body");

            map.put("hanzi", showapi_res_body.getString("hanzi"));
            map.put("pinyin", showapi_res_body.getString("pinyin"));
            map.put("bushou", showapi_res_body.getString("bushou"));
            map.put("bihua", showapi_res_body.getString("bihua"));
            map.put("wubi", showapi_res_body.getString("wubi"));
            map.put("words", showapi_res_body.getString("words"));
            map.put("basic_explain", showapi_res_body.getString("basic_explain"));
            map.put("detail_explain", showapi_res_body.getString("detail_explain"));


        } catch (JSONException e) {
            e.printStackTrace();
            System.out.println("出问题了");
        }
    }


    /**
     * Turns each element of "showapi_res_body.datas" into its own map of "hanzi", "bushou",
     * "bihua" and "pinyin" and appends it, so the list holds one map per character in array order.
     */
    public static void handleBuShouSearchResultJson(String jsonString, List<Map<String, Object>> words_data_list) {
        if (words_data_list != null) {
            words_data_list.clear();
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            JSONObject showapi_res_body = jsonObject.getJSONObject("showapi_res_body");


            JSONArray jsonArray = showapi_res_body.getJSONArray("datas");


            for (int i = 0; i < jsonArray.length(); i++) {
                System.out.println(i + "---------------  === " + i);

                JSONObject item = jsonArray.getJSONObject(i);
                // A fresh map per element keeps rows independent; reusing one map would make every
                // list entry the same object.
                Map<String, Object> map = new HashMap<>();
                // get keeps each value as the JSON type it was parsed to instead of converting it
                // to a string, so a numeric "bihua" arrives as a number; a missing key throws and
                // ends the loop.
                map.put("hanzi", item.get("hanzi"));
                map.put("bushou", item.get("bushou"));
                map.put("bihua", item.get("bihua"));
                map.put("pinyin", item.get("pinyin"));
                words_data_list.add(map);

            }
            System.out.println("22222得到的 jin_yi_ci_list的size() = " + words_data_list.size());
        } catch (JSONException e) {
            e.printStackTrace();
            System.out.println("出问题了");
        }
    }

    /**
     * Same per-element copy as the radical search, taking "py_tone", "bihua", "pinyin" and "hanzi"
     * from each "datas" entry.
     */
    public static void handlePinYinSearchResultJson(String jsonString, List<Map<String, Object>> words_data_list) {
        if (words_data_list != null) {
            words_data_list.clear();
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            JSONObject showapi_res_body = jsonObject.getJSONObject("showapi_res_body");


            JSONArray jsonArray = showapi_res_body.getJSONArray("datas");


            for (int i = 0; i < jsonArray.length(); i++) {
                System.out.println(i + "---------------  === " + i);

                JSONObject item = jsonArray.getJSONObject(i);
                Map<String, Object> map = new HashMap<>();

                map.put("py_tone", item.get("py_tone"));
                map.put("bihua", item.get("bihua"));
                map.put("pinyin", item.get("pinyin"));
                map.put("hanzi", item.get("hanzi"));
                words_data_list.add(map);

            }
            System.out.println("22222得到的 jin_yi_ci_list的size() = " + words_data_list.size());
        } catch (JSONException e) {
            e.printStackTrace();
            System.out.println("出问题了");
        }
    }


    /**
     * Groups "datas" entries by their "py_initial" into row maps of up to four pinyin under
     * "pin_yin01" to "pin_yin04". The first row of a new initial also carries "show" and
     * "pin_yin_shou_zi_mu"; later rows of that initial hold only pinyin keys. Example with
     * initials A, A, A, A, A, B: the four A items fill row one, which is added at the fourth; the
     * fifth A starts row two; B adds row two and starts row three with a header, which is added
     * because B is last. The result is three rows.
     */
    public static void handlePinYinLieBiaoJson(String jsonString, List<Map<String, Object>> data_list) {
        if (data_list != null) {
            data_list.clear();
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            JSONObject showapi_res_body = jsonObject.getJSONObject("showapi_res_body");


            JSONArray jsonArray = showapi_res_body.getJSONArray("datas");


            // 按拼音首字母分组，每行最多四个拼音
            Map<String, Object> map = new HashMap<>();
            // Starting at "A" means items with initial "A" at the front of the array never enter
            // the group-change branch, so their rows get no "show" or "pin_yin_shou_zi_mu" entry;
            // any other first initial does get one.
            String current_shou_zi_mu = "A";
            int count = 0;
            for (int i = 0; i < jsonArray.length(); i++) {
                System.out.println(i + "---------------  === " + i);

                JSONObject item = jsonArray.getJSONObject(i);

                String shou_zi_mu = item.getString("py_initial");
                // On a new initial the row being built is added only if it holds something, which
                // skips the empty map left after a full row of four or at the very start; the slot
                // counter then restarts at zero.
                if (!current_shou_zi_mu.equals(shou_zi_mu)) {
                    if (map.size() != 0) {
                        data_list.add(map);
                    }
                    map = new HashMap<>();
                    map.put("show", "是");
                    map.put("pin_yin_shou_zi_mu", shou_zi_mu);
                    count = 0;
                    current_shou_zi_mu = shou_zi_mu;
                }

                // count is the number of pinyin already in the current row (0 to 3) and picks the
                // next slot key.
                if (count == 0) {
                    map.put("pin_yin01", item.get("pinyin"));
                    count++;
                    // The last item must add its partly filled row here, because no later group
                    // change or fourth slot will add it; an empty array never enters the loop and
                    // adds nothing.
                    if (i == jsonArray.length() - 1) {
                        if (map.size() != 0) {
                            data_list.add(map);
                        }
                    }
                } else if (count == 1) {

                    map.put("pin_yin02", item.get("pinyin"));
                    count++;
                    if (i == jsonArray.length() - 1) {
                        if (map.size() != 0) {
                            data_list.add(map);
                        }
                    }
                } else if (count == 2) {

                    map.put("pin_yin03", item.get("pinyin"));
                    count++;
                    if (i == jsonArray.length() - 1) {
                        if (map.size() != 0) {
                            data_list.add(map);
                        }
                    }
                } else if (count == 3) {
                    // The fourth slot completes a row: it is added at once and replaced by an
                    // empty map with no header, so the next item of the same initial opens a row
                    // without a header.
                    map.put("pin_yin04", item.get("pinyin"));
                    data_list.add(map);
                    map = new HashMap<>();
                    if (i == jsonArray.length() - 1) {
                        if (map.size() != 0) {
                            data_list.add(map);
                        }
                    }
                    count = 0;
                }

            }
            System.out.println("22222得到的 jin_yi_ci_list的size() = " + data_list.size());
        } catch (JSONException e) {
            e.printStackTrace();
            System.out.println("出问题了");
        }
    }

    /**
     * Same four-per-row grouping as the pinyin list, but keyed by each entry's "bihua" string.
     * Radicals are stored under "bu_shou01" to "bu_shou04", and the group label goes under
     * "bu_shou_bi_hua_current" on the first row of each stroke group.
     */
    public static void handleBuShouLieBiaoJson(String jsonString, List<Map<String, Object>> data_list) {
        if (data_list != null) {
            data_list.clear();
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            JSONObject showapi_res_body = jsonObject.getJSONObject("showapi_res_body");


            JSONArray jsonArray = showapi_res_body.getJSONArray("datas");


            // 按笔画分组，每行最多四个部首
            Map<String, Object> map = new HashMap<>();
            // Entries whose "bihua" equals this starting label at the front of the array join the
            // first row without a header, as with the "A" start in the pinyin list.
            String current_shou_zi_mu = "笔画一";
            int count = 0;
            for (int i = 0; i < jsonArray.length(); i++) {
                System.out.println(i + "---------------  === " + i);

                JSONObject item = jsonArray.getJSONObject(i);

                String shou_zi_mu = item.getString("bihua");
                if (!current_shou_zi_mu.equals(shou_zi_mu)) {
                    if (map.size() != 0) {
                        data_list.add(map);
                    }
                    map = new HashMap<>();
                    map.put("show", "是");
                    map.put("bu_shou_bi_hua_current", shou_zi_mu);
                    count = 0;
                    current_shou_zi_mu = shou_zi_mu;
                }

                if (count == 0) {
                    map.put("bu_shou01", item.get("bushou"));
                    count++;
                    if (i == jsonArray.length() - 1) {
                        if (map.size() != 0) {
                            data_list.add(map);
                        }
                    }
                } else if (count == 1) {

                    map.put("bu_shou02", item.get("bushou"));
                    count++;
                    if (i == jsonArray.length() - 1) {
                        if (map.size() != 0) {
                            data_list.add(map);
                        }
                    }
                } else if (count == 2) {

                    map.put("bu_shou03", item.get("bushou"));
                    count++;
                    if (i == jsonArray.length() - 1) {
                        if (map.size() != 0) {
                            data_list.add(map);
                        }
                    }
                } else if (count == 3) {
                    map.put("bu_shou04", item.get("bushou"));
                    data_list.add(map);
                    map = new HashMap<>();
                    if (i == jsonArray.length() - 1) {
                        if (map.size() != 0) {
                            data_list.add(map);
                        }
                    }
                    count = 0;
                }

            }
            System.out.println("22222得到的 jin_yi_ci_list的size() = " + data_list.size());
        } catch (JSONException e) {
            e.printStackTrace();
            System.out.println("出问题了");
        }
    }

    /**
     * Appends one map per element of "showapi_res_body.result", holding its "words" and
     * "wordsDetail" values as parsed. It returns the same list object it was given, so callers may
     * use either the argument or the return value.
     */
    public static List<Map<String, Object>> handleJinYiCiJson(String jsonString, List<Map<String, Object>> jin_yi_ci_list) {

        if (jin_yi_ci_list != null) {
            jin_yi_ci_list.clear();
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            JSONObject showapi_res_body = jsonObject.getJSONObject("showapi_res_body");


            JSONArray jsonArray = showapi_res_body.getJSONArray("result");
            System.out.println("22222得到的 array的length() = " + jsonArray.length());


            for (int i = 0; i < jsonArray.length(); i++) {
                System.out.println(i + "---------------  === " + i);

                JSONObject item = jsonArray.getJSONObject(i);
                Map<String, Object> map = new HashMap<>();
                map.put("words", item.get("words"));
                map.put("wordsDetail", item.get("wordsDetail"));
                jin_yi_ci_list.add(map);

            }
            System.out.println("22222得到的 jin_yi_ci_list的size() = " + jin_yi_ci_list.size());
        } catch (Exception e) {
            // This catch covers any exception, not only JSON errors; the list is still returned
            // holding whatever was appended before the failure.
            e.printStackTrace();
            System.out.println("出问题了");
        }

        return jin_yi_ci_list;
    }

    /**
     * Copies "prov", "city", "name" and "areaCode" as strings from "showapi_res_body" into map,
     * then "num" as its parsed value.
     */
    public static void handleShouJiJson(String jsonString, Map<String, Object> map) {


        if (map != null) {
            map.clear();
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            JSONObject showapi_res_body = jsonObject.getJSONObject("showapi_res_body");

            map.put("prov", showapi_res_body.getString("prov"));
            map.put("city", showapi_res_body.getString("city"));
            map.put("name", showapi_res_body.getString("name"));
            map.put("areaCode", showapi_res_body.getString("areaCode"));
            // get keeps "num" in its parsed type, which may be a number rather than a string.
            map.put("num", showapi_res_body.get("num"));

        } catch (JSONException e) {
            e.printStackTrace();
            System.out.println("出问题了");
        }
    }

    /**
     * Copies the "data" and "flag" strings from "showapi_res_body" into map; if "data" is missing,
     * "flag" is not read.
     */
    public static void handleFanTiZiJson(String jsonString, Map<String, Object> map) {
        if (map != null) {
            map.clear();
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONObject showapi_res_body = jsonObject.getJSONObject("showapi_res_body");
            map.put("data", showapi_res_body.getString("data"));
            map.put("flag", showapi_res_body.getString("flag"));
        } catch (JSONException e) {
            e.printStackTrace();
            System.out.println("出问题了");
        }
    }
}
