/*
 * Turns every page of a PDF into its own jpg inside an output folder by passing a numbered file
 * pattern to Im4Java.transferToJpg. The program directory comes from basePath or, failing that,
 * from configuration.
 */
package org.solvera.components.mediaservices.cmd.converter.impl;

import java.io.File;

import org.apache.commons.io.FilenameUtils;
import org.solvera.components.mediaservices.MediaServiceConfig;
import org.solvera.components.mediaservices.cmd.Im4Java;
import org.solvera.components.mediaservices.cmd.converter.AbstractConverter;
import org.solvera.core.module.config.ConfigHolder;

/**
 * pdf逐页转换为jpg：dist为输出文件夹，每页一个文件 &lt;pdf文件名&gt;-&lt;页号(从0起)&gt;.jpg。
 * 使用ImageMagick（需Ghostscript读取pdf）；未指定工具目录时取配置项IMAGEMAGICK_INSTALL_DIR。
 */
public class Pdf2JpgConverter extends AbstractConverter {
	@Override
	public void convert(String src, String dist) throws Exception {
		String installDir = basePath;
		// Only an empty basePath falls back to the configured directory; a null one goes straight
		// to Im4Java, which then runs convert from PATH.
		if ("".equals(installDir)) {
			installDir = ConfigHolder.getConfigValue(MediaServiceConfig.CONFIG_CODE, MediaServiceConfig.CONFIG_KEY_IMAGEMAGICK_INSTALL_DIR);
		}
		File folder = new File(dist);
		// The boolean result is ignored, because it is also false when the folder already exists.
		folder.mkdirs();
		// For src /data/a/report.pdf the pattern is report-%d.jpg inside the folder, so convert
		// writes report-0.jpg, report-1.jpg and so on.
		new Im4Java(installDir).transferToJpg(src, new File(folder, FilenameUtils.getBaseName(src) + "-%d.jpg").getAbsolutePath());
	}
}
