/*
 * Return false to reject; value arrives as a string or null, and ValidArgumentResolver passes an
 * empty operation-type array.
 */
package org.solvera.core.web.validator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.solvera.core.web.OperatingType;

/**
 * @Custom 使用的自定义校验器（非 Spring bean，每次校验新建实例）。
 */
public interface Validator {

	boolean isValid(String fieldName, String value, OperatingType currentOperatingType,
			OperatingType[] willValidOperatingTypes, HttpServletRequest request, HttpServletResponse response);
}
