/*
 * Declares the MyBatis mapper for comment rows: insert, update, batch delete, lookup by id, paged
 * list and batch state change. Each @Param name is the name the mapped statements bind to, so
 * renaming one changes what the statement receives.
 */
package org.solvera.components.information.informationmsg.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.information.informationmsg.bean.InformationMsgBean;
import org.solvera.components.information.informationmsg.bean.InformationMsgQuery;
import org.solvera.components.information.informationmsg.entity.InformationMsgEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.information.informationmsg.dao.IInformationMsgDao")
public interface IInformationMsgDao
{
	/**
	 * 新增信息评论
	 * 
	 * @param InformationMsgEntity
	 */
	public void addInformationMsg(InformationMsgEntity InformationMsgEntity);

	/**
	 * 编辑信息评论
	 * 
	 * @param InformationMsgEntity
	 * @return
	 */
	public int updateInformationMsg(InformationMsgEntity InformationMsgEntity);

	/**
	 * 删除信息评论
	 * 
	 * @param ids
	 * @return
	 */
	public int deleteInformationMsg(@Param("ids") String[] ids);

	/**
	 * 根据ID查找评论
	 * 
	 * @param id
	 * @return
	 */
	public InformationMsgBean findInformationMsgById(@Param("id") String id);

	/**
	 * 查询信息评论列表
	 * 
	 * @param infomationMsgQuery
	 * @return
	 */
	public List<InformationMsgBean> findInformationMsgListByPage(@Param("query") InformationMsgQuery infomationMsgQuery);

	/**
	 * 批量审核
	 * @param entityIDs
	 * @param objectByStatus
	 * @return
	 */
	public int updateInformationMsgState(@Param("ids") String[] entityIDs,
			@Param("auditState") Integer objectByStatus);
}
