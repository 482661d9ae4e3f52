/*
 * Runs the external pdf2swf program from basePath on src, writing dist as Flash version 9 with a
 * language directory under basePath.
 */
package org.solvera.components.mediaservices.cmd.converter.impl;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.solvera.components.mediaservices.cmd.converter.AbstractConverter;

public class Pdf2SwfConverter extends AbstractConverter {
	@Override
	public void convert(String src, String dist) throws Exception {
		Process pro=
		new ProcessBuilder(new String[]{basePath+"pdf2swf","-i",src,"-o",dist,"-s","languagedir="+basePath+"xpdf-chinese-simplified","-s","flashversion=9"}).redirectErrorStream(true).start();
		BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(pro.getInputStream()));		
		// Errors are merged into standard output and all output is read to the end, so the child
		// cannot block on a full pipe before waitFor.
		try {
			while(bufferedReader.readLine()!=null){}
		} finally {
			bufferedReader.close();
			pro.getOutputStream().close();
		}
        pro.waitFor();
        int exitCode = pro.exitValue();
        // Any non-zero exit status becomes an exception that carries the code.
        if (exitCode != 0) {
            throw new Exception("pdf2swf exited with status " + exitCode);
        }
	}
}
