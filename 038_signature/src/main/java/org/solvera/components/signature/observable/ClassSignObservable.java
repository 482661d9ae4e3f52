/*
 * Keeps signature rules in step with class events from the subject named in @SubjectDesc. A create
 * action builds a SignatureRuleBean from the event map and stores it through the injected rule
 * service, but only when the sign_rule_flag config matches the default flag. Any other action is
 * treated as a deletion of the rules for a comma-separated list of class IDs. Every path returns
 * false.
 */
package org.solvera.components.signature.observable;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.solvera.components.signature.base.SignConstant;
import org.solvera.components.signature.signrule.bean.SignatureRuleBean;
import org.solvera.components.signature.signrule.service.ISignatureRuleService;
import org.solvera.core.module.config.ConfigHolder;
import org.solvera.core.service.observer.Observer;
import org.solvera.core.service.observer.SubjectDesc;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * 班级信息订阅对象.
 */
@SubjectDesc(beanid = "org.solvera.components.gtclasses.subject.ClassSubject")
@Component("org.solvera.components.signature.observable.ClassSignObservable")
public class ClassSignObservable implements Observer {
    /**
     * 注入签到规则管理
     */
    @Autowired
    @Qualifier("org.solvera.components.signature.signrule.service.impl.SignatureRuleServiceImpl")
    private ISignatureRuleService signRuleService;

    @Override
    public boolean update(Object obj) {
        // The unchecked cast throws ClassCastException if the subject passes anything that is not
        // a HashMap.
        Map<String, String> map = (HashMap<String, String>) obj;
        String classAction = map.get(ClassConstant.CLASS_ACTION);
        // Only the exact string "create" takes this branch. A null, "delete" or any other action
        // falls through to the delete branch.
        if (ClassConstant.CLASS_ACTION_CREATE.equals(classAction)) {
            // The config string must equal the default flag rendered with String.valueOf. A null
            // config value or any other value skips rule creation entirely.
            if (!String.valueOf(SignConstant.SIGN_RULE_FLAG_DEFAULT).equals(ConfigHolder.getConfigValue("org.solvera.components.signature.base",
                    "sign_rule_flag"))) {
                return false;
            }
            // Integer.valueOf throws NumberFormatException on a missing (null) or non-numeric
            // value, so create events must carry both settings as decimal strings.
            Integer singleSignTimes = Integer.valueOf(map.get(ClassConstant.SINGLE_DAY_SIGN_TIMES));
            Integer signIntervalTime = Integer.valueOf(map.get(ClassConstant.SINGLE_SIGN_INTERVAL_TIME));
            SignatureRuleBean signRuleBean = new SignatureRuleBean();
            // The class ID becomes the rule's application code and the class name its application
            // name, so rules are keyed per class.
            signRuleBean.setApplicationCode(map.get(ClassConstant.CLASS_ID));
            signRuleBean.setApplicationName(map.get(ClassConstant.CLASS_NAME));
            signRuleBean.setOrgCode(org.solvera.components.signature.SignatureConstant.ORG_CODE_CLASSINFO);
            signRuleBean.setCreateTime(new Date());
            signRuleBean.setCreateUserId(map.get(ClassConstant.USER_ID));
            signRuleBean.setCreateUserName(map.get(ClassConstant.USER_NAME));
            signRuleBean.setSignIntervalTime(signIntervalTime);
            signRuleBean.setSingleSignTimes(singleSignTimes);
            signRuleService.addSignatureRule(signRuleBean);
        } else {
            // The delete branch ignores the config flag. For example, "c1,c2" splits into two IDs,
            // and a missing classIdArr key throws NullPointerException at split.
            String classIds = map.get(ClassConstant.CLASS_ID_ARR);
            signRuleService.deleteSignatureRuleByOrgIds(classIds.split(","));
        }
        return false;
    }

}
