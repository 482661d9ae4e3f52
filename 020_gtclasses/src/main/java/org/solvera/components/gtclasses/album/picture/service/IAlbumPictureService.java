package org.solvera.components.gtclasses.album.picture.service;

import java.util.List;

import org.solvera.components.gtclasses.album.picture.bean.AlbumPictureBean;
import org.solvera.components.gtclasses.album.picture.bean.AlbumPictureQuery;

/**
 * @ClassName: IAlbumPictureService
 * @Description: 相册照片表service接口类
 */
public interface IAlbumPictureService {
	
    /**
     * 获取照片列表第一张图片
     * @param classAlbumId
     * @return
     */
	public AlbumPictureBean findFirstImage(String classAlbumId);
	
	/**
	 * @Description: 添加相册照片方法
	 * @param albumPicture
	 */
	public AlbumPictureBean addAlbumPicture(AlbumPictureBean albumPicture);

	/**
	 * @Description: 修改相册照片方法
	 * @param albumPicture
	 * @return
	 */
	public int updateAlbumPicture(
			AlbumPictureBean albumPicture);

	/**
	 * @Description: 删除相册照片方法
	 * @param albumPictureIds
	 * @return
	 */
	public int deleteAlbumPicture(String[] albumPictureIds);

	/**
	 * @Description: 查询多个相册照片方法
	 * @param albumPictureQuery
	 *            （分页）
	 * @return
	 */
	public List<AlbumPictureBean> findAlbumPictureList(
			AlbumPictureQuery albumPictureQuery);
    /**
     * 查询一条数据
     * @param id
     * @return
     */
	public AlbumPictureBean findAlbumPictureById(String id);
	
	
}
