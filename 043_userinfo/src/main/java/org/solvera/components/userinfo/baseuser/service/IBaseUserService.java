/*
 * Declares the base-user operations. These cover creating a user with its account, updating by
 * user id, phone or ID card number, bulk deletion, and state changes by id list, phone or ID card.
 * Lookups run by id, account, phone, ID card or user id code.
 */
package org.solvera.components.userinfo.baseuser.service;

import java.util.List;

import org.solvera.components.userinfo.UserInfoException;
import org.solvera.components.userinfo.account.exception.AccountExistedException;
import org.solvera.components.userinfo.baseuser.bean.BaseUserBean;
import org.solvera.components.userinfo.baseuser.bean.BaseUserQuery;

/**
 * @Title: IbaseuserService
 */
public interface IBaseUserService {

    public BaseUserBean addBaseUser(BaseUserBean baseuser) throws Exception;

    /**
     * This base update declares AccountExistedException, while its phone and ID-card variants
     * declare UserInfoException instead.
     */
    public int updateBaseUser(BaseUserBean baseuser) throws AccountExistedException;

    public int updateBaseUserByPhone(BaseUserBean baseuser) throws UserInfoException;

    public int updateBaseUserByIdCardNum(BaseUserBean baseuser) throws UserInfoException;

    public int deleteBaseUser(String[] entityIds);

    public BaseUserBean findBaseUserById(String entityId);

    public List<BaseUserBean> findBaseUserList(BaseUserQuery baseuserQuery);

    public void updateUserState(String[] userIds, int toState) throws AccountExistedException;

    public void updateUserStateByMobilePhone(String mobilePhone, int userState) throws UserInfoException;

    public void updateUserStateByIdCardNum(String idCardCode, int userState) throws UserInfoException;

    public BaseUserBean findBaseUserByAccountId(String accountId);

    public BaseUserBean findUserByMobilePhone(String mobilePhone);

    public BaseUserBean findUserByIdCardNum(String idCardNum);

    public List<BaseUserBean> findUsersNotThose(BaseUserQuery baseUserQuery) throws Exception;

    public BaseUserBean findBaseUserByUserIdCode(String userIdCode);
}
