/*
 * Contract for converters: convert src to dist, optionally setting a tool base path first.
 */
package org.solvera.components.mediaservices.cmd.converter;

public interface IConverter {
	public void convert(String basePath,String src,String dist)throws Exception;
	public void convert(String src,String dist)throws Exception;
}
