/*
 * Option service that mostly forwards to the option mapper, converting beans to entities on the
 * way in. Its one composite operation replaces a question instance's options: it deletes every
 * existing one, then inserts each supplied bean with its statistics reset.
 */
package org.solvera.components.interact.instancequestion.service.impl;

import java.util.List;

import org.solvera.components.interact.instancequestion.bean.InstanceOptionBean;
import org.solvera.components.interact.instancequestion.bean.InstanceOptionQuery;
import org.solvera.components.interact.instancequestion.dao.IInstanceOptionDao;
import org.solvera.components.interact.instancequestion.entity.InstanceOptionEntity;
import org.solvera.components.interact.instancequestion.service.IInstanceOptionService;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.interact.instancequestion.service.impl.InstanceOptionServiceImpl")
public class InstanceOptionServiceImpl implements IInstanceOptionService {

    @Autowired
    @Qualifier("org.solvera.components.interact.instancequestion.dao.IInstanceOptionDao")
    private IInstanceOptionDao instanceOptionDao;


    @Override
    public InstanceOptionBean addInstanceOption(InstanceOptionBean optionBean) {
        // The entity is kept so the returned bean is built from it after the insert and reflects
        // any values the mapper set on it.
        InstanceOptionEntity instanceOptionEntity = optionBean.toEntity();
        instanceOptionDao.addInstanceOption(instanceOptionEntity);
        return new InstanceOptionBean(instanceOptionEntity);
    }

    @Override
    public void addInstanceOption(List<InstanceOptionBean> list,
            String instanceQuestionId) {
        //先删除原有的所有相关选项
        instanceOptionDao.deleteInstanceOptionByQuestionId(instanceQuestionId);
        //重新添加
        for(InstanceOptionBean bean : list){
            // Because deletion ran first, an empty list leaves the question with no options. A
            // score that PropertyUtil.objectNotEmpty rejects becomes 0.
            if(!PropertyUtil.objectNotEmpty(bean.getAnswerScore())){
                bean.setAnswerScore(new Double(0));
            }
            // Chooser count, rate and result order restart at 0 for every re-added option, so
            // earlier answer statistics are discarded. The caller's beans are modified in place,
            // and instanceQuestionId is never set here.
            bean.setResultOrder(0);
            bean.setAnswerRate(new Double(0));
            bean.setAnswerPerson(0);
            instanceOptionDao.addInstanceOption(bean.toEntity());
        }
    }

    @Override
    public int updateAnswerPerson(String instanceOptionId) {
        // CheckBoxJudgeService calls this once per matched option. The return value is the
        // mapper's affected-row count.
        return instanceOptionDao.updateAnswerPerson(instanceOptionId);
    }

    @Override
    public int updateInstanceOption(InstanceOptionBean optionBean) {
        return instanceOptionDao.updateInstanceOption(optionBean.toEntity());
    }

    @Override
    public int deleteInstanceOption(String[] instanceOptionIds) {
        return instanceOptionDao.deleteInstanceOption(instanceOptionIds);
    }

    @Override
    public List<InstanceOptionBean> findInstanceOptionList(
            InstanceOptionQuery instanceOptionQuery) {
        // Paging is left wholly to the mapper's statement, which receives the query object.
        return instanceOptionDao.findInstanceOptionListByPage(instanceOptionQuery);
    }

    @Override
    public InstanceOptionBean findInstanceOptionById(String instanceOptionId) {
        return instanceOptionDao.findInstanceOptionById(instanceOptionId);
    }


    @Override
    public List<InstanceOptionBean> findOptionListByQuestionId(
            String instanceQuestionId) {
        return instanceOptionDao.findOptionListByQuestionId(instanceQuestionId);
    }


}
