package org.solvera.components.interact.instanceitem.service;

import java.util.List;

import org.solvera.components.interact.exception.InteractException;
import org.solvera.components.interact.instanceitem.bean.InstanceItemBean;
import org.solvera.components.interact.instanceitem.bean.InstanceItemQuery;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;

public interface IInstanceItemService {
	
	 /**
	  * 添加调查
	  * @param instanceItem
	  * @return
	  */
    public InstanceItemBean addInstanceItem(InstanceItemBean instanceItem );
    
    /**
     * 修改调查
     * @param instanceItem
     * @return
     */
    public int updateInstanceItem(InstanceItemBean instanceItem );
    
    /**
     * 修改调查状态
     * @param instanceItem
     * @throws InteractException 
     */
    public void updateInstanceItemState(InstanceItemBean instanceItem) throws InteractException;
        
    /**
     * 删除调查（支持根据ID数组进行批量删除）
     * @param ids
     * @return
     */
    public int deleteInstanceItem(String[] ids);
    
    /**
     * 根据ID获取调查
     * @param id
     * @return
     */
    public InstanceItemBean findInstanceItemById(String id);
    
    /**
     * 调用者可根据相关条件及分页等设置对调查赛事进行查询，查询范围包括：调查/问卷/投票/测验
     * @param instanceItemQuery
     * @return
     */
    public List<InstanceItemBean> findInstanceItemList(InstanceItemQuery instanceItemQuery);
    
    /**
	 * 根据总后台登录的LoginName查询出用户所在的所有的业务数据
	 * @param instanceItemQuery
	 * @return
	 */
	public List<InstanceItemBean> findMobileInstanceItemBus(InstanceItemQuery instanceItemQuery);
	/**
	 * 根据usercode获取用户所有班级
	 * @param instanceItemQuery
	 * @return
	 */
	public List<InstanceItemBean> findMobileUserClassBus(InstanceItemQuery instanceItemQuery);
	
	/**
	 * 根据LoginName获取用户所在部门的所有班级
	 * @param instanceItemQuery
	 * @return
	 */
	public List<InstanceItemBean> findMobileAdminClassBus(InstanceItemQuery instanceItemQuery);
	
	/**
	 * 根据状态查询-判断是否为投票终止时使用
	 * @param instanceItemQuery
	 * @return
	 */
	public List<InstanceItemBean> findMobileInstanceItem(InstanceItemQuery instanceItemQuery);
    
    /**
     * 改方法为项目提供根据模板加载相同的调查到调查赛事列表中
     * 
     * 将传入的调查模版ID对应的基本信息内容全部复制到调查赛事的调查列表中，并以此为基础，逐一复制调查问题，以及问题选项
     * 
     * @param itemTemplateId
     * @param instanceId
     * @param requestUser
     * @return
     * @throws Exception 
     */
    public InstanceItemBean saveTemplateToItem( String itemTemplateId, String instanceId, SwbAuthUser requestUser ) throws Exception ;
    
    /**
     * 项目中使用于根据指定的调查列表信息为其对应的班级加入一份基于参数调查ID的相同内容
     * @param itemTemplateId
     * @param instanceItem
     * @param requestUser
     * @return
     * @throws Exception
     */
    public InstanceItemBean saveTemplateToItemInClass( String itemTemplateId, InstanceItemBean instanceItem,  SwbAuthUser requestUser ) throws Exception ;
    
    /**
     * 查找我参与的调查数量
     * @param instanceItemQuery
     * @return
     */
    public Long findMyInstanceByUser(InstanceItemQuery instanceItemQuery);
    
    /**
     * 判断指定的问卷是否可以被当前人员进行答题
     * @param instanceItemId
     * @param userId
     */
    public void checkUserSubmitQuestion(String instanceItemId, String userId) throws InteractException;
    
    /**
     * 根据提交人数及提交记录更新调查的提交人数及填写率
     */
    public void updateReplyPerson(String instanceItemId);
    /**
	 * 根据条件查询(分组)
	 * @param instanceItemQuery
	 * @return
	 */
    public List<InstanceItemBean> findInstanceItemAndGroupListByPage(InstanceItemQuery instanceItemQuery);
    
    public List<InstanceItemBean> saveInstanceItemsByTplAndInstance(String itemTemplateId, Integer instanceId,
			String instanceCode, String instanceSrcCode, int count) throws Exception;
}
