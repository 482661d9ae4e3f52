/*
 * Supplies Spring Security's request-to-attribute map for URL authorization, mapping every path to
 * one anonymous-access attribute so that no path requires login at this layer.
 */
package org.solvera.components.login.authentication.impl;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.solvera.components.login.authentication.IRequestMapService;
import org.springframework.security.access.ConfigAttribute;
import org.springframework.security.access.SecurityConfig;
import org.springframework.security.web.util.matcher.AntPathRequestMatcher;
import org.springframework.security.web.util.matcher.RequestMatcher;
import org.springframework.stereotype.Service;

/**
 * 拦截路径实现组件
 */
@Service("org.solvera.components.login.authentication.impl.DefaultRequestMapServiceImpl")
public class DefaultRequestMapServiceImpl implements IRequestMapService {

    /**
     * 所有路径均允许匿名访问
     * @return Map<RequestMatcher, Collection<ConfigAttribute>>
     */
    @Override
    public Map<RequestMatcher, Collection<ConfigAttribute>> getRequestMap() {
        Map<RequestMatcher,Collection<ConfigAttribute>> map = new HashMap<RequestMatcher,Collection<ConfigAttribute>>();
        Set<ConfigAttribute> role=new HashSet<ConfigAttribute>();
        role.add(new SecurityConfig("IS_AUTHENTICATED_ANONYMOUSLY"));
        map.put(new AntPathRequestMatcher("/**"), role); //拦截所有
        return map;
    }
}
