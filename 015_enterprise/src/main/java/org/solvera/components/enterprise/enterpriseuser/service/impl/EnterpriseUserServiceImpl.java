/*
 * Implements the enterprise-user service by combining the link DAO with the base-user and
 * enterprise services. Single-user creation runs saveEnterpriseUser, then
 * baseUserService.addBaseUser, then addEnterpriseUser, which refuses a user already linked to a
 * different enterprise. Batch import indexes each row's phone, login name and ID card by row
 * position and lets dealUserInfo mark rows as rejected or as existing users to bind. It then
 * creates the rest through saveEnterpriseUser and links the bound rows through addEnterpriseUser.
 * Rejected rows and caught failures come back as message strings rather than being thrown.
 */
package org.solvera.components.enterprise.enterpriseuser.service.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.solvera.components.enterprise.Constants;
import org.solvera.components.enterprise.enterprise.extension.EnterpriseResult;
import org.solvera.components.enterprise.enterprise.service.IEnterpriseService;
import org.solvera.components.enterprise.enterpriseuser.dao.IEnterpriseUserDao;
import org.solvera.components.enterprise.enterpriseuser.extension.EnterpriseUserQuery;
import org.solvera.components.enterprise.enterpriseuser.extension.EnterpriseUserResult;
import org.solvera.components.enterprise.enterpriseuser.service.IEnterpriseUserService;
import org.solvera.components.userinfo.UserInfoException;
import org.solvera.components.userinfo.account.bean.AccountBean;
import org.solvera.components.userinfo.baseuser.bean.BaseUserBean;
import org.solvera.components.userinfo.baseuser.entity.BaseUserEntity;
import org.solvera.components.userinfo.baseuser.service.IBaseUserService;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.enterprise.enterpriseuser.service.impl.EnterpriseUserServiceImpl")
public class EnterpriseUserServiceImpl implements IEnterpriseUserService {

    @Autowired
    @Qualifier("org.solvera.components.enterprise.enterpriseuser.dao.IEnterpriseUserDao")
    private IEnterpriseUserDao enterpriseUserDao;

    @Autowired
    @Qualifier("org.solvera.components.userinfo.baseuser.service.impl.BaseUserServiceImpl")
    private IBaseUserService baseUserService;

    @Autowired
    @Qualifier("org.solvera.components.enterprise.enterprise.service.impl.EnterpriseServiceImpl")
    private IEnterpriseService enterpriseService;


    /**
     * Creates the base user first, then links it to the given enterprise with audit state Y. The
     * enterprise id is checked only after addBaseUser has run, so an empty id throws after the
     * user was already added.
     */
    @Override
    public void saveEnterpriseUser(EnterpriseUserResult enterpriseUser) throws Exception {
        BaseUserEntity entity = enterpriseUser.toEntity();
        String userName = enterpriseUser.getUserName();
        BaseUserBean baseUser = new BaseUserBean(entity);
        baseUser.setUserName(userName);
        baseUserService.addBaseUser(baseUser);
        //添加和企业的关联
        if(PropertyUtil.objectNotEmpty(enterpriseUser.getEnterpriseId())){
            EnterpriseUserResult euser = new EnterpriseUserResult();
            // The id is read back from baseUser after addBaseUser, so the link uses whatever id
            // that call left on the bean.
            euser.setUserId(baseUser.getUserId());
            euser.setEnterpriseId(enterpriseUser.getEnterpriseId());
            euser.setAuditState(Constants.AUDIT_STATE_Y);
            // If the user already has a link to this enterprise, addEnterpriseUser replaces this Y
            // with W. A link to another enterprise makes it throw UserInfoException.
            addEnterpriseUser(euser);
        }else{
            throw new RuntimeException("enterpriseId is null");
        }

    }

