/*
 * Service contract for repository templates; saveAsTemplate is the entry point that stores a
 * template together with its questions and their options.
 */
package org.solvera.components.interact.interactrepo.service;

import java.util.List;

import org.solvera.components.interact.interactrepo.bean.GtInteractRepoTemplateBean;
import org.solvera.components.interact.interactrepo.bean.GtInteractRepoTemplateQuery;

public interface IGtInteractRepoTemplateService {
	public GtInteractRepoTemplateBean addGtInteractRepoTemplate(GtInteractRepoTemplateBean gtInteractRepoTemplate);

	public int updateGtInteractRepoTemplate(GtInteractRepoTemplateBean gtInteractRepoTemplate);

	public int deleteGtInteractRepoTemplate(String[] gtInteractRepoTemplateIds) throws Exception;

	public GtInteractRepoTemplateBean findGtInteractRepoTemplateById(String gtInteractRepoTemplateId);

	public List<GtInteractRepoTemplateBean> findGtInteractRepoTemplateList(GtInteractRepoTemplateQuery gtInteractRepoTemplateQuery);

	/**
	 * Stores the template, then its questions and their options, linking each question to the
	 * template id.
	 */
	public void saveAsTemplate(GtInteractRepoTemplateBean bean);
}
