package org.solvera.components.userinfo.login.service;

import org.solvera.components.userinfo.login.bean.LoginAuthBean;
import org.solvera.components.userinfo.login.bean.LoginAuthResult;
import org.solvera.components.userinfo.regist.bean.OuterPlatformUserInfo;

/**
 * User Login Service
 */
public interface IUserLoginService {

    /**
     * login verify
     * @param userName username or loginaccount
     * @param passWord
     * @return loginauthresult
     */
    public LoginAuthResult loginAuth(String userName, String passWord);
    
    /**
     * 得到用户登录信息
     * @param userId
     * @return
     */
    public LoginAuthBean getLoginInfo(String userId);
    
    /**
     * 得到用户登录信息
     * @param retCertificateId
     * @param retCertificateCatgId
     * @return
     */
    public LoginAuthBean getLoginInfo(String retCertificateId,String retCertificateCatgId);

    /**
     * 保存三方平台用户信息
     * @param platformUserInfo
     * @throws Exception
     */
    public void save3rdPlatformUser(OuterPlatformUserInfo platformUserInfo) throws Exception;

    /**
     * 保存三方平台用户信息，platformCode为登录方式（字典loginWay，如微信5）
     */
    public void save3rdPlatformUser(String platformCode, OuterPlatformUserInfo platformUserInfo) throws Exception;
}
