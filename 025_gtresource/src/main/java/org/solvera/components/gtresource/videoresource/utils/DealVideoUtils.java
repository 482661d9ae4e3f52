/*
 * Fills in the play length of a file whose original suffix is a known video format. It reads media
 * info through the JAVE encoder and writes the length in seconds back into the caller's map.
 */
package org.solvera.components.gtresource.videoresource.utils;

import it.sauronsoftware.jave.Encoder;
import it.sauronsoftware.jave.MultimediaInfo;

import java.io.File;
import java.util.Map;

import org.solvera.components.gtresource.videoresource.bean.VideoFormatConstant;
import org.solvera.components.utils.PropertyUtil;

public class DealVideoUtils {

	/**
	 * 方法说明：完善视频的基本信息，包括:播放时长
	 */
	public static void fillVideoDetail(Map<String,String> stepParaMap ,File currentFile) {
		// Only constructing VideoFormatConstant fills the format map, so one is built here while
		// the map is still empty.
		if(!PropertyUtil.objectNotEmpty(VideoFormatConstant.videoFormatMap)
				|| VideoFormatConstant.videoFormatMap.isEmpty()){
			new VideoFormatConstant();
		}
		// The suffix lookup ignores case: "mp4" upper-cases to "MP4", which has an entry.
		if(PropertyUtil.objectNotEmpty(stepParaMap.get("oldFileSuff"))
				&&PropertyUtil.objectNotEmpty(VideoFormatConstant.videoFormatMap.get(stepParaMap.get("oldFileSuff").toUpperCase()))) {
			Encoder encoder = new Encoder();
			try {
				MultimediaInfo multimediaInfo = encoder.getInfo(currentFile);
				long durationMillis = multimediaInfo.getDuration();
				// Integer division truncates, so 125900 ms becomes "125".
				stepParaMap.put("videoTotalTime", durationMillis/1000+"");	//除1000变成秒

			} catch (Exception e) {
				// Failures are only printed, and no new videoTotalTime value is written.
				e.printStackTrace();
			}
		}
	}
}
