/*
 * Query carrier for paged extension field listings whose result rows are UserExtFieldBean objects.
 */
package org.solvera.components.userinfo.userfield.bean;

import org.solvera.core.service.Query;

public class UserExtFieldQuery extends Query<UserExtFieldBean>{
	
}
