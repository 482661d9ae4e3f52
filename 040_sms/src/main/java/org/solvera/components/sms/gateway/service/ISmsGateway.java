package org.solvera.components.sms.gateway.service;

import java.util.Map;

/**
 * Returns true only when the provider reports success, and it may throw on transport or
 * configuration errors.
 */
public interface ISmsGateway{

	/**
	 * 短信发送接口
	 * @param phonenumber
	 * @param business_type
	 * @param paraMap
	 * @return
	 */
	public boolean sendMsm(String phonenumber,String business_type,Map<String, Object> paraMap) throws Exception;

}
