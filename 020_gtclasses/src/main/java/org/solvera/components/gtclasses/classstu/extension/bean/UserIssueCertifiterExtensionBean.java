/*
 * Subclasses the certificate-issue row bean without adding fields, so the extension query has its
 * own row type.
 */
package org.solvera.components.gtclasses.classstu.extension.bean;

import org.solvera.components.gtclasses.classstu.bean.UserIssueCertifiterBean;

/**
 * 班级证书发放名单的行对象（扩展点，不增加字段）。
 */
public class UserIssueCertifiterExtensionBean extends UserIssueCertifiterBean {
	private static final long serialVersionUID = 1L;

}
