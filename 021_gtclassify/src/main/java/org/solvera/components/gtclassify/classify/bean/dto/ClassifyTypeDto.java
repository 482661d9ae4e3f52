/*
 * Data-transfer type that adds nothing to ClassifyTypePo except its own serialization version id.
 */
package org.solvera.components.gtclassify.classify.bean.dto;

import org.solvera.components.gtclassify.classify.bean.ClassifyTypePo;

public class ClassifyTypeDto  extends ClassifyTypePo {

	private static final long serialVersionUID = 1L;

}
