/*
 * Reacts to callbacks from the media-services subject by settling pending uploads. Each attachment
 * id in the shared SwbUtils.unUsedMediaMap is matched to a resource, and its recorded media state
 * is turned into a success or fail code. That code is written only if the resource's deal status
 * is still unset or uploading.
 */
package org.solvera.components.resource.observer;

import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.resource.ResourceConstant;
import org.solvera.components.resource.basic.bean.ResourceBasicBean;
import org.solvera.components.resource.basic.service.IResourceBasicService;
import org.solvera.components.securityworkbench.utils.SwbUtils;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.service.observer.Observer;
import org.solvera.core.service.observer.SubjectDesc;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@SubjectDesc(beanid = "org.solvera.components.mediaservices.observable.MediaServicesObservable")
@Component("org.solvera.components.resource.observer.MediaUploadResourceObserver")
public class MediaUploadResourceObserver implements Observer {


	Log logger=LogFactory.getLog(this.getClass());
	
	 @Autowired
	 @Qualifier("org.solvera.components.resource.basic.service.impl.ResourceBasicServiceImpl")
	 private IResourceBasicService resourceBasicService;
	 
	@Override
	public boolean update(Object message) {
		logger.info("The message callback from media service: "+ message.toString());
		// The message content is only logged; the work is driven entirely by the static map, so
		// one callback can settle several attachments.
		for(String attId : SwbUtils.unUsedMediaMap.keySet()){
			ResourceBasicBean resourceBasicBean = resourceBasicService.findResourceBasicByAttrId(attId);
			// Entries with no matching resource or no state map are skipped but left in the map,
			// so they are looked at again on the next callback.
			if(!PropertyUtil.objectNotEmpty(resourceBasicBean)) continue;
			Map<String, Object> unUsedMap = SwbUtils.unUsedMediaMap.get(attId);
			if(!PropertyUtil.objectNotEmpty(unUsedMap)) continue;
			String mediaServiceState = (String)unUsedMap.get("mediaServiceState");
			Integer fileUploadStatus = null;
			// Any state other than success, compared ignoring case, counts as failure, including a
			// missing state.
			if("success".equalsIgnoreCase(mediaServiceState)){
				fileUploadStatus = ResourceConstant.UPLOAD_SUCCESS;
			}else{
				fileUploadStatus = ResourceConstant.UPLOAD_FAIL;
			}
			//判断资源处理状态，为空（未处理）或者等于1（处理中）时才进行处理，处理成功或者失败不能改变状态
			if(resourceBasicBean.getMediaDealStatus() == null || resourceBasicBean.getMediaDealStatus() == ResourceConstant.UPLOADING){
				resourceBasicBean.setMediaDealStatus(fileUploadStatus);
				//更新资源的附件处理信息
				resourceBasicService.updateResourceBasic(resourceBasicBean);
			}
			// Entries that reach this point are removed whether or not the status was overwritten.
			SwbUtils.unUsedMediaMap.remove(attId);
		}
		return true;
	}

}
