/*
 * Base for command converters: the three-argument convert stores a normalized tool directory in
 * basePath, then hands off to the subclass's two-argument convert.
 */
package org.solvera.components.mediaservices.cmd.converter;

import java.io.File;

public abstract class AbstractConverter implements IConverter {
	protected String basePath = "";
	
	public void convert(String basePath,String src,String dist)throws Exception{
		if(basePath!=null&&!("".equals(basePath))){
			this.basePath=basePath;
			// Ensures a trailing separator, so "/opt/tools" becomes "/opt/tools/" and subclasses
			// can append a program name directly; null or empty input leaves basePath as "".
			if(!basePath.endsWith(File.separator)){
				this.basePath=this.basePath+File.separator;
			}
		}
		convert(src,dist);
	}
}