    /**
     * Returns null and writes nothing unless both the user id and the enterprise id are non-empty.
     * Example: user u1 is linked to e1. A call with e2 throws, while a call with e1 updates that
     * row and resets its state to W.
     */
    @Override
    public EnterpriseUserResult addEnterpriseUser(EnterpriseUserResult enterpriseUser) throws UserInfoException {
        if(PropertyUtil.objectNotEmpty(enterpriseUser.getUserId()) && PropertyUtil.objectNotEmpty(enterpriseUser.getEnterpriseId())){
            //根据用户ID判断记录是否存在
            EnterpriseUserQuery enterpriseUserQuery = new EnterpriseUserQuery();
            enterpriseUserQuery.setQueryUserId(enterpriseUser.getUserId());
            List<EnterpriseUserResult> list = enterpriseUserDao.findEnterpriseUserListByPage(enterpriseUserQuery);
            if(PropertyUtil.objectNotEmpty(list)){
                // Only the first link found for the user is compared; further rows for the same
                // user are not examined.
                String enterpriseId = list.get(0).getEnterpriseId();
                if(!enterpriseUser.getEnterpriseId().equals(enterpriseId)){
                    //用户已经在其他企业中
                    throw new UserInfoException("用户已在其他企业中");
                }
                // An existing link is always set back to W, whatever state the caller supplied.
                enterpriseUser.setAuditState(Constants.AUDIT_STATE_W);
                enterpriseUser.setEnterpriseUserType(Constants.ENTERPRISE_USER_USER);
                // The stored row's id is copied onto the argument so the update is aimed at that
                // row.
                enterpriseUser.setEnterpriseUserId(list.get(0).getEnterpriseUserId());
                enterpriseUserDao.updateEnterpriseUser(enterpriseUser);
            }else{
                // A new link keeps a state the caller supplied (Y when called from
                // saveEnterpriseUser) and falls back to W when none is given.
                if(PropertyUtil.objectNotEmpty(enterpriseUser.getAuditState())){
                    enterpriseUser.setAuditState(enterpriseUser.getAuditState());
                }
                else {
                    //关联企业设置为待审核状态
                    enterpriseUser.setAuditState(Constants.AUDIT_STATE_W);
                }
                enterpriseUser.setEnterpriseUserType(Constants.ENTERPRISE_USER_USER);
                enterpriseUserDao.addEnterpriseUser(enterpriseUser);
            }
            // Returns the same object it was given, now carrying the state and type set above.
            return enterpriseUser;
        }
        return null;
    }

    /**
     * Writes the link as given, without the enterprise check or state rules that addEnterpriseUser
     * applies.
     */
    @Override
    public int updateEnterpriseUser(EnterpriseUserResult enterpriseUser) {
        return enterpriseUserDao.updateEnterpriseUser(enterpriseUser);
    }

    @Override
    public int deleteEnterpriseUser(String[] enterpriseUserIds) {

        return enterpriseUserDao.deleteEnterpriseUser(enterpriseUserIds);
    }
    @Override
    public int deleteEnterpriseUserRelation(String[] enterpriseIds) {
        return enterpriseUserDao.deleteEnterpriseUserRelation(enterpriseIds);
    }

    @Override
    public List<EnterpriseUserResult> findEnterpriseUserList(EnterpriseUserQuery enterpriseUserQuery) {
        return enterpriseUserDao.findEnterpriseUserListByPage(enterpriseUserQuery);
    }

    @Override
    public EnterpriseUserResult findEnterpriseUserById(String enterpriseUserId) {
        return enterpriseUserDao.findEnterpriseUserById(enterpriseUserId);
    }
    /**
     * Rejects an empty user name, then an ID card or phone number already held by a different user
     * id. A match on the same user id passes, so re-saving a user's own values is allowed.
     */
    @Override
    public void updateBaseUser(BaseUserBean baseUser) throws Exception {
        if(!PropertyUtil.objectNotEmpty(baseUser.getUserName())){
            throw new UserInfoException("用户名不能为空");
        }
        if(PropertyUtil.objectNotEmpty(baseUser.getIdCardNum())){
            BaseUserBean userBean = baseUserService.findUserByIdCardNum(baseUser.getIdCardNum());
            if(PropertyUtil.objectNotEmpty(userBean)){
                if(!userBean.getUserId().equals(baseUser.getUserId())){
                    throw new UserInfoException("该身份号码用户已存在");
                }
            }
        }

        if(PropertyUtil.objectNotEmpty(baseUser.getMobilePhone())){
            BaseUserBean userBean = baseUserService.findUserByMobilePhone(baseUser.getMobilePhone());
            if(PropertyUtil.objectNotEmpty(userBean)){
                if(!userBean.getUserId().equals(baseUser.getUserId())){
                    throw new UserInfoException("该手机号码用户已存在");
                }
            }
        }
        // A new AccountBean carrying only the user name is attached before the update, replacing
        // any account already set on the bean.
        AccountBean userAccount = new AccountBean();
        userAccount.setUserName(baseUser.getUserName());
        baseUser.setUserAccount(userAccount);
        baseUserService.updateBaseUser(baseUser);
    };

