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
     * @param UserExtField
     */
	public UserExtFieldBean addUserExtField(UserExtFieldBean UserExtField);
	
	/**
	 * 修改扩展字段
	 * @param UserExtField
	 */
	public int updateUserExtField(UserExtFieldBean UserExtField);
	
	/**
	 * 删除扩展字段
	 * @param UserExtFieldIds
	 */
	public int deleteUserExtField(String[] UserExtFieldIds);

	/**
	 * 分页查询
	 * @param UserExtFieldQuery
	 * @return
	 */
	public List<UserExtFieldBean> findUserExtFieldList(UserExtFieldQuery UserExtFieldQuery);
    
	/**
	 * 主键查询
	 * @param UserExtFieldId
	 * @return
	 */
    public UserExtFieldBean findUserExtFieldById(String UserExtFieldId);
    
    /**
     * 根据code查询
     * @param fieldCode
     * @return
     */
	public UserExtFieldBean findUserExtFieldByFieldCode(String fieldCode);
    
}
