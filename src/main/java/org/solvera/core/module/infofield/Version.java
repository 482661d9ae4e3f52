/*
 * Holds major, minor and patch numbers fixed at construction, plus a growable list of note strings
 * added through addVersionItem.
 */
package org.solvera.core.module.infofield;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 模块版本，toString() 为 major.minor.patch
 */
public class Version implements Serializable {

	private static final long serialVersionUID = 1L;

	private final int major;
	private final int minor;
	private final int patch;
	private final List<String> versionItems = new ArrayList<String>();

	public Version(int major, int minor, int patch) {
		this.major = major;
		this.minor = minor;
		this.patch = patch;
	}

	public void addVersionItem(String note) {
		versionItems.add(note);
	}

	public int getMajor() {
		return major;
	}

	public int getMinor() {
		return minor;
	}

	public int getPatch() {
		return patch;
	}

	/**
	 * Returns the field itself, so callers can add to or clear the notes directly.
	 */
	public List<String> getVersionItems() {
		return versionItems;
	}

	@Override
	public String toString() {
		// For example, new Version(1, 2, 0) prints "1.2.0"; the notes never appear in this text.
		return major + "." + minor + "." + patch;
	}
}
