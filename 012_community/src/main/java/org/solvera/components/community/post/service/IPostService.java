/*
 * Defines the post operations the controller calls, all expressed in PostBean so that post content
 * travels with the stored fields.
 */
package org.solvera.components.community.post.service;

import java.util.List;

import org.solvera.components.community.post.bean.PostBean;
import org.solvera.components.community.post.bean.PostQuery;

public interface IPostService {
    public PostBean addPost(PostBean postBean) throws Exception;

    public int updatePost(PostBean postBean)throws Exception;

    public int deletePost(String[] ids);

    public PostBean findPostById(String Id);

    public List<PostBean> findPostList(PostQuery postQuery);
}
