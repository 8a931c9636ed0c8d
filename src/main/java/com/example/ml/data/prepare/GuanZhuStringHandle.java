/*
 * Stores follow state in the private SharedPreferences file "data" under two keys. The first is a
 * string of status digits, one per item, indexed by position. The second is a string of followed
 * items, each wrapped as "0"+item+"0" and concatenated. Static helpers add, remove and parse
 * entries of the wrapped string, and getGuanZhuMap turns it into a position-keyed map.
 */
package com.example.ml.data.prepare;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class GuanZhuStringHandle {
	
	public static final String ATTENTION_NUMBER_STRING = "attentionNumberString";
	
	// 是否关注过sharedPreferences 的键
	public static  String WHETHER_ATTENTION_NUMBER_STRING = "whetherAttentionString";
	
	// 被关注字符串的 sharedPreferences 键
	public static  String GUAN_ZHU_XING_STRING = "GuanZhuXingString";
	
	
	// test() 使用的关注字符串示例
	public static  String xing_guan_zhu = "0按兵不动0";
	
	Context context;
	public GuanZhuStringHandle(Context context) {
		this.context = context;
	}
	
	/**
	 * 0 代表 没有对姓氏关注  1 代表对姓氏关注  
	 * @param xing_number 姓氏在关注状态字符串中的位置
	 * @return 该位置上的关注状态
	 */
	public int  getXingWhwtherAttention(final int xing_number) {
		// Reads one status digit. The digit string defaults to "" when unset, so it must first be
		// stored at full length (for example from getStartAttentionString). Otherwise substring
		// throws for any index.
		String  attention_string = context.getSharedPreferences("data", Context.MODE_PRIVATE).getString(WHETHER_ATTENTION_NUMBER_STRING, "")+"";
		System.out.println("000000000000000000000000000000  middle = "+attention_string);
		return Integer.parseInt(attention_string.substring(xing_number,xing_number+1));
	}
	
	/**
	 * first_or_true 为 0 时把该位置标记为关注(1)，否则标记为未关注(0)
	 * @param xing_number 姓氏在关注状态字符串中的位置
	 */
	public void saveAttentionOperate(final int xing_number, final int first_or_true) {
		String  attention_string = "" + context.getSharedPreferences("data", Context.MODE_PRIVATE).getString(WHETHER_ATTENTION_NUMBER_STRING, "")+"";
		
		String   new_attention_string;
		
		// The index must be within the stored string, or StringBuffer.replace throws. Argument 0
		// marks followed (1), and any other value marks not followed (0).
		if(first_or_true == 0)
			new_attention_string =   new StringBuffer(attention_string).replace(xing_number, xing_number+1, "1").toString();
		
		else
			new_attention_string =   new StringBuffer(attention_string).replace(xing_number, xing_number+1, "0").toString();
		
		
		SharedPreferences.Editor savedata= context.getSharedPreferences("data", Context.MODE_PRIVATE).edit();

		savedata.putString(WHETHER_ATTENTION_NUMBER_STRING,  new_attention_string);
		// commit writes synchronously, so the getter called right after a click sees the new
		// value.
		savedata.commit();
	}

	public static void test() {
		System.out.println(getGuanZhuMap(xing_guan_zhu));
		
	}
	
	
	public  String getGuanZhuXingString() {
		return context.getSharedPreferences("data", Context.MODE_PRIVATE).getString(GUAN_ZHU_XING_STRING, "");
	}
	
	public  void saveGuanZhuXingString(String cheng_yu) {
		SharedPreferences.Editor savedata= context.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
		savedata.putString(GUAN_ZHU_XING_STRING,  cheng_yu);
		savedata.commit();
	}
	
	/**
	 * @param ori_cheng_yu 原来的关注字符串
	 * @param xing 要取消关注的项
	 * @return 删除后的字符串
	 */
	public static  String  cancelAttention(final String ori_cheng_yu, final String xing) {
		// Removes every occurrence of the wrapped item, so a duplicated entry is cleared in one
		// call.
		String new_cheng_yu = ori_cheng_yu.replace("0" + xing + "0", "");
		
		return new_cheng_yu;
	}
	
	
	/**
	 * @param ori_cheng_yu 原来的关注字符串
	 * @param xing 要添加关注的项
	 * @return 组合后的字符串
	 */
	public static  String  addAttention(final String ori_cheng_yu, final String xing) {
		// Appends without checking for an existing entry. For example, "" plus "按兵不动" gives
		// "0按兵不动0".
		String new_cheng_yu = ori_cheng_yu+ "0" + xing + "0";

		return new_cheng_yu;
	}
	
	
	
	/**
	 * 把以 0 分隔的关注字符串解析为 序号 -> 成语 的 map
	 * @param init_string 关注字符串
	 * @return 解析得到的 map
	 */
	public static Map<String, Object> getGuanZhuMap(final String init_string) {
		Map<String, Object> map = new HashMap<>();
		
		String  chengyu;
		
		String  cheng_yu_save = init_string;
		// A null or empty string yields an empty map, covering the case where nothing has been
		// followed yet.
		if (cheng_yu_save == null) {
			return map;   // 表明开始的时候 sharead 中没有值
		} 
		if (cheng_yu_save.equals("")) {
			return map;   // 表明开始的时候 sharead 中没有值
		}

		System.out.println("最初的 cheng_yu_save = " + cheng_yu_save);
		for (int init = 0; init < cheng_yu_save.length(); init = 1){
			System.out.println("得到map 的for 循环运行 000000000000"+init);
			// Each pass takes the text between the leading "0" and the next "0". For "0AB00CD0",
			// the first pass finds index 3 and takes "AB", leaving "0CD0". The second pass takes
			// "CD", leaving "".
			int final_number =	cheng_yu_save.indexOf("0", 1);
			if(final_number == -1) 
				break;
			chengyu = cheng_yu_save.substring(1, final_number);
			
			System.out.println("当前成语  = " +chengyu);
			// Removing every wrapped copy means a duplicated item is stored only once.
			cheng_yu_save = cheng_yu_save.replace("0"+chengyu+"0", "");
			// Keys are "0", "1", ... in parse order, matching the string keys the pagers look up.
			map.put(map.size()+"", chengyu) ;

			if(cheng_yu_save.equals(""))
				break;
		}
		
		return map;
	}
	
	
	/**
	 * 生成与百家姓数量等长的全 0 关注状态字符串
	 */
	public static String  getStartAttentionString() {
		String string_number = "";
		
		// Builds one "0" per entry of BaiJiaXingData.getZongXu(), so every item index has a digit
		// and starts as not followed.
		for(int i = 0 ; i <BaiJiaXingData.getZongXu().size();i++) {
			string_number += ("0");
		}
		return string_number;
	}
	
}
