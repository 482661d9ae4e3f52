/*
 * Exposes post list, view, create, update and delete operations under /workbench/post, passing
 * each result to the view through the Model and returning an empty view name. Token annotations
 * link the form-preparing endpoints to saveOrUpdatePost: preAdd and findPost generate a token that
 * saveOrUpdatePost verifies. All business logic is delegated to the post service.
 */
package org.solvera.components.community.post.web;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.community.post.bean.PostBean;
import org.solvera.components.community.post.bean.PostQuery;
import org.solvera.components.community.post.service.IPostService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.web.OperatingType;
import org.solvera.core.web.annotation.ModelQuery;
import org.solvera.core.web.annotation.ModuleOperating;
import org.solvera.core.web.annotation.ModuleResource;
import org.solvera.core.web.json.ClientSuccessMessage;
import org.solvera.core.web.token.WebToken;
import org.solvera.core.web.validator.Valid;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping("/workbench/post")
@Controller("org.solvera.components.community.post.web.PostController")
@ModuleResource(code="post",name="帖子管理")
public class PostController {
    Log logger = LogFactory.getLog(this.getClass());

    @Autowired
    @Qualifier("org.solvera.components.community.post.service.impl.PostServiceImpl")
    private IPostService postService;

    @InitBinder
    public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws Exception {
        // Parses bound Date fields as yyyy-MM-dd; the true flag turns an empty value into null
        // rather than a binding error.
        binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd"), true));
    }

    @ClientSuccessMessage
    @RequestMapping(value={"/findPostList"})
    @ModuleOperating(code="post.find",name="列表查询",type= OperatingType.FindList)
    public String findList(@ModelQuery("query")PostQuery query, HttpServletRequest request, Model model) throws Exception {
        // The results are attached to the query object, so the response carries them along with
        // the paging criteria.
        List<PostBean> resultList = postService.findPostList(query);
        query.setResultList(resultList);
        return "";
    }

    /**
     * 预添加页面
     * @param model
     * @param request
     * @return
     * @throws Exception
     */
    @RequestMapping("/preAdd")
    @WebToken(handle= WebToken.TokenHandleType.GENERATE,verifymethod={"/saveOrUpdatePost"})//当前请求生成token
    public String preAdd(Model model, HttpServletRequest request) throws Exception{
        // An empty bean is added so the form starts from a post that has no id, which later routes
        // the save to the add branch.
        PostBean post = new PostBean();//帖子实体
        model.addAttribute(post);
        return "";
    }

    /**
     * 添加或者修改帖子
     * @param post
     * @param model
     * @return
     * @throws Exception
     */
    @ClientSuccessMessage
    @RequestMapping(value={"/saveOrUpdatePost"}, method= RequestMethod.POST)
    @WebToken(handle= WebToken.TokenHandleType.VERIFY)
    @ModuleOperating(code="post.manage",name="新增或更新",type=OperatingType.Save)
    public String saveOrUpdateInfo(@Valid(throwException=true) PostBean post, Model model, HttpServletRequest request) throws Exception {
        String postId = post.getPostId();
        // A null id or one that is blank after trimming, for example "  ", is treated as a new
        // post; any other value means an update.
        if((postId==null)||("".equals(postId.trim())))
        {
            //新增
            PostBean result = postService.addPost(post);
            // Only the add branch puts a bean in the model; the update count is discarded.
            model.addAttribute(result);
        }
        else
        {
            //修改
            postService.updatePost(post);
        }
        return "";
    }

    /**
     * 批量删除帖子
     * @param request
     * @param model
     * @return
     * @throws Exception
     */
    @ClientSuccessMessage
    @RequestMapping(value={"/deletePostByIds"})
    @ModuleOperating(code="post.manage",name="删除",type=OperatingType.Delete)
    public String deletePostByIds(HttpServletRequest request, Model model)throws Exception {
        // Reads every value of the repeated ids parameter, and calls the service only when at
        // least one id is present.
        String[] ids = request.getParameterValues("ids");
        if((ids!=null)&&(ids.length > 0))
        {
            int delCol = postService.deletePost( ids);
            // The number of deleted rows is exposed to the view as an Integer attribute.
            model.addAttribute(Integer.valueOf(delCol));
        }
        return "";
    }
    /**
     * 根据Id查看帖子
     * @param model
     * @param id
     * @param request
     * @return
     * @throws Exception
     */
    @ClientSuccessMessage
    @RequestMapping(value={"/findPost"})
    @WebToken(handle= WebToken.TokenHandleType.GENERATE,verifymethod={"/saveOrUpdatePost"})//当前请求生成token
    @ModuleOperating(code="post.find",name="查询",type=OperatingType.Find)
    public String findPost(Model model, String id, HttpServletRequest request) throws Exception {
        PostBean post = postService.findPostById(id);
        // An unknown id leaves the model without a post rather than adding null.
        if(post != null){
            model.addAttribute(post);
        }
        return "";
    }

    /**
     * 管理端更新帖子
     * @param post
     * @param model
     * @param request
     * @return
     * @throws Exception
     */
    @ClientSuccessMessage
    @RequestMapping(value={"/updatePost"},method=RequestMethod.POST)
    @ModuleOperating(code="post.manage",name="更新",type=OperatingType.Save)
    public String updatePost(@Valid(throwException=true) PostBean post, Model model, HttpServletRequest request)throws Exception{
    	// Updates happen only when a post id is present, and this endpoint never falls back to
    	// adding a new post.
    	if(PropertyUtil.objectNotEmpty(post.getPostId())){
    		postService.updatePost(post);
    	}
    	return "";
    }
}
