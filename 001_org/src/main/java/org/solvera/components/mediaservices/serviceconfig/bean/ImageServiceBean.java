/*
 * Holds constant suffix codes, one for each image size, that callers combine with a group ID to
 * name the stored image files.
 */
package org.solvera.components.mediaservices.serviceconfig.bean;

/**
 * 图片服务：裁剪、缩放后各图片的文件名后缀（文件名为 &lt;组ID&gt;_&lt;后缀&gt;.jpg）
 */
public class ImageServiceBean {

	public static final String YT_CODE = "yt";			//原图
	public static final String DT_CODE = "dt";			//大图
	public static final String ZT_CODE = "zt";			//中图
	public static final String XT_CODE = "xt";			//小图
	public static final String THUMB_CODE = "thumb";	//缩略图

}
