/*
 * Implements the album picture service by passing each call to the MyBatis-backed DAO, turning
 * beans into entities on the way in. Adds and updates write the bean's wrapped entity, deletes
 * take an ID array, and reads return beans straight from the DAO. No method adds checks of its
 * own, so null or empty input reaches the DAO unchanged.
 */
package org.solvera.components.gtclasses.album.picture.service.impl;

import java.util.List;

import org.solvera.components.gtclasses.album.picture.bean.AlbumPictureBean;
import org.solvera.components.gtclasses.album.picture.bean.AlbumPictureQuery;
import org.solvera.components.gtclasses.album.picture.dao.IAlbumPictureDao;
import org.solvera.components.gtclasses.album.entity.AlbumPictureEntity;
import org.solvera.components.gtclasses.album.picture.service.IAlbumPictureService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/** 
 * @ClassName: AlbumPictureServiceImpl 
 * @Description: 相册照片表service实现类
 */
@Service("org.solvera.components.gtclasses.album.picture.service.impl.AlbumPictureServiceImpl")
public class AlbumPictureServiceImpl implements IAlbumPictureService {
	/**
	 * The qualifier matches the name given in the DAO's MybatisRepository annotation.
	 */
	@Autowired
	@Qualifier("org.solvera.components.gtclasses.album.picture.dao.IAlbumPictureDao")
	private IAlbumPictureDao albumPictureDao;
	/**
	 * 相册中添加图片
	 */
	@Override
	public AlbumPictureBean addAlbumPicture(AlbumPictureBean albumPicture) {
		//添加
		AlbumPictureEntity albumPictureEntity = albumPicture.toEntity();
		// The entity is the one the caller's bean wraps, so any value the insert writes onto it
		// shows in that bean too.
		albumPictureDao.addAlbumPicture(albumPictureEntity);
		// The new bean wraps the same entity but drops bean-only values such as userName and
		// pictureSum.
		return new AlbumPictureBean(albumPictureEntity);
	}
	
	/**
	 * 相册中编辑照片信息
	 */
	@Override
	public int updateAlbumPicture(
			AlbumPictureBean albumPicture) {
		// Returns the DAO's int unchanged; the controller ignores it.
		return albumPictureDao.updateAlbumPicture(albumPicture.toEntity());
	}
	/**
	 * 相册中删除照片信息
	 */
	@Override
	public int deleteAlbumPicture(String[] albumPictureIds) {
		//批量删除
		return albumPictureDao.deleteAlbumPicture(albumPictureIds);
	}

	
	/**
	 * 相册中查询照片列表
	 */
	@Override
	public List<AlbumPictureBean> findAlbumPictureList(
			AlbumPictureQuery albumPictureQuery) {
		// Paging follows the query object as given.
		return albumPictureDao.findAlbumPictureListByPage(albumPictureQuery);
	}
	/**
	 * 通过id查找图片
	 */
	@Override
	public AlbumPictureBean findAlbumPictureById(String albumPictureId) {
		return albumPictureDao.findAlbumPictureById(albumPictureId);
	}
	
	@Override
	public AlbumPictureBean findFirstImage(String classAlbumId) {
		return albumPictureDao.findFirstImage(classAlbumId);
	}
}
