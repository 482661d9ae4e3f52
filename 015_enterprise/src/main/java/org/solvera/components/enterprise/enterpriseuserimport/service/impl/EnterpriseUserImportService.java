/*
 * Checks and imports the rows of an uploaded spreadsheet of users into the enterprise chosen for
 * the import. checkData is the check pass over every row. It maps the gender text to a code, then
 * checks login name, mobile number and ID card number. Each is tested against repeats in the
 * sheet, which per-call count maps track, and against records already stored. A failed check
 * clears both the row flag and the batch flag and appends a message that ends in an HTML line
 * break. modifySingleExcel then saves one row, either linking a user already found by ID card or
 * creating a new one, and notifies UserAddSubject listeners.
 */
package org.solvera.components.enterprise.enterpriseuserimport.service.impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.solvera.components.enterprise.enterpriseuser.extension.EnterpriseUserQuery;
import org.solvera.components.enterprise.enterpriseuser.extension.EnterpriseUserResult;
import org.solvera.components.enterprise.enterpriseuser.service.IEnterpriseUserService;
import org.solvera.components.enterprise.enterpriseuserimport.bean.EnterpriseUserExcelBean;
import org.solvera.components.enterprise.subject.UserAddSubject;
import org.solvera.components.securityworkbench.fileimport.bean.FileImportDataBean;
import org.solvera.components.securityworkbench.fileimport.service.DealDataAbstract;
import org.solvera.components.userinfo.account.bean.AccountBean;
import org.solvera.components.userinfo.account.dao.IAccountDao;
import org.solvera.components.userinfo.baseuser.bean.BaseUserBean;
import org.solvera.components.userinfo.baseuser.service.IBaseUserService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.components.utils.excel.ExcelBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * 单位用户信息导入
 */
@Service("enterpriseUserInfo")
public class EnterpriseUserImportService extends DealDataAbstract {
    @Autowired
    @Qualifier("org.solvera.components.userinfo.baseuser.service.impl.BaseUserServiceImpl")
    private IBaseUserService baseUserService;

    @Autowired
    @Qualifier("org.solvera.components.userinfo.account.dao.IAccountDao")
    private IAccountDao accountDao;

    @Autowired
    @Qualifier("org.solvera.components.enterprise.enterpriseuser.service.impl.EnterpriseUserServiceImpl")
    private IEnterpriseUserService enterpriseUserService;

    @Autowired
    @Qualifier("org.solvera.components.enterprise.subject.UserAddSubject")
    private UserAddSubject userAddSubject;

