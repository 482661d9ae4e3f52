/*
 * Wraps an Apache Commons Net FTPClient to connect, upload, download, delete and create
 * directories. getConnectionFTP returns a logged-in client, and callers pass it to the other
 * methods. Several of those methods end the session themselves: the stream upload, the path-based
 * downFile and deleteFile call logout, and the stream-based downFile disconnects through closeFTP,
 * so a client usually serves one operation. Each transfer reads the config key isPortFlag again
 * and enters passive mode unless it is "true". Stream uploads first make sure the target directory
 * exists through makeDirectory, then pick a free name through changeName and isFileExist.
 */
package org.solvera.components.gtresource.utils.ftp;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPClientConfig;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;
import org.solvera.core.module.config.ConfigHolder;

/**
 * FTPServer工具类
 *
 */
public class FtpUtils {
	/**
	 * Per-instance logger; the static helpers below do not log through it.
	 */
	Log logger = LogFactory.getLog(FtpUtils.class);

	/**
	 * Description: 获取FTP连接
	 *
	 * @param ftpBean
	 *            FTP服务器地址、端口、账号、密码
	 * @return 登录失败时返回null
	 */
	public FTPClient getConnectionFTP(FTPBean ftpBean) {
		// Returns null when the server rejects the login or an IOException occurs during connect
		// or login; the exception is printed and the client is disconnected.
		FTPClient ftp = new FTPClient();
		try {
			// 连接FTP服务器
			if (null != ftpBean.getHostPort() && FTP.DEFAULT_PORT != ftpBean.getHostPort()) {
				ftp.connect(ftpBean.getHostIp(), ftpBean.getHostPort());
			} else {
				ftp.connect(ftpBean.getHostIp());
			}
			// 设置FTP客户端编码 为中文 是为了显示中文名
			ftp.setControlEncoding("GBK");
			FTPClientConfig conf = new FTPClientConfig(FTPClientConfig.SYST_NT);
			conf.setServerLanguageCode("zh");
			// 指定服务器为被动模式
			// 根据系统设置选择的模式，选择主动或者被动模式。
			if(!"true".equals(ConfigHolder.getConfigValue("org.solvera.components.gtresource.config", "isPortFlag"))) {
				ftp.enterLocalPassiveMode();
			}
			// 登陆FTP服务器
			ftp.login(ftpBean.getUserName(), ftpBean.getPassword());
			// 查看FTP服务器是否连接成功
			if (!FTPReply.isPositiveCompletion(ftp.getReplyCode())) {
				ftp.disconnect();
				logger.error("连接服务器失败");
				return null;
			}
			logger.debug("登陆服务器成功");
		} catch (IOException e) {
			e.printStackTrace();
			closeFTP(ftp);
			return null;
		}
		return ftp;
	}

	/**
	 * 关闭ftp
	 *
	 * @param ftp
	 * @return
	 */
	public boolean closeFTP(FTPClient ftp) {
		// Disconnects only a connected client; every path returns true, including a failed
		// disconnect.
		if (ftp.isConnected()) {
			try {
				ftp.disconnect();
				logger.debug("ftp已经关闭");
			} catch (Exception e) {
				e.printStackTrace();
				return true;
			}
		}
		return true;
	}

