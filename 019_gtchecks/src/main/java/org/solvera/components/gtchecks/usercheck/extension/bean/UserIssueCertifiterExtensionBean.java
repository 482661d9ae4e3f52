/*
 * Certificate bean returned by the user-check DAO's paged certificate query; it adds nothing to
 * its parent except a serialization id.
 */
package org.solvera.components.gtchecks.usercheck.extension.bean;

import org.solvera.components.gtchecks.usercheck.bean.UserIssueCertifiterBean;

public class UserIssueCertifiterExtensionBean extends UserIssueCertifiterBean {
	private static final long serialVersionUID = 8387364584239667891L;

}
