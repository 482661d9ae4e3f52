/*
 * Maps the OptResourceServer operations onto FtpUtils for one FTP connection and one remote file.
 * serverIsAvtive opens the connection and stores it in ftpClient. Upload, download, delete and
 * close then reuse that client, so serverIsAvtive must be called first on the same instance; until
 * then ftpClient is null. The file location comes from filePath and fileName. Uploads read from
 * fileIs when it is given, and downloads write to fileOs with hasDownLength passed along.
 */
package org.solvera.components.gtresource.utils.ftp;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.net.ftp.FTPClient;
import org.solvera.components.gtresource.utils.OptResourceServer;

/**   
 * <p>Description:FTP服务介质 </p> 
 *
 */
public class FTPResourceServer extends OptResourceServer {
	
	private FtpUtils ftpUtils;
	
	private FTPBean ftpBean;
	
	private FTPClient ftpClient;
	
	private String filePath;
	
	private String fileName;
	
	private String localPath;
	
	private InputStream fileIs;
	
	private OutputStream fileOs;
	
	/**
	 * Every constructor except the eight-argument one leaves this null, and downFile receives it
	 * unchanged.
	 */
	private Long hasDownLength;
	
	public FTPResourceServer(FtpUtils ftpUtils, FTPBean ftpBean, String filePath, String fileName, String localPath,
			InputStream fileIs, OutputStream fileOs) {
		this.ftpUtils = ftpUtils;
		this.ftpBean = ftpBean;
		this.filePath = filePath;
		this.fileName = fileName;
		this.localPath = localPath;
		this.fileIs = fileIs;
		this.fileOs = fileOs;
	}

	public FTPResourceServer(FtpUtils ftpUtils, FTPBean ftpBean, String filePath, String fileName, String localPath,
			InputStream fileIs, OutputStream fileOs, Long hasDownLength) {
		this.ftpUtils = ftpUtils;
		this.ftpBean = ftpBean;
		this.filePath = filePath;
		this.fileName = fileName;
		this.localPath = localPath;
		this.fileIs = fileIs;
		this.fileOs = fileOs;
		this.hasDownLength = hasDownLength;
	}
	
	public FTPResourceServer() {
		super();
	}

	public FTPResourceServer(FtpUtils ftpUtils, FTPBean ftpBean) {
		this.ftpUtils = ftpUtils;
		this.ftpBean = ftpBean;
	}

	@Override
	public boolean serverIsAvtive() {
		// The only failure signal here is a null client from getConnectionFTP; any non-null client
		// counts as active.
		ftpClient = ftpUtils.getConnectionFTP(ftpBean);
		if(null == ftpClient){
			return false;
		}else{
			return true;
		}
	}

	@Override
	public boolean uploadFileToServer() throws Exception {
		// When there is no stream, filePath is treated as a local file and uploaded through the
		// two-argument uploadFile. When there is a stream, filePath, fileName and the stream go to
		// the four-argument overload.
		if(null == fileIs){
			File uploadFile = new File(filePath);
			return ftpUtils.uploadFile(ftpClient, uploadFile);
		} else {
    		return ftpUtils.uploadFile(ftpClient, filePath, fileName, fileIs);
    	}
	}

	@Override
	public boolean downloadFile(){
		// The path is filePath and fileName joined by a slash, so "docs/v1" and "a.pdf" give
		// "docs/v1/a.pdf".
		return ftpUtils.downFile(ftpClient, filePath+"/"+fileName, fileOs, hasDownLength);
	}

	@Override
	public boolean deleteFile(){
		return ftpUtils.deleteFile(ftpClient, filePath, fileName);
	}

	@Override
	public boolean closeConnection() {
		return ftpUtils.closeFTP(ftpClient);
	}

	@Override
	public boolean hasAuth() {
		// Always reports that access is allowed, without making any check.
		return true;
	}

	public FtpUtils getFtpUtils() {
		return ftpUtils;
	}

	public void setFtpUtils(FtpUtils ftpUtils) {
		this.ftpUtils = ftpUtils;
	}

	public FTPBean getFtpBean() {
		return ftpBean;
	}

	public void setFtpBean(FTPBean ftpBean) {
		this.ftpBean = ftpBean;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getLocalPath() {
		return localPath;
	}

	public void setLocalPath(String localPath) {
		this.localPath = localPath;
	}

	public InputStream getFileIs() {
		return fileIs;
	}

	public void setFileIs(InputStream fileIs) {
		this.fileIs = fileIs;
	}

	public OutputStream getFileOs() {
		return fileOs;
	}

	public void setFileOs(OutputStream fileOs) {
		this.fileOs = fileOs;
	}

	public Long getHasDownLength() {
		return hasDownLength;
	}

	public void setHasDownLength(Long hasDownLength) {
		this.hasDownLength = hasDownLength;
	}

}
