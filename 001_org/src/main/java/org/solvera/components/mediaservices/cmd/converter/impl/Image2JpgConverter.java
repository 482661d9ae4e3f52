/*
 * Turns an image into a JPEG through Im4Java, with basePath as the tool directory. A source whose
 * extension is jpg in any case returns at once without writing dist.
 */
package org.solvera.components.mediaservices.cmd.converter.impl;

import org.apache.commons.io.FilenameUtils;
import org.solvera.components.mediaservices.cmd.Im4Java;
import org.solvera.components.mediaservices.cmd.converter.AbstractConverter;

public class Image2JpgConverter extends AbstractConverter {
	@Override
	public void convert(String src, String dist) throws Exception {
		String srcExtension = FilenameUtils.getExtension(src);
		if("jpg".equalsIgnoreCase(srcExtension)){
			return;
		}
		new Im4Java(basePath).transferToJpg(src, dist);
	}

}
