/*
 * Joins class face course links with evaluation instance items. Reading pages the links for a
 * query, fetches the items they reference in one call, and pairs them by instance item id. Writing
 * deletes a class's links, creates one evaluation item per arranged course from a configured
 * template, and saves new links that point at those items by position.
 */
package org.solvera.components.gtclasses.facecourseevaluate.service.impl;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.gtclasses.facecourse.bean.ClassFaceCourse;
import org.solvera.components.gtclasses.facecourse.bean.ClassFaceCourseResult;
import org.solvera.components.gtclasses.facecourse.service.IClassFaceCourseService;
import org.solvera.components.gtclasses.facecoursearrangement.FaceCourseArrangeConfigure;
import org.solvera.components.gtclasses.facecoursearrangement.service.IFaceCourseArrangementService;
import org.solvera.components.gtclasses.facecourseevaluate.FaceCourseEvaluate;
import org.solvera.components.gtclasses.facecourseevaluate.FaceCourseEvaluateQuery;
import org.solvera.components.gtclasses.facecourseevaluate.service.IFaceCourseEvaluateService;
import org.solvera.components.interact.InteractConstants;
import org.solvera.components.interact.instanceitem.bean.InstanceItemBean;
import org.solvera.components.interact.instanceitem.bean.InstanceItemQuery;
import org.solvera.components.interact.instanceitem.service.IInstanceItemService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service("org.solvera.components.gtclasses.facecourseevaluate.service.impl.FaceCourseEvaluateServiceImpl")
public class FaceCourseEvaluateServiceImpl implements IFaceCourseEvaluateService {

    @Autowired
    private IClassFaceCourseService classFaceCourseService;
    @Autowired
    private IInstanceItemService instanceItemService;
    @Autowired
    private IFaceCourseArrangementService faceCourseArrangeService;

    @Override
    public List<FaceCourseEvaluate> findClassFaceCourseList(FaceCourseEvaluateQuery query) {
        List<FaceCourseEvaluate> resultList = new ArrayList<>();//返回的结果集合
        // The query's filters and page go to this call, and later steps only enrich its rows.
        List<ClassFaceCourseResult> classFaceList = classFaceCourseService.findClassFaceCourseByPage(query);//班级关联的面授课程集合
        if (classFaceList == null || classFaceList.size() == 0){
            return resultList;
        }
        List<String> queryInstanceItemIds = new ArrayList<>();
        for (ClassFaceCourseResult result : classFaceList) {
            queryInstanceItemIds.add(result.getInstanceItemId());
        }
        InstanceItemQuery instanceItemQuery = new InstanceItemQuery();
        instanceItemQuery.setPageSize(-1);
        instanceItemQuery.setQueryInstanceItemIds(queryInstanceItemIds.toArray(new String[0]));
        instanceItemQuery.setQueryInstanceSrcCode("instance_class_course");
        List<InstanceItemBean> itemList = instanceItemService.findInstanceItemAndGroupListByPage(instanceItemQuery);
        // If no items come back at all, an empty list is returned even when face courses were
        // found, so no course rows appear in that case.
        if (itemList == null || itemList.size() == 0){
            return resultList;
        }

        for (ClassFaceCourseResult classFace : classFaceList) {
            FaceCourseEvaluate fcEval = null;
            // Every item is scanned with no break, so if two items share an id the last one wins,
            // and the cost grows as courses times items.
            for (InstanceItemBean item : itemList) {
                if (item.getInstanceItemId().equals(classFace.getInstanceItemId())){
                    fcEval = new FaceCourseEvaluate(item.toEntity());
                    fcEval.setUnreplyPerson(item.getUnreplyPerson());
                }
            }
            // A course whose item was not returned still appears, as an empty evaluation that
            // holds only the course.
            if (fcEval == null){
                fcEval = new FaceCourseEvaluate();
            }
            fcEval.setFaceCourse(classFace);
            resultList.add(fcEval);
        }
        return resultList;
    }

    @Override
    public void saveFaceCourseEvaluateRule(String classId) throws Exception {
        // Deletion comes first, so rerunning this replaces links rather than duplicating them. A
        // class with no courses ends up with no links at all.
        classFaceCourseService.deleteClassFaceCourseByClassId(classId);//删除所有班级面授课程关联记录
        List<String> courseIds = faceCourseArrangeService.findClassCourseIdsByclassId(classId);//找到班级对应的课程
        if (courseIds == null || courseIds.size() == 0){
            return;
        }
        //读取班级面授课程评估模板名称，生成面授评估
        String tplName = FaceCourseArrangeConfigure.getCourseEvalTemplate();
        // A missing template name throws IllegalArgumentException, after the old links have
        // already been deleted.
        Assert.notNull(tplName,"班级面授课程教学评估模版名称配置内容不能为空");
        // One item is requested per course, and the returned list is paired with courseIds by
        // index below.
        List<InstanceItemBean> itemList = instanceItemService.saveInstanceItemsByTplAndInstance(tplName, InteractConstants.ITEM_ITEM_TYPE_ASSESSMENT, "instance_class_course", classId, courseIds.size());

        List<ClassFaceCourse> faceCourseList = new ArrayList<>();
        int i = 0;
        for (String courseId : courseIds) {
            ClassFaceCourse classFaceCourse = new ClassFaceCourse();
            classFaceCourse.setFaceCourseId(courseId);
            classFaceCourse.setClassId(classId);

            // Items are attached only when the counts match. For example, three courses and three
            // items link course k to item k, but two items leave all three links without an item
            // id.
            if (itemList != null && itemList.size() == courseIds.size()){
                classFaceCourse.setInstanceItemId(itemList.get(i).getInstanceItemId());
            }
            faceCourseList.add(classFaceCourse);
            i++;
        }
        classFaceCourseService.saveClassFaceCourseList(faceCourseList);
    }
}