	/**
	 * Description: 向FTP服务器上传文件，包括目录
	 *
	 * @param file
	 *            本地目录（源文件包含文件夹）
	 * @return 成功返回true
	 *
	 * @throws Exception
	 */
	public boolean uploadFile(FTPClient ftp, File file)
			throws Exception {
		if(!"true".equals(ConfigHolder.getConfigValue("org.solvera.components.gtresource.config", "isPortFlag"))) {
			ftp.enterLocalPassiveMode();
		}
		BufferedInputStream bIs = null;
		boolean success = true;
		// 创建目录====服务器
		if (file.isDirectory()) {
			// 创建源目录文件夹
			ftp.makeDirectory(file.getName());
			// ftp服务器进入到源目录
			ftp.changeWorkingDirectory(file.getName());
			// 遍历源目录
			String[] files = file.list();
			// Entries are processed in the order File.list returns them; subdirectories recurse,
			// plain files are stored in the current remote folder.
			for (int i = 0; i < files.length; i++) {
				File childFile = new File(file.getPath() + "/" + files[i]);
				if (childFile.isDirectory()) { // 如果是目录：:迭代此方法
					// The recursive call leaves the client inside the child folder, so
					// changeToParentDirectory must follow it; &= keeps false once any store fails,
					// while the remaining entries are still sent.
					success &= uploadFile(ftp, childFile);
					// 返回上一级目录
					ftp.changeToParentDirectory();
				} else {
					// 如果是文件，则上传文件--》FTP源目录
					FileInputStream input = null;
					try {
						File sourceFile = new File(file.getPath() + "/"
								+ childFile.getName());
						input = new FileInputStream(sourceFile);
						ftp.setFileType(FTP.BINARY_FILE_TYPE);
						ftp.setBufferSize(1024 * 1024);// 设置为IO流的缓存为1M
						bIs = new BufferedInputStream(input);
						// Only the base name is sent, so the file lands in whatever remote folder
						// is current.
						success &= ftp.storeFile(sourceFile.getName(), bIs);
					} finally {
						if (null != bIs)
							bIs.close();
						if (null != input)
							input.close();
					}
				}
			}
		} else {
			FileInputStream input = null;
			try {
				File sourceFile = new File(file.getPath());
				input = new FileInputStream(sourceFile);
				ftp.setFileType(FTP.BINARY_FILE_TYPE);
				ftp.setBufferSize(1024 * 1024);// 设置为IO流的缓存为1M
				bIs = new BufferedInputStream(input);
				success &= ftp.storeFile(sourceFile.getName(), bIs);
			} finally {
				if (null != bIs)
					bIs.close();
				if (null != input)
					input.close();
			}
		}
		return success;
	}

	/**
	 * Description: 向FTP服务器上传文件
	 *
	 * @param ftp
	 * @return 成功返回true，否则返回false
	 *
	 * @throws Exception
	 */
	public boolean uploadFile(FTPClient ftp, String path, String fileName,
			InputStream inputStream) throws Exception {
		if(!"true".equals(ConfigHolder.getConfigValue("org.solvera.components.gtresource.config", "isPortFlag"))) {
			ftp.enterLocalPassiveMode();
		}
		boolean success = false;
		BufferedInputStream bIs = null;
		try {
			// changeWorkingDirectory doubles as an existence test: false means path is missing, so
			// makeDirectory creates it segment by segment before it is entered.
			if (!ftp.changeWorkingDirectory(path)) {
				makeDirectory(path, ftp);
			}
			ftp.changeWorkingDirectory(path);
			// 检测是否存在同名的文件
			FTPFile[] fs = ftp.listFiles();
			// 文件重命名
			fileName = changeName(fileName, fs);
			// 重新打开要上传的目录
			ftp.changeWorkingDirectory(path);
			// 设置以二进制流的方式传输
			ftp.setFileType(FTP.BINARY_FILE_TYPE);
			ftp.setBufferSize(1024 * 1024);// 设置为IO流的缓存为1M
			bIs = new BufferedInputStream(inputStream);
			// Holds the result that storeFile returns.
			success = ftp.storeFile(fileName, bIs);
			logger.debug("上传成功。。。。。。");
		} catch (Exception e) {
			logger.error("文件上传失败：" + e.getMessage());
			e.printStackTrace();
			// The exception is rethrown after logging; the finally block still runs.
			throw e;
		} finally {
			if (null != bIs)
				bIs.close();
			// The caller's inputStream is closed here, and logout ends the session on success and
			// failure alike, so neither may be reused afterwards.
			inputStream.close();
			ftp.logout();
		}
		return success;
	}

	/**
	 * 方法描述：Description: 从FTP服务器下载文件
	 *
	 * @param serverFile
	 *            : 要下载的文件名
	 * @param localFile
	 *            : 存在本地的路径
	 * @return boolean: 下载成功/失败
	 * @throws Exception
	 */
	public boolean downFile(FTPClient ftpClient, String serverFile,
			String localFile, Long hasDownLength) throws Exception {
		// Same download with delFile false, so the remote file is kept.
		return downFile(ftpClient, serverFile, localFile, false, hasDownLength);
	}

