/*
 * Implements the extension field service by forwarding each call to the DAO and returning the
 * DAO's result unchanged. Writes unwrap the bean into its entity first, and reads hand back the
 * DAO's beans as they are. Checking for duplicate field codes is left to the caller, which looks
 * up the code before it adds or updates.
 */
package org.solvera.components.userinfo.userfield.service.impl;

import java.util.List;

import org.solvera.components.userinfo.userfield.bean.UserExtFieldBean;
import org.solvera.components.userinfo.userfield.bean.UserExtFieldQuery;
import org.solvera.components.userinfo.userfield.dao.IUserExtFieldDao;
import org.solvera.components.userinfo.userfield.entity.UserExtFieldEntity;
import org.solvera.components.userinfo.userfield.service.IUserExtFieldService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.userinfo.userfield.service.impl.UserExtFieldServiceImpl")
public class UserExtFieldServiceImpl implements IUserExtFieldService{

	/**
	 * The qualifier must equal the DAO's repository name for injection to resolve.
	 */
	@Autowired
	@Qualifier("org.solvera.components.userinfo.userfield.dao.IUserExtFieldDao")
	private IUserExtFieldDao userExtFieldDao;
	
	@Override
	public UserExtFieldBean addUserExtField(UserExtFieldBean userExtField) {
		// The insert works on this very entity, so any key the mapper writes back onto it appears
		// in the returned bean, which wraps the same object.
		UserExtFieldEntity userExtFieldEntity = userExtField.toEntity();
		userExtFieldDao.addUserExtField(userExtFieldEntity);
		return new UserExtFieldBean(userExtFieldEntity);
	}

	@Override
	public int updateUserExtField(UserExtFieldBean userExtField) {
		// Passes back the DAO's int result without checking it.
		return userExtFieldDao.updateUserExtField(userExtField.toEntity());
	}

	@Override
	public int deleteUserExtField(String[] userExtFieldIds) {
		// The array is forwarded as given; the controller skips the call when it is null or empty.
		return userExtFieldDao.deleteUserExtField(userExtFieldIds);
	}

	@Override
	public List<UserExtFieldBean> findUserExtFieldList(UserExtFieldQuery userExtFieldQuery) {
		// The list is returned but not set on the query; the controller stores it there.
		return userExtFieldDao.findUserExtFieldListByPage(userExtFieldQuery);
	}

	@Override
	public UserExtFieldBean findUserExtFieldById(String userExtFieldId) {
		// Returns null when no row matches, which the controller's null check handles.
		return userExtFieldDao.findUserExtFieldById(userExtFieldId);
	}

	@Override
	public UserExtFieldBean findUserExtFieldByFieldCode(String fieldCode) {
		return userExtFieldDao.findUserExtFieldByFieldCode(fieldCode);
	}
}
