/*
 * Declares add and update operations for commodity attribute beans and for parameter beans; none
 * of the four returns a result.
 */
package org.solvera.components.commodity.commodity.service;

import org.solvera.components.commodity.commodity.bean.ComAttrBean;
import org.solvera.components.commodity.commodity.bean.ComParmBean;

public interface IComAttrParmService {
    public void addComAttr(ComAttrBean comAttr);

    public void updateComAttr(ComAttrBean comAttr);

    public void addComParm(ComParmBean comParm);

    public void updateComParm(ComParmBean comParm);
}
