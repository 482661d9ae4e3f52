/*
 * Concrete query type that ties the repository filters to QuestionRepoResult rows.
 */
package org.solvera.components.examtheme.questionrepository.extension;

import org.solvera.components.examtheme.questionrepository.bean.QuestionRepoQueryBasic;

public class QuestionRepoQuery  extends QuestionRepoQueryBasic<QuestionRepoResult> {

}
