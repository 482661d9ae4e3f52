/*
 * Converts an office document to SWF through a PDF temp file in the system temp directory: first
 * doc to PDF, then pdf2swf run from the configured SWFTools_HOME. Any failure is logged and
 * reported as false, and the temp file is deleted on every path.
 */
package org.solvera.components.mediaservices.convert.impl;

import java.io.File;

import org.apache.log4j.Logger;
import org.solvera.components.mediaservices.cmd.converter.ConverterType;
import org.solvera.components.mediaservices.convert.AbstractConvert;
import org.solvera.components.mediaservices.convert.ConvertFactory;
import org.solvera.core.module.config.ConfigHolder;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.mediaservices.convert.impl.DocToPdfToSwfImpl")
public class DocToPdfToSwfImpl  extends AbstractConvert {
	Logger log = Logger.getLogger(this.getClass());
	
	@Override
	public boolean convert(File sourceFile, File targetFile){
		File tempPdfFile = null;
		try {
			tempPdfFile = File.createTempFile("mediaservices", ".pdf");
			ConvertFactory.newInstance(ConverterType.DOC_TO_PDF).convert(sourceFile, tempPdfFile);
			String swfToolsHome = ConfigHolder.getConfigValue("org.solvera.components.mediaservices", "SWFTools_HOME");
			ConvertFactory.newInstance(ConverterType.PDF_TO_SWF,swfToolsHome).convert(tempPdfFile, targetFile);
		} catch (Exception e) {
			//logger转换失败
			log.error("文档转换swf失败", e);
			return false;
		}finally{
			// The null check covers createTempFile throwing before the variable is set.
			if(tempPdfFile != null) tempPdfFile.delete();
		}
		return true;
	}
	
	@Override
	public boolean support(String suffix, String toFmt) {
		boolean result=
		",doc,docx,txt,ppt,pptx,xls,xlsx,".indexOf(","+suffix.toLowerCase()+",")!=-1
		&&toFmt.equals("swf");
		return result;
	}
}
