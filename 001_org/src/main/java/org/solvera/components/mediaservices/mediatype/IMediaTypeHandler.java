/*
 * Single-method contract for media-type handlers: process a file for a group under a media
 * service's settings and return whether it succeeded.
 */
package org.solvera.components.mediaservices.mediatype;

import java.io.File;
import java.util.Map;

import org.solvera.components.mediaservices.serviceconfig.bean.MediaServiceBean;

public interface IMediaTypeHandler {
	public boolean convertFile(String groupId, MediaServiceBean mediaService, File file, Map<String,String> codeListNewGroupName);
}
