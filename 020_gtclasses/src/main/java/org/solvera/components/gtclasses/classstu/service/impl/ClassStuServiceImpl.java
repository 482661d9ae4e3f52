/*
 * Manages the records that tie students to classes: adding, updating, deleting, querying and
 * grouping them, and deciding whether a student may sign up. Every add, delete or verify-state
 * change also moves the verified and unverified counters on the class (updateVerifyStuNum, with
 * the verified delta first) and, when the record has a class organization, on that organization
 * (updateOrgStuNum). Adds and deletes publish an action map to ClassStuSubject, which is looked up
 * from Spring at each call, and pass-state changes publish to StuPassClassSubject.
 * checkIsSignUpClass runs the sign-up checks and may write the matching classOrgId onto the bean
 * before it is added.
 */
package org.solvera.components.gtclasses.classstu.service.impl;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.solvera.components.gtclasses.base.ClassConstant;
import org.solvera.components.gtclasses.base.OverClassUserException;
import org.solvera.components.gtclasses.classattention.service.IClassAttentionUserService;
import org.solvera.components.gtclasses.classbasic.bean.ClassBasicInfoBean;
import org.solvera.components.gtclasses.classbasic.service.IClassBasicInfoService;
import org.solvera.components.gtclasses.classbasic.service.IClassUserCheckMsg;
import org.solvera.components.gtclasses.classbasic.service.IClassUserCheckService;
import org.solvera.components.gtclasses.classorganization.bean.ClassOrganationBean;
import org.solvera.components.gtclasses.classorganization.bean.ClassOrganationQuery;
import org.solvera.components.gtclasses.classorganization.service.IClassOrganationService;
import org.solvera.components.gtclasses.classstu.bean.ClassStuBean;
import org.solvera.components.gtclasses.classstu.bean.ClassStuExcelBean;
import org.solvera.components.gtclasses.classstu.bean.ClassStuGroupBean;
import org.solvera.components.gtclasses.classstu.bean.ClassStuManualRule;
import org.solvera.components.gtclasses.classstu.bean.ClassStuQuery;
import org.solvera.components.gtclasses.classstu.bean.UserCertificateBean;
import org.solvera.components.gtclasses.classstu.bean.UserCertificateQuery;
import org.solvera.components.gtclasses.classstu.dao.IClassStuDao;
import org.solvera.components.gtclasses.classstu.entity.ClassStuEntity;
import org.solvera.components.gtclasses.classstu.extension.bean.UserIssueCertifiterExtensionBean;
import org.solvera.components.gtclasses.classstu.extension.bean.UserIssueCertifiterExtensionQuery;
import org.solvera.components.gtclasses.classstu.service.IClassStuService;
import org.solvera.components.gtclasses.exception.ClassException;
import org.solvera.components.gtclasses.subject.ClassStuSubject;
import org.solvera.components.gtclasses.subject.StuPassClassSubject;
import org.solvera.components.securityworkbench.utils.SwbUtils;
import org.solvera.components.signature.signrule.service.IOrgStuService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.components.utils.excel.ExcelUtil;
import org.solvera.core.module.config.ConfigHolder;
import org.solvera.utils.SpringBeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.gtclasses.classstu.service.impl.ClassStuServiceImpl")
public class ClassStuServiceImpl implements IClassStuService,IOrgStuService {

    @Autowired
    @Qualifier("org.solvera.components.gtclasses.classbasic.service.impl.ClassBasicInfoServiceImpl")
    private IClassBasicInfoService classBasicInfoService;

    @Autowired
    @Qualifier("org.solvera.components.gtclasses.classstu.dao.IClassStuDao")
    private IClassStuDao classStuDao;

    @Autowired
    @Qualifier("org.solvera.components.gtclasses.classorganization.service.impl.ClassOrganationServiceImpl")
    private IClassOrganationService classOrgService;

    @Autowired
    @Qualifier("org.solvera.components.gtclasses.subject.StuPassClassSubject")
    private StuPassClassSubject stuPassClassSubject;

    /**
     * Creates attention relations when students are added through addClassStu and removes them in
     * deleteClassStu; the portal add path never calls it.
     */
    @Autowired
    @Qualifier("org.solvera.components.gtclasses.classattention.service.impl.ClassAttentionUserServiceImpl")
    IClassAttentionUserService classAttentionUserService;

