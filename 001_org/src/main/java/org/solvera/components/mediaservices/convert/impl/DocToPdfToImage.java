/*
 * Turns an office document into page images in two steps: first a PDF beside the source, named
 * after its base name, then JPEG pages written into a fresh folder. The PDF is deleted in the
 * finally block, and failures are logged and rethrown as RuntimeException.
 */
package org.solvera.components.mediaservices.convert.impl;

import java.io.File;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.io.FilenameUtils;
import org.apache.log4j.Logger;
import org.solvera.components.mediaservices.cmd.converter.ConverterType;
import org.solvera.components.mediaservices.convert.AbstractConvert;
import org.solvera.components.mediaservices.convert.ConvertFactory;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.mediaservices.convert.impl.DocToPdfToImage")
public class DocToPdfToImage  extends AbstractConvert {
	Logger log=Logger.getLogger(this.getClass());
	@Override
	public File[] convert(File sourceFile, Map<String, String> paramet, String groupId) {
		// getBaseName drops only the last extension, so "123.xx.doc" gives "123.xx.pdf".
		File tmpPdfFile = new File(sourceFile.getParent(), FilenameUtils.getBaseName(sourceFile.getName())+ ".pdf");
		// Page images are written into a folder of their own for this run, beside the source.
		File tmpImgFolder = new File(sourceFile.getParent(), "img_" + UUID.randomUUID().toString());
		tmpImgFolder.mkdirs();
		try {
			ConvertFactory.newInstance(ConverterType.DOC_TO_PDF).convert(sourceFile, tmpPdfFile);
			ConvertFactory.newInstance(ConverterType.PDF_TO_JPG).convert(tmpPdfFile, tmpImgFolder);	
		} catch (Exception e) {
			//logger转换失败
			log.error("文档转换图片失败", e);
			throw new RuntimeException(e);
		}finally{
			tmpPdfFile.delete();
			tmpImgFolder.delete();
		}
		return tmpImgFolder.listFiles();
	}
	
	@Override
	public boolean convert(File sourceFile, File targetFile) {
		return true;
	}

	/**
	 * Prints the base name of a name with two dots, which is "123.xx".
	 */
	public static void main(String[] args) {
		System.out.println(FilenameUtils.getBaseName("123.xx.doc"));
	}
	
	@Override
	public boolean support(String suffix, String toFmt) {
		boolean result=
		",doc,docx,txt,ppt,pptx,xls,xlsx,".indexOf(","+suffix.toLowerCase()+",")!=-1
		&&toFmt.equals("jpg");
		return result;
	}
}
