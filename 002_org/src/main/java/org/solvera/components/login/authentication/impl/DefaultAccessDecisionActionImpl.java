/*
 * Decides whether a normalized request URL may be accessed. It first looks for a match among the
 * user's resources, each built as the resource URI joined to one of its operation codes. Without a
 * match, it falls back to whether the URL is protected. Only unprotected URLs pass without a
 * match.
 */
package org.solvera.components.login.authentication.impl;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.solvera.api.IResource;
import org.solvera.api.IResourceOperate;
import org.solvera.components.login.authentication.AuthorizedDetails;
import org.solvera.components.login.authentication.IAccessDecisionAction;

/**
 * 权限验证执行类
 */
public class DefaultAccessDecisionActionImpl implements IAccessDecisionAction {


    /**
     * 权限验证：验证请求URI地址在用户是否拥有访问权限
     * 1、验证登陆用户是否拥有当前URI权限，有直接返回true
     * 2、如果当前URI不是系统保护URI，直接返回true，即对于非保护URI，所有用户都可以访问
     * @param requestUrl
     *        标准化的URL，已去除与权限无关的信息，比如ApplicationContextPath、ClassPath等
     * @param authorizedDetails
     *        权限资源信息列表
     * @param request
     *        {@link HttpServletRequest}
     * @param response
     *        {@link HttpServletResponse}
     * @return true  用户拥有该URI权限；false   用户不拥有该URI权限
     */
    @Override
    public boolean doAccessDecision(String requestUrl, AuthorizedDetails authorizedDetails,
                                    HttpServletRequest request, HttpServletResponse response) {
        //第一步：验证请求的URL（requestUrl参数）是否拥有当前用户的资源列表中
        List<IResource> userResourcesList = authorizedDetails.getUserResources();
        for(IResource resourceDetails : userResourcesList){
            String baseUrl = resourceDetails.getResourceUri();
            IResourceOperate[] operations = resourceDetails.getResourceOperateList();
            // A slash is added only when operations exist and the URI lacks one, so URI "/user"
            // with code "add" gives "/user/add", while "/user/" is not doubled.
            if (operations != null && operations.length > 0 && !baseUrl.endsWith("/")) {
                baseUrl += "/";
            }
            // A resource with a null or empty operation array never matches, even when its URI
            // alone equals the request URL; the comparison is exact and case-sensitive.
            for(int i = 0; operations != null && i < operations.length; i ++){
                if((baseUrl + operations[i].getCode()).equals(requestUrl)){
                    return true;
                }
            }
        }
        //第二步：验证请求URL是否为受保护的URL，如果不是受保护的URL，返回true
        if(!isProtectedResource(requestUrl)){
            return true;
        }
        //验证不通过，返回false
        return false;
    }

    /**
     * 判断URI是否为受保护的URL
     * @param requestUrl
     *        {@link String} 标准化的URL，已去除与权限无关的信息，比如ApplicationContextPath、ClassPath等
     * @return true  是系统保护URL；false 不是系统保护URL；
     */
    private boolean isProtectedResource(String requestUrl) {
        return false;
    }
}
