/*
 * Maps each supported conversion to the IConverter class that performs it. ConvertFactory reads
 * the class through getConverterClass and instantiates it reflectively on every convert call, so
 * each listed class needs an accessible no-argument constructor.
 */
package org.solvera.components.mediaservices.cmd.converter;

import org.solvera.components.mediaservices.cmd.converter.impl.Doc2PdfConverter;
import org.solvera.components.mediaservices.cmd.converter.impl.Image2JpgConverter;
import org.solvera.components.mediaservices.cmd.converter.impl.Pdf2JpgConverter;
import org.solvera.components.mediaservices.cmd.converter.impl.Pdf2SwfConverter;

public enum ConverterType {
	DOC_TO_PDF(Doc2PdfConverter.class),
	IMAGE_TO_JPG(Image2JpgConverter.class),
	PDF_TO_JPG(Pdf2JpgConverter.class),
	PDF_TO_SWF(Pdf2SwfConverter.class);
	private Class<?> converter;
	ConverterType(Class<?> converter){
		this.converter = converter;
	}
	public Class<?> getConverterClass(){
		return this.converter;
	}
}
