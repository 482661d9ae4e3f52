/*
 * Converts a PDF to SWF by running pdf2swf from the configured SWFTools_HOME directory. Failures
 * are logged with the inherited logger and reported as false.
 */
package org.solvera.components.mediaservices.convert.impl;

import java.io.File;

import org.solvera.components.mediaservices.cmd.converter.ConverterType;
import org.solvera.components.mediaservices.convert.AbstractConvert;
import org.solvera.components.mediaservices.convert.ConvertFactory;
import org.solvera.core.module.config.ConfigHolder;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.mediaservices.convert.impl.PdfToSwfImpl")
public class PdfToSwfImpl  extends AbstractConvert {
	
	@Override
	public boolean convert(File sourceFile, File targetFile) {
		try {
			String swftoolsHome = ConfigHolder.getConfigValue("org.solvera.components.mediaservices", "SWFTools_HOME");
			ConvertFactory.newInstance(ConverterType.PDF_TO_SWF,swftoolsHome).convert(sourceFile, targetFile);
		} catch (Exception e) {
			//logger转换失败
			log.error("pdf转换swf失败", e);
			return false;
		}
		return true;
	}
	
	@Override
	public boolean support(String suffix, String toFmt) {
		boolean result=
		"pdf".equals(suffix.toLowerCase())
		&&toFmt.equals("swf");
		return result;
	}
}
