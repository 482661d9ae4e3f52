/*
 * Concrete search criteria type, typed to DatumUnitResult rows.
 */
package org.solvera.components.datum.unit.extension;

import org.solvera.components.datum.unit.bean.DatumUnitQueryBasic;

public class DatumUnitQuery extends DatumUnitQueryBasic<DatumUnitResult>{
}
