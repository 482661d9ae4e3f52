/*
 * Holds one shared, static map from upper-case video file extensions to their lower-case forms.
 * The map is filled only when an instance is constructed, so readers must construct one before any
 * lookup.
 */
package org.solvera.components.gtresource.videoresource.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * 视频格式常量类
 */
public class VideoFormatConstant {
	
	public static Map<String, String> videoFormatMap = new HashMap<String, String>();
	
	/**
	 * Each construction re-puts the same keys into the static map, so building several instances
	 * leaves the same entries and no duplicates.
	 */
	public VideoFormatConstant(){
		// 常用视频格式
		videoFormatMap.put("WMV", "wmv");
		videoFormatMap.put("AVI", "avi");
		videoFormatMap.put("DAT", "dat");
		 videoFormatMap.put("ASF", "asf");
		videoFormatMap.put("RM", "rm");
		 videoFormatMap.put("RMVB", "rmvb");
		 videoFormatMap.put("RAM", "ram");
		 videoFormatMap.put("MPG", "mpg");
		 videoFormatMap.put("MPEG", "mpeg");
		videoFormatMap.put("3GP", "3gp");
		 videoFormatMap.put("MOV", "mov");
		videoFormatMap.put("MP4", "mp4");
		 videoFormatMap.put("M4V", "m4v");
		videoFormatMap.put("DVIX", "dvix");
		videoFormatMap.put("DV", "dv");
		videoFormatMap.put("MKV", "mkv");
		 videoFormatMap.put("FLV", "flv");
		 videoFormatMap.put("VOB", "vob");
		 videoFormatMap.put("QT", "qt");
		 videoFormatMap.put("DIVX", "divx");
		 
		 // 其他视频格式
		 videoFormatMap.put("CPK", "cpk");
		 videoFormatMap.put("FLI", "fli");
		 videoFormatMap.put("FLC", "flc");
		 videoFormatMap.put("MOD", "mod");
	}
	
 }
