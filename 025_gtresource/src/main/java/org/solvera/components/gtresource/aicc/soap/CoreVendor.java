package org.solvera.components.gtresource.aicc.soap;

/**
 * HACP [Core_Vendor] 段的原文
 */
public class CoreVendor {

	private String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return "[Core_Vendor]\r\n" + (value == null ? "" : value) + "\r\n";
	}
}
