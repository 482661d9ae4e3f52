/*
 * Implements the base-user service on top of the base-user and extension-field mappers, with the
 * account service handling credentials. Creating a user validates the name and the uniqueness of
 * ID card and phone, then stores an account with an encrypted password. It inserts the user with
 * that account id, replaces its extension rows, runs an optional configured post-handler and
 * notifies add listeners. Every update, including those keyed by phone or ID card, ends in
 * updateBaseUser. That method syncs the account, notifies update listeners of changed fields,
 * writes the user and rewrites its extension rows. State changes run through updateBaseUser for
 * each user and also update accounts and security-workbench records.
 */
package org.solvera.components.userinfo.baseuser.service.impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.solvera.components.securityworkbench.service.ISwbUserService;
import org.solvera.components.userinfo.UserInfoConstants;
import org.solvera.components.userinfo.UserInfoException;
import org.solvera.components.userinfo.account.bean.AccountBean;
import org.solvera.components.userinfo.account.dao.IAccountDao;
import org.solvera.components.userinfo.account.exception.AccountExistedException;
import org.solvera.components.userinfo.account.service.IAccountService;
import org.solvera.components.userinfo.baseuser.bean.BaseUserBean;
import org.solvera.components.userinfo.baseuser.bean.BaseUserQuery;
import org.solvera.components.userinfo.baseuser.bean.UserExtBean;
import org.solvera.components.userinfo.baseuser.dao.IBaseUserDao;
import org.solvera.components.userinfo.baseuser.dao.IUserExtDao;
import org.solvera.components.userinfo.baseuser.service.IBaseUserService;
import org.solvera.components.userinfo.handler.IPasswordGenerator;
import org.solvera.components.userinfo.handler.ISaveUserPostHandler;
import org.solvera.components.userinfo.subject.UserAddSubject;
import org.solvera.components.userinfo.subject.UserUpdateSubject;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.module.config.ConfigHolder;
import org.solvera.utils.SpringBeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.userinfo.baseuser.service.impl.BaseUserServiceImpl")
public class BaseUserServiceImpl implements IBaseUserService {

    @Autowired
    @Qualifier("org.solvera.components.userinfo.baseuser.dao.IBaseUserDao")
    private IBaseUserDao baseUserDao;

    @Autowired
    @Qualifier("org.solvera.components.userinfo.account.service.impl.AccountServiceImpl")
    private IAccountService accountService;

    @Autowired
    @Qualifier("org.solvera.components.securityworkbench.service.impl.SwbUserServiceImpl")
    private ISwbUserService swbUserService;

    @Autowired
    @Qualifier(value = "org.solvera.components.userinfo.baseuser.dao.IUserExtDao")
    private IUserExtDao userExtDao;

    @Autowired
    @Qualifier(value = "org.solvera.components.userinfo.account.dao.IAccountDao")
    private IAccountDao accountDao;

    /**
     * Receives a map of changed fields from updateBaseUser before the user row is written.
     */
    @Autowired
    @Qualifier(value = "org.solvera.components.userinfo.subject.UserUpdateSubject")
    private UserUpdateSubject userUpdateSubject;

    /**
     * Receives the new user's id, state, scope code and professional level once creation has
     * finished.
     */
    @Autowired
    @Qualifier(value = "org.solvera.components.userinfo.subject.UserAddSubject")
    private UserAddSubject userAddSubject;

