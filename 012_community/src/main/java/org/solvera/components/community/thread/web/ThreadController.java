/*
 * Handles the workbench thread pages under /workbench/thread: listing, creating, editing, deleting
 * and showing threads, plus a forum list. preAdd and findThread generate a web token that
 * saveOrUpdateThread verifies, so a save must follow one of those two calls. saveOrUpdateThread
 * decides between insert and update by whether the thread id is blank. For an insert, it stamps
 * the author and time from the session user before calling the service. Every handler returns an
 * empty view name and hands data back only through the Model or the query object.
 */
package org.solvera.components.community.thread.web;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.community.CommunityConstants;
import org.solvera.components.community.forum.bean.ForumBean;
import org.solvera.components.community.forum.bean.ForumQuery;
import org.solvera.components.community.forum.service.IForumService;
import org.solvera.components.community.post.bean.PostBean;
import org.solvera.components.community.thread.bean.ThreadBean;
import org.solvera.components.community.thread.bean.ThreadQuery;
import org.solvera.components.community.thread.service.IThreadService;
import org.solvera.components.community.threadclass.service.IThreadclassService;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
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

/**
 *
 * @CLASSNAME ThreadController
 * @Description 主题控制层，提供对主题的增删改查及版块列表查询操作
 */
@ModuleResource(name = "主题管理",code = "thread")
@RequestMapping("/workbench/thread")
@Controller("org.solvera.components.community.thread.web.ThreadController")
public class ThreadController {
	
	Log logger = LogFactory.getLog(getClass());
	
    @Autowired
    @Qualifier("org.solvera.components.community.thread.service.impl.ThreadServiceImpl")
    private IThreadService threadService;
    
    @Autowired
    @Qualifier("org.solvera.components.community.forum.service.impl.ForumServiceImpl")
    private IForumService forumService;
    
    @Autowired
    @Qualifier("org.solvera.components.community.threadclass.service.impl.ThreadclassServiceImpl")
    private IThreadclassService threadclassService;

