/*
 * Contract for format conversions: a support check by suffix and target format, plus a
 * file-to-file conversion and a map-based conversion.
 */
package org.solvera.components.mediaservices.convert;

import java.io.File;
import java.util.Map;

public interface IConvert {
	public boolean convert(File sourceFile,File targetFile);
	
	boolean support(String suffix, String toFmt);
	
	File[] convert(File sourceFile,Map<String, String> paramet,String groupId);
}
