/*
 * Bundles what an album picture upload needs in one object: the source file, the w and h strings,
 * the target picture bean, the attachment group id and the uploading user's id. It performs no
 * processing; values are stored and returned exactly as given.
 */
package org.solvera.components.gtclasses.album.bean;

import java.io.File;

/**
 * 班级相册上传图片
 *
 */
public class UploadAlbumPic {
	/**上传的原图文件**/
	private File file;
	/**原图及缩略图宽度**/
	private String w;
	private String h;
	/**班级相册图片bean**/
	private AlbumPictureBean albumPicture;
	/**上传文件附件id**/
	private String groupId;
	/**上传用户id**/
	private String uploadUserId;
	
	/**
	 * Leaves every field null for setter-based filling.
	 */
	public UploadAlbumPic() {
	}
	
	/**
	 * Assigns all six arguments as passed, without null checks or parsing of w and h.
	 */
	public UploadAlbumPic(File file, String w, String h,
			AlbumPictureBean albumPicture, String groupId, String uploadUserId) {
		super();
		this.file = file;
		this.w = w;
		this.h = h;
		this.albumPicture = albumPicture;
		this.groupId = groupId;
		this.uploadUserId = uploadUserId;
	}

	public File getFile() {
		return file;
	}
	public void setFile(File file) {
		this.file = file;
	}
	public String getW() {
		return w;
	}
	public void setW(String w) {
		this.w = w;
	}
	public String getH() {
		return h;
	}
	public void setH(String h) {
		this.h = h;
	}
	public AlbumPictureBean getAlbumPicture() {
		return albumPicture;
	}
	public void setAlbumPicture(AlbumPictureBean albumPicture) {
		this.albumPicture = albumPicture;
	}
	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getUploadUserId() {
		return uploadUserId;
	}

	public void setUploadUserId(String uploadUserId) {
		this.uploadUserId = uploadUserId;
	}
	
}
