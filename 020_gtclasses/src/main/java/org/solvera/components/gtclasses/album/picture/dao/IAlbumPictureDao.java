package org.solvera.components.gtclasses.album.picture.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.gtclasses.album.picture.bean.AlbumPictureBean;
import org.solvera.components.gtclasses.album.picture.bean.AlbumPictureQuery;
import org.solvera.components.gtclasses.album.entity.AlbumPictureEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/** 
 * @ClassName: IAlbumPictureDao 
 * @Description:相册照片表DAO接口类
 */
@MybatisRepository("org.solvera.components.gtclasses.album.picture.dao.IAlbumPictureDao")
public interface IAlbumPictureDao {
	 /**
	 * 获取相册第一张图片方法
	 * @param classAlbumId
	 * @return
	 */
	public AlbumPictureBean findFirstImage(String classAlbumId);
	/** 
	 * @Description: 添加相册照片方法
	 * @param albumPicture  
	 */
	public void addAlbumPicture(AlbumPictureEntity albumPicture);
	/** 
	 * @Description: 修改相册照片方法
	 * @param albumPicture  
	 */
	public int updateAlbumPicture(AlbumPictureEntity albumPicture);
	/** 
	 * @Description: 删除相册照片方法
	 * @param albumPictureIds  
	 */
	public int deleteAlbumPicture(@Param("ids") String[] albumPictureIds);
	/** 
	 * @Description:  查询单个相册照片方法
	 * @param albumPictureId  
	 */
	public AlbumPictureBean findAlbumPictureById(@Param(value = "id") String albumPictureId);
	/** 
	 * @Description: 查询多个相册照片方法（分页）
	 * @param albumPictureQuery
	 * @return List<AlbumPictureBean> 相册照片List
	 */
	public List<AlbumPictureBean> findAlbumPictureListByPage(@Param(value = "query") AlbumPictureQuery albumPictureQuery);
}
