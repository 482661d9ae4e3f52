/*
 * Imports users from a spreadsheet in three stages. The rows are parsed into OrgUserExcelBean
 * objects. analysisDataList then checks them: it groups rows by organization code, converts gender
 * text and professional-level values, and resolves every code to an organization id in a single
 * query. If anything fails to resolve, it returns an error text and nothing is saved. Otherwise
 * saveOrgUserList adds each user whose user name has no account yet, and that count feeds the
 * summary message.
 */
package org.solvera.components.organization.orguser.service.impl;

import java.io.InputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.solvera.components.organization.organization.bean.OrganizationBean;
import org.solvera.components.organization.organization.bean.OrganizationQuery;
import org.solvera.components.organization.organization.service.IOrganizationService;
import org.solvera.components.organization.orguser.bean.OrgUserBean;
import org.solvera.components.organization.orguser.bean.OrgUserExcelBean;
import org.solvera.components.organization.orguser.service.IOrgUserImportService;
import org.solvera.components.organization.orguser.service.IOrgUserService;
import org.solvera.components.securityworkbench.dict.bean.dto.DictDto;
import org.solvera.components.securityworkbench.dict.cache.service.impl.DictHelper;
import org.solvera.components.userinfo.account.bean.AccountBean;
import org.solvera.components.userinfo.account.bean.AccountQuery;
import org.solvera.components.userinfo.account.service.IAccountService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.components.utils.excel.ExcelImportResult;
import org.solvera.components.utils.excel.ExcelUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.organization.orguser.service.impl.OrgUserImportServiceImpl")
public class OrgUserImportServiceImpl implements IOrgUserImportService {
    @Autowired
    @Qualifier("org.solvera.components.organization.organization.service.impl.OrganizationServiceImpl")
    private IOrganizationService organizationService;
    @Autowired
    @Qualifier("org.solvera.components.organization.orguser.service.impl.OrgUserServiceImpl")
    private IOrgUserService orgUserService;
    @Autowired
    @Qualifier("org.solvera.components.userinfo.account.service.impl.AccountServiceImpl")
    private IAccountService accountService;

    /**
     * excel导入用户数据
     *
     * @param is
     * @return ImportResult
     */
    @Override
    public OrgUserExcelBean.ImportResult saveExcelUserList(InputStream is) throws Exception {
        //结果对象
        OrgUserExcelBean.ImportResult result = new OrgUserExcelBean().instanceImportResult();
        // Starts as failure, so the parse-error path and the analysis-error path report false
        // without setting it again.
        result.setResult(false);//默认导入失败
        //开始解析
        ExcelImportResult importResult = ExcelUtil.excelParsing(is, 3, OrgUserExcelBean.class);
        if (importResult.isResultSign()) {
            //导入成功，保存excel到数据表中
            List<OrgUserExcelBean> resultList = importResult.getResultList();
            // The array's slot 0 holds a Boolean. Slot 1 holds the user list when slot 0 is true,
            // and the error text otherwise.
            Object[] analysisResult = analysisDataList(resultList);
            if ((Boolean) analysisResult[0]) {
                // Slot 1 holds the List of OrgUserBean whenever slot 0 is true, which is the only
                // case that reaches this cast.
                int operateRow = saveOrgUserList((List<OrgUserBean>) analysisResult[1]);
                result.setResult(true);
                // Every row that was not saved is counted as a duplicate. For example, 10 rows
                // with 7 saved reports 10 imported, 7 succeeded and 3 repeated.
                result.setMessage(MessageFormat.format("本次共导入用户{0}个，其中导入成功{1}个用户，{2}个重复用户。",
                        resultList.size(), operateRow, resultList.size() - operateRow));
            } else {
                // The text names every unknown organization code and professional level at once,
                // not only the first one found.
                result.setMessage((String) analysisResult[1]);
            }
        } else {
            result.setMessage(importResult.getErrorMessage().toString());
        }
        return result;
    }

    /**
     * 保存用户集合
     *
     * @param orgUserList
     * @return
     */
    private int saveOrgUserList(List<OrgUserBean> orgUserList) throws Exception {
        int operateRow = 0;//默认新增0个用户
        // Users are added one at a time, and an exception from addOrgUser stops the loop and
        // propagates out of saveExcelUserList.
        for (OrgUserBean orgUser : orgUserList) {
            //判断用户是否存在
            String userName = orgUser.getUserName();
            //该用户已经存在，直接跳过
            if (!isUserExisted(userName)) {
                orgUserService.addOrgUser(orgUser);
                operateRow += 1;
            }
        }
        return operateRow;
    }

    /**
     * 判断用户名是否已经存在
     *
     * @param userName
     * @return true:存在，false:不存在
     */
    private boolean isUserExisted(String userName) {
        AccountQuery query = new AccountQuery();
        query.setQueryUserName(userName);
        List<AccountBean> list = accountService.findAccountList(query);
        // Any non-empty result counts as existing; how closely the user name must match is up to
        // the account service's query.
        if (PropertyUtil.objectNotEmpty(list))
            return true;
        return false;
    }

