package org.solvera.components.unifiedtodo.dao;

import java.util.List;

import org.solvera.components.unifiedtodo.bean.AgentUser;
import org.solvera.components.unifiedtodo.bean.TaskUser;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.unifiedtodo.dao.ITaskUserAndAgentUserDao")
public interface ITaskUserAndAgentUserDao {
	
	/**
	 * 插入办理对象
	 * @param taskUser 办理人
	 */
	public void insertTaskUser(TaskUser taskUser);
	
	/**
	 * 插入代办人
	 * @param agentUser 代办人
	 */
	public void insertAgentUser(AgentUser agentUser);
	
	/**
	 * 删除办理对象
	 * @param todoTaskId 代办id
	 */
	public void deleteTaskUserByTodoTaskId(String todoTaskId);
	
	/**
	 * 删除代办人
	 * @param todoTaskId 代办id
	 */
	public void deleteAgentUserByTodoTaskId(String todoTaskId);
	
	/**
	 * 查找办理人列表
	 * @param todoTaskId 代办id
	 */
	public List<TaskUser> findTaskUserListByTodoTaskId(String todoTaskId);
	
	/**
	 * 查找代办人列表
	 * @param todoTaskId 代办id
	 */
	public List<AgentUser> findAgentUserListByTodoTaskId(String todoTaskId);
	
	/**
	 * 将办理人复制到历史
	 * @param todoTaskId 代办id
	 */
	public void copyTaskUserToHis(String todoTaskId);
	
	/**
	 * 将代办人复制到历史
	 * @param todoTaskId 代办id
	 */
	public void copyAgentUserToHis(String todoTaskId);
}
