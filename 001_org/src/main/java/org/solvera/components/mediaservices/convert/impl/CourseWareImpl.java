/*
 * Accepts zip course packages without converting them; convert always reports success.
 */
package org.solvera.components.mediaservices.convert.impl;

import java.io.File;

import org.solvera.components.mediaservices.convert.AbstractConvert;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.mediaservices.convert.impl.CourseWareImpl")
public class CourseWareImpl extends AbstractConvert {

	@Override
	public boolean convert(File sourceFile,File targetFile){
		return true;
	}
	
	@Override
	public boolean support(String suffix, String toFmt) {
		// Substring test on "zip", so "zip", "ip" or an empty suffix all match.
		return "zip".indexOf(suffix.toLowerCase())!=-1;
	}

}
