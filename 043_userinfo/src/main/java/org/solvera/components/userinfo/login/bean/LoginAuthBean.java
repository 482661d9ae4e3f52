package org.solvera.components.userinfo.login.bean;

/**
 * 用户登录信息；仅出现在IUserLoginService.getLoginInfo的签名中，没有调用方读取其内容
 */
public class LoginAuthBean {

}
