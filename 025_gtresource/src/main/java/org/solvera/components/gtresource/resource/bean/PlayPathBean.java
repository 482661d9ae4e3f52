/*
 * Holds a server path, a media path and a full play path as three separate Strings. Nothing here
 * builds the full path from the other two, so they stay consistent only if the caller sets all
 * three.
 */
package org.solvera.components.gtresource.resource.bean;


/**
 * 资源播放地址
 */
public class PlayPathBean {
	private String serverPath;
	private String mediaPath;
	private String fullPlayPath;
	/**
	 * A primitive int, so an unset media type reads 0 rather than null.
	 */
	private int mediaType;

	public String getServerPath() {
		return serverPath;
	}

	public void setServerPath(String serverPath) {
		this.serverPath = serverPath;
	}

	public String getMediaPath() {
		return mediaPath;
	}

	public void setMediaPath(String mediaPath) {
		this.mediaPath = mediaPath;
	}

	public String getFullPlayPath() {
		return fullPlayPath;
	}

	public void setFullPlayPath(String fullPlayPath) {
		this.fullPlayPath = fullPlayPath;
	}

	public int getMediaType() {
		return mediaType;
	}

	public void setMediaType(int mediaType) {
		this.mediaType = mediaType;
	}

}
