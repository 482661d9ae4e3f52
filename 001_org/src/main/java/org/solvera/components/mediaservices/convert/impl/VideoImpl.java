/*
 * Accepts mp4 and wmv videos without converting them; convert always reports true.
 */
package org.solvera.components.mediaservices.convert.impl;

import java.io.File;

import org.apache.log4j.Logger;
import org.solvera.components.mediaservices.convert.AbstractConvert;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.mediaservices.convert.impl.VideoImpl")
public class VideoImpl extends AbstractConvert {
	Logger log = Logger.getLogger(this.getClass());
	@Override
	public boolean convert(File sourceFile, File targetFile){
		return true;
	}
	@Override
	public boolean support(String suffix, String toFmt) {
		// Substring test on "mp4,wmv", so "mp", "4,w" or an empty suffix also match.
		boolean result=
				"mp4,wmv".indexOf(suffix.toLowerCase())!=-1;
		return result;
	}
	
	
}
