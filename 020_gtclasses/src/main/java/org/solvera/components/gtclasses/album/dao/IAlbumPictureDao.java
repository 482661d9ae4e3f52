/*
 * MyBatis mapper for album picture rows. It covers per-album lookups for the first image and the
 * latest uploaders, single-row insert and update, and deletion by picture IDs or by one album ID.
 * It also has a lookup by ID and a query-driven list. AlbumPictureServiceImpl calls it, converting
 * beans to entities before writes.
 */
package org.solvera.components.gtclasses.album.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.gtclasses.album.bean.AlbumPictureBean;
import org.solvera.components.gtclasses.album.bean.AlbumPictureQuery;
import org.solvera.components.gtclasses.album.entity.AlbumPictureEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.gtclasses.album.dao.IAlbumPictureDao")
public interface IAlbumPictureDao {

    /**
     * 根据相册ID查找首张图片
     * @param classAlbumIds
     * @return
     */
    public List<AlbumPictureBean> findFirstImage(@Param("classAlbumIds") String[] classAlbumIds);

    /**
     * 根据相册ID查找最近上传相片的用户id
     * @param classAlbumIds
     * @return
     */
    public List<AlbumPictureBean> findLastUploadUsers(@Param("classAlbumIds") String[] classAlbumIds);


    /**
     * 增加相册图片信息
     * @param albumPicture
     */
    public void addAlbumPicture(AlbumPictureEntity albumPicture);

    /**
     * 单条更新相册图片信息
     * @param albumPicture
     * @return
     */
    public int updateAlbumPicture(AlbumPictureEntity albumPicture);

    /**
     * 根据相片ID删除相片信息
     * @param pictureIds
     */
    public int deleteAlbumPicture(@Param("ids") String[] pictureIds);

    /**
     * 根据相册删除相片信息
     * @param albumId
     * @return
     */
    public  int deletePictureByAlbumId(String albumId);

    /**
     * 根据相册图片ID查找相册图片信息
     * @param albumPictureId
     * @return
     */
    public AlbumPictureBean findAlbumPictureById(@Param("id") String albumPictureId);

    /**
     * 根据查询条件找到相册图片列表
     * @param query
     * @return
     */
    public List<AlbumPictureBean> findAlbumPictureListByPage(@Param("query")AlbumPictureQuery query);
}