    @Override
    public int addClassStu(ClassStuBean classStu) {

        // Stays 0 when the verify state is neither empty, NO nor YES, because neither counter
        // branch below assigns it.
        int num = 0;
        ClassStuEntity tempClassStuEntity = null;
        // One row per id in getStuIds. Each entity comes from the same bean through toEntity, with
        // only userId replaced, so all of them share one verify state and classOrgId.
        for (String stuId : classStu.getStuIds()) {
            tempClassStuEntity = classStu.toEntity();
            tempClassStuEntity.setUserId(stuId);
            classStuDao.addClassStu(tempClassStuEntity);

            //添加好友关系
            classAttentionUserService.addClassAttentionUserByClass(classStu.getClassId(), stuId);
        }

        boolean hasOrgFlag = false;
        ClassOrganationBean classOrgBean = null;
        if (PropertyUtil.objectNotEmpty(classStu.getClassOrgId())) {
            hasOrgFlag = true;
            // The organization is loaded once for the whole batch, since every inserted row
            // carries the same classOrgId.
            classOrgBean = classOrgService.findClassOrganationById(classStu.getClassOrgId());
        }

        ClassBasicInfoBean classBasic = classBasicInfoService.findClassBasicInfoById(classStu.getClassId());
        // The last entity's state stands for the whole batch. An empty state counts as unverified,
        // so adding 3 ids with no state calls updateVerifyStuNum(classBasic, 0, 3) and
        // updateOrgStuNum(org, 0, 3).
        if (!PropertyUtil.objectNotEmpty(tempClassStuEntity.getVerifyState()) || ClassConstant.VERIFY_STATE_NO == tempClassStuEntity.getVerifyState()) {
            num = classBasicInfoService.updateVerifyStuNum(classBasic, 0, classStu.getStuIds().length);
            if (hasOrgFlag) {
                classOrgService.updateOrgStuNum(classOrgBean, 0, classStu.getStuIds().length);
            }
        }
        // A YES state moves the verified counter instead; for 3 ids that is
        // updateVerifyStuNum(classBasic, 3, 0). The method returns whatever updateVerifyStuNum
        // returns.
        if (PropertyUtil.objectNotEmpty(tempClassStuEntity.getVerifyState()) && ClassConstant.VERIFY_STATE_YES == tempClassStuEntity.getVerifyState()) {
            num = classBasicInfoService.updateVerifyStuNum(classBasic, classStu.getStuIds().length, 0);
            if (hasOrgFlag) {
                classOrgService.updateOrgStuNum(classOrgBean, classStu.getStuIds().length, 0);
            }
        }

        //推送通知
        Map<String, String> noticeMap = new HashMap<>();
        noticeMap.put("action", "create");
        noticeMap.put("classId", classBasic.getClassId());
        // Listeners receive the student user ids as one comma-joined string, e.g. "u1,u2,u3", not
        // the class-student record ids.
        noticeMap.put("userIdArr", StringUtils.join(classStu.getStuIds(), ","));
        ClassStuSubject classStuSubject = SpringBeanUtils.getBean(ClassStuSubject.class);
        classStuSubject.notifyListeners(noticeMap);
        return num;
    }

    @Override
    public int updateClassStu(ClassStuBean classStu) {
        // The stored record is read before the write so the old verify and pass states can be
        // compared with the new ones.
        ClassStuBean dbClassStu = findClassStuById(classStu.getClassStuId());
        // A missing verify state inherits the stored one, which makes the comparison below equal,
        // so no counter moves.
        if(classStu.getVerifyState()==null)
        	classStu.setVerifyState(dbClassStu.getVerifyState());
        // Only a change of verify state touches the counters; updateVerifyNum turns the old and
        // new states into class and organization deltas.
        if (dbClassStu.getVerifyState() != classStu.getVerifyState()) {
            ClassBasicInfoBean classBasic = classBasicInfoService.findClassBasicInfoById(dbClassStu.getClassId());
            ClassOrganationBean classOrgBean = null;
            if (PropertyUtil.objectNotEmpty(dbClassStu.getClassOrgId())) {
                classOrgBean = classOrgService.findClassOrganationById(dbClassStu.getClassOrgId());
            }
            this.updateVerifyNum(classStu, classBasic, dbClassStu.getVerifyState(), classOrgBean);
        }

        // Stamped on an update that sends PASS_STATE_YES without a pass time, so a repeated pass
        // overwrites the earlier time.
        if (ClassStuBean.PASS_STATE_YES.equals(classStu.getPassState()) && classStu.getPassTime() == null) {
            classStu.setPassTime(new Date());
        }

        // Written only after the counters are moved; dealAfterUpdate still holds the pre-update
        // copy and uses it to work out the pass delta.
        int rowNum = classStuDao.updateClassStu(classStu.toEntity());

        this.dealAfterUpdate(classStu, dbClassStu);

        return rowNum;
    }

