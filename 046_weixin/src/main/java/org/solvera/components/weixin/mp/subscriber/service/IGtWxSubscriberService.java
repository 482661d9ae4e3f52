/*
 * Declares the upsert of a follower record, which the implementation keys by openid.
 */
package org.solvera.components.weixin.mp.subscriber.service;

import org.solvera.components.weixin.mp.subscriber.bean.GtWxSubscriber;

public interface IGtWxSubscriberService {
	/*
	 * 添加或者修改关注的微信用户
	 */
	void saveOrUpdate(GtWxSubscriber gtWxSubscriber) throws Exception;

}
