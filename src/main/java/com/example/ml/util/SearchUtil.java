/*
 * Filters the idiom list in SearchActivity.map_xing by a typed keyword and rebuilds two shared
 * static result collections that callers read after the call. search first clears both
 * collections. It then picks one branch from the key's form: a fixed phrase for all idioms or for
 * a length, a run of Chinese characters, a pattern with an asterisk, or Latin letters matched
 * against initials from SearchActivity.shou_zi_mu_map. It walks map_xing by index, and each match
 * is appended to both collections at the same position, with its pinyin from ChengYuData.pin_yin
 * split per character on the separator 马.
 */
package com.example.ml.util;

import com.example.ml.baidu.hanzitopinyin.SearchActivity;
import com.example.ml.data.prepare.ChengYuData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no state apart from the two static result fields, and search is its only method, so search
 * must run for a new keyword before either field is read.
 */
public class SearchUtil {

    /**
     * Matched idioms keyed by match position as a string, "0", "1" and so on, so the idiom under
     * key n+"" is the one whose per-character map sits at index n of data_list_search.
     */
    public static Map<String,Object> cheng_yu_search = new HashMap<>();
    /**
     * One map per matched idiom, with key "hanzi0"+j for the j-th character and, when pinyin
     * exists, "pinyin0"+j for its syllable; for j = 10 the key is "hanzi010", because the 0 is a
     * fixed part of the prefix, not padding.
     */
    public static List<Map<String,Object>> data_list_search = new ArrayList<>();

