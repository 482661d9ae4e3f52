package org.solvera.components.gtclasses.classattention.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.gtclasses.classattention.bean.ClassAttentionBean;
import org.solvera.components.gtclasses.classattention.bean.ClassAttentionQuery;
import org.solvera.components.gtclasses.classattention.entity.ClassAttentionEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * 班级公告发布 持久层接口
 */
@MybatisRepository(value = "org.solvera.components.gtclasses.classattention.dao.IClassAttentionDao")
public interface IClassAttentionDao {

    /** 新增 */
    public void addClassAttention(ClassAttentionEntity classAttentionEntity);

    /** 更新 */
    public int updateClassAttention(ClassAttentionEntity classAttentionEntity);

    /** 删除 */
    public int deleteClassAttention(@Param("ids") String[] ids);

    /** 查询 -单个信息*/
    public ClassAttentionBean findClassAttentionById(@Param("id") String id);

    /** 查询 -列表*/
    public List<ClassAttentionBean> findClassAttentionListByPage(@Param("query") ClassAttentionQuery query);
}
