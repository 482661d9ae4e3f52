/*
 * Result type for repository lookups; it adds nothing to QuestionRepo except a fixed
 * serialVersionUID.
 */
package org.solvera.components.examtheme.questionrepository.extension;

import org.solvera.components.examtheme.questionrepository.bean.QuestionRepo;

/**
 * 类名: QuestionRepoResult
 */
public class QuestionRepoResult extends QuestionRepo {
    private static final long serialVersionUID = 1L;
}
