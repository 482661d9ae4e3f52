/*
 * Wraps a face course basic resource entity and exposes its fields through getters and setters
 * that delegate to it. It adds a creator and a resource type name that live only on the wrapper.
 * Reads and writes through the bean change the wrapped entity directly, and toEntity hands back
 * that same instance.
 */
package org.solvera.components.gtclasses.facecourseresource.bean;

import org.solvera.components.gtclasses.facecourseresource.entity.FaceCourseBasicResourceEntity;

public class FaceCourseBasicResourceBean {
    /**
     * Every delegating accessor dereferences this field, so a bean built with a null entity throws
     * NullPointerException on its first field access.
     */
    private FaceCourseBasicResourceEntity faceCourseBasicResourceEntity;

    //创建人
    private String createUser;
    //资源类型名称
    private String classifyName;

    /**
     * createUser and classifyName are held only on the bean, so they are lost when only the
     * returned entity is kept.
     */
    public FaceCourseBasicResourceEntity toEntity() {
        return faceCourseBasicResourceEntity;
    }

    public FaceCourseBasicResourceBean() {
        faceCourseBasicResourceEntity = new FaceCourseBasicResourceEntity();
    }

    /**
     * The given entity is shared, not copied, so later changes made on either side are visible to
     * both.
     */
    public FaceCourseBasicResourceBean(FaceCourseBasicResourceEntity faceCourseBasicResourceEntity) {
        this.faceCourseBasicResourceEntity = faceCourseBasicResourceEntity;
    }


    public String getFaceCourseResourceId() {
        return faceCourseBasicResourceEntity.getFaceCourseResourceId();
    }

    public void setFaceCourseResourceId(String faceCourseResourceId) {
        faceCourseBasicResourceEntity.setFaceCourseResourceId(faceCourseResourceId);
    }

    public String getTitle() {
        return faceCourseBasicResourceEntity.getTitle();
    }

    public void setTitle(String title) {
        faceCourseBasicResourceEntity.setTitle(title);
    }

    public Integer getResourceType() {
        return faceCourseBasicResourceEntity.getResourceType();
    }

    public void setResourceType(Integer resourceType) {
        faceCourseBasicResourceEntity.setResourceType(resourceType);
    }

    public Integer getFileSize() {
        return faceCourseBasicResourceEntity.getFileSize();
    }

    public void setFileSize(Integer fileSize) {
        faceCourseBasicResourceEntity.setFileSize(fileSize);
    }

    public String getResourceFormat() {
        return faceCourseBasicResourceEntity.getResourceFormat();
    }

    public void setResourceFormat(String resourceFormat) {
        faceCourseBasicResourceEntity.setResourceFormat(resourceFormat);
    }

    public String getResourceId() {
        return faceCourseBasicResourceEntity.getResourceId();
    }

    public void setResourceId(String resourceId) {
        faceCourseBasicResourceEntity.setResourceId(resourceId);
    }

    public String getFaceCourseId() {
        return faceCourseBasicResourceEntity.getFaceCourseId();
    }

    public void setFaceCourseId(String faceCourseId) {
        faceCourseBasicResourceEntity.setFaceCourseId(faceCourseId);
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }
}
