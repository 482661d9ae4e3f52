/*
 * Service contract for repository options, which works on beans rather than entities; the question
 * service calls it to store the options of each question.
 */
package org.solvera.components.interact.interactrepo.service;

import java.util.List;

import org.solvera.components.interact.interactrepo.bean.GtInteractRepoOptionBean;
import org.solvera.components.interact.interactrepo.bean.GtInteractRepoOptionQuery;

public interface IGtInteractRepoOptionService {

	public GtInteractRepoOptionBean addGtInteractRepoOption(GtInteractRepoOptionBean gtInteractRepoOption);

	/**
	 * Replaces the options of one question: the implementation deletes every option of
	 * repoQuestionId and then inserts each listed option tied to that id.
	 */
	public void addRepoOption(List<GtInteractRepoOptionBean> options, String repoQuestionId);

	public int updateGtInteractRepoOption(GtInteractRepoOptionBean gtInteractRepoOption);

	public int deleteGtInteractRepoOption(String[] gtInteractRepoOptionIds);

	public int deleteOptionByQuestionId(String repoQuestionId);

	public GtInteractRepoOptionBean findGtInteractRepoOptionById(String gtInteractRepoOptionId);

	public List<GtInteractRepoOptionBean> findGtInteractRepoOptionList(GtInteractRepoOptionQuery gtInteractRepoOptionQuery);
}