	public boolean downFile(FTPClient ftpClient, String serverFile,
			String localFile, boolean delFile, Long hasDownLength)
			throws Exception {
		OutputStream output = null;
		try {
			// FileOutputStream creates or truncates localFile; a missing parent folder raises
			// FileNotFoundException, rewrapped as a generic Exception.
			output = new FileOutputStream(localFile);
			return downFile(ftpClient, serverFile, output, delFile,
					hasDownLength);

		} catch (FileNotFoundException e) {
			throw new Exception("local file not found.", e);
		} finally {
			// By this point the delegate has already disconnected the client; a failing close
			// throws and replaces the returned value.
			try {
				if (output != null)
					output.close();
			} catch (IOException e) {
				throw new Exception("Couldn't close FileOutputStream.", e);
			}
		}
	}

	/**
	 * 方法描述：Description: 从FTP服务器下载文件
	 *
	 * @param serverFile
	 *            : 要下载的文件名
	 * @param output
	 *            : 写入下载内容的输出流
	 * @return boolean: 下载成功/失败
	 */
	public boolean downFile(FTPClient ftpClient, String serverFile,
			OutputStream output, Long hasDownLength) {
		return downFile(ftpClient, serverFile, output, false, hasDownLength);
	}

	public boolean downFile(FTPClient ftpClient, String serverFile,
			OutputStream output, boolean delFile, Long hasDownLength) {
		if(!"true".equals(ConfigHolder.getConfigValue("org.solvera.components.gtresource.config", "isPortFlag"))) {
			ftpClient.enterLocalPassiveMode();
		}
		try {
			ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
			// An offset of 0 downloads the whole file; any other value asks the server to resume
			// from that byte, e.g. 4096 skips the first 4096 bytes.
			if (0 != hasDownLength) {
				ftpClient.setRestartOffset(hasDownLength);
			}
			// retrieveFile's boolean is not read, so true here only means that no IOException was
			// thrown.
			ftpClient.retrieveFile(serverFile, output);
			// 是否删除文件
			if (delFile) {
				// Deletion happens only after retrieval returned, and only when delFile is set.
				ftpClient.deleteFile(serverFile);
			}
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			// Runs on success and on failure, so every call disconnects the client it was given.
			if (ftpClient != null)
				closeFTP(ftpClient);
		}
	}

