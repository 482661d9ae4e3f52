package org.solvera.components.userinfo.userfield.service;

import java.util.List;

import org.solvera.components.userinfo.userfield.bean.UserExtFieldBean;
import org.solvera.components.userinfo.userfield.bean.UserExtFieldQuery;

/**
 * Add returns a bean around the stored entity; update and delete return counts; lookups by id or
 * by field code return one bean.
 */
public interface IUserExtFieldService {
	
	/**
     * 新增扩展字段
     * @param userExtField
     */
	public UserExtFieldBean addUserExtField(UserExtFieldBean userExtField);
	
	/**
	 * 修改扩展字段
	 * @param userExtField
	 */
	public int updateUserExtField(UserExtFieldBean userExtField);
	
	/**
	 * 删除扩展字段
	 * @param userExtFieldIds
	 */
	public int deleteUserExtField(String[] userExtFieldIds);

	/**
	 * 分页查询
	 * @param userExtFieldQuery
	 * @return
	 */
	public List<UserExtFieldBean> findUserExtFieldList(UserExtFieldQuery userExtFieldQuery);
    
	/**
	 * 主键查询
	 * @param userExtFieldId
	 * @return
	 */
    public UserExtFieldBean findUserExtFieldById(String userExtFieldId);
    
    /**
     * 根据code查询
     * @param fieldCode
     * @return
     */
	public UserExtFieldBean findUserExtFieldByFieldCode(String fieldCode);
    
}
