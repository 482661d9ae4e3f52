/*
 * Implements manuscript operations by delegating to the manuscript DAO and adding timestamps and
 * defaults on the way in. addManuscript stamps the submit time, defaults the pass flag and zeroes
 * the modify count before insert; updateManuscript stamps the last modify time.
 * getManuscriptByRequire first resolves a task through the task DAO, then lists the manuscripts of
 * that task.
 */
package org.solvera.components.gtdesigntask.manuscript.service.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.solvera.components.gtdesigntask.manuscript.bean.DesignManuscript;
import org.solvera.components.gtdesigntask.manuscript.dao.IDesignManuscriptDao;
import org.solvera.components.gtdesigntask.manuscript.service.IDesignManuscriptService;
import org.solvera.components.gtdesigntask.task.bean.DesignTask;
import org.solvera.components.gtdesigntask.task.dao.IDesignTaskDao;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.gtdesigntask.manuscript.service.impl.DesignManuscriptServiceImpl")
public class DesignManuscriptServiceImpl implements IDesignManuscriptService {
    @Autowired
    @Qualifier("org.solvera.components.gtdesigntask.manuscript.dao.IDesignManuscriptDao")
    private IDesignManuscriptDao designManuscriptDao;
    @Autowired
    @Qualifier("org.solvera.components.gtdesigntask.task.dao.IDesignTaskDao")
    private IDesignTaskDao designTaskDao;

    /**
     *  新增设计稿件
     * @param designManuscript
     */
    @Override
    public void addManuscript(DesignManuscript designManuscript) {
        //设置提交时间
        designManuscript.setSubmit_time(new Date().getTime()/1000);
        // A pass flag the caller supplies is kept; only null becomes 0, so an insert never stores
        // a null flag.
        if(designManuscript.getWhether_check_pass()==null){
            designManuscript.setWhether_check_pass(0);
        }
        //初始化稿件修改次数
        designManuscript.setManuscript_modify_count(0);
        //添加稿件
        designManuscriptDao.add(designManuscript);
    }

    /**
     * 更改设计稿件是否通过审核
     * @param whether_check_pass
     * @param manuscript_id
     */
    @Override
    public void updatePassState(Integer whether_check_pass,String manuscript_id) {
        // Swaps the argument order to match the DAO signature, which takes the id first.
        designManuscriptDao.updatePassState(manuscript_id,whether_check_pass);
    }

    /**
     *  更新设计稿件
     * @param designManuscript
     */
    @Override
    public void updateManuscript(DesignManuscript designManuscript) {
        //设置最后修改时间
        designManuscript.setLast_modify_time(new Date().getTime()/1000);
        // Passes the whole bean, so fields the caller left null reach the mapper as null; whether
        // they overwrite stored values depends on the mapped SQL.
        designManuscriptDao.update(designManuscript);
    }

    /**
     * 获取稿件详细信息
     * @param manuscript_id
     * @return
     */
    @Override
    public DesignManuscript getManuscript(String manuscript_id) {
        return designManuscriptDao.get(manuscript_id);
    }

    /**
     * 根据稿件id删除稿件
     * @param manuscript_id
     */
    @Override
    public void delete(String manuscript_id) {
        designManuscriptDao.delete(manuscript_id);
    }

    /**
     * 根据需求id和用户id获取该需求下用户的稿件列表
     * @param requirement_id
     * @param user_id
     * @param manuscript_type
     * @return
     */
    @Override
    public List<DesignManuscript> getManuscriptByRequire(String requirement_id, String user_id,Integer manuscript_type) {
        // Both lists start empty, so an empty list rather than null is returned when the task DAO
        // yields null or no rows; the DAO result replaces the first allocation.
        List<DesignTask> taskList = new ArrayList<DesignTask>();
        List<DesignManuscript> list = new ArrayList<DesignManuscript>();
        taskList = designTaskDao.getTaskByRequire(requirement_id,user_id);
        if(taskList!=null&&taskList.size()>0){
            // Only the first task is used: if the requirement and user yield two tasks, the second
            // task's manuscripts are left out.
            DesignTask task = taskList.get(0);
            list = designManuscriptDao.getListByTask(task.getDesign_task_id(),manuscript_type);
        }
        return list;
    }

}
