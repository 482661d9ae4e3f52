package org.solvera.components.gtclasses.classstu.extension.bean;

import org.solvera.components.gtclasses.classstu.bean.UserIssueCertifiterQuery;

/**
 * 班级证书发放名单查询（行类型为扩展Bean）。
 */
public class UserIssueCertifiterExtensionQuery
		extends
		UserIssueCertifiterQuery<UserIssueCertifiterExtensionBean> {

}
