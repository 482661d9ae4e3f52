package org.solvera.components.applogin.service;

import org.solvera.components.applogin.bean.AccessUser;
import org.solvera.components.applogin.exception.AccountBindedException;
import org.solvera.components.applogin.exception.UserPasswordErrorException;

/**
 * 第三方账号绑定的扩展接口。
 * 第三方账号绑定，是指某个第三方账号（一般会是已经登录了该平台）
 * 与本地平台的一个账号关联起来，以便于下次直接使用第三方账号登录。
 * 在绑定之前，要提供一个对已有账号的查询，以与用户确认。
 * 比如，在绑定微信或者QQ时，首先要让用户输入手机号，以对此手机号进行一个
 * 确认。当然这里需要用户的手机号或者其他身份标识的参数。
 * 所以，这里提供一个用户存在的判断接口，来了确定用户是否属于本系统。然后再
 * 去修改其第三方openId。
 * 对于不是直接使用手机，而需要登录密码的方式,也有此接口提供支持。非在绑定之前
 * 进行验证的方式，而是在绑定之时进行验证。
 *
 * 接下来就是在绑定之后，可能需要确认或者更新用户某些状态。
 *
 */
public interface IAccountExtService {
    /**
     * 要绑定的第三方账号，是否在第三方系统具备条件，在绑定之前
     * 比如，绑定手机号时，验证该手机号在本平台有未被绑定
     * 或者可以是这里一个接口调用，然后用其来判断是否存在，在绑定时
     * 直接进行绑定，无需再查询
     * 当然有的可能返回的不止是是否存在，因此根据情况而定。
     * 这里直接返回的是boolean，适用于根据用户某属性判断用户已存在
     * 如果不适用，需要客户进行扩充
     * @param account
     * @return true,表示允许绑定；false,则不允许绑定
     */
    boolean isAccountExisted(String account);


    /**
     * 系统对第三方账号的处理，将其进行绑定
     * 接口保存第三方用户信息，实现系统间的关联
     * 在绑定之后，可能需要更新一下某些属性
     * @param accessUser
     * @throws UserPasswordErrorException 用户密码错误
     * @throws AccountBindedException 账号已绑定异常
     */
    void save3rdAccount(AccessUser accessUser) throws UserPasswordErrorException, AccountBindedException;
}
