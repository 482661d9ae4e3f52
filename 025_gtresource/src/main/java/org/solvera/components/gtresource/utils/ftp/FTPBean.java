/*
 * Holds the credentials and address for an FTP connection; the constructor fixes all values, since
 * there are no setters.
 */
package org.solvera.components.gtresource.utils.ftp;

/**
 * FTP服务器连接参数；端口为空或21时按默认端口连接
 */
public class FTPBean {
	private String userName;
	private String password;
	private String hostIp;
	/**
	 * Boxed, so it may be null; the getter returns it unchanged.
	 */
	private Integer hostPort;

	public FTPBean(String userName, String password, String hostIp, Integer hostPort) {
		this.userName = userName;
		this.password = password;
		this.hostIp = hostIp;
		this.hostPort = hostPort;
	}

	public String getUserName() {
		return userName;
	}

	public String getPassword() {
		return password;
	}

	public String getHostIp() {
		return hostIp;
	}

	public Integer getHostPort() {
		return hostPort;
	}
}
