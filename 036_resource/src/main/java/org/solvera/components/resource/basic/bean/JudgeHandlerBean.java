/*
 * Maps a numeric resource type code to the handler that processes that type, fetching it from the
 * Spring context through SpringBeanUtils under a fixed bean name. The single static method holds
 * no state, so each call asks the context again.
 */
package org.solvera.components.resource.basic.bean;

import org.solvera.components.resource.ResourceConstant;
import org.solvera.components.resource.basic.service.IResourceHandler;
import org.solvera.utils.SpringBeanUtils;

public class JudgeHandlerBean {
	/**
	 * 根据资源类型获取对应的资源处理器，无对应处理器时返回null
	 * @param resourceType
	 * @return	: IResourceHandler
	 */
	public static IResourceHandler getBasicHandlerBean(Integer resourceType){
		// Switching on an Integer unboxes it first, so a null resourceType throws
		// NullPointerException here instead of reaching default.
		switch(resourceType){
		case ResourceConstant.AICC_TYPE :
			// Beans are looked up by the handler's fully qualified class name, so moving or
			// renaming a handler class breaks this lookup unless the registered bean name matches
			// the new string.
			return (IResourceHandler)SpringBeanUtils.getBean("org.solvera.components.resource.basic.service.impl.aicc.AiccResourceHandler");
		case ResourceConstant.DOC_TYPE :
			return (IResourceHandler)SpringBeanUtils.getBean("org.solvera.components.resource.basic.service.impl.doc.DocResourceHandler");
		case ResourceConstant.OTHER_TYPE :
			return (IResourceHandler)SpringBeanUtils.getBean("org.solvera.components.resource.basic.service.impl.others.OtherResourceHandler");
		case ResourceConstant.PIC_TYPE :
			return (IResourceHandler)SpringBeanUtils.getBean("org.solvera.components.resource.basic.service.impl.pic.MultPicResourceHandler");
		case ResourceConstant.VIDEO_TYPE :
			return (IResourceHandler)SpringBeanUtils.getBean("org.solvera.components.resource.basic.service.impl.video.VideoResourceHandler");
		case ResourceConstant.SCORM_TYPE :
			return (IResourceHandler)SpringBeanUtils.getBean("org.solvera.components.resource.basic.service.impl.scorm.ScormResourceHandler");
		// Any code without a case lands here, for example AUDIO_TYPE (2) or 0, and gets null, so
		// callers have to check the result before use.
		default	:
			return null;
		}
	}
}
