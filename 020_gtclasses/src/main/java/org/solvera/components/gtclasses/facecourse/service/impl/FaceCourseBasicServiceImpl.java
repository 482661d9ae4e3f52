/*
 * Manages face-course records by turning beans into entities for IFaceCourseBasicDao and sending
 * the results back as beans. Most methods are single delegations. The exception is
 * updateCourseContent, which stores the course text as a JSON attachment through
 * IAttachmentService. It writes the new attachment id onto the course record and only then removes
 * the previous attachment. updateState is the entry point for submit and audit state changes.
 */
package org.solvera.components.gtclasses.facecourse.service.impl;

import java.util.Calendar;
import java.util.List;

import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.config.AttachmentBucketStorageConfig;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.gtclasses.facecourse.bean.CourseContent;
import org.solvera.components.gtclasses.facecourse.bean.FaceCourseBasicBean;
import org.solvera.components.gtclasses.facecourse.bean.FaceCourseBasicQuery;
import org.solvera.components.gtclasses.facecourse.dao.IFaceCourseBasicDao;
import org.solvera.components.gtclasses.facecourse.entity.FaceCourseBasicEntity;
import org.solvera.components.gtclasses.facecourse.service.IFaceCourseBasicService;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.gtclasses.facecourse.service.impl.FaceCourseBasicServiceImpl")
public class FaceCourseBasicServiceImpl implements IFaceCourseBasicService {
    @Autowired
    @Qualifier("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
    private IAttachmentService attachmentService;
    @Autowired
    @Qualifier("org.solvera.components.gtclasses.facecourse.dao.IFaceCourseBasicDao")
    private IFaceCourseBasicDao faceCourseBasicDao;

    @Override
    public FaceCourseBasicBean addFaceCourseBasic(FaceCourseBasicBean faceCourseBasic) {
        // The same entity is passed to the insert and then wrapped in the returned bean, so any
        // value the mapper writes back to it is included.
        FaceCourseBasicEntity faceCourseBasicEntity = faceCourseBasic.toEntity();
        faceCourseBasicDao.addFaceCourseBasic(faceCourseBasicEntity);
        return new FaceCourseBasicBean(faceCourseBasicEntity);
    }

    @Override
    public int updateFaceCourseBasic(FaceCourseBasicBean faceCourseBasic) {
        return faceCourseBasicDao.updateFaceCourseBasic(faceCourseBasic.toEntity());
    }

    @Override
    public int deleteFaceCourseBasic(String[] faceCourseBasicIds) {
        return faceCourseBasicDao.deleteFaceCourseBasic(faceCourseBasicIds);
    }

    @Override
    public List<FaceCourseBasicBean> findFaceCourseBasicList(FaceCourseBasicQuery faceCourseBasicQuery) {
        // The list lookup is served by the DAO's paged query method.
        return faceCourseBasicDao.findFaceCourseBasicListByPage(faceCourseBasicQuery);
    }

    @Override
    public FaceCourseBasicBean findFaceCourseBasicById(String faceCourseBasicId) {
        return faceCourseBasicDao.findFaceCourseBasicById(faceCourseBasicId);
    }

    /**
     * 更新面授课程文稿信息
     * @param courseContent 课程文稿实体类
     * @return
     * @throws Exception
     */
    @Override
    public int updateCourseContent(CourseContent courseContent)throws Exception{
        // Stays 0 only if the update matches no row, since a missing course id throws instead.
        int result = 0;
        if(PropertyUtil.objectNotEmpty(courseContent.getCourseId())){
            //获取当前时间
            courseContent.setModifyTime(Calendar.getInstance().getTime());
            //如果为空设置空字符串 不允许为null
            if(!PropertyUtil.objectNotEmpty(courseContent.getContentStr())){
                // Empty or null text is stored as "", so the saved JSON attachment always has a
                // non-null body.
                courseContent.setContentStr("");
            }
            AttachmentBean attachment = new AttachmentBean();
            //如果修改,则删除原有文件
            String oldAttaId = null;
            // An attachment id sent in is taken as the file to replace, but it counts only if it
            // matches the id stored on the course.
            if(PropertyUtil.objectNotEmpty(courseContent.getContentAttaId())){
                // The incoming attachment id must be the stored content file. It is removed after
                // the replacement is saved and the course record updated.
                FaceCourseBasicBean storedCourse = faceCourseBasicDao.findFaceCourseBasicById(courseContent.getCourseId());
                // Example: stored id "A" and incoming "A" mark "A" for deletion, while incoming
                // "X" marks nothing and no file is removed.
                if(storedCourse != null && courseContent.getContentAttaId().equals(storedCourse.getContentAttaId())){
                    oldAttaId = storedCourse.getContentAttaId();
                }
            }
            // Upload metadata takes the modify user from the content request and the current time
            // in milliseconds.
            attachment.setLast_updatetime(Calendar.getInstance().getTimeInMillis());
            attachment.setUploaduserid(courseContent.getModifyUserId());
            attachment.setUploadusername(courseContent.getModifyUserName());
            //添加json文稿文件
            attachmentService.saveAttachmentJson(attachment, courseContent.getContentStr(), AttachmentBucketStorageConfig.getDefaultBucket());
            //记录新文稿附件id
            courseContent.setContentAttaId(attachment.getAttachid());
            // Spring BeanUtils.copyProperties copies the properties of CourseContent whose names
            // match the bean. The course id has a different property name, so it is set by hand.
            FaceCourseBasicBean faceCourseBasicBean = new FaceCourseBasicBean();
            BeanUtils.copyProperties(courseContent,faceCourseBasicBean);
            faceCourseBasicBean.setFaceCourseId(courseContent.getCourseId());
            result = faceCourseBasicDao.updateFaceCourseBasic(faceCourseBasicBean.toEntity());
            // The old file is removed only after the record points to the new attachment. It is
            // kept when the update matched no row.
            if(oldAttaId != null && result > 0){
                this.attachmentService.deleteAttachment(new String[]{oldAttaId});
            }
        }else {
            // Any course id that PropertyUtil.objectNotEmpty rejects ends here, before any
            // attachment is written.
            throw new Exception("FaceCourseBasicServiceImpl.updateFaceCourseContent, Parameter is not complete ! CourseId is null");
        }
        return result;
    }
    /**
     * 提交审核，或者审核统一调用
     * @param faceCourse 待更新的实体
     * @return
     */
    @Override
    public int updateState(FaceCourseBasicBean faceCourse){
        return faceCourseBasicDao.updateState(faceCourse.toEntity());
    }
}
