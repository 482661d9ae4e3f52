/*
 * Wraps one InformationMsgEntity and exposes its comment fields (id, user, user name, time,
 * content, state, information id) through accessors that read and write the wrapped entity
 * directly. Five display fields sit alongside them and are kept on the bean alone. The no-argument
 * constructor creates a fresh entity, so a form-bound bean can be filled field by field; the other
 * constructor wraps an existing one. toEntity hands back that same instance, so anything set
 * through the bean is already on the entity the service saves, while the bean-only fields never
 * reach it.
 */
package org.solvera.components.information.informationmsg.bean;

import java.util.Date;

import org.solvera.components.information.informationmsg.entity.InformationMsgEntity;

public class InformationMsgBean
{
	/**
	 * Never replaced after construction. Every msg accessor delegates here, so wrapping null makes
	 * those accessors throw NullPointerException.
	 */
	private InformationMsgEntity informationMsgEntity;
	
	/**
	 * This field and the next four live only on the bean: toEntity does not carry them.
	 */
	private String headPhoto;
	
	private String title;
	
	private String nickName;
	
	private String name;
	
	private String userName;
	
	/**
	 * Returns the wrapped instance itself, not a copy, so later changes made on either side are
	 * seen by both.
	 */
	public InformationMsgEntity toEntity()
	{
		return this.informationMsgEntity;
	}
	
	public InformationMsgBean()
	{
		this.informationMsgEntity=new InformationMsgEntity();
	}
	
	public InformationMsgBean(InformationMsgEntity informationMsgEntity)
	{
		this.informationMsgEntity=informationMsgEntity;
	}

	/**
	 * 获取评论ID
	 * 
	 * @return
	 */
	public String getMsgId()
	{
		return informationMsgEntity.getMsgId();
	}

	/**
	 * 设置评论ID
	 * 
	 * @param msgId
	 */
	public void setMsgId(String msgId)
	{
		informationMsgEntity.setMsgId(msgId);
	}

	/**
	 * 获取评论人
	 * 
	 * @return
	 */
	public String getMsgUser()
	{
		return informationMsgEntity.getMsgUser();
	}

	/**
	 * 设置评论人
	 * 
	 * @param msgUser
	 */
	public void setMsgUser(String msgUser)
	{
		informationMsgEntity.setMsgUser(msgUser);
	}

	/**
	 * 获取评论人名称
	 * 
	 * @return
	 */
	public String getMsgUserName()
	{
		return informationMsgEntity.getMsgUserName();
	}

	/**
	 * 设置评论人名称
	 * 
	 * @param msgUserName
	 */
	public void setMsgUserName(String msgUserName)
	{
		informationMsgEntity.setMsgUserName(msgUserName);
	}

	/**
	 * 获取评论时间
	 * 
	 * @return
	 */
	public Date getMsgTime()
	{
		return informationMsgEntity.getMsgTime();
	}

	/**
	 * 设置评论时间
	 * 
	 * @param msgTime
	 */
	public void setMsgTime(Date msgTime)
	{
		informationMsgEntity.setMsgTime(msgTime);
	}

	/**
	 * 获取评论内容
	 * 
	 * @return
	 */
	public String getMsgContent()
	{
		return informationMsgEntity.getMsgContent();
	}

	/**
	 * 设置评论内容
	 * 
	 * @param msgContent
	 */
	public void setMsgContent(String msgContent)
	{
		informationMsgEntity.setMsgContent(msgContent);
	}

	/**
	 * 获取评论状态
	 * 
	 * @return
	 */
	public Integer getMsgState()
	{
		return informationMsgEntity.getMsgState();
	}

	/**
	 * 设置评论状态
	 * 
	 * @param msgState
	 */
	public void setMsgState(Integer msgState)
	{
		informationMsgEntity.setMsgState(msgState);
	}

	/**
	 * 获取信息编号
	 * 
	 * @return
	 */
	public String getInformationId()
	{
		return informationMsgEntity.getInformationId();
	}

	/**
	 * 设置信息编号
	 * 
	 * @param informationId
	 */
	public void setInformationId(String informationId)
	{
		informationMsgEntity.setInformationId(informationId);
	}

	public String getHeadPhoto()
	{
		return headPhoto;
	}

	public void setHeadPhoto(String headPhoto)
	{
		this.headPhoto = headPhoto;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getNickName()
	{
		return nickName;
	}

	public void setNickName(String nickName)
	{
		this.nickName = nickName;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getUserName()
	{
		return userName;
	}

	public void setUserName(String userName)
	{
		this.userName = userName;
	}
}
