/*
 * Defines the face course resource operations the controller calls, with beans in and out and no
 * entity exposed. Add returns the stored bean, update and delete return a row count, and the list
 * call takes a query object.
 */
package org.solvera.components.gtclasses.facecourseresource.service;

import java.util.List;

import org.solvera.components.gtclasses.facecourseresource.bean.FaceCourseBasicResourceBean;
import org.solvera.components.gtclasses.facecourseresource.bean.FaceCourseBasicResourceQuery;

public interface IFaceCourseBasicResourceService {

    /**
     * 添加资源列表
     * @param faceCourseResource
     */
    public FaceCourseBasicResourceBean addFaceCourseBasicResource(FaceCourseBasicResourceBean faceCourseResource);

    /**
     * 修改资源列表
     * @param faceCourseResource
     */
    public int updateFaceCourseBasicResource(FaceCourseBasicResourceBean faceCourseResource);

    /**
     * 删除资源列表
     * @param faceCourseResourceIds
     */
    public int deleteFaceCourseBasicResource(String[] faceCourseResourceIds);

    /**
     * 查询资源列表
     * @param faceCourseResourceQuery
     */
    public List<FaceCourseBasicResourceBean> findFaceCourseBasicResourceList(FaceCourseBasicResourceQuery faceCourseResourceQuery);

    /**
     * The controller treats a null result as no match and then puts nothing on the model.
     */
    public FaceCourseBasicResourceBean findFaceCourseBasicResourceById(String faceCourseResourceId);
}
