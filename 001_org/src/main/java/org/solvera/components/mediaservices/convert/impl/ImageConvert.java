/*
 * Produces a JPEG copy of an uploaded image plus three cropped and scaled versions, all named
 * after groupId and placed beside the source. The source is first made into a JPEG, then cropped
 * by the w, h, x and y parameters into a temporary file. That file is resized to three widths and
 * then deleted in the finally block. The result holds, in order, the full JPEG and the large,
 * medium and small images; any failure is logged and rethrown as RuntimeException.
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

@Component("org.solvera.components.mediaservices.convert.impl.ImageConvert")
public class ImageConvert extends AbstractConvert {
	
	@Override
	public File[] convert(File sourceFile,Map<String, String> parameter,String groupId){
		// The configured ImageMagick directory, used as the base path for both the converter and
		// Im4Java.
		String basePath=ConfigHolder.getConfigValue("org.solvera.components.mediaservices","IMAGEMAGICK_INSTALL_DIR");
		File[] fileList = new File[4];
		String baseName = groupId;
		File _cropFile = null;
		try {
			File dist=new File(sourceFile.getParent(),baseName+"_"+ImageServiceBean.YT_CODE+".jpg");
			// The test ignores case. Any name not ending in ".jpg" goes through the
			// converter.
			if(!sourceFile.getName().toLowerCase().endsWith(".jpg")){
				ConvertFactory.newInstance(ConverterType.IMAGE_TO_JPG, basePath).convert(sourceFile, dist);
			}else{
				FileUtils.copyFile(sourceFile, dist);
			}
			Im4Java im4JavaCmd = new Im4Java(basePath);//操作命令
			//1.切割
			int w = (new BigDecimal(parameter.get("w"))).intValue();
			int h = (new BigDecimal(parameter.get("h"))).intValue();
			int x = (new BigDecimal(parameter.get("x"))).intValue();
			int y = (new BigDecimal(parameter.get("y"))).intValue();
			_cropFile = new File(sourceFile.getParent(),baseName+"_crop.jpg");
			im4JavaCmd.crop(dist.getAbsolutePath(),_cropFile.getAbsolutePath(), w, h, x, y);		
			int lgw = 100,mdw = 50,smw = 30;
			// crop_w must hold at least three comma-separated integers, for large, medium and
			// small; without it the widths stay 100, 50 and 30.
			String crop_w = parameter.get("crop_w");
			if(crop_w != null){
				String[] cropArr = crop_w.split(",");
				lgw = Integer.parseInt(cropArr[0]);
				mdw = Integer.parseInt(cropArr[1]);
				smw = Integer.parseInt(cropArr[2]);
			}
			//2.缩放
			File lgImage = new File(sourceFile.getParent(),baseName+"_"+ImageServiceBean.DT_CODE+".jpg");
			File mdImage = new File(sourceFile.getParent(),baseName+"_"+ImageServiceBean.ZT_CODE+".jpg");
			File smImage = new File(sourceFile.getParent(),baseName+"_"+ImageServiceBean.XT_CODE+".jpg");
			//图片缩放按照同样的比例即可 
			im4JavaCmd.resize(_cropFile.getAbsolutePath(), lgImage.getAbsolutePath(), lgw ,(new BigDecimal(h*lgw/w)).intValue());
			im4JavaCmd.resize(_cropFile.getAbsolutePath(), mdImage.getAbsolutePath(), mdw ,(new BigDecimal(h*mdw/w)).intValue());
			im4JavaCmd.resize(_cropFile.getAbsolutePath(), smImage.getAbsolutePath(), smw ,(new BigDecimal(h*smw/w)).intValue());
			fileList[0] = dist;
			fileList[1] = lgImage;
			fileList[2] = mdImage;
			fileList[3] = smImage;
		} catch (Exception e) {
			//logger转换失败
			log.error("图片裁剪转换失败！",e);
			throw new RuntimeException(e);
		}finally{
			if(_cropFile != null) _cropFile.delete();//删除临时文件
		}
		return fileList;
	}
	
	@Override
	public boolean convert(File sourceFile, File targetFile) {
		return true;
	}

	@Override
	public boolean support(String suffix, String toFmt) {
		return "jpg".equalsIgnoreCase(suffix)||"png".equalsIgnoreCase(suffix);
	}
}
