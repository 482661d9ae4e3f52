/*
 * Empty class with no fields or methods, so it carries no criteria.
 */
package org.solvera.components.gtchecks.userclass.bean;

public class UserClassQuery {
}
