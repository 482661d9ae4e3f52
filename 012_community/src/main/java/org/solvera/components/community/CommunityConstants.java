/*
 * Registers the forum-type dictionary code and its display label through the DictCode hook. It
 * also holds shared integer codes for component activation, logical deletion, thread status,
 * statistic kinds and the default count. Spring registers it as a bean under its full class name.
 */
package org.solvera.components.community;

import java.util.Map;

import org.solvera.components.securityworkbench.dict.cache.service.DictCode;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.community.CommunityConstants")
public class CommunityConstants extends DictCode{
	//字典常量
	/**
	 * 版块类型
	 */
	public final static String FORUM_TYPE = "forum_type";

	/**
	 * Adds one entry to the map it is given, keyed by FORUM_TYPE with the Chinese label as the
	 * value.
	 */
	@Override
	public void addDict(Map<String,String> mapCode){
		mapCode.put(FORUM_TYPE, "版块类型");
	}
	//组件标识
	public final static Integer ACTIVE_YES=new Integer(1);//组件激活
	public final static Integer ACTIVE_NO=new Integer(0);//组件未激活
	//帖子管理常量
	public final static Integer DELETE_YES=new Integer(1);//逻辑删除-已删除
	public final static Integer DELETE_NO=new Integer(0);//逻辑删除-未删除

    //帖子状态
    public final static Integer THREAD_DRAFT=new Integer(0);//草稿
    public final static Integer THREAD_APPROVE=new Integer(1);//审核
    public final static Integer THREAD_ABLE=new Integer(2);//禁用
    public final static Integer THREAD_ENABLE=new Integer(3);//启用

	/**
	 * The statistic kind codes run from 1 to 6 and are separate from the thread status codes 0 to
	 * 3, so the same number can mean different things.
	 */
	public final static Integer TOTALVISTS=new Integer(1);//总访问量
	public final static Integer TOTALREPLY=new Integer(2);//总回复量
	public final static Integer SUPPORTNUM=new Integer(3);//支持数
	public final static Integer AGAINSTNUM=new Integer(4);//反对数
	public final static Integer THREADNUM=new Integer(5);//帖子数
	public final static Integer POSTNUM=new Integer(6);//评论数
	//默认状态
	public final static Integer DEFAULTNUM=new Integer(0);//默认为0

}
