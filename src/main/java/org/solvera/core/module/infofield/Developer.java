/*
 * Immutable name and email pair describing a module developer, set once through the constructor.
 */
package org.solvera.core.module.infofield;

import java.io.Serializable;

/**
 * 模块开发者
 */
public class Developer implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;
	private final String email;

	public Developer(String name, String email) {
		this.name = name;
		this.email = email;
	}

	public String getName() {
		return name;
	}

	public String getEmail() {
		return email;
	}
}