    /**
     * Returns the same bean it was given, now carrying the account id, the active state and
     * whatever user id the insert left on it. Checks run in the order name, ID card, phone, so
     * only the first failure is reported. For example, an empty name combined with a taken phone
     * gives the name error.
     */
    @Override
    public BaseUserBean addBaseUser(BaseUserBean baseuser) throws Exception {

        //1.用户登录的用户名不能为空
        if (!PropertyUtil.objectNotEmpty(baseuser.getUserName())) {
            throw new UserInfoException("用户名不能为空");
        }
        //2.根据身份证号码查询用户信息,判断用户是否被注册
        if (PropertyUtil.objectNotEmpty(baseuser.getIdCardNum()) && PropertyUtil.objectNotEmpty(this.findUserByIdCardNum(baseuser.getIdCardNum()))) {
            throw new UserInfoException("该身份号码用户已存在");
        }
        //3.根据手机号查询用户信息,判断用户是否被注册
        if (PropertyUtil.objectNotEmpty(baseuser.getMobilePhone()) && PropertyUtil.objectNotEmpty(this.findUserByMobilePhone(baseuser.getMobilePhone()))) {
            throw new UserInfoException("该手机号码用户已存在");
        }
        //4.保存用户信息
        AccountBean account = baseuser.getUserAccount();
        // The account bean is optional on input. A fresh one is created so that every new user
        // gets an account carrying the user name.
        if (account == null) {
            account = new AccountBean();
        }
        account.setUserName(baseuser.getUserName());
        if (PropertyUtil.objectNotEmpty(baseuser.getNickName())) {
            account.setNickName(baseuser.getNickName());
        } else if (PropertyUtil.objectNotEmpty(account.getNickName())) {
            account.setNickName(account.getNickName());
        }

        IPasswordGenerator pwdGenerator = getPwdGenerator();
        //未设置密码时生成密码并加密
        String password = account.getPassword();
        // A password is generated only when missing or empty. The plain text, generated or
        // supplied, stays in password for the post handler, and the account gets the encrypted form.
        if (password == null || "".equals(password)) {
            password = pwdGenerator.generatePassword();
        }
        account.setPassword(pwdGenerator.encrypt(password));
        account.setAccountState(UserInfoConstants.ACCOUNT_STATE_ACTIVED);
        // The account is stored first because the id returned by addAccount is copied onto the
        // user before the user insert.
        AccountBean accountResult = accountService.addAccount(account);
        baseuser.setAccountId(accountResult.getAccountId());
        baseuser.setUserState(UserInfoConstants.USER_STATE_ACTIVE);
        // The extension save below reads baseuser.getUserId() after this insert, so the id must be
        // on the bean by now, or no extension rows are written.
        baseUserDao.addBaseUser(baseuser);
        baseuser.setUserId(baseuser.getUserId());
        //保存用户扩展属性
        saveUserExtInfo(baseuser.getUserExtList(), baseuser.getUserId());
        //添加自定义保存用户信息后续逻辑
        ISaveUserPostHandler saveUserPostHandler = this.getSaveUserPostHandler();
        if (saveUserPostHandler != null) {
            // The handler receives the plain password, not the encrypted form, together with the
            // stored account.
            saveUserPostHandler.postHandle(baseuser, accountResult, password);
        }

        // All values are strings. userState is the active constant as text, while scopeCode and
        // professionalLevel go in as they are, even when absent.
        Map<String, String> map = new HashMap<>();
        map.put("userId", baseuser.getUserId());
        map.put("userState", baseuser.getUserState() + "");
        map.put("scopeCode", baseuser.getScopeCode());
        map.put("professionalLevel", baseuser.getProfessionalLevel());

        userAddSubject.notifyListeners(map);

        return baseuser;
    }

    // 保存用户的扩展属性
    private void saveUserExtInfo(List<UserExtBean> userExtList, String userId) {
        if (PropertyUtil.objectNotEmpty(userId)) {
            userExtDao.deleteUserExtByUserId(userId);
            if (PropertyUtil.objectNotEmpty(userExtList)) {
                for (UserExtBean ext : userExtList) {
                    // The owner id is overwritten on each bean, so entries taken from another user
                    // get attached to this one.
                    ext.setUserId(userId);
                    userExtDao.addUserExt(ext.toEntity());
                }
            }
        }

    }

    @Override
    public int updateBaseUser(BaseUserBean baseuser) throws AccountExistedException {
        BaseUserBean storedUser = baseUserDao.findBaseUserById(baseuser.getUserId());
        //1.单表ID及引用表ID
        AccountBean account = baseuser.getUserAccount();
        if (PropertyUtil.objectNotEmpty(account)) {
            // The account id comes from the stored row, not from the incoming bean, so an update
            // cannot move the user onto another account.
            account.setAccountId(storedUser.getAccountId());

            //若修改用户时为空表示表单密码为空，故不更新密码
            if (PropertyUtil.objectNotEmpty(account.getPassword())) {
                // As in addBaseUser, a password given here is encrypted before saving.
                IPasswordGenerator pwdGenerator = getPwdGenerator();
                String password = account.getPassword();
                account.setPassword(pwdGenerator.encrypt(password));
            }
            //更新用户账号
            accountService.updateAccount(account);
        }

        // userId is always sent, and other keys only when they changed. For example, a stored
        // state of 1 and an incoming 1 send just userId, while an incoming 2 adds userState "2".
        Map<String, String> map = new HashMap<>();
        map.put("userId", baseuser.getUserId());
        //状态变化时才通知状态
        if (PropertyUtil.objectNotEmpty(baseuser.getUserState()) && storedUser.getUserState().intValue() != baseuser.getUserState().intValue()) {
            map.put("userState", baseuser.getUserState() + "");
        }
        // equals is called on the incoming value, so a stored null against a given level counts as
        // a change. An empty incoming level never does.
        if (PropertyUtil.objectNotEmpty(baseuser.getProfessionalLevel()) && !baseuser.getProfessionalLevel().equals(storedUser.getProfessionalLevel())) {
            map.put("professionalLevel", baseuser.getProfessionalLevel());
        }

        userUpdateSubject.notifyListeners(map);
        int result = baseUserDao.updateBaseUser(baseuser);

        //保存用户扩展属性
        saveUserExtInfo(baseuser.getUserExtList(), baseuser.getUserId());
        return result;
    }

