package org.solvera.components.gtclasses.facecourse.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.gtclasses.facecourse.bean.FaceCourseBasicBean;
import org.solvera.components.gtclasses.facecourse.bean.FaceCourseBasicQuery;
import org.solvera.components.gtclasses.facecourse.entity.FaceCourseBasicEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.gtclasses.facecourse.dao.IFaceCourseBasicDao")
public interface IFaceCourseBasicDao {
    /**
     * 提交审核，或者审核统一调用
     * @param faceCourse 待更新的实体
     * @return
     */
    public int updateState(FaceCourseBasicEntity faceCourse);

    /**
     * 添加面授课程
     * @param faceCourseBasic   面授课程实体
     */
    public void addFaceCourseBasic(FaceCourseBasicEntity faceCourseBasic);

    /**
     * 修改面授课程
     * @param faceCourseBasic   面授课程实体
     * @return
     */
    public int updateFaceCourseBasic(FaceCourseBasicEntity faceCourseBasic);

    /**
     * 删除面授课程
     * @param faceCourseBasicIds   面授课程Id数组
     * @return
     */
    public int deleteFaceCourseBasic(@Param("ids") String[] faceCourseBasicIds);

    /**
     * 通过id查询面授课程
     * @param faceCourseBasicId 面授课程id
     * @return
     */
    public FaceCourseBasicBean findFaceCourseBasicById(@Param("id")String faceCourseBasicId);

    /**
     * 根据指定查询条件分页查询面授课程
     * @param faceCourseBasicQuery 面授课程查询对象
     * @return
     */
    public List<FaceCourseBasicBean> findFaceCourseBasicListByPage(@Param("query") FaceCourseBasicQuery faceCourseBasicQuery);

    /**
     * 审核通过后修改资源审核状态
     * @param faceCourseBasicId
     * @return
     */
    public int updateResourceAuditState(@Param("id") String faceCourseBasicId);
}
