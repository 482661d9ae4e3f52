/*
 * Imports a class's face-course schedule from a spreadsheet. checkData works over all parsed rows:
 * it stamps the class id, resolves time-slot codes from a dictionary and calls the optional
 * per-row hook. If no error has been flagged, it deletes the class's existing arrangements.
 * modifySingleExcel handles one row: it resolves course and teacher IDs according to configuration
 * and calls the hooks around saveFaceCourseArrangementInfo. That method inserts the arrangement,
 * links course, teacher and class, may create a signature rule, then updates the arrangement. All
 * errors go through the shared FileImportDataBean: the flag is set false and a message ending in
 * <br> is appended.
 */
package org.solvera.components.gtclasses.facecoursearrangementimport.service.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.solvera.components.gtclasses.classteacher.bean.ClassTeacherBean;
import org.solvera.components.gtclasses.classteacher.bean.ClassTeacherQuery;
import org.solvera.components.gtclasses.classteacher.service.IClassTeacherService;
import org.solvera.components.gtclasses.facecourse.bean.ClassFaceCourse;
import org.solvera.components.gtclasses.facecourse.bean.ClassFaceCourseResult;
import org.solvera.components.gtclasses.facecourse.bean.FaceCourseBasicBean;
import org.solvera.components.gtclasses.facecourse.bean.FaceCourseBasicQuery;
import org.solvera.components.gtclasses.facecourse.service.IClassFaceCourseService;
import org.solvera.components.gtclasses.facecourse.service.IFaceCourseBasicService;
import org.solvera.components.gtclasses.facecoursearrangement.FaceCourseArrangeConfigure;
import org.solvera.components.gtclasses.facecoursearrangement.bean.FaceCourseArrangementBean;
import org.solvera.components.gtclasses.facecoursearrangement.service.IFaceCourseArrangementService;
import org.solvera.components.gtclasses.facecoursearrangementimport.bean.FaceCourseArrangementExcelBean;
import org.solvera.components.gtclasses.facecoursearrangementimport.service.IDealFaceCourseArrangementImportService;
import org.solvera.components.gtclasses.facecourseevaluate.FaceCourseEvaluateQuery;
import org.solvera.components.gtteachers.teacher.bean.TeachersBean;
import org.solvera.components.gtteachers.teacher.bean.TeachersQuery;
import org.solvera.components.gtteachers.teacher.service.ITeachersService;
import org.solvera.components.securityworkbench.dict.bean.dto.DictDto;
import org.solvera.components.securityworkbench.dict.cache.service.impl.DictHelper;
import org.solvera.components.securityworkbench.fileimport.bean.FileImportDataBean;
import org.solvera.components.securityworkbench.fileimport.service.DealDataAbstract;
import org.solvera.components.signature.signrule.bean.SignatureRuleBean;
import org.solvera.components.signature.signrule.service.ISignatureRuleService;
import org.solvera.components.utils.DateUtils;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.components.utils.excel.ExcelBean;
import org.solvera.core.module.config.ConfigHolder;
import org.solvera.utils.SpringBeanUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("facecoursearrgementimport")
public class FaceCourseArrgementImportServiceImp extends DealDataAbstract {

    /**
     * The qualifier pins one named implementation of the arrangement service, which is used for
     * delete, add and update.
     */
    @Autowired
    @Qualifier("org.solvera.components.gtclasses.facecoursearrangement.service.impl.FaceCourseArrangementServiceImpl")
    private IFaceCourseArrangementService faceCourseArrangementService;

    @Autowired
    private IFaceCourseBasicService faceCourseBasicService;

    @Autowired
    private ITeachersService teacherService;

    @Autowired
    private ISignatureRuleService signRuleService;

    @Autowired
    private IClassTeacherService classTeacherService;

    @Autowired
    private IClassFaceCourseService classFaceCourseService;