    @Override
    public int updateBaseUserByPhone(BaseUserBean baseuser) throws UserInfoException {
        if (!PropertyUtil.objectNotEmpty(baseuser.getMobilePhone())) {
            throw new UserInfoException("手机号码必填");
        }
        //先根据手机账号查询用户是否存在
        BaseUserBean oldBaseUser = baseUserDao.findUserByMobilePhone(baseuser.getMobilePhone());

        if (!PropertyUtil.objectNotEmpty(oldBaseUser)) {
            throw new UserInfoException("用户不存在");
        }
        //若查询到的用户身份证号码修改过,查询新的身份证号码用户是否存在,若已存在抛出异常
        if (PropertyUtil.objectNotEmpty(baseuser.getIdCardNum()) && !baseuser.getIdCardNum().equals(oldBaseUser.getIdCardNum()) && PropertyUtil.objectNotEmpty(this.findUserByIdCardNum(baseuser.getIdCardNum()))) {
            throw new UserInfoException("身份证号码已经存在，请重新输入");
        }
        baseuser.setUserId(oldBaseUser.getUserId());
        try {
            return this.updateBaseUser(baseuser);
        } catch (AccountExistedException e) {
            // Wrapped so that callers see only UserInfoException.
            throw new UserInfoException(e);
        }
    }

    @Override
    public int updateBaseUserByIdCardNum(BaseUserBean baseuser) throws UserInfoException {
        if (!PropertyUtil.objectNotEmpty(baseuser.getIdCardNum())) {
            throw new UserInfoException("身份证号码必填");
        }
        //先根据身份证号码查询用户是否存在
        BaseUserBean oldBaseUser = baseUserDao.findUserByIdCardNum(baseuser.getIdCardNum());
        if (!PropertyUtil.objectNotEmpty(oldBaseUser)) {
            throw new UserInfoException("用户不存在");
        }

        //若查询到的用户手机号码修改过,查询新的手机号码用户是否存在,若已存在抛出异常
        if (PropertyUtil.objectNotEmpty(baseuser.getMobilePhone()) && !baseuser.getMobilePhone().equals(oldBaseUser.getMobilePhone()) && PropertyUtil.objectNotEmpty(this.findUserByMobilePhone(baseuser.getMobilePhone()))) {
            throw new UserInfoException("手机号码已经存在，请重新输入");
        }

        baseuser.setUserId(oldBaseUser.getUserId());
        try {
            return this.updateBaseUser(baseuser);
        } catch (AccountExistedException e) {
            throw new UserInfoException(e);
        }
    }

    @Override
    public int deleteBaseUser(String[] entityIDs) {
        return baseUserDao.deleteBaseUser(entityIDs);
    }

    @Override
    public List<BaseUserBean> findBaseUserList(BaseUserQuery baseuserQuery) {
        return baseUserDao.findBaseUserListByPage(baseuserQuery);
    }

    @Override
    public BaseUserBean findBaseUserById(String entityID) {
        BaseUserBean baseUser = baseUserDao.findBaseUserById(entityID);
        // The account is attached only when the user exists and has an account id. Otherwise the
        // mapper result is returned as it is.
        if (PropertyUtil.objectNotEmpty(baseUser) && PropertyUtil.objectNotEmpty(baseUser.getAccountId())) {
            AccountBean account = accountService.findAccountById(baseUser.getAccountId());
            baseUser.setUserAccount(account);
        }
        return baseUser;
    }

    /**
     * Resolves the generator bean by name on each call. The config entry pulgin_password_generator
     * wins when it is non-empty; otherwise the default implementation's bean name is used.
     */
    public static IPasswordGenerator getPwdGenerator() {
        String service = ConfigHolder.getConfigValue("org.solvera.components.userinfo.account.service.impl", "pulgin_password_generator");
        if (service != null && !"".equals(service)) {
            return (IPasswordGenerator) SpringBeanUtils.getBean(service);
        }
        return (IPasswordGenerator) SpringBeanUtils.getBean("org.solvera.components.userinfo.handler.impl.DefaultPasswordGeneratorImpl");
    }

