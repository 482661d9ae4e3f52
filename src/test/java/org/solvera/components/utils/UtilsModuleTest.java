package org.solvera.components.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.solvera.test.AbstractWebTest;

/**
 * the utils module is installed at start (its marker table exists).
 */
public class UtilsModuleTest extends AbstractWebTest {

	@Test
	public void utilsModuleInstalled() {
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from information_schema.tables"
				+ " where table_schema = database() and upper(table_name) = 'GT_UTILS_CKINSTALL'", Integer.class));
	}
}
