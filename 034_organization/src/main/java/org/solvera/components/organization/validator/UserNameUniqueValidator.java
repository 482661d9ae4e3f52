/*
 * Rejects a user name already held by an account, looking it up through the account service taken
 * from the Spring context. The Save and Update rules are the same as in the organization code
 * check, with the accountId request parameter naming the account being edited.
 */
package org.solvera.components.organization.validator;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.solvera.components.userinfo.account.bean.AccountBean;
import org.solvera.components.userinfo.account.service.IAccountService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.web.OperatingType;
import org.solvera.core.web.validator.Validator;
import org.solvera.utils.SpringBeanUtils;

/**
 * 用户名验证器
 * <p>Title: UserNameUniqueValidator</p>
 */
public class UserNameUniqueValidator implements Validator{

	@Override
	public boolean isValid(String fieldName, String value,
			OperatingType currentOperatingType,
			OperatingType[] willValidOperatingTypes,
			HttpServletRequest request, HttpServletResponse response) {
		// Null or empty names pass without touching the service.
		if (value != null && !"".equals(value)) {
			IAccountService accountService = (IAccountService) SpringBeanUtils
					.getBean("org.solvera.components.userinfo.account.service.impl.AccountServiceImpl");
			List<AccountBean> accountList = accountService
					.findAccountListByName(value);
			if (PropertyUtil.objectNotEmpty(accountList)) {
				if (OperatingType.Save.equals(currentOperatingType)) {
					return false;
				} else if (OperatingType.Update
						.equals(currentOperatingType)) {
					String accountId = request.getParameter("accountId");
					// Only the first returned account is compared. For example, name alice owned
					// by account 12 passes when the request sends accountId=12.
					return accountList.get(0).getAccountId().equals(accountId);
				}else{
					// Any other operating type, including null, fails when the name exists.
					return false;
				}
			} else {
				return true;
			}
		}
		return true;
	}

}
