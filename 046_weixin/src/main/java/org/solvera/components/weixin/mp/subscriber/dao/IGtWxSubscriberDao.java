/*
 * Maps follower records of the public account through MyBatis: insert, update, and lookup by
 * openid. The mapper statement must bind the lookup value under the name "openid", given by
 * @Param.
 */
package org.solvera.components.weixin.mp.subscriber.dao;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.weixin.mp.subscriber.bean.GtWxSubscriber;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.weixin.mp.subscriber.dao.IGtWxSubscriberDao")
public interface IGtWxSubscriberDao {
	/*
	 * 添加关注微信用户信息
	 */
	void insert(GtWxSubscriber gtWxSubscriber) throws Exception;
	
	/*
	 * 修改关注微信用户信息
	 */
	void update(GtWxSubscriber gtWxSubscriber) throws Exception;
	
	/*
	 * 根据用户openid查询关注微信用户信息
	 */
	GtWxSubscriber findByOpenId(@Param("openid") String openid) throws Exception;
}
