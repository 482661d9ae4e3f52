/*
 * Carries what a front end needs to play one media item: the service code, a path prefix, a
 * MediaType and the file names. MediaType.getMediaType picks the playable format from a service
 * type and a conversion type, both of them MediaServiceConfig constants.
 */
package org.solvera.components.mediaservices;

import java.util.List;

/**
 * 
 * @{description} 播放对外输出对象
 *
 */
public class MediaPlayer {

	private String serviceCode;			//服务编码
	private String playPrefix;			//播放路径前缀,前缀文件类型决定前端显示方式
	private MediaType mediaType;		//媒体类型
	private List<String> fileNames;		//文件列表

	/**
	 * @{description} 媒体类型
	 * 每个元素代表一种播放文件类型
	 *
	 */
	public enum MediaType{
		JPG,SWF,MP4,FLV,MP3,PDF;
		/**
		 * Maps a service type and a conversion type to an output format; coverType only matters
		 * for documents.
		 */
		public static MediaType getMediaType(int mediaServiceType,int coverType){
			MediaType mediaType = null;
			switch(mediaServiceType){
				//视频
				case MediaServiceConfig.MEDIA_SERVICE_TYPE_VIDEO :{
					mediaType = MediaType.MP4;
					break;
				}
				//图片
				case MediaServiceConfig.MEDIA_SERVICE_TYPE_PICTURE :{
					mediaType = MediaType.JPG;
					break;
				}
	            //文档
	            case MediaServiceConfig.MEDIA_SERVICE_TYPE_DOC:{
	            	// Documents default to SWF, so COVER_TYPE_SWF or any unmatched coverType keeps
	            	// SWF, while COVER_TYPE_IMAGE gives JPG and COVER_TYPE_PDF gives PDF.
	            	mediaType = MediaType.SWF;
	            	if(coverType == MediaServiceConfig.COVER_TYPE_IMAGE){
	            		//文档转换为图片
	            		mediaType = MediaType.JPG;
	            	}else if(coverType == MediaServiceConfig.COVER_TYPE_PDF){
	            		mediaType = MediaType.PDF;
	            	}
	            	break;
	            }
			}
			// Null for any other service type, including MEDIA_SERVICE_TYPE_COURSEWARE (3); FLV
			// and MP3 are never returned here.
			return mediaType;
		}
	}

	
	public String getServiceCode() {
		return serviceCode;
	}
	public void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}
	public String getPlayPrefix() {
		return playPrefix;
	}
	public void setPlayPrefix(String playPrefix) {
		this.playPrefix = playPrefix;
	}
	public List<String> getFileNames() {
		return fileNames;
	}
	public void setFileNames(List<String> fileNames) {
		this.fileNames = fileNames;
	}

	public MediaType getMediaType() {
		return mediaType;
	}

	public void setMediaType(MediaType mediaType) {
		this.mediaType = mediaType;
	}
	
	
}
