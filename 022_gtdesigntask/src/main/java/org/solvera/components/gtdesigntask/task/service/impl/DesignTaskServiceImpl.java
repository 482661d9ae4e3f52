/*
 * Spring service that carries out design task operations by forwarding each call to the injected
 * mapper. Listing stores the mapper's rows in the caller's query object, and the requirement
 * lookup narrows a list of matches to one task or null.
 */
package org.solvera.components.gtdesigntask.task.service.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.solvera.components.gtdesigntask.task.bean.DesignTask;
import org.solvera.components.gtdesigntask.task.bean.DesignTaskQuery;
import org.solvera.components.gtdesigntask.task.dao.IDesignTaskDao;
import org.solvera.components.gtdesigntask.task.service.IDesignTaskService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.gtdesigntask.task.service.impl.DesignTaskServiceImpl")
public class DesignTaskServiceImpl  implements IDesignTaskService{
    /**
     * The qualifier must equal the mapper's registered name, or Spring cannot pick that bean to
     * inject here.
     */
    @Autowired
    @Qualifier("org.solvera.components.gtdesigntask.task.dao.IDesignTaskDao")
    private IDesignTaskDao designTaskDao;

    @Override
    public DesignTaskQuery designTaskList(DesignTaskQuery query) {
        Map<String,Object> map=new HashMap<>();
        List<DesignTask> list = new ArrayList<DesignTask>();
        list = designTaskDao.getListByPage(query);
        // The same query instance the caller passed in is returned, now carrying its result list.
        query.setResultList(list);
        return query;
    }


    /**
     * 添加测重任务
     * @param designTask
     */
    @Override
    public void addTask(DesignTask designTask) {

       designTaskDao.add(designTask);
    }





    /**
     * 修改称重任务的状态
     * @param task_state
     * @param design_task_id
     */
    @Override
    public void updateState(Integer task_state, String design_task_id) {
       // Arguments pass in the order the mapper declares them, state first, then the task id.
       designTaskDao.updateState(task_state,design_task_id);

    }

    @Override
    public DesignTask get(String design_task_id) {
        return designTaskDao.get(design_task_id);
    }

    @Override
    public  void delete(String design_task_id) {

        designTaskDao.delete(design_task_id);

    }

    /**根据称重需求单Id和用户Id查询测重任务**/
    @Override
    public  DesignTask getTaskByRequire(String requirement_id, String user_id) {

        List<DesignTask> taskByRequire = designTaskDao.getTaskByRequire(requirement_id, user_id);
        // A null or empty result gives null; with several matches, for example two rows, only the
        // first in the mapper's order is returned.
        if(taskByRequire!=null && taskByRequire.size()!=0){

            return taskByRequire.get(0);
        }else{
            return null;
        }
    }


}
