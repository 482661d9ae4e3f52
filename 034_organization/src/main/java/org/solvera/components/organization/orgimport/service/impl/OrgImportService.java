/*
 * Validates and imports organization rows read from a spreadsheet. checkData passes every row
 * through verifyOrganizationCode, which shares one code-count map across rows to catch repeated
 * codes and unknown parent codes, and then checks codes seen once against the database.
 * modifySingleExcel saves one row through saveOrgToDB, which places it under its parent or at the
 * top, and then rebuilds the cached organization map. Failures are recorded on the row and on the
 * shared FileImportDataBean, whose message buffer gets one line per problem.
 */
package org.solvera.components.organization.orgimport.service.impl;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.solvera.components.organization.OrganizationConstants;
import org.solvera.components.organization.organization.bean.OrganizationBean;
import org.solvera.components.organization.organization.bean.OrganizationQuery;
import org.solvera.components.organization.organization.service.IOrganizationService;
import org.solvera.components.organization.orgimport.bean.OrganizationExcelBean;
import org.solvera.components.securityworkbench.fileimport.bean.FileImportDataBean;
import org.solvera.components.securityworkbench.fileimport.service.DealDataAbstract;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.components.utils.excel.ExcelBean;
import org.solvera.core.cache.SolveRaCache;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service(value = "organizationInfo")
public class OrgImportService extends DealDataAbstract {

    @Autowired
    @Qualifier("org.solvera.components.organization.organization.service.impl.OrganizationServiceImpl")
    private IOrganizationService organizationService;

    @Autowired
    @Qualifier("solveraCache")
    private SolveRaCache solveRaCache;

