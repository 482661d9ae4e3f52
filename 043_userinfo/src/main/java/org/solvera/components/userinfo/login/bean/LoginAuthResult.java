package org.solvera.components.userinfo.login.bean;

/**
 * 登录校验结果；仅出现在IUserLoginService.loginAuth的签名中，没有调用方读取其内容
 */
public class LoginAuthResult {

}
