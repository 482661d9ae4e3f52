/*
 * Lazily created singleton holding a fixed map from 1 to 26 onto the letters A to Z, for turning
 * ordinal positions into letter labels.
 */
package org.solvera.components.gtresource.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p> 英文字母和 数字1:n 的映射 </p>
 * 
 * 
 */

public class LetterIntMap {

	private Map<Integer, String> map = new HashMap<Integer, String>();
	/**
	 * Set on the first getInstance call and reused afterwards.
	 */
	private static LetterIntMap instance = null;

	private LetterIntMap() {
		map.put(new Integer(1), "A");
		map.put(new Integer(2), "B");
		map.put(new Integer(3), "C");
		map.put(new Integer(4), "D");
		map.put(new Integer(5), "E");
		map.put(new Integer(6), "F");
		map.put(new Integer(7), "G");
		map.put(new Integer(8), "H");
		map.put(new Integer(9), "I");
		map.put(new Integer(10), "J");
		map.put(new Integer(11), "K");
		map.put(new Integer(12), "L");
		map.put(new Integer(13), "M");
		map.put(new Integer(14), "N");
		map.put(new Integer(15), "O");
		map.put(new Integer(16), "P");
		map.put(new Integer(17), "Q");
		map.put(new Integer(18), "R");
		map.put(new Integer(19), "S");
		map.put(new Integer(20), "T");
		map.put(new Integer(21), "U");
		map.put(new Integer(22), "V");
		map.put(new Integer(23), "W");
		map.put(new Integer(24), "X");
		map.put(new Integer(25), "Y");
		map.put(new Integer(26), "Z");
	}

	public static LetterIntMap getInstance() {
		if (instance == null) {
			instance = new LetterIntMap();
		}
		return instance;
	}

	/**
	 * Returns the live map, so changes made by a caller affect every later lookup.
	 */
	public Map<Integer, String> getMap() {
		return map;
	}
	
	/**
	 * 返回1到size的数字所对应的字母
	 * @param
	 * @return
	 */
	public List<String> getOrdinalLetters(int size){
		// A negative size makes the ArrayList constructor throw IllegalArgumentException, and zero
		// gives an empty list.
		List<String> list = new ArrayList<String>(size);
		for (int i = 1; i <= size; i++) {
			// Example: size 3 gives [A, B, C]; positions above 26 have no key, so they are added
			// as null.
			list.add(map.get(new Integer(i)));
		}
		return list;
	}
	

}
