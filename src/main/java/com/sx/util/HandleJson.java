/*
 * Turns JSON response text into lists and maps supplied by the caller; results come back only
 * through those arguments, though handleJinYiCiJson also returns its list. Each method first
 * clears its output if it is non-null, then walks a fixed path with org.json. Most paths are under
 * "showapi_res_body", and it copies named fields in. When a JSON error is caught, it is printed,
 * and anything added before the failing step stays in the output. Two list methods fold a flat
 * array into rows of up to four values, opening a new row whenever the grouping key changes.
 */
package com.sx.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HandleJson {
	/**
	 * Each string in showapi_res_body.list becomes one inner list of clauses. For example,
	 * "a，b。c，d。" becomes "a，b，c，d，" and then splits into [a, b, c, d], because String.split drops
	 * the trailing empty string. That yields "a，", "b。", "c，", "d。".
	 */
	public static void handleCangTouShiJson(String json, List<List<String>> shi_ju_list) {
		if (shi_ju_list != null) {
			shi_ju_list.clear();
		}
		try {
			JSONObject job1 = new JSONObject(json);

			JSONObject job2 = job1.getJSONObject("showapi_res_body");

			JSONArray array = job2.getJSONArray("list");

			System.out.println("array.length() = " + array.length());

			for (int i = 0; i < array.length(); i++) {
				List<String> shi_ju = new ArrayList<String>();
				String ju_ju = array.getString(i);
				// Full stops are turned into commas so one split on "，" cuts at both marks. The
				// original marks are lost here and are rebuilt from each clause's position below.
				ju_ju = ju_ju.replaceAll("。", "，");
				String[] shi_ju_array = ju_ju.split("，");
				System.out.println("shi_ju_array = " + shi_ju_array[0]);
				System.out.println("shi_ju_array.length = " + shi_ju_array.length);

				// With an even count, even indexes get "，" and odd indexes get "。". For [a, b, c,
				// d] that gives a， b。 c， d。. Only 3, 5 and 7 have their own patterns. Any other
				// odd count leaves shi_ju empty, and the empty list is still added.
				if (shi_ju_array.length % 2 == 0) {
					for (int j = 0; j < shi_ju_array.length; j++) {
						if (j % 2 == 0) {
							shi_ju.add(shi_ju_array[j].trim() + "，");
						} else {
							shi_ju.add(shi_ju_array[j].trim() + "。");
						}
					}

				}
				else if (shi_ju_array.length == 3) {
					shi_ju.add(shi_ju_array[0].trim() + "，");
					shi_ju.add(shi_ju_array[1].trim() + "，");
					shi_ju.add(shi_ju_array[2].trim() + "。");

				} else if (shi_ju_array.length == 5) {
					shi_ju.add(shi_ju_array[0].trim() + "，");
					shi_ju.add(shi_ju_array[1].trim() + "。");
					shi_ju.add(shi_ju_array[2].trim() + "，");
					shi_ju.add(shi_ju_array[3].trim() + "，");
					shi_ju.add(shi_ju_array[4].trim() + "。");

				} else if (shi_ju_array.length == 7) {
					shi_ju.add(shi_ju_array[0].trim() + "，");
					shi_ju.add(shi_ju_array[1].trim() + "。");
					shi_ju.add(shi_ju_array[2].trim() + "，");
					shi_ju.add(shi_ju_array[3].trim() + "。");
					shi_ju.add(shi_ju_array[4].trim() + "，");
					shi_ju.add(shi_ju_array[5].trim() + "，");
					shi_ju.add(shi_ju_array[6].trim() + "。");
				}

				// Adding on every pass keeps index i of shi_ju_list matched to index i of the JSON
				// list.
				shi_ju_list.add(shi_ju);
			}

		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("出问题了121212");
		}

	}

	
	/**
	 * Reads showapi_res_body.pagebean.contentlist and keeps only the first entry's title and
	 * answer. An empty contentlist leaves the map cleared and empty.
	 */
	public static void handleMiYuJson(String json, Map<String, Object> map) {
		if (map != null) {
			map.clear();
		}
		try {
			
			JSONObject job1 = new JSONObject(json);

			JSONObject job2 = job1.getJSONObject("showapi_res_body");
			JSONObject job3 = job2.getJSONObject("pagebean");

			JSONArray array = job3.getJSONArray("contentlist");

			System.out.println("array.length() = " + array.length());
			
			if (array.length() > 0) {

				JSONObject job4 = array.getJSONObject(0);
				
				map.put("title", job4.getString("title"));
				
				map.put("answer", job4.getString("answer"));
				
			}
					
			
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("出问题了121212");
		}

	}
	
	
	/**
	 * Copies question and answer from the first element of showapi_res_body.list only. An empty
	 * list leaves the map empty.
	 */
	public static void handleJiZhuanWanJson(String json, Map<String, Object> map) {
		if (map != null) {
			map.clear();
		}
		try {
			
			JSONObject job1 = new JSONObject(json);

			JSONObject job2 = job1.getJSONObject("showapi_res_body");

			JSONArray array = job2.getJSONArray("list");

			System.out.println("array.length() = " + array.length());
			
			if (array.length() > 0) {

				JSONObject job4 = array.getJSONObject(0);
				
				map.put("question", job4.getString("question"));
				
				map.put("answer", job4.getString("answer"));
			
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("出问题了121212");
		}

	}
	
	
	
	/**
	 * Reads the top-level "words_result" array, which is not under showapi_res_body, and appends
	 * each element's "words" string in array order.
	 */
	public static void handleChengYuPhotoSearchedJson(String json, List<String> words_result_list) {
		if (words_result_list != null) {
			words_result_list.clear();
		}
		try {
			
			JSONObject job1 = new JSONObject(json);

			JSONArray array = job1.getJSONArray("words_result");

			System.out.println("22222" + "得到的 array的length() = " + array.length());
			
			for (int j = 0; j < array.length(); j++) {

				JSONObject obj = array.getJSONObject(j);

				words_result_list.add(obj.getString("words"));
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
			System.out.println("出问题了");
		}

	}
	
	

	/**
	 * Copies four string fields straight from showapi_res_body. getString throws JSONException on
	 * a missing key, so fields put before it stay and later ones are absent.
	 */
	public static void handleCiYuJieShiJson(String json, Map<String, Object> cer) {
		if (cer != null) {
			cer.clear();
		}
		try {
			JSONObject job1 = new JSONObject(json);

			JSONObject job2 = job1.getJSONObject("showapi_res_body");

			cer.put("ciyu", job2.getString("ciyu"));
			cer.put("pinyin", job2.getString("pinyin"));
			cer.put("cidian_explain", job2.getString("cidian_explain"));
			cer.put("allusion_explain", job2.getString("allusion_explain"));

		} catch (JSONException e) {
			e.printStackTrace();
			System.out.println("出问题了");
		}

	}
	
	
	/**
	 * Every title from showapi_res_body.data goes into list_words_all and into exactly one of the
	 * other three lists. The starts-with test runs first, so a title that both begins and ends
	 * with chengyu goes to list_words_strartWith. For example, with chengyu "一", the title "一心一意"
	 * goes to the start list and "统一" goes to the end list.
	 */
	public static void handleChengSearchJson(String json, String chengyu, List<String> list_words_all, List<String> list_words_strartWith, 
			List<String> list_words_other, List<String> list_words_endWith) {
		if (list_words_all != null) {
			list_words_all.clear();
		}
		if (list_words_strartWith != null) {
			list_words_strartWith.clear();
		}
		if (list_words_other != null) {
			list_words_other.clear();
		}
		if (list_words_endWith != null) {
			list_words_endWith.clear();
		}
		
		try {
			JSONObject job1 = new JSONObject(json);

			JSONObject job2 = job1.getJSONObject("showapi_res_body");

			JSONArray array = job2.getJSONArray("data");

			System.out.println("22222" + "得到的 array的length() = " + array.length());
			
			for (int j = 0; j < array.length(); j++) {

				JSONObject obj = array.getJSONObject(j);
				
				String title = obj.getString("title");
				
				list_words_all.add(title);
							
				if (title.startsWith(chengyu)) {
					list_words_strartWith.add(title);
				} else if (title.endsWith(chengyu)) {
					list_words_endWith.add(title);
				} else {
					list_words_other.add(title);
				}
				
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
			System.out.println("出问题了");
		}

	}
	
	
	
	/**
	 * Here "data" is a single object, not an array. Its five string fields are copied under the
	 * same key names.
	 */
	public static void handleChengYuJieShiJson(String json, Map<String, Object> cer) {
		if (cer != null) {
			cer.clear();
		}
		try {
			JSONObject job1 = new JSONObject(json);

			JSONObject job2 = job1.getJSONObject("showapi_res_body");

			JSONObject obj = job2.getJSONObject("data");
		
			cer.put("title", obj.getString("title"));
			cer.put("spell", obj.getString("spell"));
			cer.put("content", obj.getString("content"));
			cer.put("derivation", obj.getString("derivation"));
			cer.put("samples", obj.getString("samples"));
			
		} catch (JSONException e) {
			e.printStackTrace();
			System.out.println("出问题了");
		}

	}
	
	
	/**
	 * Copies eight string fields of one character entry from showapi_res_body into cer under the
	 * same names.
	 */
	public static void handleHanZiJieShiJson(String json, Map<String, Object> cer) {
		if (cer != null) {
			cer.clear();
		}
		try {
			JSONObject job1 = new JSONObject(json);

			JSONObject job2 = job1.getJSONObject("showapi_res_body");

			cer.put("hanzi",  job2.getString("hanzi"));
			cer.put("pinyin",  job2.getString("pinyin"));
			cer.put("bushou",  job2.getString("bushou"));
			cer.put("bihua",  job2.getString("bihua"));
			cer.put("wubi",  job2.getString("wubi"));
			cer.put("words",  job2.getString("words"));
			cer.put("basic_explain",  job2.getString("basic_explain"));
			cer.put("detail_explain",  job2.getString("detail_explain"));
			
		} catch (JSONException e) {
			e.printStackTrace();
			System.out.println("出问题了");
		}

	}
	
	
	/**
	 * Builds one new map per element of showapi_res_body.datas, in array order. get keeps each
	 * value's JSON type instead of converting it to a string, and throws JSONException if a key is
	 * missing.
	 */
	public static void handleBuShouSearchResultJson(String json, List<Map<String, Object>> list_bushou) {
		if (list_bushou != null) {
			list_bushou.clear();
		}
		try {
			JSONObject job1 = new JSONObject(json);

			JSONObject job2 = job1.getJSONObject("showapi_res_body");
			
			JSONArray array = job2.getJSONArray("datas");

			for (int i = 0; i < array.length(); i++) {
				System.out.println(i + "---------------  === " + i);
				JSONObject obj = array.getJSONObject(i);
				
				Map<String, Object> cer = new HashMap<String, Object>();
				
				cer.put("hanzi", obj.get("hanzi"));				
				cer.put("bushou", obj.get("bushou"));
				cer.put("bihua", obj.get("bihua"));		
				cer.put("pinyin", obj.get("pinyin"));
					
				list_bushou.add(cer);
			}
					
			System.out.println("22222" + "得到的 jin_yi_ci_list的size() = " + list_bushou.size());
		} catch (JSONException e) {
			e.printStackTrace();
			System.out.println("出问题了");
		}

	}
	
	
	/**
	 * Same per-element copy as the radical search, with keys py_tone, bihua, pinyin and hanzi.
	 */
	public static void handlePinYinSearchResultJson(String json, List<Map<String, Object>> list_bushou) {
		if (list_bushou != null) {
			list_bushou.clear();
		}
		try {
			JSONObject job1 = new JSONObject(json);

			JSONObject job2 = job1.getJSONObject("showapi_res_body");
			
			JSONArray array = job2.getJSONArray("datas");

			for (int i = 0; i < array.length(); i++) {
				System.out.println(i + "---------------  === " + i);
				JSONObject obj = array.getJSONObject(i);
				
				Map<String, Object> cer = new HashMap<String, Object>();
				
				cer.put("py_tone", obj.get("py_tone"));				
				cer.put("bihua", obj.get("bihua"));
				cer.put("pinyin", obj.get("pinyin"));		
				cer.put("hanzi", obj.get("hanzi"));
					
				list_bushou.add(cer);
			}
					
			System.out.println("22222" + "得到的 jin_yi_ci_list的size() = " + list_bushou.size());
		} catch (JSONException e) {
			e.printStackTrace();
			System.out.println("出问题了");
		}

	}
	
	
	// Groups the pinyin entries by initial letter, up to four per row.
	public static void handlePinYinLieBiaoJson(String json, List<Map<String, Object>> list_bushou) {
		if (list_bushou != null) {
			list_bushou.clear();
		}
		try {
			JSONObject job1 = new JSONObject(json);

			JSONObject job2 = job1.getJSONObject("showapi_res_body");
			
			JSONArray array = job2.getJSONArray("datas");
			
			// current_cer is the row being filled and i is the slot (0–3) for the next pinyin.
			// shouZiMu is the initial of the current group and starts as "A".
			Map<String, Object> current_cer = new HashMap<String, Object>();

			String shouZiMu = "A";
			int i = 0; 
			
			for (int j = 0; j < array.length(); j++) {
				System.out.println(j + "---------------  === " + j);
				JSONObject obj = array.getJSONObject(j);
				
				String current_shouZiMu = obj.getString("py_initial");
				
				// When the initial changes, a non-empty unfinished row is flushed. A new row then
				// starts with show and the letter, and i resets so the group fills from pin_yin01.
				// For example, the entries B:ba, B:bai, C:ca give {show, B, ba, bai} and then
				// {show, C, ca}.
				if (!shouZiMu.equals(current_shouZiMu)) {
					
					if(current_cer.size() != 0){
						list_bushou.add(current_cer);
					}
					
					current_cer = new HashMap<String, Object>();
					current_cer.put("show", "是");
					current_cer.put("pin_yin_shou_zi_mu", current_shouZiMu);
					
					
					i = 0;
					shouZiMu = current_shouZiMu;
				}
				
				if (i == 0) {
					
					current_cer.put("pin_yin01", obj.get("pinyin"));
					
					i++;
					
					// Nothing after the loop flushes the last row, so the final element adds the
					// partly filled row here.
					if (j == array.length() - 1) {
						
						if(current_cer.size() != 0){
							list_bushou.add(current_cer);
						}						
					}
					
				} else if (i == 1) {
					
					current_cer.put("pin_yin02", obj.get("pinyin"));
					
					i++;
					
					if (j == array.length() - 1) {

						if(current_cer.size() != 0){
							list_bushou.add(current_cer);
						}
					}
					
				} else if (i == 2) {
					
					current_cer.put("pin_yin03", obj.get("pinyin"));
					
					i++;
					
					if (j == array.length() - 1) {
						
						if(current_cer.size() != 0){
							list_bushou.add(current_cer);
						}
					}
					
				} else if (i == 3) {

					current_cer.put("pin_yin04", obj.get("pinyin"));
					i = 0;
					
					list_bushou.add(current_cer);
					
					current_cer = new HashMap<String, Object>();
					
					// The map was just replaced with an empty one, so this size check keeps an
					// empty row from being added when the fourth value is the last element.
					if (j == array.length() - 1) {
						
						if(current_cer.size() != 0){
							list_bushou.add(current_cer);
						}
					}
				}
			}
					
			System.out.println("22222" + "得到的 jin_yi_ci_list的size() = " + list_bushou.size());
		} catch (JSONException e) {
			e.printStackTrace();
			System.out.println("出问题了");
		}

	}
	
	
	// Groups the radicals by stroke count, up to four per row.
	public static void handleBuShouLieBiaoJson(String json, List<Map<String, Object>> list_bushou) {
		if (list_bushou != null) {
			list_bushou.clear();
		}
		try {
			JSONObject job1 = new JSONObject(json);

			JSONObject job2 = job1.getJSONObject("showapi_res_body");
			
			JSONArray array = job2.getJSONArray("datas");
			
			
			// Uses the same row-of-four folding as the pinyin list, grouped by each element's
			// bihua string. The header key is bu_shou_bi_hua_current and the values go into
			// bu_shou01 to bu_shou04.
			Map<String, Object> current_cer = new HashMap<String, Object>();
			
			String bi_hua = "笔画一";		
			
			int i = 0;
			
			
			for (int j = 0; j < array.length(); j++) {
				System.out.println(j + "---------------  === " + j);
				JSONObject obj = array.getJSONObject(j);
				
				String current_bi_hua = obj.getString("bihua");
				
				// A change in bihua flushes the current row and opens a headed row. bi_hua starts
				// as "笔画一", so only a different stroke value opens a header first.
				if (!bi_hua.equals(current_bi_hua)) {
					
					if(current_cer.size() != 0){
						list_bushou.add(current_cer);
					}
					
					current_cer = new HashMap<String, Object>();
					current_cer.put("show", "是");
					current_cer.put("bu_shou_bi_hua_current", current_bi_hua);
					
					
					i = 0;
					bi_hua = current_bi_hua;
				}
				
				if (i == 0) {
					current_cer.put("bu_shou01", obj.get("bushou"));
					i++;
					
					if (j == array.length() - 1) {
						
						if(current_cer.size() != 0){
							list_bushou.add(current_cer);
						}						
					}
					
				}else if (i == 1) {
					current_cer.put("bu_shou02", obj.get("bushou"));
					i++;
					
					if (j == array.length() - 1) {
						
						if(current_cer.size() != 0){
							list_bushou.add(current_cer);
						}
					}
					
				}else if (i == 2) {
					current_cer.put("bu_shou03", obj.get("bushou"));					
					i++;
					
					if (j == array.length() - 1) {
						
						if(current_cer.size() != 0){
							list_bushou.add(current_cer);
						}
					}
					
				}else if (i == 3) {					
					current_cer.put("bu_shou04", obj.get("bushou"));
					i = 0;
					
					list_bushou.add(current_cer);
					
					current_cer = new HashMap<String, Object>();
					
					// As in the pinyin list, the row was already added and replaced by an empty
					// map, so nothing more is added here.
					if (j == array.length() - 1) {
						
						if(current_cer.size() != 0){
							list_bushou.add(current_cer);
						}
					}
				}
			}
					
			System.out.println("22222" + "得到的 jin_yi_ci_list的size() = " + list_bushou.size());
		} catch (JSONException e) {
			e.printStackTrace();
			System.out.println("出问题了");
		}

	}
	
	

	/**
	 * Fills jin_yi_ci_list with one map of words and wordsDetail per element of
	 * showapi_res_body.result. It also returns the same list object, so callers may use either.
	 */
	public static List<Map<String, Object>> handleJinYiCiJson(String json, List<Map<String, Object>> jin_yi_ci_list) {
		if (jin_yi_ci_list != null) {
			jin_yi_ci_list.clear();
		}
		try {
			
			JSONObject job1 = new JSONObject(json);

			JSONObject job2 = job1.getJSONObject("showapi_res_body");

			JSONArray array = job2.getJSONArray("result");

			System.out.println("22222" + "得到的 array的length() = " + array.length());
			
			for (int i = 0; i < array.length(); i++) {
				System.out.println(i + "---------------  === " + i);
				JSONObject obj = array.getJSONObject(i);
				
				Map<String, Object> cer = new HashMap<String, Object>();
				
				cer.put("words", obj.get("words"));
				cer.put("wordsDetail", obj.get("wordsDetail"));
					
				jin_yi_ci_list.add(cer);
			}
					
			System.out.println("22222" + "得到的 jin_yi_ci_list的size() = " + jin_yi_ci_list.size());
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("出问题了");
		}
		return jin_yi_ci_list;
	}
	

	/**
	 * Copies four string fields and "num" from showapi_res_body. "num" is read with get, so it
	 * keeps its JSON type.
	 */
	public static void handleShouJiJson(String json, Map<String, Object> cer) {
		if (cer != null) {
			cer.clear();
		}
		try {
			JSONObject job1 = new JSONObject(json);

			JSONObject job2 = job1.getJSONObject("showapi_res_body");
			

			cer.put("prov", job2.getString("prov"));
			cer.put("city", job2.getString("city"));
			cer.put("name", job2.getString("name"));
			cer.put("areaCode", job2.getString("areaCode"));
			cer.put("num", job2.get("num"));
			
		} catch (JSONException e) {
			e.printStackTrace();
			System.out.println("出问题了");
		}

	}
	
	
	/**
	 * Copies the "data" and "flag" strings from showapi_res_body into cer.
	 */
	public static void handleFanTiZiJson(String json, Map<String, Object> cer) {
		if (cer != null) {
			cer.clear();
		}
		try {
			JSONObject job1 = new JSONObject(json);

			JSONObject job2 = job1.getJSONObject("showapi_res_body");
			

			cer.put("data", job2.getString("data"));
			cer.put("flag", job2.getString("flag"));
			
			
		} catch (JSONException e) {
			e.printStackTrace();
			System.out.println("出问题了");
		}

	}
}
