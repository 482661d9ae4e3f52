package org.solvera.components.examtheme.exam.bean.dto;

import org.solvera.components.examtheme.exam.bean.RecordDetailsPo;

/**
 * <pre>
 * @description: Dto for RecordDetails
 * </pre>
 **/
public class RecordDetailsDto extends RecordDetailsPo{
    /**
     * Adds no fields; this is the element type of RecordDto's detail list and of the DAO detail
     * lookups.
     */
    private static final  long serialVersionUID=1L;
}
