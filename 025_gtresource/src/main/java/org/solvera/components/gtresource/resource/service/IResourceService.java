package org.solvera.components.gtresource.resource.service;

import java.util.List;
import java.util.Map;

import javax.servlet.ServletOutputStream;

import org.solvera.components.gtresource.mediaservice.entity.MultMediaConfigBean;
import org.solvera.components.gtresource.resource.bean.OpeResourceInfo;
import org.solvera.components.gtresource.resource.bean.ResourceDetailInfo;
import org.solvera.components.gtresource.resource.bean.ResourceInfoDto;
import org.solvera.components.gtresource.resource.bean.ResourceMediaCountBean;
import org.solvera.components.gtresource.resource.bean.ResourceQuery;
import org.solvera.components.gtresource.resource.bean.UploadStepBean;
import org.solvera.components.gtresource.resource.entity.ResourceInfo;
import org.solvera.components.gtresource.videoresource.entity.VideoResourceInfoEntity;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.springframework.web.multipart.MultipartFile;

public interface IResourceService {
    /**
     * @param resourceQuery
     * @return List<ResourceInfoDto>
     * @Description 根据分页查询条件查询资源信息
     */
    List<ResourceInfoDto> findResourceListByPage(ResourceQuery resourceQuery);

    /**
     * @param resourceInfo
     * @Description 添加资源信息
     */
    void addResourceInfo(ResourceInfo resourceInfo) throws Exception;

    /**
     * @param resourceInfo
     * @return int
     * @Description 根据资源ID名称修改资源信息
     */
    int modifyResourceInfo(ResourceInfo resourceInfo) throws Exception;

    /**
     * @param ids
     * @return int
     * @Description 根据资源id数组批量删除
     */
    int deleteResourceInfos(String[] ids) throws Exception;

    /**
     * @param operationResource
     * @return int
     * @Description 根据操作对象(包含资源id数组和资源状态)批量修改资源状态
     */
    int modifyResourceStateByIds(OpeResourceInfo operationResource) throws Exception;

    /**
     * @param resourceId
     * @return ResourceDetailInfo
     * @Description 根据资源ID获取基础信息
     */
    ResourceDetailInfo findResourceDetailById(String resourceId);

    /**
     * @param resourceId
     * @return List<ResourceInfoDto>
     * @Description 根据父级资源ID获取子级资源信息
     */
    List<ResourceInfoDto> findChildResourceListByParId(String resourceId);

    /**
     * @param mediaIds
     * @return List<ResourceMediaCountBean>
     * @Description 根据媒体配置ID（数组）信息查询关联资源数量
     */
    List<ResourceMediaCountBean> findResourceMediaCountList(String[] mediaIds);

    /**
     * @param resourceId
     * @return ResourceInfo
     * @Description 根据主键ID查询资源
     */
    ResourceInfo findResourceInfoById(String resourceId);

    /**
     * @param resourceQuery
     * @return List<ResourceInfoDto>
     * @Description 根据分页查询条件查询资源信息除了需要排除的资源id
     */
    List<ResourceInfoDto> findResourceListButThose(ResourceQuery resourceQuery);

    void addOrUpdateVideoResource(VideoResourceInfoEntity vre);

	ResourceInfoDto findMediaResourceInfoById(String resourceId);

	void downLoadFile(ResourceInfoDto resourceInfoDto, ServletOutputStream out, Long hasDownLength) throws Exception;

	UploadStepBean uploadFile(MultipartFile file, MultMediaConfigBean multMediaConfigBean);

	UploadStepBean uploadFileStep(ResourceInfoDto resourceInfoDto, MultMediaConfigBean multMediaConfigBean, Map<String, String> paraMap, SwbAuthUser thisUser) throws Exception;

	/**
	 * @param operationResource
	 * @return int
	 * @Description 根据操作对象(包含资源id和资源状态) 修改资源状态
	 */
	int modifyPublishResourceState(OpeResourceInfo operationResource);
	
	int updateDownloadCount(ResourceInfoDto resourceInfoDto);
	
	/**
     * @param resourceQuery
     * @return List<ResourceInfo>
     * @Description 根据分页查询条件查询资源信息
     */
     List<ResourceInfo> portalListResourceInfoByClassify(ResourceQuery resourceQuery);
	

}
