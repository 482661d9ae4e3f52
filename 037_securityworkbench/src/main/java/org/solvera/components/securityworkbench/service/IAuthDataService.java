/*
 * Declares data-authorization queries: whether it is on, organization data as maps, child ids of a
 * parent, and per-request unauthorized data and current scope code.
 */
package org.solvera.components.securityworkbench.service;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public interface IAuthDataService {
     /**
      * 是否识别部门等数据权限
      * @return
      */
    boolean findIsAuthData();

    Map<String, String> findUnAuthData(HttpServletRequest request);

    Map<String, Object> findAllOrgMap();

    public Map<String, Object> findAuthDataMenu();

    List<String> findChildById(String parentId);

    String findCurrentScopeCode(HttpServletRequest request);
}