    /**
     * Turns the pass-state transition into a delta of +1, -1 or 0 and notifies StuPassClassSubject
     * only when it is non-zero. An update that leaves the pass state empty does nothing here.
     */
    private void dealAfterUpdate(ClassStuBean currentClassStu, ClassStuBean dbClassStu) {
        //通过人数发生变化
        if (PropertyUtil.objectNotEmpty(currentClassStu.getPassState())) {
            int singleIncreaseStu = 0;
            //此次更新获取了学分
            if (ClassConstant.PASS_STATE_YES == currentClassStu.getPassState()) {
                //问更新前的是否已获取
                if (!PropertyUtil.objectNotEmpty(dbClassStu.getPassState()) || ClassConstant.PASS_STATE_NO == dbClassStu.getPassState()) {
                    // Example: old state empty or NO and new state YES gives +1, so listeners
                    // receive passIncreaseNum "1" together with the class's score.
                    singleIncreaseStu = 1;
                }
            } else {
                //此次更新前获取了学分，现取消
                if (PropertyUtil.objectNotEmpty(dbClassStu.getPassState()) && ClassConstant.PASS_STATE_YES == dbClassStu.getPassState()) {
                    // Any non-YES new state gives -1 only when the stored state was YES; NO to NO
                    // stays 0, and nothing is published.
                    singleIncreaseStu = -1;
                }
            }
            if (0 != singleIncreaseStu) {
                // The class is read by the stored record's classId, because the incoming bean may
                // not carry one.
                ClassBasicInfoBean classBean = classBasicInfoService.findClassBasicInfoById(dbClassStu.getClassId());
                Map<String, String> noticeMap = new HashMap<>();
                noticeMap.put("classId", classBean.getClassId());
                noticeMap.put("className", classBean.getClassInfoName());
                noticeMap.put("classType", classBean.getClassType() + "");
                noticeMap.put("userId", dbClassStu.getUserId());
                noticeMap.put("score", classBean.getScore() + "");
                // Every value in the notice is a string; class type and score are converted with +
                // "".
                noticeMap.put("passIncreaseNum", singleIncreaseStu + "");
                stuPassClassSubject.notifyListeners(noticeMap);
            }
        }
    }