    /**
     * Unlike the password generator, this has no default. Without a configured bean name it
     * returns null, and addBaseUser then skips post-handling.
     */
    private ISaveUserPostHandler getSaveUserPostHandler() {
        //2.配置文件(优先调用配置文件中的类)
        String service = ConfigHolder.getConfigValue("org.solvera.components.userinfo.account.service.impl", "pulgin_saveUser_postHandler");
        if (service != null && !"".equals(service)) {
            return (ISaveUserPostHandler) SpringBeanUtils.getBean(service);
        }
        return null;
    }

    @Override
    public void updateUserState(String[] userIds, int toState) throws AccountExistedException {
        //1.删除时或冻结用户时禁用用户角色 此时该角色用户不可登陆
        if (toState != UserInfoConstants.USER_STATE_ACTIVE) {
            swbUserService.updateActiveState(userIds, 2);
        }

        //2.查询出所有要修改状态的用户
        BaseUserQuery query = new BaseUserQuery();
        query.setQueryUserIds(userIds);
        query.setPageSize(-1);
        // Ids with no stored user are simply absent from this list and get no user or account
        // update.
        List<BaseUserBean> userList = this.findBaseUserList(query);

        //修改用户及对应账号的状态
        for (int i = 0; userList != null && i < userList.size(); i++) {
            BaseUserBean user = userList.get(i);
            user.setUserState(toState);
            this.updateBaseUser(user);

            //用户中心账号
            AccountBean account = new AccountBean();
            account.setAccountId(user.getAccountId());
            if (toState == UserInfoConstants.USER_STATE_INVALID) {
                //冻结状态
                account.setAccountState(UserInfoConstants.ACCOUNT_STATE_INVALID);
                accountService.updateAccount(account);
            }
            // Only the active and invalid states map to an account state. For any other toState,
            // the account bean carries just its id when it is passed to updateAccount.
            switch (toState) {
                case UserInfoConstants.USER_STATE_ACTIVE:
                    //正常状态
                    account.setAccountState(UserInfoConstants.ACCOUNT_STATE_ACTIVED);
                    break;
                case UserInfoConstants.USER_STATE_INVALID:
                    //2为禁用，禁用用户账号也是禁用
                    account.setAccountState(UserInfoConstants.ACCOUNT_STATE_INVALID);
                    break;
                default:
                    break;
            }
            accountService.updateAccount(account);
        }

    }

    @Override
    public BaseUserBean findBaseUserByAccountId(String accountId) {
        return baseUserDao.findBaseUserByAccountId(accountId);
    }

    @Override
    public BaseUserBean findUserByMobilePhone(String mobilePhone) {
        return baseUserDao.findUserByMobilePhone(mobilePhone);
    }

    @Override
    public BaseUserBean findUserByIdCardNum(String idCardNum) {
        return baseUserDao.findUserByIdCardNum(idCardNum);
    }

    @Override
    public List<BaseUserBean> findUsersNotThose(BaseUserQuery baseUserQuery) throws Exception {
        return baseUserDao.findUsersNotThoseByPage(baseUserQuery);
    }

    @Override
    public BaseUserBean findBaseUserByUserIdCode(String userIdCode) {
        return baseUserDao.findBaseUserByUserIdCode(userIdCode);
    }

    @Override
    public void updateUserStateByMobilePhone(String mobilePhone, int userState) throws UserInfoException {
        if (!PropertyUtil.objectNotEmpty(mobilePhone)) {
            throw new UserInfoException("手机号码不能为空");
        }
        // 根据手机号码找到用户
        BaseUserBean baseUser = baseUserDao.findUserByMobilePhone(mobilePhone);
        if (!PropertyUtil.objectNotEmpty(baseUser)) {
            throw new UserInfoException("用户不存在");
        }

        try {
            // 然后修改状态
            updateUserState(new String[]{baseUser.getUserId()}, userState);
        } catch (AccountExistedException e) {
            throw new UserInfoException(e);
        }
    }

    @Override
    public void updateUserStateByIdCardNum(String idCardCode, int userState) throws UserInfoException {
        if (!PropertyUtil.objectNotEmpty(idCardCode)) {
            throw new UserInfoException("身份证不能为空");
        }

        // 根据身份证找到用户
        BaseUserBean baseUser = baseUserDao.findUserByIdCardNum(idCardCode);
        if (!PropertyUtil.objectNotEmpty(baseUser)) {
            throw new UserInfoException("用户不存在");
        }

        try {
            // 然后修改状态
            updateUserState(new String[]{baseUser.getUserId()}, userState);
        } catch (AccountExistedException e) {
            throw new UserInfoException(e);
        }

    }
}