    /**
     * Returns messages for rows that were rejected or could not be linked. Failures while creating
     * a user are printed and also added to the list.
     */
    @Override
    public List<String> addBatchEnterpriseUser(EnterpriseUserResult impUsers) {
        //企业id
        String enterpriseId = impUsers.getEnterpriseId();
        //错误收集
        List<String> errors = new ArrayList<>();
        //判断企业是否存在
        EnterpriseResult enterprise = enterpriseService.findEnterpriseById(enterpriseId);
        // An unknown enterprise id yields the single message 企业不存在 and no rows are processed. An
        // empty user list yields an empty list.
        if(PropertyUtil.objectNotEmpty(enterprise)){
            //获取用户list
            List<BaseUserBean> users = impUsers.getUsers();
            if(PropertyUtil.objectNotEmpty(users)){
                //用户的手机号 <索引,手机号>
                Map<Integer,String> phones = new HashMap<>();
                //用户的登录名 <索引,登录名>
                Map<Integer,String> usernames = new HashMap<>();
                //用户的身份证号 <索引,身份证>
                Map<Integer,String> idCardNums = new HashMap<>();
                //删除的用户行索引
                Set<Integer> dels = new HashSet<>();
                //绑定的用户索引
                Set<Integer> reps = new HashSet<>();
                // Rows are keyed by their position in the list, and dels and reps hold those
                // positions, so the list must keep this order until the removal loop below.
                for(int i = 0; i < users.size(); i++){
                    phones.put(i,users.get(i).getMobilePhone());
                    usernames.put(i,users.get(i).getUserName());
                    idCardNums.put(i,users.get(i).getIdCardNum());
                }
                //处理手机号
                dealUserInfo(phones,errors,dels,1);
                //处理登录名
                dealUserInfo(usernames,errors,dels,2);
                //处理身份证号
                dealUserInfo(idCardNums,errors,reps,3);
                // At this point dels holds rows to drop: a phone or login name repeated in the
                // file or already stored, or a blank login name. reps holds rows whose ID card
                // repeats in the file or already exists in the database.
                Iterator<BaseUserBean> iterator = users.iterator();
                //批量绑定用户
                List<BaseUserBean> bindUsers = new ArrayList<>();
                int n = 0;
                while(iterator.hasNext()){
                    BaseUserBean next = iterator.next();
                    // A row is bound only if its ID card matched and it was not rejected, and
                    // every marked row leaves users, so only unmarked rows are created. Example:
                    // rows 0–3, where row 1 repeats row 0's phone, row 2 has a blank login name
                    // and row 3's ID card is stored, give dels {1,2} and reps {3}. Row 0 is
                    // created and row 3 is bound.
                    if(!dels.contains(n) && reps.contains(n)){
                        bindUsers.add(next);
                    }
                    if(dels.contains(n) || reps.contains(n)){
                        iterator.remove();
                    }
                    // n advances for every row, removed or not, so it keeps matching the original
                    // positions.
                    n++;
                }
                //添加用户
                for(BaseUserBean user : users) {
                    EnterpriseUserResult enterpriseUser = new EnterpriseUserResult(user);
                    enterpriseUser.setEnterpriseId(enterpriseId);
                    try {
                        // Any exception, including the RuntimeException for an empty enterprise
                        // id, is printed and recorded, and the remaining rows still run.
                        saveEnterpriseUser(enterpriseUser);
                    } catch (Exception e) {
                        e.printStackTrace();
                        errors.add("登录号为[" + user.getUserName() + "]的用户创建失败");
                    }
                }
                //批量绑定用户
                for(BaseUserBean user : bindUsers) {
                    // The link is built from the stored user found by ID card, not from the
                    // imported row's values.
                    BaseUserBean buser = baseUserService.findUserByIdCardNum(user.getIdCardNum());
                    if(!PropertyUtil.objectNotEmpty(buser)){
                        errors.add("身份证号为[" + user.getIdCardNum() + "]的用户不存在，无法绑定");
                        continue;
                    }
                    EnterpriseUserResult enterpriseUser = new EnterpriseUserResult(buser);
                    enterpriseUser.setEnterpriseId(enterpriseId);
                    try {
                        // Only UserInfoException is caught here. A user already linked to this
                        // enterprise has that link updated back to state W.
                        addEnterpriseUser(enterpriseUser);
                    } catch (UserInfoException e) {
                        errors.add("身份证号为[" + enterpriseUser.getIdCardNum() + "]的用户已在其他企业中");
                    }
                }
            }
            return errors;
        }else{
            errors.add("企业不存在");
            return errors;
        }
    }