    @Override
    public boolean checkData(FileImportDataBean fileImportDataBean) {
        String classID = fileImportDataBean.getSrcOrgId();
        // Without a class id no row can be assigned, so the import fails before any row is
        // touched.
        if(!PropertyUtil.objectNotEmpty(classID)){
            fileImportDataBean.setExcuteFlag(false);
            fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("面授课程对应班级ID不存在。<br>"));
            return fileImportDataBean.isExcuteFlag();
        }
        // An empty setting leaves the hook null and every hook call is skipped. A bean that does
        // not implement the hook interface fails on this cast.
        String faceCourseImportService = ConfigHolder.getConfigValue("org.solvera.components.gtclasses.base","face_course_default_service");
        IDealFaceCourseArrangementImportService dealFaceCourseArrangementImportService = null;
        if(PropertyUtil.objectNotEmpty(faceCourseImportService)){
            dealFaceCourseArrangementImportService =  (IDealFaceCourseArrangementImportService)SpringBeanUtils.getBean(faceCourseImportService);
        }
        List<FaceCourseArrangementExcelBean> faceCourseArrangementList = fileImportDataBean.getExcelImportResult().getResultList();
        // The dictionary is loaded once and reused for every row rather than fetched per row.
        List<DictDto> courseTimeSlotList = DictHelper.findListDictByCode("face_course_time_slot");
        for(FaceCourseArrangementExcelBean faceCourseArrangementExcelBean : faceCourseArrangementList){
            faceCourseArrangementExcelBean.setClassId(classID);
            //课程时间段
            String realTimeSlot =  findRealValueByDict(fileImportDataBean,
                                    faceCourseArrangementExcelBean,
                                    courseTimeSlotList,
                                    faceCourseArrangementExcelBean.getTimeSlotStr()
                                );
            faceCourseArrangementExcelBean.setTimeSlot(realTimeSlot);
            // The hook can flag errors on the shared import bean, and those errors then block the
            // delete below.
            if(PropertyUtil.objectNotEmpty(dealFaceCourseArrangementImportService)){
                dealFaceCourseArrangementImportService.checkSingleFaceCourseArrangement(fileImportDataBean,faceCourseArrangementExcelBean);
            }
        }
        // Every existing arrangement of the class is deleted once all rows have passed the
        // checks. The import therefore replaces the class schedule only when it is accepted.
        if(fileImportDataBean.isExcuteFlag()){
            deleteAllFaceCourseArrangement(classID);
        }
        // Nothing here sets the flag to true, so a flag already false on entry stays false and the
        // delete is skipped.
        return fileImportDataBean.isExcuteFlag();
    }

    /**
     * 删除该班级的所有面授课程安排数据
     * @param classID
     */
    private void deleteAllFaceCourseArrangement(String classID) {
        faceCourseArrangementService.deleteFaceCourseArrangementByClassID(classID);
    }

    /**
     * 导入excel的实体类
     */
    @Override
    public ExcelBean<?> findRealExcelBean() {
        // Supplies the row type that sheet rows are parsed into. modifySingleExcel casts each row
        // back to this type.
        return new FaceCourseArrangementExcelBean();
    }

    /**
     * 修改单笔数据
     * @param fileImportDataBean
     * @param singleExcelBean
     * @throws Exception
     */
    @Override
    public void modifySingleExcel(FileImportDataBean fileImportDataBean, ExcelBean<?> singleExcelBean) throws Exception {
        FaceCourseArrangementExcelBean faceCourseArrangementExcelBean = (FaceCourseArrangementExcelBean) singleExcelBean;

        // Both switches are read on every call, so a configuration change applies from the next
        // row on.
        boolean isLinkCourse = FaceCourseArrangeConfigure.isLinkCourse(); //是否关联课程
        boolean isLinkTeacher = FaceCourseArrangeConfigure.isLinkTeacher();//是否关联老师

        String teacherName = faceCourseArrangementExcelBean.getTeacherName();
        // The course is matched on both name and teacher name, and exactly one match is required.
        // Zero or several matches set the error and return before any save or hook call. For
        // example, two library entries with the same course and teacher name reject the row.
        if(isLinkCourse){
            String faceCourseName = faceCourseArrangementExcelBean.getFaceCourseName();
            List<FaceCourseBasicBean> courseList = findFaceCourseList(faceCourseName, teacherName);
            if (courseList==null || courseList.size()==0){
                fileImportDataBean.setExcuteFlag(false);
                fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("课程名称：" + faceCourseName + "，教师名称：" + teacherName + ",在面授课程库中不存在。<br>"));
                return;
            }
            if (courseList.size()>1){
                fileImportDataBean.setExcuteFlag(false);
                fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("课程名称：" + faceCourseName + "，教师名称：" + teacherName + ",在面授课程库中存在多条重复数据，请在面授课程库中先完成修改。<br>"));
                return;
            }
            faceCourseArrangementExcelBean.setFaceCourseId(courseList.get(0).getFaceCourseId());
        }

        // A blank teacher name skips this lookup even when linking is on, leaving teacherId empty.
        // No class-teacher link is made later in that case.
        if (isLinkTeacher && teacherName!=null && !"".equals(teacherName)){
            TeachersQuery teachersQuery = new TeachersQuery();
            teachersQuery.setQueryEqTeacherName(teacherName);
            List<TeachersBean> teacherList = teacherService.findTeachersList(teachersQuery);
            if (teacherList==null || teacherList.size()==0){
                fileImportDataBean.setExcuteFlag(false);
                fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("教师名称：" + teacherName + ",在师资库中不存在。<br>"));
                return;
            }
            if (teacherList.size()>1){
                fileImportDataBean.setExcuteFlag(false);
                fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("教师名称：" + teacherName + ",在师资库中存在多条重复数据，请在师资库库中先完成修改。<br>"));
                return;
            }
            faceCourseArrangementExcelBean.setTeacherId(teacherList.get(0).getTeacherId());
        }

        // The hook bean is looked up again for each row, in the same way as in checkData.
        String faceCourseImportService = ConfigHolder.getConfigValue("org.solvera.components.gtclasses.base","face_course_default_service");
        IDealFaceCourseArrangementImportService dealFaceCourseArrangementImportService = null;
        if(PropertyUtil.objectNotEmpty(faceCourseImportService)){
            dealFaceCourseArrangementImportService =  (IDealFaceCourseArrangementImportService)SpringBeanUtils.getBean(faceCourseImportService);
        }

        if(PropertyUtil.objectNotEmpty(dealFaceCourseArrangementImportService)){
            dealFaceCourseArrangementImportService.saveBeforeAddBasicInfo(fileImportDataBean,faceCourseArrangementExcelBean);
        }

        try {
            saveFaceCourseArrangementInfo(fileImportDataBean, faceCourseArrangementExcelBean);
        }catch (Exception e){
            fileImportDataBean.setExcuteFlag(false);
            fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("面授课程实体转化失败，在确保导入Excel没问题的情况下，请联系管理员。<br>"));
            e.printStackTrace();
        }

        if(PropertyUtil.objectNotEmpty(dealFaceCourseArrangementImportService)){
            dealFaceCourseArrangementImportService.saveAfterAddBasicInfo(fileImportDataBean,faceCourseArrangementExcelBean);
        }
    }

    /**
     * Exact-match query on both course name and teacher name. It is shared by the linking check
     * and the isWithCourse fallback.
     */
    private List<FaceCourseBasicBean> findFaceCourseList(String faceCourseName,String teacherName){
        FaceCourseBasicQuery faceCourseBasicQuery = new FaceCourseBasicQuery();
        faceCourseBasicQuery.setQueryEqCourseName(faceCourseName);
        faceCourseBasicQuery.setQueryEqTeacherName(teacherName);
        return faceCourseBasicService.findFaceCourseBasicList(faceCourseBasicQuery);
    }

    /**
     * 添加面授课程安排信息
     */
    private void saveFaceCourseArrangementInfo(FileImportDataBean fileImportDataBean,FaceCourseArrangementExcelBean faceCourseArrangementExcelBean) throws Exception{
        FaceCourseArrangementBean faceCourseArrangementBean=new FaceCourseArrangementBean();
        // Copies every property with matching names, including classId, the resolved IDs, timeSlot
        // and the times, from the row to the persistent bean.
        BeanUtils.copyProperties(faceCourseArrangementExcelBean,faceCourseArrangementBean);
        // The arrangement is inserted first and updated at the end, so the faceCourseId and
        // signRuleId set in between reach storage only through that final update.
        faceCourseArrangementService.addFaceCourseArrangement(faceCourseArrangementBean);

        //判断课程是否要进行课程和课程安排的关联
        if (FaceCourseArrangeConfigure.isWithCourse()){
            String faceCourseId = faceCourseArrangementExcelBean.getFaceCourseId();
            // When course linking was off or gave no id, the fallback takes the first match by
            // name and teacher. Unlike the linking path, it accepts several matches. With no match
            // it creates a library course from the arrangement's name and teacher.
            if(faceCourseId==null || "".equals(faceCourseId)){
                List<FaceCourseBasicBean> fcList = findFaceCourseList(faceCourseArrangementExcelBean.getFaceCourseName(),
                                                                    faceCourseArrangementExcelBean.getTeacherName());
                if (fcList==null || fcList.size()==0) {
                    FaceCourseBasicBean faceCourseBasic = new FaceCourseBasicBean();
                    faceCourseBasic.setCourseName(faceCourseArrangementBean.getFaceCourseName());
                    faceCourseBasic.setTeacherName(faceCourseArrangementBean.getTeacherName());
                    faceCourseBasic.setTeacherId(faceCourseArrangementBean.getTeacherId());
                    faceCourseBasicService.addFaceCourseBasic(faceCourseBasic);
                    // The new id is read from the bean after addFaceCourseBasic, so it is whatever
                    // that call sets on the bean.
                    faceCourseId = faceCourseBasic.getFaceCourseId();
                }else{
                    faceCourseId = fcList.get(0).getFaceCourseId();
                }
            }
            // With isWithCourse off this block is skipped, and the arrangement keeps the
            // faceCourseId copied from the row, possibly empty.
            faceCourseArrangementBean.setFaceCourseId(faceCourseId);
        }

        //处理与老师的关系
        String teacherId = faceCourseArrangementExcelBean.getTeacherId();
        //如果teacherId存在且尚未与班级关联，则将该老师与班级进行关联
        if(teacherId!=null && !"".equals(teacherId)){
            ClassTeacherQuery classTeacherQuery = new ClassTeacherQuery();
            classTeacherQuery.setQueryTeacherId(teacherId);
            classTeacherQuery.setQueryClassId(faceCourseArrangementBean.getClassId());
            // A link row is added only when this teacher has none for this class, so repeated rows
            // with the same teacher add one link. The new link is created with the manager flag
            // value 2.
            List<ClassTeacherBean> teacherList = classTeacherService.findClassTeacherList(classTeacherQuery);
            if(teacherList==null || teacherList.size()==0){
                ClassTeacherBean classTeacher = new ClassTeacherBean();
                classTeacher.setClassId(faceCourseArrangementBean.getClassId());
                classTeacher.setTeacherIds(new String[]{teacherId});
                classTeacher.setIsClassManager(2);
                classTeacherService.addClassTeacher(classTeacher);
            }
        }

        //课程要与班级进行关联
        if(faceCourseArrangementBean.getFaceCourseId()!=null && !"".equals(faceCourseArrangementBean.getFaceCourseId())){


            FaceCourseEvaluateQuery query = new FaceCourseEvaluateQuery();
            query.setQueryClassId(faceCourseArrangementBean.getClassId());
            query.setQueryFaceCourseId(faceCourseArrangementBean.getFaceCourseId());
            // The class-course link is checked first and saved as a one-element list only when
            // absent. Several arrangements of one course in a class then share a single link.
            List<ClassFaceCourseResult> classFaceCourseList = classFaceCourseService.findClassFaceCourseByPage(query);
            if(classFaceCourseList==null || classFaceCourseList.size()==0){
                List<ClassFaceCourse> faceCourseList = new ArrayList<>();
                ClassFaceCourse classFaceCourse = new ClassFaceCourse();
                classFaceCourse.setFaceCourseId(faceCourseArrangementBean.getFaceCourseId());
                classFaceCourse.setClassId(faceCourseArrangementBean.getClassId());
                faceCourseList.add(classFaceCourse);
                classFaceCourseService.saveClassFaceCourseList(faceCourseList);
            }
        }

        //签到
        if(faceCourseArrangementExcelBean.getSignInStartTime()!=null && !"".equals(faceCourseArrangementExcelBean.getSignInStartTime())){
            // The rule uses the class id as application code and the course name as application
            // name.
            SignatureRuleBean signRule = new SignatureRuleBean();
            signRule.setApplicationCode(faceCourseArrangementBean.getClassId());
            signRule.setApplicationName(faceCourseArrangementBean.getFaceCourseName());

            //开始 --> 结束
            signRule.setSignInBeginTime(
                    DateUtils.parseDate(faceCourseArrangementExcelBean.getTrainingDate(), faceCourseArrangementExcelBean.getSignInStartTime())
            );
            signRule.setSignInEndTime(
                    DateUtils.parseDate(faceCourseArrangementExcelBean.getTrainingDate(), faceCourseArrangementExcelBean.getSignInEndTime())
            );
            //签退
            signRule.setSignOutBeginTime(
                    DateUtils.parseDate(faceCourseArrangementExcelBean.getTrainingDate(), faceCourseArrangementExcelBean.getSignOutStartTime())
            );
            signRule.setSignOutEndTime(
                    DateUtils.parseDate(faceCourseArrangementExcelBean.getTrainingDate(), faceCourseArrangementExcelBean.getSignOutEndTime())
            );

            // Fixed values given to every rule created by this import.
            signRule.setActiveState(1);
            signRule.setOrgCode("classinfo");
            signRule.setCreateTime(new Date());
            signRule.setSignIntervalTime(0);
            signRule.setSignRuleFlag(2);
            signRule.setSingleSignTimes(0);

            signRuleService.addSignatureRule(signRule);

            // The rule id is read after addSignatureRule and stored on the arrangement for the
            // final update.
            faceCourseArrangementBean.setSignRuleId(signRule.getRuleId());
        }
        faceCourseArrangementService.updateFaceCourseArrangement(faceCourseArrangementBean);
    }
}
