/*
 * Builds storage keys by adding a kind or name to a fixed prefix, with a separate prefix for each
 * purpose, so one name yields distinct keys for saved results, download counts and totals.
 */
package com.sx.util;

public class UtilString {
	

// 菜谱数据存储的通用字段：分类名称分类为下的 ；菜谱搜索结果下的
	public static String getKindSearchedSResultSaveUsedString(String kind){
		return "downloaded_data_fen_lei_of_" + kind;
	}
	public static String getKindDownloadNumberSaveUsedString(String kind){
		return "downloaded_data_numbers_kind_of_" + kind;
	}
	/**
	 * UtilHandleJson stores result.totalNum under the Max keys and the growing data array under
	 * the SearchedSResult keys.
	 */
	public static String getKindMaxSearchedSResultSaveUsedString(String kind){
		return "max_downloaded_data_numbers_kind_of_" + kind;
	}
	public static String getNameSearchedSResultSaveUsedString(String name){
		return "downloaded_data_cai_pu_name_of_" + name;
	}
	public static String getNameDownloadNumberSaveUsedString(String name){
		return "downloaded_data_number_cai_pu_name_of_" + name;
	}
	public static String getNameMaxSearchedSResultSaveUsedString(String name){
		return "max_downloaded_data_cai_pu_name_of_" + name;
	}
}
