/*
 * Makes a JPEG copy of an image and one thumbnail of the requested size, both named after groupId
 * and placed beside the source. A non-JPEG name is converted through IMAGE_TO_JPG with the
 * configured ImageMagick directory, and a JPEG is copied as is. The copy is then resized to the w
 * and h parameters. Returns the JPEG and the thumbnail in that order; failures are logged and
 * rethrown as RuntimeException.
 */
package org.solvera.components.mediaservices.convert.impl;

import java.io.File;
import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.solvera.components.mediaservices.cmd.Im4Java;
import org.solvera.components.mediaservices.cmd.converter.ConverterType;
import org.solvera.components.mediaservices.convert.AbstractConvert;
import org.solvera.components.mediaservices.convert.ConvertFactory;
import org.solvera.components.mediaservices.serviceconfig.bean.ImageServiceBean;
import org.solvera.core.module.config.ConfigHolder;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.mediaservices.convert.impl.ImageThumbConvert")
public class ImageThumbConvert extends AbstractConvert {
	@Override
	public boolean convert(File sourceFile, File targetFile) {
		// Reports false; only the map-based convert does any work.
		return false;
	}
	
	/**
	 * 图片类型的资源，获取资源缩略图等。
	 */
	@Override
	public File[] convert(File sourceFile,Map<String, String> parameter,String groupId){
		String basePath=ConfigHolder.getConfigValue("org.solvera.components.mediaservices","IMAGEMAGICK_INSTALL_DIR");
		File[] fileList = new File[2];
		String baseName = groupId;
		try {
			File dist=new File(sourceFile.getParent(),baseName+"_"+ImageServiceBean.YT_CODE+".jpg");
			// The suffix test ignores case. Any name not ending in ".jpg" goes
			// through the converter.
			if(!sourceFile.getName().toLowerCase().endsWith(".jpg")){
				ConvertFactory.newInstance(ConverterType.IMAGE_TO_JPG, basePath).convert(sourceFile, dist);
			}else{
				FileUtils.copyFile(sourceFile, dist);
			}
			Im4Java im4JavaCmd = new Im4Java(basePath);//操作命令
			// A missing or non-numeric w or h makes BigDecimal throw; intValue truncates any
			// fraction.
			int w = (new BigDecimal(parameter.get("w"))).intValue();
			int h = (new BigDecimal(parameter.get("h"))).intValue();
			File thumbImage = new File(sourceFile.getParent(),baseName+"_"+ImageServiceBean.THUMB_CODE+".jpg");
			im4JavaCmd.resize(dist.getAbsolutePath(),thumbImage.getAbsolutePath(), w, h);
			fileList[0] = dist;
			fileList[1] = thumbImage;
			return fileList;
		} catch (Exception e) {
			//logger转换失败
			log.error("图片缩略图处理失败！",e);
			throw new RuntimeException(e);
		}
	}

	@Override
	public boolean support(String suffix, String toFmt) {
		// Accepts jpg or png in any case; toFmt is ignored.
		return "jpg".equalsIgnoreCase(suffix)||"png".equalsIgnoreCase(suffix);
	}
}
