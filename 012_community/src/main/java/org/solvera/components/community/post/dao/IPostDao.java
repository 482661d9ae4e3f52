/*
 * Declares the MyBatis mapper for post rows: insert, update, batch delete, single and paged
 * lookups, and two counter operations keyed by a column code. The @Param names are the keys the
 * mapped statements use to refer to each argument, so renaming one means changing the mapping as
 * well.
 */
package org.solvera.components.community.post.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.community.post.bean.PostBean;
import org.solvera.components.community.post.bean.PostQuery;
import org.solvera.components.community.post.entity.PostEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.community.post.dao.IPostDao")
public interface IPostDao {
    public void addPost(PostEntity postEntity);

    public int updatePost(PostEntity postEntity);

    public int deletePost(@Param("ids")String[] ids);

    public PostBean findPostById(@Param("id")String postId);

    public List<PostBean> findPostListByPage(@Param("query")PostQuery postQuery);

    /**
     * The counter to change is chosen by an integer code rather than by a column name.
     */
    public int addNumber(@Param("postId")String postId,@Param("columnAlias")Integer columnAlias);

    /**
     * Uses different parameter names from addNumber, so its statement refers to postIdNum and
     * columnAliasNum.
     */
    public int updateNumber(@Param("postIdNum")String postId,@Param("columnAliasNum")Integer columnAlias);
}