    @Override
    public int deleteClassStu(String[] classStuIds) {

        // A single argument is treated as a comma-joined list, so ["a,b,c"] becomes three ids;
        // ["a"] stays one id.
        if (classStuIds.length == 1) {
            classStuIds = classStuIds[0].split(",");
        }

        ClassStuBean dbClassStu = null;
        int unVerifyNum = 0, verifyNum = 0;
        String classId = null;
        // Collects the student user ids in the same order as the record ids, for the delete
        // notice.
        String[] stuIds = new String[classStuIds.length];

        for (int i = 0, j = classStuIds.length; i < j; i++) {
            String classStuId = classStuIds[i];
            // Each record is loaded before anything is removed, because its class, user,
            // organization and verify state drive the counter changes.
            dbClassStu = findClassStuById(classStuId);

            //删除好友关系
            classAttentionUserService.deleteClassAttentionUser(dbClassStu.getClassId(), dbClassStu.getUserId());

            stuIds[i] = dbClassStu.getUserId();
            // The class is taken from the first record, and all class counter decrements below go
            // to that one class.
            if (null == classId) {
                classId = dbClassStu.getClassId();
            }
            boolean hasOrgFlag = false;
            ClassOrganationBean classOrgBean = null;
            if (PropertyUtil.objectNotEmpty(dbClassStu.getClassOrgId())) {
                hasOrgFlag = true;
                classOrgBean = classOrgService.findClassOrganationById(dbClassStu.getClassOrgId());
            }
            // Organization counters drop by one per record right away, while the class counters
            // are only tallied here. A record in any other verify state adjusts neither.
            if (ClassConstant.VERIFY_STATE_NO == dbClassStu.getVerifyState()) {
                if (hasOrgFlag) {
                    classOrgService.updateOrgStuNum(classOrgBean, 0, -1);
                }
                unVerifyNum += 1;
            } else if (ClassConstant.VERIFY_STATE_YES == dbClassStu.getVerifyState()) {
                if (hasOrgFlag) {
                    classOrgService.updateOrgStuNum(classOrgBean, -1, 0);
                }
                verifyNum += 1;
            }
        }

        // Tallies are negated so a single call subtracts them, e.g. 2 verified and 1 unverified
        // gives updateVerifyStuNum(classBasic, -2, -1). When both tallies are zero, no call is
        // made.
        if (null != classId) {
            ClassBasicInfoBean classBasic = classBasicInfoService.findClassBasicInfoById(classId);
            unVerifyNum = -1 * unVerifyNum;
            verifyNum = -1 * verifyNum;
            if (0 != verifyNum || 0 != unVerifyNum) {
                classBasicInfoService.updateVerifyStuNum(classBasic, verifyNum, unVerifyNum);
            }
        }

        //推送通知
        Map<String, String> noticeMap = new HashMap<>();
        noticeMap.put("action", "delete");
        noticeMap.put("classId", classId);
        noticeMap.put("userIdArr", StringUtils.join(stuIds, ","));
        ClassStuSubject classStuSubject = SpringBeanUtils.getBean(ClassStuSubject.class);
        classStuSubject.notifyListeners(noticeMap);
        // Rows are deleted last, after counters and the notice; the return value is the DAO's
        // count of deleted rows.
        return classStuDao.deleteClassStu(classStuIds);
    }

    @Override
    public List<ClassStuBean> findClassStuList(ClassStuQuery classStuQuery) {
        return classStuDao.findClassStuListByPage(classStuQuery);
    }

    @Override
    public ClassStuBean findClassStuById(String classStuId) {
        return classStuDao.findClassStuById(classStuId);
    }

    @Override
    public List<String> findStuIdsByClass(String classId) throws Exception{
        return classStuDao.findStuIdsByClass(classId);
    }

    @Override
    public void addClassStuBean(ClassStuBean classStu) {
        // Wraps the single userId into the stuIds array that addClassStu loops over, then clears
        // userId, since addClassStu sets it on each entity itself.
        String stuId = classStu.getUserId();
        classStu.setStuIds(new String[]{stuId});
        classStu.setUserId(null);
        addClassStu(classStu);
    }

    @Override
    public int updateStuInfoState(ClassStuBean classStu) {
        ClassStuBean dbClassStu = findClassStuById(classStu.getClassStuId());
        // The stored end score always replaces the caller's, with 0 when none is stored, so this
        // path never changes the end score.
        if (PropertyUtil.objectNotEmpty(dbClassStu.getEndScore())) {
            classStu.setEndScore(dbClassStu.getEndScore());
        } else {
            classStu.setEndScore(0f);
        }
        // Same verify-counter handling as updateClassStu, but a null incoming state is not filled
        // in, and no pass-state logic or pass notice follows.
        if (dbClassStu.getVerifyState() != classStu.getVerifyState()) {
            ClassBasicInfoBean classBasic = classBasicInfoService.findClassBasicInfoById(dbClassStu.getClassId());
            ClassOrganationBean classOrgBean = null;
            if (PropertyUtil.objectNotEmpty(dbClassStu.getClassOrgId())) {
                classOrgBean = classOrgService.findClassOrganationById(dbClassStu.getClassOrgId());
            }
            this.updateVerifyNum(classStu, classBasic, dbClassStu.getVerifyState(), classOrgBean);
        }
        return classStuDao.updateClassStu(classStu.toEntity());
    }