    /**
     * 校验数据内容的有效性
     */
    @Override
    public boolean checkData(FileImportDataBean fileImportDataBean) {
        List<OrganizationExcelBean> orgExcelList = (List<OrganizationExcelBean>) fileImportDataBean.getExcelImportResult().getResultList();
        //记录编码出现次数，出现重复的编码时增1，数据库中已存在的上级编码记为0
        Map<String, Integer> orgCodeMap = new HashMap<String, Integer>();
        // A row counts as a success or failure by the row's own flag.
        int successCount = 0;
        int failCount = 0;
        // Rows are checked in sheet order, so a parent code is found in the map without a query
        // only when a row with that code comes earlier; otherwise verifyOrganizationCode looks it
        // up in the database.
        for (OrganizationExcelBean orgExcelBean : orgExcelList) {
            this.verifyOrganizationCode(orgExcelBean, fileImportDataBean, orgCodeMap);
            if (orgExcelBean.isExcuteFlag()) successCount++;
            else failCount++;
        }
        // These counts are taken before the database check below, which changes only the
        // import-wide flag, so a row whose code already exists in the database still counts as a
        // success.
        fileImportDataBean.setSuccessCount(successCount);
        fileImportDataBean.setFailCount(failCount);
        //检测只出现一次的编码在数据库中是否已存在，重复信息写入导入控制对象
        Iterator<Map.Entry<String, Integer>> entries = orgCodeMap.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<String, Integer> entry = entries.next();
            // Only value 1 is looked up: codes repeated in the file (2 or more) are already
            // reported, and 0 marks parent codes already found in the database.
            if (entry.getValue() == 1) {
                OrganizationBean organizationBean = organizationService.findOrganizationByCode(entry.getKey());
                if (PropertyUtil.objectNotEmpty(organizationBean)) {
                    fileImportDataBean.setExcuteFlag(false);
                    fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("编码为[" + entry.getKey() + "]的组织机构数据库有重复<br />"));
                }
            }
        }
        return fileImportDataBean.isExcuteFlag();
    }

    /**
     * 获取excel bean的真实类型
     */
    @Override
    public ExcelBean<?> findRealExcelBean() {
        return new OrganizationExcelBean();
    }

    /**
     * 将数据导入到数据库
     */
    @Override
    public void modifySingleExcel(FileImportDataBean fileImportDataBean, ExcelBean singleExcelBean) throws Exception {
        OrganizationExcelBean orgExcel = (OrganizationExcelBean) singleExcelBean;
        try {
            saveOrgToDB(fileImportDataBean, orgExcel);
        } catch (Exception ex) {
            // Marking the current Spring transaction rollback-only undoes this row's writes;
            // TransactionAspectSupport needs an active transaction here, or it throws instead.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            throw ex;
        }
        // Runs after each saved row: all organizations are reread and keyed by scope code, so
        // organizations sharing a scope code keep only the last one listed, and the result
        // replaces the cached map.
        OrganizationQuery organizationQuery = new OrganizationQuery();
        organizationQuery.setPageSize(-1);
        List<OrganizationBean> orgBeans = organizationService.findOrganizationList(organizationQuery);
        Map<String,OrganizationBean> orgMap = new HashMap<String,OrganizationBean>();
        for(OrganizationBean bean : orgBeans){
            orgMap.put(bean.getScopeCode(),bean);
        }
        solveRaCache.put("ORGANIZATION_LIST_CACHE_CODE",orgMap);
    }

    /**
     * 保存导入的数据
     */
    private void saveOrgToDB(FileImportDataBean fileImportDataBean,OrganizationExcelBean orgExcelBean) throws Exception {
        OrganizationBean organizationBean = new OrganizationBean();
        try {
            // With a parent code, the new organization sits one level below its parent and takes
            // its scope code and tree path, e.g. a parent at level 3 gives level 4; a parent that
            // is not found throws inside this try and fails the row.
            if (PropertyUtil.objectNotEmpty(orgExcelBean.getParOrganizationCode())) {
                OrganizationBean par_orgBean = organizationService.findOrganizationByCode(orgExcelBean.getParOrganizationCode());
                orgExcelBean.setParentId(par_orgBean.getOrganizationId());
                organizationBean.setOrganizationLevel(par_orgBean.getOrganizationLevel()+1);
                organizationBean.setScopeCode(par_orgBean.getScopeCode());
                organizationBean.setTreePath(par_orgBean.getTreePath());
            }else{
                // Without a parent code the row becomes a top organization: parent "-1", scope
                // "root", level 2 and tree path "-1/".
                orgExcelBean.setParentId("-1");
                organizationBean.setScopeCode("root");
                organizationBean.setOrganizationLevel(2);
                organizationBean.setTreePath("-1/");
            }
            //将excelBean中的属性拷贝到对象中
            BeanUtils.copyProperties(organizationBean,orgExcelBean);
            // copyProperties takes the destination first and copies matching properties from the
            // row, including the parentId set above; setting the state afterwards keeps the copy
            // from overwriting it.
            organizationBean.setOrganizationState(OrganizationConstants.ORGANIZATION_STATE_YES);
            organizationService.addOrganization(organizationBean);
        } catch (Exception e) {
            // A failure flags the row and the whole import and adds a message, then rethrows so
            // modifySingleExcel can mark the transaction for rollback.
            orgExcelBean.setExcuteFlag(false);
            fileImportDataBean.setExcuteFlag(false);
            fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("组织机构名称为[" + orgExcelBean.getOrganizationName() + "]的组织机构转化失败<br/>"));
            throw e;
        }
    }


    /**
     * 校验组织机构的编码是否重复
     *
     * @param orgExcelBean      excel组织机构Java Bean对象
     * @param fileImportDataBean 组织机构导入总控制对象
     * @param orgCodeMap        组织机构编码Map
     */
    private void verifyOrganizationCode(OrganizationExcelBean orgExcelBean, FileImportDataBean fileImportDataBean, Map<String, Integer> orgCodeMap) {
        //校验是否有重复的组织机构编码
        if (PropertyUtil.objectNotEmpty(orgCodeMap.get(orgExcelBean.getOrganizationCode()))) {
            // Every repeated row is marked failed; only the row that raises the count to 2 is
            // reported, so each duplicate code gives one message.
            orgCodeMap.put(orgExcelBean.getOrganizationCode(), orgCodeMap.get(orgExcelBean.getOrganizationCode()) + 1);
            orgExcelBean.setExcuteFlag(false);
            fileImportDataBean.setExcuteFlag(false);
            // Example: code A on three rows stores 1, then 2, then 3; the second and third rows
            // fail, only the second writes a message, and the first row stays valid.
            if (orgCodeMap.get(orgExcelBean.getOrganizationCode()) == 2) {
                fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("组织机构名称为[" + orgExcelBean.getOrganizationName() + "]对应的编码[" + orgExcelBean
                        .getOrganizationCode() + "]重复<br/>"));
            }
        } else {
            orgCodeMap.put(orgExcelBean.getOrganizationCode(), 1);
        }
        // 校验上级组织机构代码是否合法
        if(PropertyUtil.objectNotEmpty(orgExcelBean.getParOrganizationCode())
            && !PropertyUtil.objectNotEmpty(orgCodeMap.get(orgExcelBean.getParOrganizationCode()))
            && !"root".equals(orgExcelBean.getParOrganizationCode())){
            OrganizationBean organizationBean = organizationService.findOrganizationByCode(orgExcelBean.getParOrganizationCode());
            if(null == organizationBean){
                orgExcelBean.setExcuteFlag(false);
                fileImportDataBean.setExcuteFlag(false);
                fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("组织机构名称为[" + orgExcelBean.getOrganizationName() + "]对应的父编码["
                        + orgExcelBean.getParOrganizationCode() + "]不存在<br/>"));
            }else{
                // Storing 0 spares later rows with the same parent another query and keeps this
                // code out of checkData's database check of codes seen once.
                orgCodeMap.put(orgExcelBean.getParOrganizationCode(),0);
            }
        }
    }


}
