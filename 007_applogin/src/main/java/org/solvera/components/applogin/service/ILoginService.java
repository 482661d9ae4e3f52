package org.solvera.components.applogin.service;

import javax.servlet.http.HttpServletRequest;

import org.solvera.components.applogin.bean.AccessUser;

/**
 * 第三方登录接口
 * 首先通过传入登录的HTTP请求，以及其返回的Response
 * 然后根据请求的Response，返回的HTTP相应（中间会进行跳转） ，在最后的处理中
 * 来实现各平台根据自己的流程进行成功后的处理，因为对于不同平台，在项目使用中，我们
 * 可以不选择平台的跳转方式，其要跳转到页面上的。而是要在不同的平台有不同的处理流程。
 * 因此对于不同的授权码以及AccessToken的获取，以及到用户业务系统中的关联，这些流程
 * 我们要选择由客户自己来进行实现。
 *
 * 对于登录之后的用户信息，我们直接进行了业务系统的集成
 *
 * 平台这边只会提供第三方账号在平台的授权方式。
 * 当然用户账号可以直接关联的，由于每个平台的用户系统不一样，此部分功能由客户进行实现。
 *
 *
 */
public interface ILoginService {

    /**
     * 获取登录的跳转URL
     * @param request
     * @param appId
     * @return
     * @throws Exception
     */
    String getAccessUrl(HttpServletRequest request, String appId) throws Exception;

    /**
     * 获取用户的认证信息
     * 即第三方登录之后的用户信息
     * @param request
     * @param appId
     * @return
     * @throws Exception
     */
    AccessUser getAuthUserInfo(HttpServletRequest request, String appId) throws Exception;


    /**
     * 获取账号扩展接口实现
     * @return
     */
    IAccountExtService getAccountExtService();

}
