/*
 * Exposes classes to the check framework as the business code "Class". findCheckBus describes that
 * business: one target type, a "score" unit, and one target per class_type dictionary entry that
 * has classes, carrying that type's class score. findUserCheck turns a user's passed class
 * enrolments inside a time window into UserTarget records. support accepts only "Class", the same
 * code findCheckBus sets.
 */
package org.solvera.components.gtclasses.classbasic.service.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.solvera.components.gtchecks.api.CheckSupport;
import org.solvera.components.gtchecks.api.ICheckTarget;
import org.solvera.components.gtchecks.api.StudyCountBean;
import org.solvera.components.gtchecks.api.TargetSupport;
import org.solvera.components.gtchecks.api.UserTarget;
import org.solvera.components.gtclasses.base.ClassConstant;
import org.solvera.components.gtclasses.classbasic.bean.ClassCountBean;
import org.solvera.components.gtclasses.classbasic.service.IClassBasicInfoService;
import org.solvera.components.gtclasses.classstu.bean.ClassStuBean;
import org.solvera.components.gtclasses.classstu.bean.ClassStuQuery;
import org.solvera.components.gtclasses.classstu.service.IClassStuService;
import org.solvera.components.securityworkbench.dict.bean.dto.DictDto;
import org.solvera.components.securityworkbench.dict.cache.service.impl.DictHelper;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.gtclasses.classbasic.service.impl.ClassCheckTargetImpl")
public class ClassCheckTargetImpl implements ICheckTarget {

    @Autowired
    @Qualifier("org.solvera.components.gtclasses.classbasic.service.impl.ClassBasicInfoServiceImpl")
    private IClassBasicInfoService classBasicInfoService;

    @Autowired
    @Qualifier("org.solvera.components.gtclasses.classstu.service.impl.ClassStuServiceImpl")
    private IClassStuService classStuService;

    @Override
    public CheckSupport findCheckBus() {
        CheckSupport checkSupport = new CheckSupport();
        checkSupport.setCheckBusName("班级");
        checkSupport.setCheckBusCode("Class");
        Map<String,String> targetType = new LinkedHashMap<String,String>();
        targetType.put("all","所有班级");
        checkSupport.setTargetType(targetType);
        Map<String,String> targetUnit = new LinkedHashMap<String,String>();
        targetUnit.put("score","学时");
        checkSupport.setTargetUnit(targetUnit);
        List<TargetSupport> targetList = new ArrayList<TargetSupport>();
        // Each dictionary entry is a candidate range, and its key doubles as the numeric class
        // type and the range code.
        List<DictDto> dictList = DictHelper.findListDictByCode("class_type");
        for(DictDto dto : dictList){
            // parseInt throws NumberFormatException if a dictionary key is not numeric, and that
            // aborts the whole descriptor build.
            ClassCountBean countBean = classBasicInfoService.findCountBean(Integer.parseInt(dto.getDictKey()));
            // A type is skipped when its count bean is empty or it has no classes; for example, a
            // type with classNum 0 yields no TargetSupport.
            if(PropertyUtil.objectNotEmpty(countBean) && countBean.getClassNum() > 0){
                TargetSupport targetSupport = new TargetSupport();
                targetSupport.setRangeCode(dto.getDictKey());
                targetSupport.setRangeName(dto.getDictValue());
                Map<String,Object> rangeMap = new HashMap<String,Object>();
                // The "score" key matches the key registered in targetUnit, so the range value is
                // read in that unit.
                rangeMap.put("score",countBean.getClassScore());
                targetSupport.setRangeMap(rangeMap);
                targetList.add(targetSupport);
            }
        }
        checkSupport.setTargetList(targetList);
        return checkSupport;
    }

    @Override
    public List<UserTarget> findUserCheck(String userId, Date checkBeginTime, Date checkEndTime) {
        ClassStuQuery classStuQuery = new ClassStuQuery();
        classStuQuery.setQueryUserId(userId);
        classStuQuery.setQueryBeginTime(checkBeginTime);
        classStuQuery.setQueryEndTime(checkEndTime);
        // Only enrolments marked as passed are requested, so failed or pending ones never become
        // targets.
        classStuQuery.setQueryPassState(ClassConstant.PASS_STATE_YES);
        List<ClassStuBean> classStulist = classStuService.findPassClassStuList(classStuQuery);
        List<UserTarget> list = new ArrayList<UserTarget>();
        for(ClassStuBean bean : classStulist){
            UserTarget userTarget = new UserTarget();
            userTarget.setEntityId(bean.getClassId());
            userTarget.setEntityName(bean.getClassName());
            // Concatenating with "" turns the numeric type into a string, such as 3 into "3", the
            // same form as the rangeCode taken from the dictionary key.
            userTarget.setEntityType(bean.getClassType()+"");
            userTarget.setPassTime(bean.getPassTime());
            // The cast narrows the score to int, so a fractional score such as 2.5 becomes 2.
            userTarget.setScore((int)bean.getScore());
            // The userId comes from the caller and is not read from the bean.
            userTarget.setUserId(userId);
            userTarget.setPassState(bean.getPassState());
            list.add(userTarget);
        }
        return list;
    }

    @Override
    public StudyCountBean findUserCheckStudy(String userId,String checkId){
        // Returns a new StudyCountBean for any userId and checkId, without reading class data.
        return new StudyCountBean();
    }

    @Override
    public boolean support(String busType) {
        // With the literal first, a null busType returns false and does not throw.
        return "Class".equals(busType);
    }
}
