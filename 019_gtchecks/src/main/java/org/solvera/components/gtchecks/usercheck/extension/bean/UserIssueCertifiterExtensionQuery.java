/*
 * Query type for the paged certificate list; it binds the parent's generic query to the extension
 * bean.
 */
package org.solvera.components.gtchecks.usercheck.extension.bean;

import org.solvera.components.gtchecks.usercheck.bean.UserIssueCertifiterQuery;

public class UserIssueCertifiterExtensionQuery
		extends
		UserIssueCertifiterQuery<UserIssueCertifiterExtensionBean> {

}