	/**
	 * 从FTP服务器删除文件
	 *
	 * @param path
	 *            :FTP服务器保存目录
	 * @param fileName
	 *            :要删除的文件
	 * @return 成功返回true，否则返回false
	 */
	public boolean deleteFile(FTPClient ftp, String path, String fileName) {
		boolean success = false;
		try {
			ftp.changeWorkingDirectory(path);
			// The GBK bytes of the name are reinterpreted as ISO-8859-1 characters before being
			// sent to the server.
			fileName = new String(fileName.getBytes("GBK"), "ISO-8859-1");
			path = new String(path.getBytes("GBK"), "ISO-8859-1");
			// 从FTP服务器删除文件
			ftp.deleteFile(fileName);
			ftp.logout();
			// success reports only that no exception occurred; the boolean from deleteFile is not
			// read.
			success = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return success;
	}

	/**
	 * 文件下载至本地
	 *
	 * @param ftp
	 * @param path
	 * @param fileName
	 * @return
	 */
	public boolean downFile(FTPClient ftp, String path, String fileName,
			String localPath) {
		if(!"true".equals(ConfigHolder.getConfigValue("org.solvera.components.gtresource.config", "isPortFlag"))) {
			ftp.enterLocalPassiveMode();
		}
		boolean success = false;
		try {
			ftp.changeWorkingDirectory(path);

			// 从FTP服务器选择文件
			FTPFile[] fs = ftp.listFiles();
			// Each listed entry whose name equals fileName exactly is written to localPath joined
			// with a backslash; if no entry matches, nothing is downloaded and the method still
			// returns true.
			for (FTPFile ff : fs) {
				if (ff.getName().equals(fileName)) {
					File localFile = new File(localPath + "\\" + ff.getName());
					OutputStream outputStream = new FileOutputStream(localFile);
					try {
						// The requested remote name is the re-encoded form of the listed name, not
						// the listed name itself.
						ftp.retrieveFile(new String(ff.getName().getBytes("GBK"),
								"ISO-8859-1"), outputStream);
						outputStream.flush();
					} finally {
						outputStream.close();
					}
					logger.debug("下载成功");
				}
			}
			ftp.logout();
			success = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return success;
	}

	/**
	 * 文件重名迭代检测
	 *
	 * @param fileName
	 *            :文件名称
	 * @param fs
	 *            :文件列表数组
	 * @return 是否存在同名文件
	 */
	public static boolean isFileExist(String fileName, FTPFile[] fs) {
		// Linear, case-sensitive exact match on names; an empty listing gives false.
		for (int i = 0; i < fs.length; i++) {
			FTPFile ff = fs[i];
			if (ff.getName().equals(fileName)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 文件重命名
	 *
	 * @param fileName
	 *            :待命名文件
	 * @param fs
	 *            :文件列表数组
	 * @return 返回新文件名称
	 */
	public static String changeName(String fileName, FTPFile[] fs) {
		// Counting restarts at 1 on every call; "a.txt" becomes "a[1].txt", and if that also
		// exists, the text from the last "[" is replaced, giving "a[2].txt". A colliding name with
		// neither "." nor "[" gets the tag appended at its end.
		int n = 0;
		while (isFileExist(fileName.toString(), fs)) {
			n++;
			String counterTag = "[" + n + "]";
			int dotIndex = fileName.lastIndexOf(".");
			int bracketIndex = fileName.lastIndexOf("[");
			// The cut point is the last "[", else the last ".", else the end. Example with "photo"
			// and "photo[1]" both listed: n=1 appends to give "photo[1]", which collides; n=2 cuts
			// at "[" to give "photo[2]".
			bracketIndex = bracketIndex >= 0 ? bracketIndex : (dotIndex >= 0 ? dotIndex : fileName.length());
			StringBuffer name = new StringBuffer(fileName.substring(0,
					bracketIndex));
			StringBuffer suffix = new StringBuffer(
					fileName.substring(dotIndex + 1));

			fileName = name.append(counterTag) + (dotIndex >= 0 ? "." + suffix : "");
		}
		return fileName.toString();
	}

	/**
	 * 在FTP上逐级创建目录并进入
	 *
	 * @param dir
	 *            :以"/"分隔的目录路径
	 * @param ftpClient
	 */
	public static boolean makeDirectory(String dir, FTPClient ftpClient)
			throws IOException {
		boolean success = true;
		// Splitting "/a/b" gives "", "a" and "b"; empty segments skip creation, and each segment
		// is entered relative to the previous one, so the client ends inside the last folder.
		String[] parts = dir.split("/");
		for (int i = 0, length = parts.length; i < length; i++) {
			if (!parts[i].isEmpty()) {
				if (!ftpClient.changeWorkingDirectory(parts[i])) {
					ftpClient.makeDirectory(parts[i]);
				}
			}
			ftpClient.changeWorkingDirectory(parts[i]);
		}
		// Always true; the server replies to makeDirectory are not inspected.
		return success;
	}

	/**
	 * 测试代码
	 *
	 * @param args
	 * @throws FileNotFoundException
	 */
	public static void main(String[] args) throws FileNotFoundException {
		// Manual test: connects with fixed credentials and uploads a local folder tree into the
		// remote login directory.
		String path = "\\upload\\flv\\20160725152640";
		File dir = new File("D:\\webdeloy\\1ded0904-1dc2-4ba2-8340-a36d39dcd424");
		String filename=dir.getName();
		System.out.println(filename);
		FtpUtils ftpUtils = new FtpUtils();
		FTPClient ftp = ftpUtils.getConnectionFTP(new FTPBean("ftpuser",
				"<password>", "192.168.10.133", 21));
		try {
			ftpUtils.uploadFile(ftp, dir);
		} catch (Exception e) {
			e.printStackTrace();
		}
		ftpUtils.closeFTP(ftp);
	}

}
