/*
 * Declares the MyBatis mapper for user extension field rows. Insert and update take the entity,
 * while the lookups return beans that wrap it. The @Param names ids, id, fieldCode and query are
 * the names the mapped statements use for their arguments, so renaming one breaks the binding.
 */
package org.solvera.components.userinfo.userfield.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.userinfo.userfield.bean.UserExtFieldBean;
import org.solvera.components.userinfo.userfield.bean.UserExtFieldQuery;
import org.solvera.components.userinfo.userfield.entity.UserExtFieldEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * Registered under its fully qualified name, which is the exact qualifier the service uses to
 * inject it.
 */
@MybatisRepository("org.solvera.components.userinfo.userfield.dao.IUserExtFieldDao")
public interface IUserExtFieldDao {
	/**
	 * 新增
	 * @param userExtFieldEntity
	 */
	public void addUserExtField(UserExtFieldEntity userExtFieldEntity);
	
	/**
	 * 修改
	 * @param userExtFieldEntity
	 */
	public int updateUserExtField(UserExtFieldEntity userExtFieldEntity);
	
	/**
	 * 删除
	 * @param ids
	 */
    public int deleteUserExtField(@Param("ids")String[] ids);
	
	/**
	 * 根据id查询
	 * @param id 主键
	 * @return
	 */
    public UserExtFieldBean findUserExtFieldById(@Param("id")String id);
    
    /**
     * 根据code查询
     * @param fieldCode 字段编码
     * @return
     */
    public UserExtFieldBean findUserExtFieldByFieldCode(@Param("fieldCode")String fieldCode);
    /**
     * 分页获取扩展字段列表
     * @param query 查询参数
     * @return
     */
    public List<UserExtFieldBean> findUserExtFieldListByPage(@Param("query") UserExtFieldQuery query);
    
}