    /**
     * Maps the old verify state to counter deltas as (verified, unverified). YES to NO gives (-1,
     * +1) and YES to any other state gives (-1, 0). NO to YES gives (+1, -1) and NO to any other
     * state gives (0, -1). From AGAINST, only the new state's counter gains one. An old state
     * outside these cases gives (0, 0), yet the update calls still run.
     */
    private void updateVerifyNum(ClassStuBean classStu, ClassBasicInfoBean classBasic, int oldVerifyState, ClassOrganationBean classOrgBean) {
        int verifyNum = 0, noVerifyNum = 0;
        switch (oldVerifyState) {
            case ClassConstant.VERIFY_STATE_YES:
                verifyNum = -1;
                if (ClassConstant.VERIFY_STATE_NO == classStu.getVerifyState()) {
                    noVerifyNum = 1;
                }
                break;
            case ClassConstant.VERIFY_STATE_NO:
                noVerifyNum = -1;
                if (ClassConstant.VERIFY_STATE_YES == classStu.getVerifyState()) {
                    verifyNum = 1;
                }
                break;
            case ClassConstant.VERIFY_STATE_AGAINST:
                if (ClassConstant.VERIFY_STATE_NO == classStu.getVerifyState()) {
                    noVerifyNum = 1;
                } else if (ClassConstant.VERIFY_STATE_YES == classStu.getVerifyState()) {
                    verifyNum = 1;
                }
                break;
            default:
                break;
        }
        // A null class or organization skips that counter, which is how updateClassStu signals a
        // record without an organization.
        if (null != classBasic) {
            classBasicInfoService.updateVerifyStuNum(classBasic, verifyNum, noVerifyNum);
        }
        if (null != classOrgBean) {
            classOrgService.updateOrgStuNum(classOrgBean, verifyNum, noVerifyNum);
        }
    }

    /**
     * Synchronized because ClassStuManualRule.classId and loginCountMap are static and used by the
     * import. Two concurrent imports would otherwise reset or mix each other's counts.
     */
    @Override
    public synchronized void saveExcelUserList(InputStream is, HttpServletResponse response) throws Exception {
        //清空用户计数
        ClassStuManualRule.classId = "";
        ClassStuManualRule.loginCountMap.clear();
        // ExcelUtil looks up this Spring bean by name to handle each parsed ClassStuExcelBean row.
        String importDataClass = "org.solvera.components.gtclasses.classstu.service.impl.ClassStuImportDataServiceImpl";
        ExcelUtil.excelImport(response, importDataClass,
                null, is, 2, ClassStuExcelBean.class);
        //清空用户计数
        ClassStuManualRule.loginCountMap.clear();
    }

    @Override
    public List<String> findStuIdsByClassOrg(String classOrgId) {
        return classStuDao.findStuIdsByClassOrg(classOrgId);
    }

    @Override
    public int updateOrgStuCheckNum(String[] ids) {
        // Same comma-splitting rule as deleteClassStu.
        if (ids.length == 1) {
            ids = ids[0].split(",");
        }
        ClassStuBean classStu = null;
        for (int i = 0, j = ids.length; i < j; i++) {
            classStu = new ClassStuBean();
            classStu.setClassStuId(ids[i]);
            classStu.setVerifyState(ClassConstant.VERIFY_STATE_YES);
            // Each record is set to verified through updateStuInfoState, so class and organization
            // counters shift for any record that was not already verified.
            this.updateStuInfoState(classStu);
        }
        // Returns how many ids were processed, not how many rows changed.
        return ids.length;
    }

    public boolean isSupportSignStu(String orgType) {
        // Matches when "classinfo" occurs anywhere in the type string, not only as an exact value.
        return orgType.indexOf("classinfo") >= 0;
    }

    public List<String> findStuByOrg(String orgId) {
        // The organization id is passed as a class id, so the students returned are those enrolled
        // in the class with that id.
        return classStuDao.findStuIdsByClass(orgId);
    }

