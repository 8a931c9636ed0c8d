/*
 * Keeps two values in the "data" preferences: a string of one-digit flags that is read and set by
 * index, and a list of followed idioms stored as one string in which each name is wrapped as
 * "0"+name+"0", with newer names in front. addAttention, cancelAttention, clearAllHistory and
 * getGuanZhuMap work on the wrapped string; getXingWhwtherAttention and saveAttentionOperate work
 * on the flag string. Each write reads the current value, edits it in memory and commits
 * synchronously.
 */
package com.priteria.superchengyu;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class SearchHistoryHandle {
    public static final String ATTENTION_NUMBER_STRING = "attentionNumberString";
    public static String GUAN_ZHU_HAN_ZI_STRING = "SearchHanZiString";
    public static String WHETHER_ATTENTION_NUMBER_STRING = "whetherAttentionString";
    /**
     * getGuanZhuMap returns early only when this is null or empty; with its initial value neither
     * check triggers.
     */
    public static String xing_guan_zhu="0按兵不动0";
    
    /**
     * Parses the single character at index number as an int: for "0101" and number 1, it reads "1"
     * and returns 1. An index past the end throws StringIndexOutOfBoundsException, and a non-digit
     * character throws NumberFormatException.
     */
    public int getXingWhwtherAttention(int number, Context context) {
        SharedPreferences getShared = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        String middle = ""+getShared.getString(WHETHER_ATTENTION_NUMBER_STRING, "");
        
        System.out.println("000000000000000000000000000000  middle = "+middle);
        return Integer.parseInt(middle.substring(number, number+1));
    }
    /**
     * When whether_already_attention is 0 the flag becomes "1"; any other value writes "0". For
     * example, "0000" with number 2 and 0 gives "0010". StringBuffer.replace appends when number
     * equals the length and throws when it is larger.
     */
    public void saveAttentionOperate(int number, int whether_already_attention, Context context) {
        
        SharedPreferences getShared = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        String middle = ""+getShared.getString(WHETHER_ATTENTION_NUMBER_STRING, "");
        
        if (whether_already_attention == 0) {//增加关注
            middle = new StringBuffer(middle).replace(number, number+1, "1").toString();
        }
        else {
            middle = new StringBuffer(middle).replace(number, number+1, "0").toString();
            
        }
        SharedPreferences.Editor editor = context.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
        editor.putString(WHETHER_ATTENTION_NUMBER_STRING, middle);
        editor.commit();

    }
    public static void clearAllHistory(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
        editor.putString(GUAN_ZHU_HAN_ZI_STRING, "");
        editor.commit();
    }
    /**
     * 
     * @Description: 读取已保存的关注字符串
     * 
     */
    public static String getGuanZhuXingString(Context context) {
        SharedPreferences getShared = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        
        return getShared.getString(GUAN_ZHU_HAN_ZI_STRING, "");
    }
    /**
     * String.replace removes every occurrence of the wrapped name, not just the first one.
     */
    public static void cancelAttention(String cheng_yu_name, Context context) {
        String cheng_yu_save = getGuanZhuXingString(context);
        

        if (cheng_yu_save.contains("0"+cheng_yu_name+"0")) {
            cheng_yu_save = cheng_yu_save.replace("0"+cheng_yu_name+"0", "");
        }
        
        SharedPreferences.Editor editor = context.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
        editor.putString(GUAN_ZHU_HAN_ZI_STRING, cheng_yu_save);
        editor.commit();
    }
    /**
     * Any existing copy is removed before the name is put in front, so re-adding moves it to the
     * start without a duplicate: "0甲0" with 乙 added becomes "0乙00甲0".
     */
    public static void addAttention(String cheng_yu_name, Context context) {
        String cheng_yu_save = getGuanZhuXingString(context);
        

        if (cheng_yu_save.contains("0"+cheng_yu_name+"0")) {
            cheng_yu_save = cheng_yu_save.replace("0"+cheng_yu_name+"0", "");
        }
        cheng_yu_save = "0"+cheng_yu_name+"0"+cheng_yu_save;
        
        SharedPreferences.Editor editor = context.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
        editor.putString(GUAN_ZHU_HAN_ZI_STRING, cheng_yu_save);
        editor.commit();
    }
    
    /**
     * 
     * @Description: 获取关注的列表
     * 
     * @param context
     * @return 如果没有，返回map，长度为0
     */
    public static Map<String, Object> getGuanZhuMap(Context context) {
        Map<String, Object> guan_zhu_map = new HashMap<String, Object>();
        SharedPreferences getShared = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        String cheng_yu_save = getShared.getString(GUAN_ZHU_HAN_ZI_STRING, "");
        
        if (xing_guan_zhu == null) {
            return guan_zhu_map;
        }
        if (xing_guan_zhu.equals("")) {
            return guan_zhu_map;
        }
        System.out.println("最初的 cheng_yu_save = "+cheng_yu_save);
        // i is reset to 1 on each pass, so the loop continues while more than one character
        // remains and otherwise ends only through the breaks below.
        for ( int i = 0; i < cheng_yu_save.length(); i = 1) {
            System.out.println("得到map 的for 循环运行 000000000000"+i);
            int sub2= cheng_yu_save.indexOf("0",1);
            if (sub2 == -1) {
                break;
            }
            String cheng_yu = cheng_yu_save.substring(1,sub2);
            System.out.println("当前成语  = "+cheng_yu);
            cheng_yu_save = cheng_yu_save.replace("0"+cheng_yu+"0", "");

            guan_zhu_map.put(""+guan_zhu_map.size(), cheng_yu);
            if (cheng_yu_save.equals("")) {
                break;
            }
        }
        return guan_zhu_map;
    }
}
