/*
 * Helpers that turn a SCORM manifest, given as a file or as bytes, into an InputStream held in
 * memory, plus fixed codes for course source and access terminal. Both helpers print and rethrow
 * any exception.
 */
package org.solvera.components.courseinfo.scorm;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class ScormUtil {

	/**
	 * 来源标记，共通课程=1
	 */
	public static final Integer SOURCE_TYPE_GRKJ = 1;

	/**
	 * 来源标记，精品课程=2
	 */
	public static final Integer SOURCE_TYPE_NTSCHOOL = 2;

	/**
	 * 来源标记，桌面学习=3
	 */
	public static final Integer SOURCE_TYPE_ONLINECLASS = 3;


	/**
	 * 访问终端，web=1
	 */
	public static final Integer TERMINAL_WEB = 1;

	/**
	 * 访问终端，mobile=2
	 */
	public static final Integer TERMINAL_MOBILE = 2;

	/**
	 * 默认COURSEID
	 */
	public static final String DEFAULT_COURSEID = "-1";

	/**
	 *
	 * @Description:(将manifest.xml由File转InputStream)
	 * @param xmlFile
	 * @return
	 * @throws Exception
	 */
	public static InputStream getManifestFile(File xmlFile) throws Exception {
		InputStream input = null;
		InputStream tmpStream = null;
		byte[] xmlbyte = null;
		try {
			// Reads the file with one read call into a buffer sized from File.length, then serves
			// it from memory so the file handle can be closed before returning.
			input = new FileInputStream(xmlFile);
			int size = (int) xmlFile.length();
			xmlbyte = new byte[size];
			input.read(xmlbyte);
			if (xmlbyte == null) {
				throw new RuntimeException("File is null");
			}
			tmpStream = new ByteArrayInputStream(xmlbyte);
			return tmpStream;

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			// Closing a ByteArrayInputStream has no effect, so the returned stream stays readable
			// after this finally block.
			if (tmpStream != null) {
				tmpStream.close();
			}
			if (input != null) {
				input.close();
			}
		}
	}

	/**
	 *
	 * @Description:(将manifest.xml由byte[]转InputStream)
	 * @param xmlbyte
	 * @return
	 * @throws Exception
	 */
	public static InputStream getManifestByte(byte[] xmlbyte) throws Exception {
		InputStream tmpStream = null;
		try {
			// A null array is rejected; an empty one yields a stream that is already at its end.
			if (xmlbyte == null) {
				throw new RuntimeException("File is null");
			}
			tmpStream = new ByteArrayInputStream(xmlbyte);
			return tmpStream;

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			if (tmpStream != null) {
				tmpStream.close();
			}
		}
	}

}
