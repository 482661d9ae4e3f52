package org.solvera.components.gtresource.aicc.service;

import java.util.List;

import org.solvera.components.gtresource.aicc.entity.AiccAuSysInfoEntity;
import org.solvera.components.gtresource.aicc.soap.RespData;

/**
 * Builds the replies for the AICC GetParam, PutParam and ExitAU commands. Each is keyed by user,
 * course and AICC session.
 */
public interface IAICCResourceService {

	public List<AiccAuSysInfoEntity> findAICCAuByResourceId(String resourceId);
	
	public RespData makeGetParamRespData(String userId,String courseId,String aiccSessionId) throws Exception;
	
	public RespData makePutParamRespData(String userId,String courseId,String aiccSessionId,String aiccData)throws Exception;

	public RespData makeExitAURespData(String userId,String courseId,String aiccSessionId) throws Exception;

}
