/*
 * Spring service for course classifications that passes each call straight to the MyBatis DAO,
 * adding logic only when saving. Saving replaces a course's whole set: it rejects an empty course
 * id, deletes every classification row for that course, then inserts each list item after stamping
 * it with the course id. No state is kept between calls besides the injected DAO.
 */
package org.solvera.components.courseinfo.classification.service.impl;

import java.util.List;

import org.solvera.components.courseinfo.classification.dao.IClassificationDao;
import org.solvera.components.courseinfo.classification.entity.Classification;
import org.solvera.components.courseinfo.classification.entity.RealClassification;
import org.solvera.components.courseinfo.classification.service.IClassificationService;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.courseinfo.classification.service.impl.ClassificationServiceImpl")
public class ClassificationServiceImpl implements IClassificationService {

    @Autowired
    @Qualifier("org.solvera.components.courseinfo.classification.dao.IClassificationDao")
    private IClassificationDao classificationDao;

    /**
     * 保存或者更新分类
     *
     * @param courseId
     * @param classificationList
     * @throws Exception
     */
    @Override
    public void saveOrUpdateClassification(String courseId, List<Classification> classificationList) throws Exception {
        // Checked before any delete, so a missing course id never wipes rows; the exception
        // message includes both arguments for diagnosis.
        if(!PropertyUtil.objectNotEmpty(courseId))
            throw new Exception("ClassificationServiceImpl.saveOrUpdateClassification, Parameter is not complete ! courseId:"+courseId+" classificationList:"+classificationList);
        // The DAO's delete takes an array of course ids, so the single id is wrapped in a
        // one-element array.
        String[] courseIds = new String[1];
        courseIds[0]=courseId;
        // The delete runs before the inserts so the list replaces the stored set instead of adding
        // to it: a course stored with A and B and saved with [B, C] ends with B and C. If the list
        // check below fails, the delete has still run and the course keeps no classifications.
        classificationDao.deleteClassificationByCourseIds(courseIds);
        if(PropertyUtil.objectNotEmpty(classificationList)){
            for(Classification classification:classificationList){
                // Changes the caller's objects in place, overwriting any course id they already
                // held.
                classification.setCourseId(courseId);
                classificationDao.addClassification(classification);
            }
        }
    }

    /**
     * 根据课程id查询该课程的所有分类
     *
     * @param queryCourseId
     * @return
     * @throws Exception
     */
    @Override
    public List<Classification> listClassificationByCourseId(String queryCourseId) throws Exception {
        return classificationDao.listClassificationByCourseId(queryCourseId);
    }

    /**
     * 查询该分类下关联的课程数量
     *
     * @param classifyCode
     * @return
     */
    @Override
    public Integer countCourseByClassifyCode(String classifyCode) {
        return classificationDao.countCourseByClassifyCode(classifyCode);
    }

    /**
     * 根据分类id查询该分类下的数据
     *
     * @param calssifyId
     * @return
     */
    @Override
    public List<Classification> findListClassificationByClassifyId(String calssifyId) {
        return classificationDao.findListClassificationByClassifyId(calssifyId);
    }

    /**
     * 根据分类id数组查询分类数量
     *
     * @param classifyIds 分类id数组
     * @return 返回数量
     */
    @Override
    public Integer findClassificationByClassifyIds(String[] classifyIds) {
        return classificationDao.findClassificationByClassifyIds(classifyIds);
    }

    /**
     * 根据分类名称查询分类
     *
     * @param classificationName 分类名称
     * @return 返回符合条件的分类数据
     */
    @Override
    public List<RealClassification> findClassifiesByName(String classificationName) {
        return classificationDao.findClassifyByName(classificationName);
    }

    /**
     * 根据课程id数组删除课程分类
     *
     * @param courseId 课程id数组
     * @return 返回删除的行数
     */
    @Override
    public int deleteCourseClassify(String[] courseId) {
        // Returns the DAO's count of deleted rows.
        return classificationDao.deleteClassificationByCourseIds(courseId);
    }
}
