/*
 * Adds no members to Datum; the DAO, service and controller all exchange this type.
 */
package org.solvera.components.datum.dadum.extension;

import org.solvera.components.datum.dadum.bean.Datum;

/**
 * <p>Name: DatumResult</p>
 * <p>Description: 资料查询结果</p>
 */
public class DatumResult extends Datum {
	
	private static final long serialVersionUID = 1L;

}
