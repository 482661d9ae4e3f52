package org.solvera.components.gtclasses.facecourse.service;

import java.util.List;

import org.solvera.components.gtclasses.facecourse.bean.CourseContent;
import org.solvera.components.gtclasses.facecourse.bean.FaceCourseBasicBean;
import org.solvera.components.gtclasses.facecourse.bean.FaceCourseBasicQuery;

/**
 * Face course basic records. FaceCourseStateTransferImpl writes audit states through
 * updateFaceCourseBasic. updateCourseContent throws when the course id is empty. It stores the
 * content as a new JSON attachment and deletes the previous one. addFaceCourseBasic returns a new
 * bean, not its argument.
 */
public interface IFaceCourseBasicService {
    /**
     * 提交审核，或者审核统一调用
     * @param faceCourse 待更新的实体
     * @return
     */
    public int updateState(FaceCourseBasicBean faceCourse);
    /**
     * 更新面授课程文稿信息
     * @param courseContent 课程文稿实体类
     * @return
     * @throws Exception
     */
    public int updateCourseContent(CourseContent courseContent)throws Exception;

    /**
     * 保存面授课程对象
     * @param faceCourseBasic
     * @return
     */
    public FaceCourseBasicBean addFaceCourseBasic(FaceCourseBasicBean faceCourseBasic);
    /**
     * 修改面授课程基本信息
     * @param faceCourseBasic
     * @return
     */
    public int updateFaceCourseBasic(FaceCourseBasicBean faceCourseBasic);
    /**
     * 删除面授课程基本信息
     * @param faceCourseBasicIds
     * @return
     */
    public int deleteFaceCourseBasic(String[] faceCourseBasicIds);
    /**
     * 查询面授课程基本信息
     * @param faceCourseBasicQuery
     * @return
     */
    public List<FaceCourseBasicBean> findFaceCourseBasicList(FaceCourseBasicQuery faceCourseBasicQuery);
    /**
     * 根据ID查看课程基本信息
     * @param faceCourseBasicId
     * @return
     */
    public FaceCourseBasicBean findFaceCourseBasicById(String faceCourseBasicId);
}
