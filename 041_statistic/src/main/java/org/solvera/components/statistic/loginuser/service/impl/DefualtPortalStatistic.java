/*
 * Fallback portal statistics implementation whose two methods ignore their id argument and each
 * return a new, empty, mutable HashMap, so callers get no keys rather than null.
 */
package org.solvera.components.statistic.loginuser.service.impl;

import java.util.HashMap;
import java.util.Map;

import org.solvera.components.statistic.loginuser.service.IPortalStatistic;
import org.springframework.stereotype.Service;

/**
 * 门户统计信息默认处理策略
 */
@Service("org.solvera.components.statistic.loginuser.service.impl.DefualtPortalStatistic")
public class DefualtPortalStatistic implements IPortalStatistic {

    @Override
    public Map<String, Integer> findPortalUserStatistic(String userId) {
        return new HashMap<String, Integer>();
    }

    @Override
    public Map<String, Integer> findPortalManagerStatistic(String managerId) {
        return new HashMap<String, Integer>();
    }
}
