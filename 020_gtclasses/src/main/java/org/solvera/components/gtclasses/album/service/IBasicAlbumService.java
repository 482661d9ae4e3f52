package org.solvera.components.gtclasses.album.service;

import java.util.List;

import org.solvera.components.gtclasses.album.bean.BasicAlbumBean;
import org.solvera.components.gtclasses.album.bean.BasicAlbumQuery;

/**
 * The array form of deleteBasicAlbum returns 0 for a null array. The single-ID form rejects a null
 * or empty ID with IllegalArgumentException. Both remove the album's pictures and their
 * attachments.
 */
public interface IBasicAlbumService {

    /**
     * 增加班级相册
     * @param basicAlbum
     * @return
     */
    public BasicAlbumBean addBasicAlbum(BasicAlbumBean basicAlbum);

    /**
     * 更新班级相册内容
     * @param basicAlbum
     * @return
     */
    public int updateBasicAlbum(BasicAlbumBean basicAlbum);

    /**
     *根据相册ID组删除相册
     * @param basicAlbumIds
     */
    public int deleteBasicAlbum(String[] basicAlbumIds);

    /**
     *根据相册ID删除相册
     * @param basicAlbumId
     */
    public void deleteBasicAlbum(String basicAlbumId);

    /**
     * 根据查询条件找到班级相册数据
     * @param basicAlbumQuery
     * @return
     */
    public List<BasicAlbumBean> findBasicAlbumList(BasicAlbumQuery basicAlbumQuery);

    /**
     * 根据相册ID查找相册内容
     * @param basicAlbumId
     * @return
     */
    public BasicAlbumBean findBasicAlbumById(String basicAlbumId);
}
