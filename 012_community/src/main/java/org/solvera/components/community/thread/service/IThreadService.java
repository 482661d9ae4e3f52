package org.solvera.components.community.thread.service;

import java.util.List;

import org.solvera.components.community.thread.bean.ThreadBean;
import org.solvera.components.community.thread.bean.ThreadQuery;

/**
 *
 * @CLASSNAME IThreadService
 * @Description 主题业务操作接口
 */
public interface IThreadService {
    /**
     *
     * @Description 添加一个主题
     * @param thread thread对象
     * @return ThreadBean  返回新增的主题对象
     */
    public ThreadBean addThread(ThreadBean thread);

    /**
     *
     * @Description 修改一个主题
     * @param thread thread对象
     * @return int  返回影响的行数
     */
    public int updateThread(ThreadBean thread);

    /**
     *
     * @Description 删除主题
     * @param threadIds 主题id数组
     * @return int  返回删除的条数
     */
    public int deleteThread(String[] threadIds);

    /**
     *
     * @Description 获取主题列表
     * @param threadQuery ThreadQuery对象，查询条件封装
     * @return List<ThreadBean> 返回查询的列表
     */
    public List<ThreadBean> findThreadList(ThreadQuery threadQuery);

    /**
     *
     * @Description 通过主题id获取主题信息
     * @param threadId 主题id
     * @return ThreadBean  返回ThreadBean对象
     */
    public ThreadBean findThreadById(String threadId);
    
    /**
     *
     * @Description 主题计数递增
     * @param threadId,columnAlias 主题id, 要递增计数的字段列名
     * @return int  返回影响的行数
     */
    public int addNumber(String threadId, Integer columnAlias);
    
    /**
     *
     * @Description 主题计数递减
     * @param threadId,columnAlias 主题id, 要递减计数的字段列名
     * @return int  返回影响的行数
     */
    public int updateNumber(String threadId, Integer columnAlias);

}