    /**
     * 单位用户信息导入校验
     *
     * @param fileImportDataBean
     * @return
     */
    public boolean checkData(FileImportDataBean fileImportDataBean) {
        //数据初始化
        String enterpriseId = fileImportDataBean.getSrcOrgId();
        int successCount = 0;
        int failCount = 0;
        // The unchecked cast relies on the parsed rows being EnterpriseUserExcelBean instances,
        // the type findRealExcelBean supplies.
        List<EnterpriseUserExcelBean> epUserExcelList = (List<EnterpriseUserExcelBean>) fileImportDataBean.getExcelImportResult().getResultList();
        //选中单位Id是否不为空
        if (PropertyUtil.objectNotEmpty(enterpriseId)) {
            //统计每个用户登录名个数、手机号个数和身份证号个数
            Map<String, Integer> countLoginName = new HashMap<String, Integer>();
            // These maps exist only for one call, so repeats are caught only within this sheet.
            // Each maps a value to the number of rows seen so far that carry it.
            Map<String, Integer> countPhoneNum = new HashMap<String, Integer>();
            Map<String, Integer> countIdCardNum = new HashMap<String, Integer>();
            //校验每一行数据
            for (EnterpriseUserExcelBean epUserExcelBean : epUserExcelList) {
                //处理性别字段
                String genderStr = epUserExcelBean.getGenderStr();
                // Any other gender text, including blank, leaves the gender unset and does not
                // fail the row.
                if ("男".equals(genderStr)) {
                    epUserExcelBean.setGender(1);
                }
                if ("女".equals(genderStr)) {
                    epUserExcelBean.setGender(2);
                }

                //用户名校验
                dealLoginName(fileImportDataBean, countLoginName, epUserExcelBean);

                //手机号校验
                dealMobilePhone(fileImportDataBean, epUserExcelBean, countPhoneNum);

                //身份证号校验
                dealIdCard(fileImportDataBean, epUserExcelBean, countIdCardNum, enterpriseId);
                //记录成功失败数
                if (epUserExcelBean.isExcuteFlag()) {
                    // A row counts as a success only if none of the three checks cleared its flag.
                    // Each check can append its own message, so one row may add several.
                    successCount++;
                } else {
                    failCount++;
                }
            }
        } else {
            // With no enterprise chosen, no row is checked: every row counts as failed and
            // successCount stays 0.
            failCount = epUserExcelList.size();
            fileImportDataBean.setExcuteFlag(false);
            fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("未选中企业<br/>"));
        }
        fileImportDataBean.setSuccessCount(successCount);
        fileImportDataBean.setFailCount(failCount);
        // This is the batch-wide flag, so one bad row makes the whole check return false even when
        // successCount is above zero.
        return fileImportDataBean.isExcuteFlag();
    }

    public ExcelBean<?> findRealExcelBean() {
        return new EnterpriseUserExcelBean();
    }

    /**
     * 身份证号校验
     *
     * @param fileImportDataBean
     * @param countIdCardNum
     * @param epUserExcelBean
     * @param enterpriseId
     */
    private void dealIdCard(FileImportDataBean fileImportDataBean, EnterpriseUserExcelBean epUserExcelBean, Map<String, Integer> countIdCardNum, String enterpriseId) {
        //是否填写
        String idCardNum = epUserExcelBean.getIdCardNum();
        // A blank ID card skips every ID check, so the row can still pass.
        if (!PropertyUtil.objectNotEmpty(idCardNum)) {
            return;
        }
        //excel内是否有重复与存在于其他公司中的用户，有的话加入计算
        if (PropertyUtil.objectNotEmpty(countIdCardNum.get(idCardNum))) {
            // A repeat in the sheet fails this row but not the first row that carried the number.
            // The message is written only when the count was 1. For three rows with one number,
            // row 1 sets 1, row 2 fails with a message and sets 2, and row 3 fails silently and
            // sets 3.
            epUserExcelBean.setExcuteFlag(false);
            fileImportDataBean.setExcuteFlag(false);
            if (1 == countIdCardNum.get(idCardNum)) {
                //从第一条身份证重复后才记录用户重复信息
                fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("身份证号码为[" + idCardNum + "]的用户信息重复<br/>"));
            }
            countIdCardNum.put(idCardNum, countIdCardNum.get(idCardNum) + 1);
        } else {
            countIdCardNum.put(idCardNum, 1);
            // Only the first occurrence is looked up. No stored user means a new person, and the
            // row passes.
            BaseUserBean bean = baseUserService.findUserByIdCardNum(idCardNum);
            if (PropertyUtil.objectNotEmpty(bean)) {
                EnterpriseUserQuery query = new EnterpriseUserQuery();
                query.setQueryUserId(bean.getUserId());
                List<EnterpriseUserResult> userList = enterpriseUserService.findEnterpriseUserList(query);
                //该用户是否已在企业中
                if (!PropertyUtil.objectNotEmpty(userList)) {
                    // The user exists but is in no enterprise, so the row passes and saveUserToDB
                    // will link that stored user.
                    return;
                } else {
                    epUserExcelBean.setExcuteFlag(false);
                    fileImportDataBean.setExcuteFlag(false);
                    // Only the enterprise of the first result is compared. A different one gives
                    // the "in another enterprise" message, and the same one gives "already
                    // invited".
                    if (!enterpriseId.equals(userList.get(0).getEnterpriseId())) {
                        fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("身份证号码为[" + idCardNum + "]的用户已在其他企业中<br/>"));
                    } else {
                        fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("身份证号码为[" + idCardNum + "]的用户已被邀请<br/>"));
                    }
                    // Raising the count to 2 means a later repeat in the sheet fails without
                    // adding the repeat message, since this message already covers the number.
                    countIdCardNum.put(idCardNum, countIdCardNum.get(idCardNum) + 1);
                }
            }
        }
    }

    /**
     * 手机号校验
     *
     * @param fileImportDataBean
     * @param epUserExcelBean
     * @param countPhoneNum
     */
    private void dealMobilePhone(FileImportDataBean fileImportDataBean, EnterpriseUserExcelBean epUserExcelBean, Map<String, Integer> countPhoneNum) {
        //是否填写
        String mobileNum = epUserExcelBean.getMobilePhone();
        // A blank mobile number skips all phone checks.
        if (!PropertyUtil.objectNotEmpty(mobileNum)) {
            return;
        }
        //excel内手机号是否有重复，有的话加入计算
        if (PropertyUtil.objectNotEmpty(countPhoneNum.get(mobileNum))) {
            // Repeats follow the same count scheme as the ID card check: only the second
            // occurrence writes a message, and the first row is not failed by it.
            epUserExcelBean.setExcuteFlag(false);
            fileImportDataBean.setExcuteFlag(false);
            if (1 == countPhoneNum.get(mobileNum)) {
                //第一条手机号重复后才记录用户重复信息
                fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("手机号码为[" + mobileNum + "]的用户信息重复<br/>"));
            }
            countPhoneNum.put(mobileNum, countPhoneNum.get(mobileNum) + 1);
        } else {
            countPhoneNum.put(mobileNum, 1);
            //校验手机号是否合法，校验手机号是否存在，有的话加入计算
            if (!mobileNum.matches("^1[3|4|5|7|8][0-9]\\d{4,8}$")) {
                epUserExcelBean.setExcuteFlag(false);
                fileImportDataBean.setExcuteFlag(false);
                fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("登录名为[" + epUserExcelBean.getUserName() + "]对应的手机号码[" + mobileNum + "]格式有误<br/>"));
            } else {
                // Only numbers in a valid format are looked up among stored users.
                if (PropertyUtil.objectNotEmpty(baseUserService.findUserByMobilePhone(mobileNum))) {
                    epUserExcelBean.setExcuteFlag(false);
                    fileImportDataBean.setExcuteFlag(false);
                    fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("手机号码为[" + mobileNum + "]的用户信息已存在<br/>"));
                }
            }
        }
    }

    /**
     * 用户名校验
     *
     * @param fileImportDataBean
     * @param countLoginName
     * @param epUserExcelBean
     */
    private void dealLoginName(FileImportDataBean fileImportDataBean, Map<String, Integer> countLoginName, EnterpriseUserExcelBean epUserExcelBean) {
        // No blank check is made here, so an empty or null name is counted and looked up like any
        // other.
        String loginName = epUserExcelBean.getUserName();
        if (PropertyUtil.objectNotEmpty(countLoginName.get(loginName))) {
            countLoginName.put(loginName, countLoginName.get(loginName) + 1);
            // Only the second occurrence fails its row and writes a message. For rows A, A, A, the
            // third row only raises the count to 3 and keeps its flag.
            if (countLoginName.get(loginName) == 2) {
                epUserExcelBean.setExcuteFlag(false);
                fileImportDataBean.setExcuteFlag(false);
                fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("登录名为[" + loginName + "]的用户重复。<br/>"));
            }
        } else {
            countLoginName.put(loginName, 1);
            //新登录名，判断是否在数据库中已存在
            List<AccountBean> accountList = accountDao.findAccountByAccountName(loginName);
            if (PropertyUtil.objectNotEmpty(accountList)) {
                epUserExcelBean.setExcuteFlag(false);
                fileImportDataBean.setExcuteFlag(false);
                fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("登录名为[" + loginName + "]的用户信息已存在<br/>"));
            }
        }
    }

    /**
     * Exceptions from saveUserToDB are caught here and become a row failure, so they do not reach
     * the caller. When the save fails inside its try, the row gets two messages: the conversion
     * message and this import-failed message.
     */
    public void modifySingleExcel(FileImportDataBean fileImportDataBean, ExcelBean<?> singleExcelBean) throws Exception {
        EnterpriseUserExcelBean epUserExcelBean = (EnterpriseUserExcelBean) singleExcelBean;
        try {
            saveUserToDB(fileImportDataBean, epUserExcelBean);
        } catch (Exception e) {
            e.printStackTrace();
            epUserExcelBean.setExcuteFlag(false);
            fileImportDataBean.setExcuteFlag(false);
            fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("用户名为[" + epUserExcelBean.getUserName() + "]的用户导入失败，失败原因请联系管理员。<br/>"));
        }
    }

    private void saveUserToDB(FileImportDataBean fileImportDataBean, EnterpriseUserExcelBean epUserExcelBean) throws Exception {
        String idCardNum = epUserExcelBean.getIdCardNum();
        // This lookup is outside the inner try, so a failure here adds only the import-failed
        // message from modifySingleExcel.
        BaseUserBean user = baseUserService.findUserByIdCardNum(idCardNum);
        String enterpriseId = fileImportDataBean.getSrcOrgId();
        try {
            EnterpriseUserResult enterpriseUser = new EnterpriseUserResult();
            // A stored user with this ID card is only linked to the enterprise. Otherwise the
            // row's matching properties are copied in and saved as a new enterprise user.
            if (PropertyUtil.objectNotEmpty(user)) {
                enterpriseUser.setUserId(user.getUserId());
                enterpriseUser.setEnterpriseId(enterpriseId);
                enterpriseUserService.addEnterpriseUser(enterpriseUser);
            } else {
                BeanUtils.copyProperties(enterpriseUser, epUserExcelBean);
                enterpriseUser.setEnterpriseId(enterpriseId);
                enterpriseUserService.saveEnterpriseUser(enterpriseUser);
            }

            Map<String, Object> map = new HashMap<String, Object>();
            map.put("userId", enterpriseUser.getUserId());
            map.put("enterpriseId", enterpriseId);
            map.put("otherParMap", fileImportDataBean.getOtherParMap());
            // The notification is inside the try, so an exception from a listener also marks the
            // row as failed.
            userAddSubject.notifyListeners(map);
        } catch (Exception e) {
            e.printStackTrace();
            epUserExcelBean.setExcuteFlag(false);
            fileImportDataBean.setExcuteFlag(false);
            fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("登录名为[" + epUserExcelBean.getUserName() + "]的用户实体转换失败<br/>"));
            throw e;
        }
    }
}