    /**
     * Works like addClassStu but adds no attention relations and checks capacity. The check runs
     * before the inserts, so when it throws, no row, counter or notice is
     * updated.
     */
    @Override
    public int addClassStuForPortal(ClassStuBean classStu) throws OverClassUserException {
        int num = 0;
        ClassBasicInfoBean classBasic = classBasicInfoService.findClassBasicInfoById(classStu.getClassId());
        //判断报名人数是否满了
        if (classBasic.getPlanStuNum() <= classBasic.getEntryStuNum() + classBasic.getNonAuditStuNum()) {
            throw new OverClassUserException("班级报名人数已满");
        }
        ClassStuEntity tempClassStuEntity = null;
        for (String stuId : classStu.getStuIds()) {
            tempClassStuEntity = classStu.toEntity();
            tempClassStuEntity.setUserId(stuId);
            classStuDao.addClassStu(tempClassStuEntity);
        }

        boolean hasOrgFlag = false;
        ClassOrganationBean classOrgBean = null;
        if (PropertyUtil.objectNotEmpty(classStu.getClassOrgId())) {
            hasOrgFlag = true;
            classOrgBean = classOrgService.findClassOrganationById(classStu.getClassOrgId());
        }

        // Counter handling matches addClassStu: an empty or NO state increases the unverified
        // counts by the number of ids, and YES increases the verified counts.
        if (!PropertyUtil.objectNotEmpty(tempClassStuEntity.getVerifyState()) || ClassConstant.VERIFY_STATE_NO == tempClassStuEntity.getVerifyState()) {
            num = classBasicInfoService.updateVerifyStuNum(classBasic, 0, classStu.getStuIds().length);
            if (hasOrgFlag) {
                classOrgService.updateOrgStuNum(classOrgBean, 0, classStu.getStuIds().length);
            }
        }
        if (PropertyUtil.objectNotEmpty(tempClassStuEntity.getVerifyState()) && ClassConstant.VERIFY_STATE_YES == tempClassStuEntity.getVerifyState()) {
            num = classBasicInfoService.updateVerifyStuNum(classBasic, classStu.getStuIds().length, 0);
            if (hasOrgFlag) {
                classOrgService.updateOrgStuNum(classOrgBean, classStu.getStuIds().length, 0);
            }
        }

        //推送通知
        Map<String, String> noticeMap = new HashMap<>();
        noticeMap.put("action", "create");
        noticeMap.put("classId", classBasic.getClassId());
        noticeMap.put("userIdArr", StringUtils.join(classStu.getStuIds(), ","));
        ClassStuSubject classStuSubject = SpringBeanUtils.getBean(ClassStuSubject.class);
        classStuSubject.notifyListeners(noticeMap);
        return num;
    }

    @Override
    public List<String> findActiveStuIdsByClass(String classId) {
        return classStuDao.findActiveStuIdsByClass(classId);
    }

    @Override
    public List<ClassStuBean> findPassClassStuList(ClassStuQuery classStuQuery) {
        return classStuDao.findPassClassStuList(classStuQuery);
    }

    @Override
    public ClassStuBean findClassStu(String classId, String userId) {
        ClassStuQuery classStuQuery = new ClassStuQuery();
        classStuQuery.setQueryClassId(classId);
        classStuQuery.setQueryUserId(userId);
        // Returns the single record for this class and user, or a null result when the user has
        // not signed up, which checkIsSignUpClass relies on.
        return classStuDao.findClassStu(classStuQuery);
    }


    @Override
    public void checkIsSignUpClass(ClassStuBean classStuBean) throws ClassException {
        ClassStuBean findClassStu = this.findClassStu(classStuBean.getClassId(), classStuBean.getUserId());
        if (PropertyUtil.objectNotEmpty(findClassStu)) {
            throw new ClassException("已经报此班级");
        }
        // The configured value is a Spring bean name. When it is empty, the rule check is skipped
        // entirely.
        String userCheckClassBean=ConfigHolder.getConfigValue("org.solvera.components.gtclasses.base","class_entry_verify");
        if(PropertyUtil.objectNotEmpty(userCheckClassBean)) {
	        IClassUserCheckService classUserCheckService = (IClassUserCheckService) SpringBeanUtils.getBean(userCheckClassBean);
	        IClassUserCheckMsg checkMsg = null;
	        try {
	            // The same bean must also implement IClassUserCheckMsg; a bean that only
	            // implements the check interface is rejected here with its own message.
	            checkMsg = (IClassUserCheckMsg) SpringBeanUtils.getBean(userCheckClassBean);
	        } catch (ClassCastException classCast) {
	            throw new ClassException("不支持新版班级规则校验");
	        }
	        // When the rule fails, the bean's own rule description is preferred over the generic
	        // message.
	        if (!classUserCheckService.checkUserClass(classStuBean.getUserId())) {
	            if (PropertyUtil.objectNotEmpty(checkMsg)) {
	                throw new ClassException(checkMsg.getCheckRuleDesc());
	            }
	            throw new ClassException("不符合报名规则");
	        }
        }
        ClassBasicInfoBean classBean = classBasicInfoService.findClassBasicInfoById(classStuBean.getClassId());
        // Unlike addClassStuForPortal, this capacity check counts only approved sign-ups
        // (entryStuNum), not pending ones.
        if (classBean.getEntryStuNum() >= classBean.getPlanStuNum()) {
            throw new ClassException("报名人数已满");
        }
        if (System.currentTimeMillis() < classBean.getEntryBeginTime().getTime()) {
            throw new ClassException("报名未开始");
        }
        // Passing the end time does not reject by itself: the organization check runs with
        // isOverTime true, so a class that needs no organization range still accepts late
        // sign-ups.
        if (System.currentTimeMillis() > classBean.getEntryEndTime().getTime()) {
        	//是否可以超时报名
            this.checkOrganation(classStuBean, classBean.getNeedRangeState(), true);
        } else {
        	//是否需要组织机构范围
            this.checkOrganation(classStuBean, classBean.getNeedRangeState(), false);
        }
    }

