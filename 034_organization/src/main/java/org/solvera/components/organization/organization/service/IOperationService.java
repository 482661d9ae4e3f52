/*
 * Declares one-off maintenance operations that repair organization data and seed admin scopes.
 */
package org.solvera.components.organization.organization.service;

public interface IOperationService {
    public boolean addRepatchData();
    public int addAdmin();
}
