package org.solvera.components.userinfo.handler;

import org.solvera.components.userinfo.account.bean.AccountBean;
import org.solvera.components.userinfo.baseuser.bean.BaseUserBean;

/**
 * 创建用户的后续事宜
 */
public interface ISaveUserPostHandler {
      /**
       * 
       * @param baseUser  当前创建用户
       * @param account   用户登陆账号信息
       * @param password  密码
       */
       public void postHandle(BaseUserBean baseUser,AccountBean account,String password);
}
