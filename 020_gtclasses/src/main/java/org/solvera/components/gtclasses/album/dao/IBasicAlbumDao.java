/*
 * MyBatis mapper for class album rows: insert, update, bulk delete by an ID array, lookup by ID
 * and a query-driven list. BasicAlbumServiceImpl drives it and removes each album's pictures
 * before calling the bulk delete.
 */
package org.solvera.components.gtclasses.album.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.gtclasses.album.bean.BasicAlbumBean;
import org.solvera.components.gtclasses.album.bean.BasicAlbumQuery;
import org.solvera.components.gtclasses.album.entity.BasicAlbumEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.gtclasses.album.dao.IBasicAlbumDao")
public interface IBasicAlbumDao {
    /**
     * 增加班级相册
     * @param basicAlbum
     */
    public void addBasicAlbum(BasicAlbumEntity basicAlbum);

    /**
     * 更新班级相册内容
     * @param basicAlbum
     * @return
     */
    public int updateBasicAlbum(BasicAlbumEntity basicAlbum);

    /**
     *根据相册ID组删除相册
     * @param basicAlbumIds
     */
    public int deleteBasicAlbum(@Param("ids") String[] basicAlbumIds);

    /**
     * 根据相册ID查找相册内容
     * @param basicAlbumId
     * @return
     */
    public BasicAlbumBean findBasicAlbumById(@Param("id") String basicAlbumId);

    /**
     * 根据查询条件找到班级相册数据
     * @param query
     * @return
     */
    public List<BasicAlbumBean> findBasicAlbumListByPage(@Param("query") BasicAlbumQuery query);

}
