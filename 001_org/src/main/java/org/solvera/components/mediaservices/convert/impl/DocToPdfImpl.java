package org.solvera.components.mediaservices.convert.impl;

import java.io.File;

import org.solvera.components.mediaservices.cmd.converter.ConverterType;
import org.solvera.components.mediaservices.convert.AbstractConvert;
import org.solvera.components.mediaservices.convert.ConvertFactory;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.mediaservices.convert.impl.DocToPdfImpl")
public class DocToPdfImpl extends AbstractConvert  {

	@Override
	public boolean convert(File sourceFile, File targetFile){
		// Failures are logged and reported as false rather than thrown.
		try {
			ConvertFactory.newInstance(ConverterType.DOC_TO_PDF).convert(sourceFile, targetFile);
		} catch (Exception e) {
			//logger转换失败
			log.error("文档转换PDF失败", e);
			return false;
		}	
		return true;
	}
	
	@Override
	public boolean support(String suffix, String toFmt) {
		// The suffix must equal one whole entry of the comma-separated list. toFmt must be non-null
		// and is compared case-sensitively.
		boolean result=
		",doc,docx,txt,ppt,pptx,xls,xlsx,".indexOf(","+suffix.toLowerCase()+",")!=-1
		&&toFmt.equals("pdf");
		return result;
	}
}
