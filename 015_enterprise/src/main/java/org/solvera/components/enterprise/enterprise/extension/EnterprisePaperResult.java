/*
 * Extends EnterprisePaper with one extra text field, paperTypeName, which has plain accessors and
 * no checks.
 */
package org.solvera.components.enterprise.enterprise.extension;

import org.solvera.components.enterprise.enterprise.bean.EnterprisePaper;

public class EnterprisePaperResult extends EnterprisePaper{

    private String paperTypeName;

    public String getPaperTypeName() {
        return paperTypeName;
    }

    public void setPaperTypeName(String paperTypeName) {
        this.paperTypeName = paperTypeName;
    }
}
