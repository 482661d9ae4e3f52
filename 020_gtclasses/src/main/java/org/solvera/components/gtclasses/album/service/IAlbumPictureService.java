package org.solvera.components.gtclasses.album.service;

import java.util.List;

import org.solvera.components.gtclasses.album.bean.AlbumPictureBean;
import org.solvera.components.gtclasses.album.bean.AlbumPictureQuery;
import org.solvera.components.gtclasses.album.bean.UploadAlbumPic;

/**
 * The two addAlbumPicture overloads differ. The UploadAlbumPic form first stores the file in the
 * media library, then inserts the picture, or updates it when it already has an ID. The bean form
 * only inserts the row. Both delete methods also remove the attachment groups of the pictures they
 * find.
 */
public interface IAlbumPictureService {

    /**
     * 根据相册ID查找首张图片
     * @param classAlbumIds
     * @return
     */
    @Deprecated
    public List<AlbumPictureBean> findFirstImage(String[] classAlbumIds);

    /**
     * 根据相册ID查找最近上传相片的用户id
     * @param classAlbumIds
     * @return
     */
    @Deprecated
    public List<AlbumPictureBean> findLastUploadUsers(String[] classAlbumIds);

    /**
     * 增加相册图片信息
     * @param albumPicture
     * @return
     */
    public AlbumPictureBean addAlbumPicture(AlbumPictureBean albumPicture);

    /**
     * 上传图片并保存相册图片信息
     * @param albumPic
     */
    public AlbumPictureBean addAlbumPicture(UploadAlbumPic albumPic) throws Exception;

    /**
     * 更新相册图片信息
     * @param albumPicture
     * @return
     */
    public int updateAlbumPicture(AlbumPictureBean albumPicture);

    /**
     * 根据相片ID删除相片信息
     * @param albumPictureIds
     */
    public int deleteAlbumPicture(String[] albumPictureIds);

    /**
     * 根据相册ID删除相片信息
     * @param albumId
     */
    public void deleteAlbumPictureByAlbumId(String albumId);

    /**
     * 根据相册图片ID查找相册图片信息
     * @param albumPictureId
     * @return
     */
    public AlbumPictureBean findAlbumPictureById(String albumPictureId);

    /**
     * 根据查询条件找到相册图片列表
     * @param albumPictureQuery
     * @return
     */
    public List<AlbumPictureBean> findAlbumPictureList(AlbumPictureQuery albumPictureQuery);
}