    /**
     *
     * @throws Exception
     * @Description 进行程序中初始化的操作
     */
    @InitBinder
    public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws Exception {
        // 对于需要转换为Date类型的属性，使用DateEditor进行处理
        binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), true));
    }


    /**
     *
     * @Description 查询主题列表
     * @param query 保存从前台接收的参数信息、分页信息、指定返回结果的对象
     * @return String 视图名
     */
    @ClientSuccessMessage
    @RequestMapping("/findThreadList")
    @ModuleOperating(code = "thread.find", name = "列表查询", type = OperatingType.FindList)
    public String findList(@ModelQuery("query") ThreadQuery query,
                           HttpServletRequest request, Model model) throws Exception {
    	//1.查询主题列表
        List<ThreadBean> resultList = threadService.findThreadList(query);
        // The results are stored on the query object itself, which is bound as the "query" model
        // attribute. That one object carries the filters and paging in and the result list out.
        query.setResultList(resultList);
        return "";
    }
    
    /**
    *
    * @Description 增加一个主题前的操作(为实现token效果)
    * @param model 保存从后台返回的参数信息
    * @return String  视图名
    */
   @RequestMapping(value = "/preAdd")
   @WebToken(handle=WebToken.TokenHandleType.GENERATE, verifymethod="/saveOrUpdateThread")
   public String preAdd(Model model, HttpServletRequest request) throws Exception {
	   //1.创建一个前台所需的主题对象，并传到前台
       ThreadBean thread = new ThreadBean();
       // addAttribute without a name uses Spring's generated name from the class, so the empty
       // bean is exposed as "threadBean".
       model.addAttribute(thread);
       return "";
   }

    /**
     *
     * @Description 向数据库保存主题或更新主题
     * @param thread threadBean对象，表单提交所需要的实体对象
     * @param model 保存从后台返回的参数信息
     * @return String  视图名
     */
    @ClientSuccessMessage
    @RequestMapping(value="/saveOrUpdateThread", method = RequestMethod.POST)
    @WebToken(handle=WebToken.TokenHandleType.VERIFY)
    @ModuleOperating(code = "thread.manage", name = "新增或更新", type = OperatingType.Save)
    public String saveOrUpdateInfo(@Valid(throwException = true) ThreadBean thread,
                                     Model model, HttpServletRequest request) throws Exception {
    	//1.获得当前登录用户，用于传入发帖人数据
        SwbAuthUser thisUser = (SwbAuthUser)request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
        //2.如果threadId为空则代表是新增主题操作
        String threadId = thread.getThreadId();
        // A null id, an empty id, or a whitespace-only id such as "  " all count as a new thread.
        // Any other value is treated as an edit.
        if(threadId == null || "".equals(threadId.trim())){
        	// The author id, author name and time are taken from the session and the clock. They
        	// overwrite whatever the form submitted for these fields.
        	thread.setThreadpubUserId(thisUser.getEntityID());  //2.1.获得当前登录用户的id
        	thread.setThreadpubUserName(thisUser.getName());  //2.2.获得当前登录用户的name
        	// This single Date becomes the thread time. The service reuses it as the forum's
        	// last-thread time, and the first post copies it too.
        	thread.setThreadTime(new Date());  //2.3.设置当前系统时间为发布时间
            ThreadBean result = threadService.addThread(thread);// 2.4.添加一个主题
            //2.5.构造该主题的首帖对象
            if(PropertyUtil.objectNotEmpty(result.getThreadId())){
        		// The first post copies the new thread's id, time and author. It is flagged as the
        		// first post, not deleted, and ordered 1.
        		PostBean postBean = new PostBean();
        		postBean.setThreadId(result.getThreadId());  
        		postBean.setPostTime(thread.getThreadTime());  
        		postBean.setPostUserId(thread.getThreadpubUserId());
        		postBean.setPostUserName(thread.getThreadpubUserName());
				postBean.setIsFirstPost(CommunityConstants.ACTIVE_YES); //首帖标志
				postBean.setIsDeleted(CommunityConstants.DELETE_NO);
				postBean.setPostOrder(1);
        	 }
            //2.6.向前台传回当前主题对象
            model.addAttribute(result);
        }else{
        	//3.该主题存在需执行编辑主题的更新操作                  
            threadService.updateThread(thread);
        }
        return "";
    }

    /**
     *
     * @Description 根据指定的id列表，将主题删除
     * @param request
     * @param model 保存从后台返回的参数信息
     * @return String  视图名
     */
    @ClientSuccessMessage
    @RequestMapping("/deleteThreadByIds")
    @ModuleOperating(code = "thread.manage", name = "删除", type = OperatingType.Delete)
    public String deleteThreadByIds(HttpServletRequest request,Model model) throws Exception {
    	//1.获取选取的主题id
        String[] ids = request.getParameterValues("ids");
        //2.将该主题id下的主题进行删除
        if(ids != null && ids.length > 0) {
        	//3.删除完成后向前台传回删除条数
            int delCol = threadService.deleteThread(ids);
            // The count is only added when at least one id was sent. Spring names an Integer
            // attribute "integer", so two deleted rows appear as integer=2.
            model.addAttribute(delCol);
        }
        return "";
    }

    /**
     *
     * @Description 根据id查询主题
     * @param model  保存从后台返回的参数信息
     * @param id 主题ID
     * @return String  视图名
     */
    @ClientSuccessMessage
    @RequestMapping("/findThread")
    @WebToken(handle=WebToken.TokenHandleType.GENERATE, verifymethod="/saveOrUpdateThread")
    @ModuleOperating(code = "thread.find", name = "查询", type = OperatingType.Find)
    public String findThread(Model model, String id, HttpServletRequest request) throws Exception {
    	//1.根据id查询出主题对象
    	ThreadBean thread = threadService.findThreadById(id);
    	//2.将该主题对象传回到前台
        model.addAttribute(thread);
        // A token is generated here as in preAdd, so an edit form loaded through findThread can
        // submit to saveOrUpdateThread.
        return "";
    }
    
    /**
     *
     * @Description 查询所有版块
     * @param query 保存从前台接收的参数信息、分页信息、指定返回结果的对象
     * @return String 视图名
     */
    @ClientSuccessMessage
    @RequestMapping("/findForumList")
    @ModuleOperating(code = "thread.find", name = "列表查询", type = OperatingType.FindList)
    public String findForumList(@ModelQuery("query") ForumQuery query,
                           HttpServletRequest request, Model model) throws Exception {
        // The forum list is paged by the same query object that receives the results.
        List<ForumBean> resultList = forumService.findAllForumListByPage(query);
        query.setResultList(resultList);
        return "";
    }
    
    /**
     *
     * @Description 根据主题id更新主题
     * @param thread threadBean对象，表单提交所需要的实体对象
     * @param model  保存从后台返回的参数信息
     * @return String  视图名
     */
    @ClientSuccessMessage
    @RequestMapping("/updateThread")
    @ModuleOperating(code = "thread.manage", name = "更新", type = OperatingType.Save)
    public String updateThread(@Valid(throwException = true) ThreadBean thread,
                                   Model model, HttpServletRequest request) throws Exception {
    	//1.主题id不为空，则说明是对某主题的编辑更新操作
    	if(PropertyUtil.objectNotEmpty(thread.getThreadId())){
    		//2.调用Service类的更新的方法
            threadService.updateThread(thread);
    	}
        return "";
    }
    
}