    /**
     * 对数据进行分析，. 分析字典是否都存在，部门编码是否存在
     * @param dataList
     * @return Object[] 下标为0：true或false 下标为1：如果为true，用户数据集合，否则错误信息String
     */
    private Object[] analysisDataList(List<OrgUserExcelBean> dataList) throws Exception {
        // Set to false on the first unknown level or code, but the loops keep going so that every
        // bad value is collected into the messages.
        boolean resultFlag = true;
        // Each bad value is added with a leading comma that is stripped later, so ",A01,B02"
        // becomes "A01,B02".
        String orgErrorMsg = "";//保存部门编码错误文字概述
        String proLevelMsg = "";//保存职级编码错误文字概述
        List<OrgUserBean> resultOrgUserList = new ArrayList<>();
        Map<String, List<OrgUserBean>> orgUserMap = new LinkedHashMap<>();

        // The dictionary is loaded once per import. It is keyed by dictValue, so spreadsheet cells
        // hold the value and the saved bean gets the dictId.
        List<DictDto> proLevelList = DictHelper.findListDictByCode("prolevel");
        Map<String, DictDto> proLevelMap = new HashMap<>();
        for (DictDto dict : proLevelList) {
            proLevelMap.put(dict.getDictValue(), dict);
        }
        //首先按部门分组
        for (OrgUserExcelBean bean : dataList) {
            // The LinkedHashMap keeps the codes in first-seen order, so the final list runs group
            // by group, with rows inside a group in sheet order.
            String key = bean.getOrganizationCode();
            List<OrgUserBean> orgUserList = orgUserMap.get(key);
            if (orgUserList == null) {
                orgUserList = new ArrayList<>();
            }
            //解析数据，性别解析，类型解析，部门id需要转换
            OrgUserBean orgUser = new OrgUserBean();
            //性别解析
            String genderStr = bean.getGenderStr();
            // Any other gender text leaves the gender field as the parser set it.
            if ("男".equals(genderStr)) {
                bean.setGender(1);
            }
            if ("女".equals(genderStr)) {
                bean.setGender(2);
            }

            //对职级进行解析
            String professionalLevel = bean.getProfessionalLevel();
            DictDto dictDto = proLevelMap.get(professionalLevel);
            if (dictDto == null) {
                resultFlag = false;
                proLevelMsg += "," + professionalLevel;
            } else {
                // The row's level value is replaced by the dictionary id before copying, so the
                // OrgUserBean carries the id.
                bean.setProfessionalLevel(dictDto.getDictId());
            }

            // BeanUtils copies from the second argument into the first, so every conversion above
            // must happen before this line to reach the saved bean.
            BeanUtils.copyProperties(orgUser, bean);
            orgUserList.add(orgUser);
            // Writing the list back matters only for a newly created list; for an existing one it
            // replaces the same reference.
            orgUserMap.put(key, orgUserList);
        }
        //然后获得所有的部门编码以及校验
        OrganizationQuery query = new OrganizationQuery();
        // All distinct codes go into one query instead of one query per code.
        query.setQueryOrganizationCodes(orgUserMap.keySet().toArray(new String[]{}));
        query.setPageSize(-1);
        List<OrganizationBean> orgList = organizationService.findOrganizationList(query);
        for (Iterator<String> ite = orgUserMap.keySet().iterator(); ite.hasNext(); ) {
            String orgCode = ite.next();
            List<OrgUserBean> orgUserList = orgUserMap.get(orgCode);
            String orgId = "";
            // Linear scan per code; the first organization with an equal code supplies the id.
            for (OrganizationBean org : orgList) {
                if (orgCode.equals(org.getOrganizationCode())) {
                    orgId = org.getOrganizationId();
                    break;
                }
            }
            // An unresolved code still gets its users added with an empty id, but the whole list
            // is discarded because the flag is now false.
            if (orgId == null || "".equals(orgId)) {
                resultFlag = false;
                orgErrorMsg += "," + orgCode;
            }
            //为用户填充部门id
            for (OrgUserBean userBean : orgUserList) {
                userBean.setOrganizationId(orgId);
                resultOrgUserList.add(userBean);
            }
        }
        //解析失败的描述
        if (resultFlag) {
            return new Object[]{resultFlag, resultOrgUserList};
        } else {
            if (PropertyUtil.objectNotEmpty(orgErrorMsg)) {
                orgErrorMsg = MessageFormat.format("不存在的部门编码：{0}。", orgErrorMsg.substring(1));
            }
            if (PropertyUtil.objectNotEmpty(proLevelMsg)) {
                proLevelMsg = MessageFormat.format("不存在的职级：{0}。", proLevelMsg.substring(1));
            }
            // For example, one unknown code X01 and one unknown level P9 join into
            // "不存在的部门编码：X01。不存在的职级：P9。". Either part is empty when it has no bad values.
            return new Object[]{resultFlag, orgErrorMsg + proLevelMsg};
        }
    }
}
