/*
 * Declares the MyBatis data-access calls for repository options. Writes take an entity and reads
 * return beans. Each @Param name is the key the mapped statement uses for that argument, and the
 * option service is the only shown caller.
 */
package org.solvera.components.interact.interactrepo.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.interact.interactrepo.bean.GtInteractRepoOptionBean;
import org.solvera.components.interact.interactrepo.bean.GtInteractRepoOptionQuery;
import org.solvera.components.interact.interactrepo.entity.GtInteractRepoOptionEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.interact.interactrepo.dao.IGtInteractRepoOptionDao")
public interface IGtInteractRepoOptionDao {

    public void addGtInteractRepoOption(GtInteractRepoOptionEntity gtInteractRepoOptionEntity);

    public int updateGtInteractRepoOption(GtInteractRepoOptionEntity gtInteractRepoOptionEntity);

    public int deleteGtInteractRepoOption(@Param("ids") String[] gtInteractRepoOptionIds);

    /**
     * The option service calls this to clear a question's options before it inserts the new set.
     */
    public int deleteOptionByQuestionId(@Param("id") String id);

    public GtInteractRepoOptionBean findGtInteractRepoOptionById(@Param("id") String gtInteractRepoOptionId);

    /**
     * The query bean is bound under the name query, so the mapped statement reaches its properties
     * through that prefix.
     */
    public List<GtInteractRepoOptionBean> findGtInteractRepoOptionListByPage(@Param("query") GtInteractRepoOptionQuery gtInteractRepoOptionQuery);
}
