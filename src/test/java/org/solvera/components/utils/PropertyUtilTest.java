/*
 * Pins down PropertyUtil.objectNotEmpty: null, an empty string, collection, map, array or JSON
 * array count as empty. Whitespace, zero numbers, a map holding only a null value and a plain
 * object count as present.
 */
package org.solvera.components.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * PropertyUtil.objectNotEmpty: the emptiness rules the other parts rest on.
 */
public class PropertyUtilTest {

	@Test
	public void emptyValuesAreFalseEverythingElseTrue() {
		assertFalse(PropertyUtil.objectNotEmpty(null));
		assertFalse(PropertyUtil.objectNotEmpty(""));
		assertFalse(PropertyUtil.objectNotEmpty(new ArrayList<String>()));
		assertFalse(PropertyUtil.objectNotEmpty(new HashMap<String, String>()));
		assertFalse(PropertyUtil.objectNotEmpty(new String[0]));
		assertFalse(PropertyUtil.objectNotEmpty(new net.sf.json.JSONArray()));

		// Whitespace is not trimmed, and numbers count as present even when zero.
		assertTrue(PropertyUtil.objectNotEmpty(" "));
		assertTrue(PropertyUtil.objectNotEmpty(0));
		assertTrue(PropertyUtil.objectNotEmpty(Long.valueOf(0)));
		assertTrue(PropertyUtil.objectNotEmpty(Arrays.asList("a")));
		assertTrue(PropertyUtil.objectNotEmpty(new String[] { "a" }));
		Map<String, String> map = new HashMap<String, String>();
		// A map's emptiness is its size, not its values, so one null value still makes it
		// non-empty.
		map.put("k", null);
		assertTrue(PropertyUtil.objectNotEmpty(map));
		assertTrue(PropertyUtil.objectNotEmpty(new Object()));
	}
}
