/*
 * Runs one conversion step of a chosen ConverterType with an optional tool base path. Each convert
 * instantiates a fresh converter from the type's class and passes cmdBasic as its base path; the
 * File overload turns both files into absolute paths first.
 */
package org.solvera.components.mediaservices.convert;

import java.io.File;

import org.solvera.components.mediaservices.cmd.converter.ConverterType;
import org.solvera.components.mediaservices.cmd.converter.IConverter;

public class ConvertFactory {
	private String cmdBasic;
	private ConverterType converterType;
	private ConvertFactory(ConverterType converterType,String cmdBasic){
		this.cmdBasic=cmdBasic;
		this.converterType=converterType;
	}
	
	/**
	 * Passes "" as the base path, so the converter keeps its default and calls tools by name.
	 */
	public static ConvertFactory newInstance(ConverterType converterType){
		return new ConvertFactory(converterType,"");
	}
	
	public static ConvertFactory newInstance(ConverterType converterType,String cmdBasic){
		return new ConvertFactory(converterType,cmdBasic);
	}
	
	public void convert(String src,String dist)throws Exception{
		Class<?> converterClass=converterType.getConverterClass();
		// Class.newInstance needs a public no-argument constructor; because each call creates a
		// new instance, no converter state carries over between calls.
		IConverter converter=(IConverter)converterClass.newInstance();
		converter.convert(cmdBasic,src,dist);
	}
	
	public void convert(File src,File dist)throws Exception{
		this.convert(src.getAbsolutePath(),dist.getAbsolutePath());
	}
}
