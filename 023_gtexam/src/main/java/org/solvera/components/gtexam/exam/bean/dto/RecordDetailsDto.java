/*
 * Adds nothing to RecordDetailsPo; it is the element type of RecordDto's list.
 */
package org.solvera.components.gtexam.exam.bean.dto;

import org.solvera.components.gtexam.exam.bean.RecordDetailsPo;

public class RecordDetailsDto extends RecordDetailsPo{
	private static final long serialVersionUID = 1L;
}
