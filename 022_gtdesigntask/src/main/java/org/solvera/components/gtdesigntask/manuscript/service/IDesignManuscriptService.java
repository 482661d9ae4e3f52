/*
 * Service contract for design manuscripts, implemented over the manuscript and task DAOs.
 */
package org.solvera.components.gtdesigntask.manuscript.service;

import java.util.List;

import org.solvera.components.gtdesigntask.manuscript.bean.DesignManuscript;

public interface IDesignManuscriptService {
    void addManuscript(DesignManuscript designManuscript);

    /**
     * Takes the pass flag first and the id second, the reverse of the DAO's updatePassState.
     */
    void updatePassState(Integer whether_check_pass,String manuscript_id);

    void updateManuscript(DesignManuscript designManuscript);

    DesignManuscript getManuscript(String manuscript_id);

    void delete(String manuscript_id);

    List<DesignManuscript> getManuscriptByRequire(String requirement_id, String user_id,Integer manuscript_type);
}