    // 按关键字筛选成语：全部、按字数、按汉字包含、*通配符、首字母
    // 每条结果的map里存 "hanzi0"+位置 和 "pinyin0"+位置，拼音在原数据中以"马"分隔
    public static void search(String key){
        //先将两个集合清空
        cheng_yu_search.clear();
        // Both collections are static and shared, so they are emptied first; a key that fits no
        // branch below therefore leaves them empty rather than still holding the previous results.
        data_list_search.clear();
        //然后按照关键字，进行筛选
        if(key.equals("全部成语") || key.equals("所有成语")){//所有成语，不做筛选
            // Reads map_xing with string keys "0" to size-1, so this walk relies on those keys
            // being contiguous.
            for(int i = 0 ;i < SearchActivity.map_xing.size() ;i++){
                Map<String,Object> map_cheng_yu = new HashMap<>();
                // The cast expects every value in map_xing to be a String; any other type fails
                // here with ClassCastException.
                String hanzi = (String)SearchActivity.map_xing.get(i+"");
                // The pinyin must be present, because the equals checks below dereference it; an
                // empty string is allowed and simply skips every pinyin entry.
                String pinyin = (String)ChengYuData.pin_yin.get(hanzi);
                // Using the current size as the key numbers matches 0, 1, 2 in the order they are
                // found, which keeps this map aligned with data_list_search.
                cheng_yu_search.put(cheng_yu_search.size()+"",hanzi);

                // Worked trace for a three-character idiom with pinyin "ab马cd马ef": j=0 cuts from 0
                // to the separator at 2, giving "ab", and a becomes 3; j=1 finds the separator at
                // 5, giving "cd", and a becomes 6; j=2 is last and takes substring(6), giving
                // "ef".
                int a = 0;//拼音中当前字的起始位置
                for(int j = 0 ;j < hanzi.length() ;j++) {//循环添加汉字与拼音数据
                    // Writes one console line per character of each kept idiom, so the output
                    // grows with the size of the result set.
                    System.out.println("循环运行 = " + j);
                    //最后一个字的拼音后面没有分隔符"马"了，用if判断一下
                    if (j == hanzi.length() - 1) {//判断是不是最后位，如果是要单独算
                        //那么地址就只找到末尾
                        map_cheng_yu.put("hanzi0" + j, hanzi.subSequence(j, j + 1));
                        // With empty pinyin the map gets only hanzi keys, so readers must allow
                        // for a missing "pinyin0"+j.
                        if (!pinyin.equals("")) {
                            map_cheng_yu.put("pinyin0" + j, pinyin.substring(a));
                            a = pinyin.indexOf("马", a) + 1;
                        }
                    } else {
                        // Each character is stored as a one-character CharSequence cut from the
                        // idiom, not as a char.
                        map_cheng_yu.put("hanzi0" + j, hanzi.subSequence(j, j + 1));
                        if (!pinyin.equals("")) {
                            // The pinyin needs one separator after every character except the
                            // last; with fewer, indexOf returns -1 and this substring throws
                            // StringIndexOutOfBoundsException. Setting a to one past the separator
                            // skips the 马 itself.
                            map_cheng_yu.put("pinyin0" + j, pinyin.substring(a, pinyin.indexOf("马", a)));
                            a = pinyin.indexOf("马", a) + 1;
                        }
                    }
                }
                // The map is added only after every character has been filled, so each list entry
                // is complete when it appears.
                data_list_search.add(map_cheng_yu);
            }
        }else if(key.equals("多字成语")){//四字以上的成语
            for(int i = 0 ;i < SearchActivity.map_xing.size() ;i++){
                // From here on, the map is created and the pinyin looked up for every idiom,
                // before the filter; maps for rejected idioms are dropped.
                Map<String,Object> map_cheng_yu = new HashMap<>();
                String hanzi = (String)SearchActivity.map_xing.get(i+"");
                String pinyin = (String)ChengYuData.pin_yin.get(hanzi);

                // Strictly greater than 4, so four-character idioms are left out and a
                // five-character idiom is kept.
                if(hanzi.length() > 4){
                    cheng_yu_search.put(cheng_yu_search.size()+"",hanzi);

                    int a = 0;//拼音中当前字的起始位置
                    for(int j = 0 ;j < hanzi.length() ;j++) {//循环添加汉字与拼音数据
                        System.out.println("循环运行 = " + j);
                        //最后一个字的拼音后面没有分隔符"马"了，用if判断一下
                        if (j == hanzi.length() - 1) {//判断是不是最后位，如果是要单独算
                            //那么地址就只找到末尾
                            map_cheng_yu.put("hanzi0" + j, hanzi.subSequence(j, j + 1));
                            if (!pinyin.equals("")) {
                                map_cheng_yu.put("pinyin0" + j, pinyin.substring(a));
                                a = pinyin.indexOf("马", a) + 1;
                            }
                        } else {
                            map_cheng_yu.put("hanzi0" + j, hanzi.subSequence(j, j + 1));
                            if (!pinyin.equals("")) {
                                map_cheng_yu.put("pinyin0" + j, pinyin.substring(a, pinyin.indexOf("马", a)));
                                a = pinyin.indexOf("马", a) + 1;
                            }
                        }
                    }
                    data_list_search.add(map_cheng_yu);
                }
            }
        }else if(key.equals("4字成语") || key.equals("四字成语")){
            for(int i = 0 ;i < SearchActivity.map_xing.size() ;i++){
                Map<String,Object> map_cheng_yu = new HashMap<>();
                String hanzi = (String)SearchActivity.map_xing.get(i+"");
                String pinyin = (String)ChengYuData.pin_yin.get(hanzi);

                // Exact length match; the fixed-length branches for 4 to 10 characters differ only
                // in this number.
                if(hanzi.length() == 4){
                    cheng_yu_search.put(cheng_yu_search.size()+"",hanzi);

                    int a = 0;//拼音中当前字的起始位置
                    for(int j = 0 ;j < hanzi.length() ;j++) {//循环添加汉字与拼音数据
                        System.out.println("循环运行 = " + j);
                        //最后一个字的拼音后面没有分隔符"马"了，用if判断一下
                        if (j == hanzi.length() - 1) {//判断是不是最后位，如果是要单独算
                            //那么地址就只找到末尾
                            map_cheng_yu.put("hanzi0" + j, hanzi.subSequence(j, j + 1));
                            if (!pinyin.equals("")) {
                                map_cheng_yu.put("pinyin0" + j, pinyin.substring(a));
                                a = pinyin.indexOf("马", a) + 1;
                            }
                        } else {
                            map_cheng_yu.put("hanzi0" + j, hanzi.subSequence(j, j + 1));
                            if (!pinyin.equals("")) {
                                map_cheng_yu.put("pinyin0" + j, pinyin.substring(a, pinyin.indexOf("马", a)));
                                a = pinyin.indexOf("马", a) + 1;
                            }
                        }
                    }
                    // In this branch the result list keeps map_xing order, limited to
                    // four-character idioms.
                    data_list_search.add(map_cheng_yu);
                }
            }
        }else if(key.equals("5字成语") || key.equals("五字成语")){
            for(int i = 0 ;i < SearchActivity.map_xing.size() ;i++){
                Map<String,Object> map_cheng_yu = new HashMap<>();
                String hanzi = (String)SearchActivity.map_xing.get(i+"");
                String pinyin = (String)ChengYuData.pin_yin.get(hanzi);

                // Exact five-character filter; four- and six-character idioms are skipped.
                if(hanzi.length() == 5){
                    cheng_yu_search.put(cheng_yu_search.size()+"",hanzi);
                    int a = 0;//拼音中当前字的起始位置
                    for(int j = 0 ;j < hanzi.length() ;j++) {//循环添加汉字与拼音数据
                        System.out.println("循环运行 = " + j);
                        //最后一个字的拼音后面没有分隔符"马"了，用if判断一下
                        if (j == hanzi.length() - 1) {//判断是不是最后位，如果是要单独算
                            //那么地址就只找到末尾
                            map_cheng_yu.put("hanzi0" + j, hanzi.subSequence(j, j + 1));
                            if (!pinyin.equals("")) {
                                map_cheng_yu.put("pinyin0" + j, pinyin.substring(a));
                                a = pinyin.indexOf("马", a) + 1;
                            }
                        } else {
                            map_cheng_yu.put("hanzi0" + j, hanzi.subSequence(j, j + 1));
                            if (!pinyin.equals("")) {
                                map_cheng_yu.put("pinyin0" + j, pinyin.substring(a, pinyin.indexOf("马", a)));
                                a = pinyin.indexOf("马", a) + 1;
                            }
                        }
                    }
                    data_list_search.add(map_cheng_yu);
                }
            }
        }else if(key.equals("6字成语") || key.equals("六字成语")){
            for(int i = 0 ;i < SearchActivity.map_xing.size() ;i++){
                Map<String,Object> map_cheng_yu = new HashMap<>();
                String hanzi = (String)SearchActivity.map_xing.get(i+"");
                String pinyin = (String)ChengYuData.pin_yin.get(hanzi);

                // Exact six-character filter.
                if(hanzi.length() == 6){
                    cheng_yu_search.put(cheng_yu_search.size()+"",hanzi);
                    int a = 0;//拼音中当前字的起始位置
                    for(int j = 0 ;j < hanzi.length() ;j++) {//循环添加汉字与拼音数据
                        System.out.println("循环运行 = " + j);
                        //最后一个字的拼音后面没有分隔符"马"了，用if判断一下
                        if (j == hanzi.length() - 1) {//判断是不是最后位，如果是要单独算
                            //那么地址就只找到末尾
                            map_cheng_yu.put("hanzi0" + j, hanzi.subSequence(j, j + 1));
                            if (!pinyin.equals("")) {
                                map_cheng_yu.put("pinyin0" + j, pinyin.substring(a));
                                a = pinyin.indexOf("马", a) + 1;
                            }
                        } else {
                            map_cheng_yu.put("hanzi0" + j, hanzi.subSequence(j, j + 1));
                            if (!pinyin.equals("")) {
                                map_cheng_yu.put("pinyin0" + j, pinyin.substring(a, pinyin.indexOf("马", a)));
                                a = pinyin.indexOf("马", a) + 1;
                            }
                        }
                    }
                    data_list_search.add(map_cheng_yu);
                }
            }
        }else if(key.equals("7字成语") || key.equals("七字成语")){
            for(int i = 0 ;i < SearchActivity.map_xing.size() ;i++){
                Map<String,Object> map_cheng_yu = new HashMap<>();
                String hanzi = (String)SearchActivity.map_xing.get(i+"");
                String pinyin = (String)ChengYuData.pin_yin.get(hanzi);

                // Exact seven-character filter.
                if(hanzi.length() == 7){
                    cheng_yu_search.put(cheng_yu_search.size()+"",hanzi);
                    int a = 0;//拼音中当前字的起始位置
                    for(int j = 0 ;j < hanzi.length() ;j++) {//循环添加汉字与拼音数据
                        System.out.println("循环运行 = " + j);
                        //最后一个字的拼音后面没有分隔符"马"了，用if判断一下
                        if (j == hanzi.length() - 1) {//判断是不是最后位，如果是要单独算
                            //那么地址就只找到末尾
                            map_cheng_yu.put("hanzi0" + j, hanzi.subSequence(j, j + 1));
                            if (!pinyin.equals("")) {
                                map_cheng_yu.put("pinyin0" + j, pinyin.substring(a));
                                a = pinyin.indexOf("马", a) + 1;
                            }
                        } else {
                            map_cheng_yu.put("hanzi0" + j, hanzi.subSequence(j, j + 1));
                            if (!pinyin.equals("")) {
                                map_cheng_yu.put("pinyin0" + j, pinyin.substring(a, pinyin.indexOf("马", a)));
                                a = pinyin.indexOf("马", a) + 1;
                            }
                        }
                    }
                    data_list_search.add(map_cheng_yu);
                }
            }
        }else if(key.equals("8字成语") || key.equals("八字成语")){
            for(int i = 0 ;i < SearchActivity.map_xing.size() ;i++){
                Map<String,Object> map_cheng_yu = new HashMap<>();
                String hanzi = (String)SearchActivity.map_xing.get(i+"");
                String pinyin = (String)ChengYuData.pin_yin.get(hanzi);

                // Exact eight-character filter.
                if(hanzi.length() == 8){
                    cheng_yu_search.put(cheng_yu_search.size()+"",hanzi);
                    int a = 0;//拼音中当前字的起始位置
                    for(int j = 0 ;j < hanzi.length() ;j++) {//循环添加汉字与拼音数据
                        System.out.println("循环运行 = " + j);
                        //最后一个字的拼音后面没有分隔符"马"了，用if判断一下
                        if (j == hanzi.length() - 1) {//判断是不是最后位，如果是要单独算
                            //那么地址就只找到末尾
                            map_cheng_yu.put("hanzi0" + j, hanzi.subSequence(j, j + 1));
                            if (!pinyin.equals("")) {
                                map_cheng_yu.put("pinyin0" + j, pinyin.substring(a));
                                a = pinyin.indexOf("马", a) + 1;
                            }
                        } else {
                            map_cheng_yu.put("hanzi0" + j, hanzi.subSequence(j, j + 1));
                            if (!pinyin.equals("")) {
                                map_cheng_yu.put("pinyin0" + j, pinyin.substring(a, pinyin.indexOf("马", a)));
                                a = pinyin.indexOf("马", a) + 1;
                            }
                        }
                    }
                    data_list_search.add(map_cheng_yu);
                }
            }
        }else if(key.equals("9字成语") || key.equals("九字成语")){
            for(int i = 0 ;i < SearchActivity.map_xing.size() ;i++){
                Map<String,Object> map_cheng_yu = new HashMap<>();
                String hanzi = (String)SearchActivity.map_xing.get(i+"");
                String pinyin = (String)ChengYuData.pin_yin.get(hanzi);

                // Exact nine-character filter.
                if(hanzi.length() == 9){
                    cheng_yu_search.put(cheng_yu_search.size()+"",hanzi);
                    int a = 0;//拼音中当前字的起始位置
                    for(int j = 0 ;j < hanzi.length() ;j++) {//循环添加汉字与拼音数据
                        System.out.println("循环运行 = " + j);
                        //最后一个字的拼音后面没有分隔符"马"了，用if判断一下
                        if (j == hanzi.length() - 1) {//判断是不是最后位，如果是要单独算
                            //那么地址就只找到末尾
                            map_cheng_yu.put("hanzi0" + j, hanzi.subSequence(j, j + 1));
                            if (!pinyin.equals("")) {
                                map_cheng_yu.put("pinyin0" + j, pinyin.substring(a));
                                a = pinyin.indexOf("马", a) + 1;
                            }
                        } else {
                            map_cheng_yu.put("hanzi0" + j, hanzi.subSequence(j, j + 1));
                            if (!pinyin.equals("")) {
                                map_cheng_yu.put("pinyin0" + j, pinyin.substring(a, pinyin.indexOf("马", a)));
                                a = pinyin.indexOf("马", a) + 1;
                            }
                        }
                    }
                    data_list_search.add(map_cheng_yu);
                }
            }
        }else if(key.equals("10字成语") || key.equals("十字成语")){
            for(int i = 0 ;i < SearchActivity.map_xing.size() ;i++){
                Map<String,Object> map_cheng_yu = new HashMap<>();
                String hanzi = (String)SearchActivity.map_xing.get(i+"");
                String pinyin = (String)ChengYuData.pin_yin.get(hanzi);

                // Ten is the longest fixed length handled; an input such as "11字成语" mixes digits
                // and Chinese, so it fits none of the later branches and leaves the results empty.
                if(hanzi.length() == 10){
                    cheng_yu_search.put(cheng_yu_search.size()+"",hanzi);
                    int a = 0;//拼音中当前字的起始位置
                    for(int j = 0 ;j < hanzi.length() ;j++) {//循环添加汉字与拼音数据
                        System.out.println("循环运行 = " + j);
                        //最后一个字的拼音后面没有分隔符"马"了，用if判断一下
                        if (j == hanzi.length() - 1) {//判断是不是最后位，如果是要单独算
                            //那么地址就只找到末尾
                            map_cheng_yu.put("hanzi0" + j, hanzi.subSequence(j, j + 1));
                            if (!pinyin.equals("")) {
                                map_cheng_yu.put("pinyin0" + j, pinyin.substring(a));
                                a = pinyin.indexOf("马", a) + 1;
                            }
                        } else {
                            map_cheng_yu.put("hanzi0" + j, hanzi.subSequence(j, j + 1));
                            if (!pinyin.equals("")) {
                                map_cheng_yu.put("pinyin0" + j, pinyin.substring(a, pinyin.indexOf("马", a)));
                                a = pinyin.indexOf("马", a) + 1;
                            }
                        }
                    }
                    data_list_search.add(map_cheng_yu);
                }
            }
        }else if(key.matches("^[\u4e00-\u9fa5]{0,}$")){//全部是汉字时，查找包含这些字的成语
            for(int i = 0 ;i < SearchActivity.map_xing.size() ;i++){
                Map<String,Object> map_cheng_yu = new HashMap<>();
                String hanzi = (String)SearchActivity.map_xing.get(i+"");
                // Here pinyin only feeds the result maps; matching uses the characters alone.
                String pinyin = (String)ChengYuData.pin_yin.get(hanzi);

                // The key must appear as one contiguous run: "一马" finds idioms that hold those two
                // characters side by side, not idioms where they appear apart.
                if(hanzi.indexOf(key) != -1){
                    cheng_yu_search.put(cheng_yu_search.size()+"",hanzi);

                    int a = 0;//拼音中当前字的起始位置
                    for(int j = 0 ;j < hanzi.length() ;j++) {//循环添加汉字与拼音数据
                        System.out.println("循环运行 = " + j);
                        //最后一个字的拼音后面没有分隔符"马"了，用if判断一下
                        if (j == hanzi.length() - 1) {//判断是不是最后位，如果是要单独算
                            //那么地址就只找到末尾
                            map_cheng_yu.put("hanzi0" + j, hanzi.subSequence(j, j + 1));
                            if (!pinyin.equals("")) {
                                map_cheng_yu.put("pinyin0" + j, pinyin.substring(a));
                                a = pinyin.indexOf("马", a) + 1;
                            }
                        } else {
                            map_cheng_yu.put("hanzi0" + j, hanzi.subSequence(j, j + 1));
                            if (!pinyin.equals("")) {
                                map_cheng_yu.put("pinyin0" + j, pinyin.substring(a, pinyin.indexOf("马", a)));
                                a = pinyin.indexOf("马", a) + 1;
                            }
                        }
                    }
                    data_list_search.add(map_cheng_yu);
                }

            }
        }else if(key.startsWith("*") && key.substring(1).matches("^[\u4e00-\u9fa5]{0,}$")){
            //*马：查找以*后面的字结尾的成语
            for(int i = 0 ;i < SearchActivity.map_xing.size() ;i++){
                Map<String,Object> map_cheng_yu = new HashMap<>();
                String hanzi = (String)SearchActivity.map_xing.get(i+"");
                String pinyin = (String)ChengYuData.pin_yin.get(hanzi);

                // The asterisk is dropped and the rest must end the idiom: "*功" keeps idioms whose
                // last character is 功, and a bare "*" keeps all of them, since every string ends
                // with an empty suffix.
                if(hanzi.endsWith(key.substring(1))){//判断hanzi是不是以*后面的字结尾的
                    cheng_yu_search.put(cheng_yu_search.size()+"",hanzi);

                    int a = 0;//拼音中当前字的起始位置
                    for(int j = 0 ;j < hanzi.length() ;j++) {//循环添加汉字与拼音数据
                        System.out.println("循环运行 = " + j);
                        //最后一个字的拼音后面没有分隔符"马"了，用if判断一下
                        if (j == hanzi.length() - 1) {//判断是不是最后位，如果是要单独算
                            //那么地址就只找到末尾
                            map_cheng_yu.put("hanzi0" + j, hanzi.subSequence(j, j + 1));
                            if (!pinyin.equals("")) {
                                map_cheng_yu.put("pinyin0" + j, pinyin.substring(a));
                                a = pinyin.indexOf("马", a) + 1;
                            }
                        } else {
                            map_cheng_yu.put("hanzi0" + j, hanzi.subSequence(j, j + 1));
                            if (!pinyin.equals("")) {
                                map_cheng_yu.put("pinyin0" + j, pinyin.substring(a, pinyin.indexOf("马", a)));
                                a = pinyin.indexOf("马", a) + 1;
                            }
                        }
                    }
                    data_list_search.add(map_cheng_yu);
                }

            }
        }else if(key.endsWith("*") && key.substring(0,key.length()-1).matches("^[\u4e00-\u9fa5]{0,}$")){
            //马*：查找以*前面的字开头的成语
            for(int i = 0 ;i < SearchActivity.map_xing.size() ;i++){
                Map<String,Object> map_cheng_yu = new HashMap<>();
                String hanzi = (String)SearchActivity.map_xing.get(i+"");
                String pinyin = (String)ChengYuData.pin_yin.get(hanzi);

                // Prefix form: "马*" keeps idioms that start with 马. A key that also starts with an
                // asterisk has already gone to the suffix branch, so it never reaches this test.
                if(hanzi.startsWith(key.substring(0,key.length()-1))){//判断hanzi是不是以*前面的字开头的
                    cheng_yu_search.put(cheng_yu_search.size()+"",hanzi);

                    int a = 0;//拼音中当前字的起始位置
                    for(int j = 0 ;j < hanzi.length() ;j++) {//循环添加汉字与拼音数据
                        System.out.println("循环运行 = " + j);
                        //最后一个字的拼音后面没有分隔符"马"了，用if判断一下
                        if (j == hanzi.length() - 1) {//判断是不是最后位，如果是要单独算
                            //那么地址就只找到末尾
                            map_cheng_yu.put("hanzi0" + j, hanzi.subSequence(j, j + 1));
                            if (!pinyin.equals("")) {
                                map_cheng_yu.put("pinyin0" + j, pinyin.substring(a));
                                a = pinyin.indexOf("马", a) + 1;
                            }
                        } else {
                            map_cheng_yu.put("hanzi0" + j, hanzi.subSequence(j, j + 1));
                            if (!pinyin.equals("")) {
                                map_cheng_yu.put("pinyin0" + j, pinyin.substring(a, pinyin.indexOf("马", a)));
                                a = pinyin.indexOf("马", a) + 1;
                            }
                        }
                    }
                    data_list_search.add(map_cheng_yu);
                }

            }
        }else if(key.contains("*") && key.substring(0,key.indexOf("*")).matches("^[\u4e00-\u9fa5]{0,}$")
                && key.substring(key.indexOf("*")+1,key.length()).matches("^[\u4e00-\u9fa5]{0,}$")){
            //马*功：查找以*前面的字开头、以*后面的字结尾的成语
            System.out.println("马*功 运行了 0000000");
            // Reached only when the asterisk sits inside the key. The first asterisk splits the
            // key, so any second asterisk lands in one half, fails the Chinese-only check, and the
            // key matches nothing; "*马*" fails all three asterisk branches in the same way.
            for(int i = 0 ;i < SearchActivity.map_xing.size() ;i++){
                Map<String,Object> map_cheng_yu = new HashMap<>();
                String hanzi = (String)SearchActivity.map_xing.get(i+"");
                String pinyin = (String)ChengYuData.pin_yin.get(hanzi);

                // For key "马*功" and idiom "马到成功", the prefix is substring(0, 1), "马", and the
                // suffix is substring(2), "功"; both match, so the idiom is kept. The two checks
                // are independent and may use the same characters, so a short idiom can satisfy
                // both.
                if(hanzi.startsWith(key.substring(0,key.indexOf("*"))) && hanzi.endsWith(key.substring(key.indexOf("*")+1,key.length()))){
                    cheng_yu_search.put(cheng_yu_search.size()+"",hanzi);

                    int a = 0;//拼音中当前字的起始位置
                    for(int j = 0 ;j < hanzi.length() ;j++) {//循环添加汉字与拼音数据
                        System.out.println("循环运行 = " + j);
                        //最后一个字的拼音后面没有分隔符"马"了，用if判断一下
                        if (j == hanzi.length() - 1) {//判断是不是最后位，如果是要单独算
                            //那么地址就只找到末尾
                            map_cheng_yu.put("hanzi0" + j, hanzi.subSequence(j, j + 1));
                            if (!pinyin.equals("")) {
                                map_cheng_yu.put("pinyin0" + j, pinyin.substring(a));
                                a = pinyin.indexOf("马", a) + 1;
                            }
                        } else {
                            map_cheng_yu.put("hanzi0" + j, hanzi.subSequence(j, j + 1));
                            if (!pinyin.equals("")) {
                                map_cheng_yu.put("pinyin0" + j, pinyin.substring(a, pinyin.indexOf("马", a)));
                                a = pinyin.indexOf("马", a) + 1;
                            }
                        }
                    }
                    // An idiom is added once per call, even if its prefix or suffix text occurs
                    // more than once in it.
                    data_list_search.add(map_cheng_yu);
                }

            }
        }else if(key.matches("^[A-Za-z]+$") ){
            //字母：按成语的首字母匹配
            for(int i = 0 ;i < SearchActivity.map_xing.size() ;i++){
                Map<String,Object> map_cheng_yu = new HashMap<>();
                String hanzi = (String)SearchActivity.map_xing.get(i+"");
                // This branch matches on initials, not on this pinyin string, which is still split
                // for the result map.
                String pinyin = (String)ChengYuData.pin_yin.get(hanzi);
                // Initials are looked up by the idiom text; an idiom with no entry or an empty one
                // is skipped by the test below rather than causing an error.
                String shou_zi_mu = (String)SearchActivity.shou_zi_mu_map.get(hanzi);

                // Only the key is lowercased, so "YM" and "ym" behave alike, while stored initials
                // are compared as they are. A prefix test means "y" matches every idiom whose
                // initials begin with y.
                if(shou_zi_mu != null && !shou_zi_mu.equals("") && shou_zi_mu.startsWith(key.toLowerCase())){//判断首字母是不是以输入的字母开头的
                    cheng_yu_search.put(cheng_yu_search.size()+"",hanzi);

                    int a = 0;//拼音中当前字的起始位置
                    for(int j = 0 ;j < hanzi.length() ;j++) {//循环添加汉字与拼音数据
                        System.out.println("循环运行 = " + j);
                        //最后一个字的拼音后面没有分隔符"马"了，用if判断一下
                        if (j == hanzi.length() - 1) {//判断是不是最后位，如果是要单独算
                            //那么地址就只找到末尾
                            map_cheng_yu.put("hanzi0" + j, hanzi.subSequence(j, j + 1));
                            if (!pinyin.equals("")) {
                                map_cheng_yu.put("pinyin0" + j, pinyin.substring(a));
                                a = pinyin.indexOf("马", a) + 1;
                            }
                        } else {
                            map_cheng_yu.put("hanzi0" + j, hanzi.subSequence(j, j + 1));
                            if (!pinyin.equals("")) {
                                map_cheng_yu.put("pinyin0" + j, pinyin.substring(a, pinyin.indexOf("马", a)));
                                a = pinyin.indexOf("马", a) + 1;
                            }
                        }
                    }
                    // As in every branch, the idiom and its map are added in the same pass, so
                    // both collections end with equal sizes.
                    data_list_search.add(map_cheng_yu);
                }

            }
        }
    }

}
