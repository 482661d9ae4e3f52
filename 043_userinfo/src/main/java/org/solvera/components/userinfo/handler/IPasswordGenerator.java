package org.solvera.components.userinfo.handler;

/**
 * 密码生成器,实现类默认唯一
 */
public interface IPasswordGenerator {

    /**
     * 生成密码
     * @return 密码
     */
    public String generatePassword();
  
    /**
     * 对密码进行加密
     * @param password 原始密码
     * @return
     */
    public String encrypt(String password);
}
