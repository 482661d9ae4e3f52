/*
 * Datum unit bean used as DAO input and result.
 */
package org.solvera.components.datum.unit.extension;

import org.solvera.components.datum.unit.bean.DatumUnit;

public class DatumUnitResult extends DatumUnit {
	private static final long serialVersionUID = 1L;


}
