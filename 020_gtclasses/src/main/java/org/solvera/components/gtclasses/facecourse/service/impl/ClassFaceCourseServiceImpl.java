/*
 * Keeps the links between training classes and face courses by delegating each call to
 * IClassFaceCourseDao. The two queries pass straight through. Delete and save also publish a map
 * notice to CourseResourceChangeSubject, which is fetched from the Spring context on each call.
 * Its "action" key tells listeners what happened. The delete sends its notice before the rows are
 * removed, while the save inserts the rows first and then sends its notice.
 */
package org.solvera.components.gtclasses.facecourse.service.impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.gtclasses.facecourse.bean.ClassFaceCourse;
import org.solvera.components.gtclasses.facecourse.bean.ClassFaceCourseResult;
import org.solvera.components.gtclasses.facecourse.bean.FaceCourseBasicQuery;
import org.solvera.components.gtclasses.facecourse.dao.IClassFaceCourseDao;
import org.solvera.components.gtclasses.facecourse.service.IClassFaceCourseService;
import org.solvera.components.gtclasses.facecourseevaluate.FaceCourseEvaluateQuery;
import org.solvera.components.gtclasses.subject.CourseResourceChangeSubject;
import org.solvera.utils.SpringBeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.gtclasses.facecourse.service.impl.ClassFaceCourseServiceImpl")
public class ClassFaceCourseServiceImpl implements IClassFaceCourseService {
    @Autowired
    @Qualifier("org.solvera.components.gtclasses.facecourse.dao.IClassFaceCourseDao")
    private IClassFaceCourseDao classFaceCourseDao;

    @Override
    public List<ClassFaceCourseResult> findClassFaceCourseList(FaceCourseBasicQuery faceCourseBasicQuery) {
        return classFaceCourseDao.findClassFaceCourseList(faceCourseBasicQuery);
    }

    /**
     * 分页查询面授课程列表
     *
     * @param query
     * @return
     */
    @Override
    public List<ClassFaceCourseResult> findClassFaceCourseByPage(@Param("query") FaceCourseEvaluateQuery query) {
        return classFaceCourseDao.findClassFaceCourseByPage(query);
    }

    /**
     * 根据培训班Id,删除关联的培训课程信息
     *
     * @param classId
     * @return
     */
    @Override
    public int deleteClassFaceCourseByClassId(String classId) {
        //通知主题触发关联解除
        Map<String, String> noticeMap = new HashMap<>();
        // Listeners get "deletelist" together with only the class id, not the list of removed
        // links.
        noticeMap.put("action", "deletelist");
        noticeMap.put("classId", classId);
        // The subject is looked up at call time instead of being injected.
        CourseResourceChangeSubject courseResourceChangeSubject = SpringBeanUtils.getBean(CourseResourceChangeSubject.class);
        courseResourceChangeSubject.notifyListeners(noticeMap);

        // Runs only after notifyListeners returns, so an exception thrown there stops the delete.
        return classFaceCourseDao.deleteClassFaceCourseByClassId(classId);
    }

    /**
     * 关联培训班和 面授课程
     *
     * @param faceCourseList 关联 list
     */
    @Override
    public void saveClassFaceCourseList(List<ClassFaceCourse> faceCourseList) {
        // Rows are inserted before the notice, so a failing insert sends no "link" notice.
        classFaceCourseDao.saveClassFaceCourseList(faceCourseList);
        //通知主题触发关联
        Map<String, Object> noticeMap = new HashMap<>();
        noticeMap.put("action", "link");
        // The value is the same list object that was passed to the DAO. That is why this map is
        // typed Map<String, Object>, while the delete map holds only strings.
        noticeMap.put("linkList",faceCourseList);
        CourseResourceChangeSubject courseResourceChangeSubject = SpringBeanUtils.getBean(CourseResourceChangeSubject.class);
        courseResourceChangeSubject.notifyListeners(noticeMap);
    }
}
