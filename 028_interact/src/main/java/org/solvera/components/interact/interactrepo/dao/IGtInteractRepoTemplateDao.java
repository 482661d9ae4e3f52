/*
 * Declares the MyBatis data-access calls for repository templates, which the template service
 * uses. Writes take an entity, reads return beans, and update and delete return the int count that
 * MyBatis reports.
 */
package org.solvera.components.interact.interactrepo.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.interact.interactrepo.bean.GtInteractRepoTemplateBean;
import org.solvera.components.interact.interactrepo.bean.GtInteractRepoTemplateQuery;
import org.solvera.components.interact.interactrepo.entity.GtInteractRepoTemplateEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.interact.interactrepo.dao.IGtInteractRepoTemplateDao")
public interface IGtInteractRepoTemplateDao {

    public void addGtInteractRepoTemplate(GtInteractRepoTemplateEntity gtInteractRepoTemplateEntity);

    public int updateGtInteractRepoTemplate(GtInteractRepoTemplateEntity gtInteractRepoTemplateEntity);

    /**
     * The ids array is bound under the name ids for the mapped delete statement.
     */
    public int deleteGtInteractRepoTemplate(@Param("ids") String[] gtInteractRepoTemplateIds);

    public GtInteractRepoTemplateBean findGtInteractRepoTemplateById(@Param("id") String gtInteractRepoTemplateId);

    /**
     * The query bean is bound under the name query, so the statement reads its properties through
     * that prefix.
     */
    public List<GtInteractRepoTemplateBean> findGtInteractRepoTemplateListByPage(@Param("query") GtInteractRepoTemplateQuery gtInteractRepoTemplateQuery);
}