    /**
     * Does nothing unless the class needs an organization range. Otherwise the student's
     * organization must equal one of the class's organizations or one of its descendants from
     * findChildById. The first class organization that matches wins, in list order.
     */
    private void checkOrganation(ClassStuBean classStuBean, Integer needRangeState, boolean isOverTime) throws ClassException {
    	//是否需要组织机构范围
        if (ClassConstant.CLASS_NEED_RANGE_YES == needRangeState) {
        	//学员所在组织
            if (!PropertyUtil.objectNotEmpty(classStuBean.getOrganizationId())) {
                throw new ClassException("你不在组织机构中，该班级你无法报名，请联系管理员");
            }
            ClassOrganationQuery classOrgQuery = new ClassOrganationQuery();
            classOrgQuery.setQueryClassId(classStuBean.getClassId());
            //班级机构列表
            List<ClassOrganationBean> classDirectSubOrgList = classOrgService.findClassOrganationList(classOrgQuery);
            if (!PropertyUtil.objectNotEmpty(classDirectSubOrgList)) {
                throw new ClassException("当前班级暂未指定相关部门，请联系管理员进行设置");
            }
            ClassOrganationBean userClassOrganation = null;
            for (ClassOrganationBean bean : classDirectSubOrgList) {
                //学员所在组织和班级机构一致
                if (classStuBean.getOrganizationId().equals(bean.getOrgId())) {
                    userClassOrganation = bean;
                    break;
                }
                // Set when the match came from a descendant, so the outer loop stops at the same
                // class organization.
                boolean isChild = false;
                List<String> idList = SwbUtils.findAuthDataService().findChildById(bean.getOrgId());
                //班级机构下的所有组织机构
                for(String organizationId : idList){
                	//学员所在组织和班级机构下的组织一致
                	if (classStuBean.getOrganizationId().equals(organizationId)) {
                		userClassOrganation = bean;
                        isChild = true;
                        break;
                    }
                }
                if (isChild) {
                    break;
                }
            }
            if (!PropertyUtil.objectNotEmpty(userClassOrganation)) {
                throw new ClassException("你所在的部门[" + classStuBean.getOrganizationName() + "]不在该班级报名范围请联系管理员");
            }
            // Capacity per organization counts only approved sign-ups, e.g. 10 entered of a plan
            // of 10 is full.
            if (userClassOrganation.getOrgEntryStuNum() >= userClassOrganation.getOrgPlanStuNum()) {
                throw new ClassException("你所在的部门[" + classStuBean.getOrganizationName() + "]报名人数已满");
            }
            // Only an overTimeFlag of 2 blocks late sign-up; any other value lets it through after
            // the end time.
            if (isOverTime && 2 == userClassOrganation.getOverTimeFlag()) {
                throw new ClassException("报名已结束");
            }
            // Side effect that a later add relies on: the matched class organization's id is
            // written onto the bean, so its counters move when the record is inserted.
            classStuBean.setClassOrgId(userClassOrganation.getClassOrgId());
        }
    }

    @Override
    public List<String> findClassStuId(String classId, String enterpriseId) {
        // Filters the class's students by enterprise and returns only their ids.
        ClassStuQuery query = new ClassStuQuery();
        query.setQueryEnterpriseId(enterpriseId);
        query.setQueryClassId(classId);
        return classStuDao.findClassStuId(query);
    }