    /**
     * Marks row positions in dels for one field: type 1 is phone, 2 is login name and 3 is ID
     * card. It first removes later duplicates within the file from map and marks them, then asks
     * the DAO which remaining values already exist and marks those rows too. Only type 2 treats a
     * null or whitespace-only value as an error; for types 1 and 3 such rows are skipped.
     */
    public void dealUserInfo(Map<Integer,String> map, List<String> errors,Set<Integer> dels,Integer type){
        if(PropertyUtil.objectNotEmpty(map)) {
            //剔除重复的元素,登录名还剔除空白的元素
            List<String> itemList = new ArrayList<>();
            Iterator<Map.Entry<Integer, String>> it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Integer, String> entry = it.next();
                String item = entry.getValue();
                Integer key = entry.getKey();
                // Blankness is tested on the trimmed value, but the untrimmed value is stored and
                // compared, so " 138" and "138" count as different.
                if (PropertyUtil.objectNotEmpty(item) && PropertyUtil.objectNotEmpty(item.trim())) {
                    //判断是否存在
                    if (itemList.contains(item)) {
                        if (type.equals(1)) {
                            errors.add("手机号为[" + item + "]的用户在导入模板中已存在");
                        } else if(type.equals(2)){
                            errors.add("登录号[" + item + "]的用户在导入模板中已存在");
                        }
                        else if(type.equals(3)){
                            errors.add("身份证[" + item + "]的用户在导入模板中已存在");
                        }
                        dels.add(key);
                        it.remove();
                    } else {
                        itemList.add(item);
                    }
                }
                else{
                    if(type.equals(2)) {
                        errors.add("第" + (key+1) + "行用户的登录名为空");
                        dels.add(key);
                        it.remove();
                    }
                }
            }
            // itemList holds the distinct non-blank values. When it is empty, no DAO query runs.
            if(PropertyUtil.objectNotEmpty(itemList)) {
                List<String> repeats = new ArrayList<>();
                if(type.equals(1)){
                    repeats = enterpriseUserDao.findRepeatByPhone(itemList);
                }
                else if(type.equals(2)) {
                    repeats = enterpriseUserDao.findRepeatByUserName(itemList);
                }else if(type.equals(3)){
                    repeats = enterpriseUserDao.findRepeatByIdCardNum(itemList);
                }
                Iterator<Map.Entry<Integer, String>> iter = map.entrySet().iterator();
                if (PropertyUtil.objectNotEmpty(repeats)) {
                    while (iter.hasNext()) {
                        Map.Entry<Integer, String> next = iter.next();
                        String val = next.getValue();
                        Integer k = next.getKey();
                        // Each remaining row is compared against every returned value by exact
                        // string equality.
                        for (int i = 0; i < repeats.size(); i++) {
                            if (PropertyUtil.objectNotEmpty(repeats.get(i))) {
                                if (repeats.get(i).equals(val)) {
                                    if (type.equals(1)) {
                                        errors.add("手机号[" + val + "]的用户在数据库中已存在");
                                    }
                                    else if(type.equals(2)){
                                        errors.add("登录号[" + val + "]的用户在数据库中已存在");
                                    }
                                    else if(type.equals(3)){
                                        //身份证号已存在时,直接绑定，无需提示
                                    }
                                    // For type 3 the set passed in is reps, so a database match
                                    // turns the row into a binding rather than a rejection, with
                                    // no message.
                                    dels.add(k);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public List<String> findEnterpriseUserIdList(String enterpriseId) {
        return enterpriseUserDao.findEnterpriseUserIdList(enterpriseId);
    }

}
