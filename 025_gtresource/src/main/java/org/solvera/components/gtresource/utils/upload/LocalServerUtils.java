package org.solvera.components.gtresource.utils.upload;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/**
 * 用来进行本地文件下载
 */
public class LocalServerUtils {

	/**
	 * 处理本地文件下载
	 * 
	 * @param dstFile
	 *            下载目标文件
	 * @param fileOs
	 *            文件输出流
	 * @param hasDownLength
	 *            已下载文件字节长度
	 * @throws Exception
	 *             异常抛出
	 * @return 下载完成返回true
	 */
	public static boolean downlocaFile(File dstFile,
                                       OutputStream fileOs, Long hasDownLength)throws Exception {

		// The input stream is opened first, so a missing file throws here before the read-only
		// open below.
		BufferedInputStream in = new BufferedInputStream(
				new FileInputStream(dstFile));
		RandomAccessFile raf = null;
		try {
			raf = new RandomAccessFile(dstFile, "r");
			byte[] buf = new byte[1024];
			raf.seek(hasDownLength); // 设置FilePointer偏移
			int len = 0;
			// Copies from the offset to the end in 1024-byte chunks; an offset at or past the end
			// copies nothing.
			while ((len = raf.read(buf, 0, 1024)) != -1) {
				fileOs.write(buf, 0, len);
			}
			fileOs.flush();
		} finally {
			if (null != in) {
				in.close();
			}
			// The caller's stream is closed here, so nothing can be written to it after this call.
			if (null != fileOs) {
				fileOs.close();
			}
			if (null != raf) {
				raf.close();
			}
		}
		// Reached only when the whole copy succeeded; any failure is thrown instead.
		return true;
	}
}