    @Override
    public List<String> findUserIdListByPassState(String classId, Integer passState) {
        return classStuDao.findUserIdListByPassState(classId, passState);
    }

    @Override
    public List<UserIssueCertifiterExtensionBean> findUserIssueCertificateList(UserIssueCertifiterExtensionQuery query) {
        return classStuDao.findUserIssueCertificateListByPage(query);
    }

    @Override
    public List<UserCertificateBean> findUserClassCertificateList(UserCertificateQuery userCertificateQuery) {
        return classStuDao.findUserClassCertificateList(userCertificateQuery);
    }

    /**
     * An empty group name does nothing. Otherwise the leader mark is cleared by group name within
     * this record's class, then this record is set to 1.
     */
    @Override
    public void updateGroupLeader(String classStuId, String groupName) {
        if(PropertyUtil.objectNotEmpty(groupName)){
            classStuDao.doCancelGroupLeader(findClassStuById(classStuId).getClassId(), groupName);
            ClassStuBean bean = new ClassStuBean();
            bean.setClassStuId(classStuId);
            bean.setGroupLeader(1);
            classStuDao.updateClassStu(bean.toEntity());
        }
    }

    @Override
    public int updateGroupName(ClassStuBean classStu) {
        return classStuDao.updateClassStu(classStu.toEntity());
    }

    /**
     * Builds one bucket per name from findGroupName, in that order, each holding the class records
     * with that exact group name. Records with an empty group name go into a final bucket named
     * "". The student list is scanned once per group name.
     */
    @Override
    public List<ClassStuGroupBean> findClassStuByGroupName(ClassStuQuery query) {
        List<ClassStuBean> list = classStuDao.findClassStuList(query.getQueryClassId());
        List<String> groupNameList = classStuDao.findGroupName(query.getQueryClassId());
        List<ClassStuGroupBean> resultList = new ArrayList<>();
        boolean flag = false;
        // Sorts by groupLeader ascending, with records lacking a leader value after those that
        // have one. Collections.sort is stable, so ties keep the DAO's order.
        Comparator<ClassStuBean> c = new Comparator<ClassStuBean>() {
            @Override
            public int compare(ClassStuBean o1, ClassStuBean o2) {
                if(PropertyUtil.objectNotEmpty(o1.getGroupLeader()) && PropertyUtil.objectNotEmpty(o2.getGroupLeader())){
                    return o1.getGroupLeader().compareTo(o2.getGroupLeader());
                }else if(!PropertyUtil.objectNotEmpty(o1.getGroupLeader()) && PropertyUtil.objectNotEmpty(o2.getGroupLeader())){
                    return 1;
                }else if(PropertyUtil.objectNotEmpty(o1.getGroupLeader()) && !PropertyUtil.objectNotEmpty(o2.getGroupLeader())){
                    return -1;
                }else{
                    return 0;
                }
            }
        };
        for(String groupName : groupNameList){
            ClassStuGroupBean groupBean = new ClassStuGroupBean();
            groupBean.setGroupName(groupName);
            for(ClassStuBean bean : list){
                if(PropertyUtil.objectNotEmpty(bean.getGroupName())){
                    if(bean.getGroupName().equals(groupName)){
                        groupBean.getClassStues().add(bean);
                    }
                }else{
                    // Set only inside the group loop; with no group names the check below
                    // builds the ungrouped bucket from the list.
                    flag = true;
                }
            }
            Collections.sort(groupBean.getClassStues(),c);
            resultList.add(groupBean);
        }
        // The ungrouped bucket is added only when some record lacks a group name, or when there
        // are no group names but the class has students. An empty class yields an empty list.
        if(flag || (groupNameList.isEmpty() && !list.isEmpty())){
            ClassStuGroupBean unGroupBean = new ClassStuGroupBean();
            unGroupBean.setGroupName("");
            for(ClassStuBean bean : list){
                if(!PropertyUtil.objectNotEmpty(bean.getGroupName())){
                    unGroupBean.getClassStues().add(bean);
                }
            }
            resultList.add(unGroupBean);
        }
        return resultList;
    }

    @Override
    public List<String> findGroupName(String classId) {
        return classStuDao.findGroupName(classId);
    }
}
