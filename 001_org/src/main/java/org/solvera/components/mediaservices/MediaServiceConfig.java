/*
 * Declares the media-service configuration: key names, service type and handle constants, and the
 * defaults registered through initConfig. The static getters read values back from ConfigHolder
 * using CONFIG_CODE plus a key. getOpenofficePorts turns the comma-separated port setting into an
 * int array.
 */
package org.solvera.components.mediaservices;

import java.util.ArrayList;
import java.util.List;

import org.solvera.core.module.config.ConfigHolder;
import org.solvera.core.module.config.ConfigItem;
import org.solvera.core.module.config.Configurable;
import org.springframework.stereotype.Component;

/**
 *<p>Title:MediaServiceConfig.java</p>
 *<p>Description:媒体服务配置文件配置项</p>
 */
@Component("org.solvera.components.mediaservices.MediaServiceConfig")
public class MediaServiceConfig implements Configurable {
	
	/**
	 * Namespace passed to ConfigHolder together with each key in the getters below.
	 */
	public static final String CONFIG_CODE = "org.solvera.components.mediaservices";
	
	public static final String SWFTOOLS_HOME = "SWFTools_HOME";		//转换swf播放的swftools存放目录
	
	public static final String DOC_INPUT_FORMAT = "DOC_INPUT_FORMAT";	//支持转换的文档文件类型
	public static final String DOC_OUTPUT_FORMAT = "DOC_OUTPUT_FORMAT";	//文档转换文件格式
	public static final String DOC_OUTPUT_FORMAT_IMAGE = "jpg";	//文档转换图片文件格式
	public static final String PIC_OUTPUT_FORMAT = "PIC_OUTPUT_FORMAT"; //图片转换格式

	public static final String CONFIG_KEY_IMAGEMAGICK_INSTALL_DIR = "IMAGEMAGICK_INSTALL_DIR";		//图片裁剪工具安装目录
	public static final String DEFULT_IMAGE_SERVICE = "DEFULT_IMAGE_SERVICE";	//默认图片服务编码
	public static final String DEFULT_VOICE_SERVICE = "DEFULT_VOICE_SERVICE";	//默认音频服务编码
	
	public static final String CONFIG_KEY_OPENOFFICE_HOME = "CONFIG_KEY_OPENOFFICE_HOME";		//openoffice安装目录
	public static final String CONFIG_KEY_OPENOFFICE_SERVER_PORTS = "CONFIG_KEY_OPENOFFICE_SERVER_PORTS";		//openoffice端口,支持多个,逗号分隔
	
	/**
	 * Service type codes; MediaPlayer.MediaType.getMediaType switches on the document, video and
	 * picture codes but has no case for courseware.
	 */
	public static final int MEDIA_SERVICE_TYPE_DOC = 1;					//文档
	public static final int MEDIA_SERVICE_TYPE_VIDEO = 2;				//视频
	public static final int MEDIA_SERVICE_TYPE_COURSEWARE = 3;			//课程
	public static final int MEDIA_SERVICE_TYPE_PICTURE = 4;				//图片
	
	public static final int MEDIA_SERVICE_CONVERT_YES = 1;				//需要转换
	public static final int MEDIA_SERVICE_CONVERT_NO = 2;				//不需要转换
	
	public static final String IMAGE_MEDIA_SERVICE_CODE = "image_service";	//图片服务编码
	
	public static final String COURSEWARE_SUFFIX = "zip";				//课程文件类型
	
	/**
	 * Conversion target codes, which MediaPlayer.MediaType.getMediaType reads only for documents.
	 */
	public static final int COVER_TYPE_SWF = 1;
	public static final int COVER_TYPE_IMAGE = 2;
	public static final int COVER_TYPE_PDF = 3;
	
	public static final String COURSEWARE_HANDLE = "courseWare";		//课程句柄
	public static final String FILE_HANDLE = "file"; 		
	public static final String IMAGE_HANDLE = "image"; 					//图片句柄
	public static final String DOC_IMAGE_HANDLE = "docimage"; 			//文档图片句柄
	public static final String DOC_PDF_HANDLE = "pdf"; 			
	
	public static final String IMAGE_CROP_TOFMT="jpg"; 			//图片裁剪转换格式
	/**
	 * A suffix rather than a format: it includes the leading underscore and the .jpg extension.
	 */
	public static final String IMAGE_THUMB_TOFMT="_thumb.jpg"; 	//缩略图后缀
	
	@Override
	public List<ConfigItem> initConfig() {
		List<ConfigItem> configList = new ArrayList<ConfigItem>();
		ConfigItem configItem;
		
		configItem = new ConfigItem("swfTools中pdf2swf命令所在目录",SWFTOOLS_HOME,"/data/swftools-0.9.2/src/");
		configList.add(configItem);
		
		configItem = new ConfigItem("支持转换的文档文件类型",DOC_INPUT_FORMAT,"doc,docx,ppt,pptx,pdf,txt");
		configList.add(configItem);

		configItem = new ConfigItem("文档统一转换后文件类型",DOC_OUTPUT_FORMAT,"swf");
		configList.add(configItem);
		
		configItem = new ConfigItem("图片统一转换后文件类型",PIC_OUTPUT_FORMAT,"jpg,png");
		configList.add(configItem);
		
		configItem = new ConfigItem("imageMagick安装目录",CONFIG_KEY_IMAGEMAGICK_INSTALL_DIR,"");
		configList.add(configItem);
		
		configItem = new ConfigItem("图片默认服务",DEFULT_IMAGE_SERVICE,"image_service");
		configList.add(configItem);
		
		configItem = new ConfigItem("音频默认服务",DEFULT_VOICE_SERVICE,"voice_service");
		configList.add(configItem);

		configItem = new ConfigItem("openoffice运行目录",CONFIG_KEY_OPENOFFICE_HOME,"/opt/openoffice4");
		configList.add(configItem);
		
		configItem = new ConfigItem("openoffice服务端口",CONFIG_KEY_OPENOFFICE_SERVER_PORTS,"8100,8101");
		configList.add(configItem);
		return configList;
	}
	
	public static String getOpenofficeHome(){
		// Returns the configured directory as stored; this method applies no default of its own.
		return ConfigHolder.getConfigValue(CONFIG_CODE, CONFIG_KEY_OPENOFFICE_HOME);
	}
	
	/**
	 * A null or blank value falls back to the single port 8100, even though the registered default
	 * is "8100,8101". Entries are trimmed: "8100,8101" and "8100, 8101" both give {8100, 8101}.
	 * A trailing comma is dropped by split, while a leading comma produces an empty entry that
	 * fails.
	 */
	public static int[] getOpenofficePorts(){
		String serverPorts = ConfigHolder.getConfigValue(CONFIG_CODE, CONFIG_KEY_OPENOFFICE_SERVER_PORTS);
		//未配置端口时使用默认端口
		String[] ports = (serverPorts == null || serverPorts.trim().isEmpty()) ? null : serverPorts.split(",");
		if(ports ==null){
			ports = new String[]{"8100"};
		}
		int[] results = new int[ports.length];
		for(int i=0;i<ports.length;i++){
			// Integer.parseInt throws NumberFormatException on a non-numeric entry such as "abc",
			// so one bad entry makes the whole call fail.
			results[i] = Integer.parseInt(ports[i].trim());
		}
		return results;
	}

}
