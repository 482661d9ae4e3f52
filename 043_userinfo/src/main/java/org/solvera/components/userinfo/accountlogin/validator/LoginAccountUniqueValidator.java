/*
 * Checks that a submitted login account is not already taken. Empty values pass; otherwise the
 * records found for that account are loaded through the service. None found passes, any found on
 * save fails, and on update the value passes only when the first record belongs to the account
 * being edited, known from an accountId or userId request parameter.
 */
package org.solvera.components.userinfo.accountlogin.validator;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.solvera.components.userinfo.accountlogin.bean.AccountLoginBean;
import org.solvera.components.userinfo.accountlogin.bean.AccountLoginQuery;
import org.solvera.components.userinfo.accountlogin.service.IAccountLoginService;
import org.solvera.components.userinfo.baseuser.bean.BaseUserBean;
import org.solvera.components.userinfo.baseuser.service.IBaseUserService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.web.OperatingType;
import org.solvera.core.web.validator.Validator;
import org.solvera.utils.SpringBeanUtils;

public class LoginAccountUniqueValidator implements Validator{

	@Override
	public boolean isValid(String name, String value, OperatingType type,
			OperatingType[] groups, HttpServletRequest request,
			HttpServletResponse response) {
		if(value == null || "".equals(value)){
			return true;
		}
		//查询数据库中是否存在该登录账号
		AccountLoginQuery query = new AccountLoginQuery();
		query.setQueryLoginAccont(value);
		// Fetched from the Spring context by bean name on every call.
		IAccountLoginService accountLoginService = (IAccountLoginService) SpringBeanUtils.getBean("org.solvera.components.userinfo.accountlogin.service.impl.AccountLoginServiceImpl");
		List<AccountLoginBean> list = accountLoginService.findAccountLoginList(query);
		if(list == null || list.isEmpty()){
			return true;
		}
		if(OperatingType.Save.equals(type)){
			return false;
		}else if(OperatingType.Update.equals(type)){
			AccountLoginBean accountLogin = list.get(0);
			String accountId = accountLogin.getAccountId();
			//判断页面上传来的accountId
			String accountIdStr = request.getParameter("accountId");
			// accountId takes precedence over userId: when it is present, userId is never
			// consulted.
			if(PropertyUtil.objectNotEmpty(accountIdStr)){
				return accountId.equals(accountIdStr);
			}
			//判断页面上传来的userId
			String userIdStr = request.getParameter("userId");
			if(PropertyUtil.objectNotEmpty(userIdStr)){
				IBaseUserService baseUserService = (IBaseUserService) SpringBeanUtils.getBean("org.solvera.components.userinfo.baseuser.service.impl.BaseUserServiceImpl");
				BaseUserBean baseUser = baseUserService.findBaseUserById(userIdStr);
				// For example, userId U1 whose base user has accountId A7 passes only if the first
				// record's accountId is also A7.
				return baseUser.getAccountId().equals(accountId);
			}
		}
		// Reached for any other operation type, and on update when neither parameter is given.
		return false;
	}

}
