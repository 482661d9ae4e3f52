/*
 * Renders a PDF's pages as JPEG files into a new folder beside it and returns the folder's files.
 * Conversion errors are only logged, so the caller gets whatever files exist afterwards.
 */
package org.solvera.components.mediaservices.convert.impl;

import java.io.File;
import java.util.Map;
import java.util.UUID;

import org.apache.log4j.Logger;
import org.solvera.components.mediaservices.cmd.converter.ConverterType;
import org.solvera.components.mediaservices.convert.AbstractConvert;
import org.solvera.components.mediaservices.convert.ConvertFactory;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.mediaservices.convert.impl.PdfToImageImpl")
public class PdfToImageImpl  extends AbstractConvert {
	Logger log = Logger.getLogger(this.getClass());
	@Override
	public File[] convert(File sourceFile, Map<String, String> paramet,String groupId) {
		// Page images are written into a folder of their own for this run, beside the source PDF.
		File tmpImgFolder = new File(sourceFile.getParent(), "img_" + UUID.randomUUID().toString());
		try {
			ConvertFactory.newInstance(ConverterType.PDF_TO_JPG).convert(sourceFile, tmpImgFolder);	
		} catch (Exception e) {
			//logger转换失败
			log.error(e);
		}finally{
			tmpImgFolder.delete();
		}
		// listFiles returns null if the folder does not exist.
		return tmpImgFolder.listFiles();
	}
	
	@Override
	public boolean convert(File sourceFile, File targetFile) {
		return true;
	}
	
	@Override
	public boolean support(String suffix, String toFmt) {
		// The suffix is compared in lowercase; toFmt must be non-null and exactly "jpg".
		boolean result=
		"pdf".equals(suffix.toLowerCase())
		&&toFmt.equals("jpg");
		return result;
	}
}
