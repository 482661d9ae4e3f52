package org.solvera.components.examtheme.examcount.bean;

import org.solvera.core.service.Query;

/**
 * Paged query of the per-plan exam statistics.
 */
public class ExamCountQuery extends Query<ExamCountBean> {
	private static final long serialVersionUID = 1L;
}
