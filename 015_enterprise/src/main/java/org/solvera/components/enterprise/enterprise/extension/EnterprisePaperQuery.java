/*
 * Shared enterprise criteria typed for EnterprisePaperResult rows, with no fields of its own.
 */
package org.solvera.components.enterprise.enterprise.extension;

import org.solvera.components.enterprise.enterprise.bean.EnterpriseAbstractQuery;

public class EnterprisePaperQuery extends EnterpriseAbstractQuery<EnterprisePaperResult> {
}
