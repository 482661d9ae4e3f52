package org.solvera.components.gtclasses.classattention.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.gtclasses.classattention.bean.ClassAttentionUserBean;
import org.solvera.components.gtclasses.classattention.bean.ClassAttentionUserQuery;
import org.solvera.components.gtclasses.classattention.entity.ClassAttentionUserEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * 班级公告接收人 持久层接口
 */
@MybatisRepository(value = "org.solvera.components.gtclasses.classattention.dao.IClassAttentionUserDao")
public interface IClassAttentionUserDao {

    /** 新增 */
    public void addClassAttentionUser(ClassAttentionUserEntity classAttentionUserEntity);

    /** 更新 */
    public int updateClassAttentionUser(ClassAttentionUserEntity classAttentionUserEntity);

    /** 更新--用户关联状态 */
    public int updateAttentionUserState(ClassAttentionUserEntity classAttentionUserEntity);

    /** 删除 */
    public int deleteClassAttentionUser(@Param("ids") String[] ids);

    /** 查询 -单个信息*/
    public ClassAttentionUserBean findClassAttentionUserById(@Param("id") String id);

    /** 查询 -列表*/
    public List<ClassAttentionUserBean> findClassAttentionUserListByPage(@Param("query") ClassAttentionUserQuery query);

    /** 查询 -未读的班级公告*/
    public int findUserUnreadAttention(@Param("query") ClassAttentionUserQuery query);

    /** 查询--用户关联信息*/
    public ClassAttentionUserBean findAttentionUserByUser(@Param("query") ClassAttentionUserQuery query);
}
