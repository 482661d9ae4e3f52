/*
 * Provides an ICheckTarget Spring bean whose methods return only empty or default values, whatever
 * the arguments: a new CheckSupport, an empty user target list, false for support, and a new
 * StudyCountBean.
 */
package org.solvera.components.gtchecks.checks.service.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.solvera.components.gtchecks.api.CheckSupport;
import org.solvera.components.gtchecks.api.ICheckTarget;
import org.solvera.components.gtchecks.api.StudyCountBean;
import org.solvera.components.gtchecks.api.UserTarget;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.gtchecks.checks.service.impl.CheckTargetImpl")
public class CheckTargetImpl implements ICheckTarget {
    @Override
    public CheckSupport findCheckBus() {
        return new CheckSupport();
    }

    @Override
    public List<UserTarget> findUserCheck(String userId, Date checkBeginTime, Date checkEndTime) {
        return new ArrayList<>();
    }

    @Override
    public boolean support(String busType) {
        // Answers false for every bus type, including null, without reading it.
        return false;
    }

    @Override
    public StudyCountBean findUserCheckStudy(String userId, String checkId) {
        return new StudyCountBean();
    }
}
