/*
 * MyBatis mapper for play detail records, where writes take entities and reads return beans. The
 * @Param names ids, id and query are the names the mapped statements use for the arguments, so
 * renaming one breaks its statement.
 */
package org.solvera.components.gtresource.playdetailinfo.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.gtresource.playdetailinfo.bean.PlayDetailInfoBean;
import org.solvera.components.gtresource.playdetailinfo.bean.PlayDetailInfoQuery;
import org.solvera.components.gtresource.playdetailinfo.entity.PlayDetailInfoEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.gtresource.playdetailinfo.dao.IPlayDetailInfoDao")
public interface IPlayDetailInfoDao {

    /**
     * 增加资源详情统计
     * @param playDetailInfo
     */
    public void addPlayDetailInfo(PlayDetailInfoEntity playDetailInfo);

    /**
     * 修改资源详情统计
     * @param playDetailInfo
     */
    public int updatePlayDetailInfo(PlayDetailInfoEntity playDetailInfo);

    /**
    * 删除资源详情统计
    * @param ids
    * @return
    */
    public int deletePlayDetailInfo(@Param("ids")String[] ids);

    /**
    * 根据id查询资源详情统计
    * @param id
    * @return
    */
    public PlayDetailInfoBean findPlayDetailInfoById(@Param("id")String id);

    /**
    * 分页查询资源详情统计
    * @param query
    * @return
    */
    public List<PlayDetailInfoBean> findPlayDetailInfoListByPage(@Param("query")PlayDetailInfoQuery query);



}
