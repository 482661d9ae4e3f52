/*
 * Serves classification management requests under /workbench/gtclassify, where every handler
 * returns an empty view name and leaves its result in the Model or on the query object. The
 * add/update, delete and hot-or-order handlers write through ClassifyService and then rebuild the
 * ClassifyCacheService cache for the affected classify type code. Read handlers branch on
 * SwbUtils.findIsAuthData(): when true they ask the service for trees limited to an organization
 * scope, and when false they use unscoped service or cache lookups. A missing scope falls back to
 * the session's current scope. Tree results are mapped into node beans, and some are serialized to
 * JSON strings.
 */
package org.solvera.components.gtclassify.classify.web;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.gtclassify.ClassifyContants;
import org.solvera.components.gtclassify.cache.ClassifyCacheService;
import org.solvera.components.gtclassify.classify.bean.ClassifyModelTreeBean;
import org.solvera.components.gtclassify.classify.bean.ClassifyPo;
import org.solvera.components.gtclassify.classify.bean.ClassifyQuery;
import org.solvera.components.gtclassify.classify.bean.dto.ClassifyDto;
import org.solvera.components.gtclassify.classify.bean.dto.ClassifyNodeBean;
import org.solvera.components.gtclassify.classify.service.ClassifyService;
import org.solvera.components.organization.scope.api.OrgScopeSessionUtils;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.securityworkbench.utils.SwbUtils;
import org.solvera.components.utils.BeanTransforUtil;
import org.solvera.components.utils.JSONUtils;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.components.utils.dropdowntree.DropDownTreeBuilder;
import org.solvera.components.utils.dropdowntree.DropSelectTreeBean;
import org.solvera.core.web.OperatingType;
import org.solvera.core.web.annotation.ModelQuery;
import org.solvera.core.web.annotation.ModuleOperating;
import org.solvera.core.web.annotation.ModuleResource;
import org.solvera.core.web.json.ClientSuccessMessage;
import org.solvera.core.web.json.JsonObject;
import org.solvera.core.web.token.WebToken;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.multipart.MultipartFile;

@RequestMapping(value = "/workbench/gtclassify")
@Controller(value = "org.solvera.components.gtclassify.classify.web.ClassifyController")
@ModuleResource(name = "分类管理", code = "resourceTreehmng")
public class ClassifyController {
	/**
	 * Source of all classification reads and writes, including the lookups used to build tree
	 * paths and to find a record's current image.
	 */
	@Resource
	@Qualifier("org.solvera.components.gtclassify.classify.service.impl.ClassifyServiceImpl")
	ClassifyService classifyService;
	
	/**
	 * Keyed by classify type code; each writing handler calls buildCache after the service write
	 * so cached lists match the stored data.
	 */
	@Resource
	@Qualifier("org.solvera.components.gtclassify.cache.service.ClassifyCacheServiceImpl")
	ClassifyCacheService classifyCacheService;

	/**
	 * Stores uploaded classification images as attachments and deletes an image that an update
	 * removes.
	 */
	@Autowired
	@Qualifier("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
	private IAttachmentService attachmentService;
	
	/**
	 * 更新历史数据（treePath）
	 * @param model
	 * @param request
	 * @param classifyQuery
	 * @return
	 */
	@RequestMapping(value = "/updateHistory")
	public String updateHistory(Model model, HttpServletRequest request,ClassifyQuery classifyQuery){
		// Any failure, including one in the middle of the level loop, is rethrown as an unchecked
		// RuntimeException wrapping the cause.
		try {
			List<ClassifyDto> findClassifyList = classifyService.findAllByQuery(classifyQuery);
			// Levels are visited in ascending order so a parent's treePath is already rewritten
			// before its children read it. For example, level-1 "a" gets "/a", then its level-2
			// child "b" gets "/a/b". Only levels 1 through 9 are visited.
			for(int i = 1;i < 10; i++){	//按层级从第1层到第9层依次处理
				for(ClassifyDto cla : findClassifyList){
					if(i==cla.getClassifyLevel()){
						ClassifyPo claPo = new ClassifyPo();
						if(cla.getClassifyLevel()==1){
							claPo.setTreePath("/"+cla.getClassifyId());
						}else{
							// The parent is reloaded from the service, not taken from
							// findClassifyList, so the path written for it earlier in this loop is
							// the one read.
							ClassifyDto parentClassify = classifyService.findClassifyId(cla.getParentId());
							// When no parent is found, treePath stays unset on claPo, but
							// updateClaById is still called with only the id.
							if(PropertyUtil.objectNotEmpty(parentClassify)){
								claPo.setTreePath(parentClassify.getTreePath()+"/"+cla.getClassifyId());
							}
						}
						claPo.setClassifyId(cla.getClassifyId());
						classifyService.updateClaById(claPo);
						
					}
				}
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return "";
	}
	
	/**
	 * 获取当前操作的organizationScope
	 * */
	@RequestMapping(value = "/findScopeCode")
	public String findAuthScopeCode(Model model, HttpServletRequest request) {
		// The current organization scope is read from the request's session context and returned
		// under the model key scopeCode.
		model.addAttribute("scopeCode", OrgScopeSessionUtils.getCurrentScope(request));
		return "";
	}
	
	/**
	 * The token generated here is the one that the addOrUpdateInfo handler is declared to verify.
	 */
	@RequestMapping(value = "/preAdd")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/addOrUpdateInfo")
	public String preAdd(Model model){
		ClassifyPo classifyPo = new ClassifyPo();
		model.addAttribute(classifyPo);
		return "";
	}
	
	/**
	 * 修改、新增分类
	 * @param classifyStr
	 * @param file
	 * @param model
	 * @param request
	 * @param session
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/addOrUpdateInfo")
	@ModuleOperating(name = "新增/修改",type = OperatingType.Update,needAuth = false)
	@ClientSuccessMessage
	public String addOrUpdateInfo(@RequestParam("classifyStr") String classifyStr,
			@RequestParam(name="file", required = false) MultipartFile file, Model model, 
			HttpServletRequest request, HttpSession session) throws Exception{
		// The whole classification arrives as a JSON string because this request can also carry a
		// multipart image file.
		ClassifyDto classifyDto = JSONUtils.jsonToObj(classifyStr, ClassifyDto.class);
		ClassifyPo classifyPo = new ClassifyPo();
		BeanUtils.copyProperties(classifyDto, classifyPo);
		// The logged-in user is read from this session key; if it is absent, the getUserName call
		// throws a NullPointerException.
		SwbAuthUser thisUser = (SwbAuthUser) session.getAttribute("_$CURRENT_SWB_USER$_");
		classifyPo.setOperator(thisUser.getUserName());
		classifyPo.setOperatorId(thisUser.getSwbUserId());
		classifyPo.setUpdateTime(new Date());
		/*
		 * 有新的图片文件则上传；修改时既无图片id又无新文件则删除原图片
		 * */
		if(PropertyUtil.objectNotEmpty(file)){
			// The temp file suffix comes from the second half of the content type, so "image/png"
			// yields a ".png" file.
			File target = File.createTempFile("classifyImage", "." + file.getContentType().split("/")[1]);
			try {
				file.transferTo(target);
				AttachmentBean attachmentBean = new AttachmentBean();
				attachmentBean.setUpload_time(Calendar.getInstance().getTimeInMillis());	//设置上传时间
				attachmentBean.setUploaduserid(thisUser.getSwbUserId());	//设置用户id
				attachmentBean.setUploadusername(thisUser.getUserName());	//设置用户名
				// The attachment is stored with the "local" storage type, and the attachid read
				// from the bean afterwards becomes classifyImage.
				attachmentService.saveAttachment(attachmentBean,target.getAbsolutePath(),"local");
				classifyPo.setClassifyImage(attachmentBean.getAttachid());	//设置图片id
			} finally {
				// Runs in finally, so the temp copy is removed whether saving the attachment
				// succeeds or throws.
				target.delete();
			}
		}
		// A non-empty classifyId means update; an empty one means insert.
		if(PropertyUtil.objectNotEmpty(classifyPo.getClassifyId())){
			// On update with neither an image id in the JSON nor a new file, the stored image is
			// deleted. The lookup runs before updateClaById, so it still reads the old image id.
			if(!PropertyUtil.objectNotEmpty(classifyPo.getClassifyImage())&&!PropertyUtil.objectNotEmpty(file)){
				attachmentService.deleteAttachment(new String[]{classifyService.findClassifyId(classifyPo.getClassifyId()).getClassifyImage()});
			}
			classifyService.updateClaById(classifyPo);
		}else{
			classifyService.addCla(classifyPo);
		}
		model.addAttribute("classify", classifyPo);

		//重建缓存
		classifyCacheService.buildCache(classifyPo.getClassifyTypeCode());
		return "";
	}
	
	@RequestMapping(value = "/deleteClassifyById")
	@ModuleOperating(name = "删除",type = OperatingType.Delete,needAuth = false)
	@ClientSuccessMessage
	public String deleteClassifyById(ClassifyPo classify, Model model) throws Exception{
		//删除分类
		classifyService.deleteClaById(classify.getClassifyId());
		//重建缓存
		classifyCacheService.buildCache(classify.getClassifyTypeCode());
		return "";
	}
	/**
	 * 修改时根据id查找分类
	 * @param model
	 * @param classifyId
	 * @return
	 */
	@RequestMapping(value = "/findClassifyById")
	public String findClassifyById(Model model, String classifyId){
		// Loads the record for the edit form.
		ClassifyDto classify = classifyService.findClassifyId(classifyId);
		if(classify != null){
			// The update time is cleared on the object placed in the model, so the form does not
			// carry it back.
			classify.setUpdateTime(null);
		}
		model.addAttribute("classify", classify);
		return "";
	}
	
	/**
	 * 新增、修改时根据分类类型和编码查找分类，判断是否已存在
	 * @param classifyPo
	 * @param model
	 * @return
	 */
	@RequestMapping(value = "/findClassifyTypeAndCode")
	public String findClassifyTypeAndCode(ClassifyPo classifyPo,Model model){
		// isExist is true when the service finds a classification matching the type and code in
		// classifyPo.
		model.addAttribute("isExist", PropertyUtil.objectNotEmpty(classifyService.findClassifyTypeAndCode(classifyPo)));
		return "";
	}
	
	@RequestMapping("/updateClassifyIsHotOrOrder")
	@ModuleOperating(name = "修改",type = OperatingType.Update,needAuth = false)
	@ClientSuccessMessage
	public String updateClassifyIsHotOrOrder(ClassifyPo classify, Model model) throws Exception{
		// Only the fields bound from the request plus the new update time are passed to
		// updateClaById.
		classify.setUpdateTime(new Date());	//修改updatetime
		classifyService.updateClaById(classify);	//修改对应分类
		//重建缓存
		classifyCacheService.buildCache(classify.getClassifyTypeCode());
		return "";
	}
	/**
	 * 根据分类类型和组织范围查出树形结构分类
	 * @param classifyTypeCode
	 * @param scopeCode
	 * @param showBelow
	 * @param request
	 * @param model
	 * @return
	 */
	@RequestMapping(value = "/findClassifyTreeByTypeAndScope")
	public String findTreeByCalTypeCode(String classifyTypeCode,String scopeCode,boolean showBelow,
			HttpServletRequest request,Model model){
		// With authorization data on, the tree is limited to the given scope, or else to the
		// session's current scope, and showBelow is passed through. Otherwise the first tree of
		// the unscoped list is used.
		if(SwbUtils.findIsAuthData()){
			if(!PropertyUtil.objectNotEmpty(scopeCode)){
				scopeCode = OrgScopeSessionUtils.getCurrentScope(request);
			}
			model.addAttribute("treeList", classifyService.findTreeByCalTypeCode(classifyTypeCode,scopeCode,showBelow));
		}else{
			model.addAttribute("treeList", classifyService.findTreeByCalTypeCode(classifyTypeCode).get(0));
		}
		return "";
	}
	/**
	 * 根据分类类型和组织范围（无则取当前范围，再无则为root）查出树形结构分类
	 * @param classifyTypeCode
	 * @param scopeCode
	 * @param request
	 * @param model
	 * @return
	 */
	@RequestMapping(value = "/findTreeByCalTypeCode")
	public String findTreeByCalTypeCode(String classifyTypeCode,String scopeCode,HttpServletRequest request,Model model){
		// The scope falls back first to the session's current scope and then to the literal
		// "root". Either way, the scoped query always receives a non-empty code.
		if(SwbUtils.findIsAuthData()){
			if(!PropertyUtil.objectNotEmpty(scopeCode)){
				scopeCode = OrgScopeSessionUtils.getCurrentScope(request);
				if(!PropertyUtil.objectNotEmpty(scopeCode)){
					scopeCode = "root";
				}
			}
			model.addAttribute("treeList", classifyService.findTreeByCalTypeCode(classifyTypeCode,scopeCode));	
		}else{
			// Without authorization data, only the first tree of the unscoped list is returned.
			model.addAttribute("treeList", classifyService.findTreeByCalTypeCode(classifyTypeCode).get(0));
		}
		return "";
	}
	
	
	/**
	 * 根据类型查出树（只查出分类）
	 * @param model
	 * @param queryTypeCode
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/getTreeByTypeCode" , method = RequestMethod.GET)
	public String getTreeByTypeCode(Model model,String queryTypeCode,HttpServletRequest request) throws Exception{
		List<ClassifyDto> resultList = new ArrayList<ClassifyDto>();
		if(SwbUtils.findIsAuthData()){
			// The scoped query returns one root ClassifyDto, so it is wrapped in a list to match
			// the unscoped branch's list type.
			resultList.add(classifyService.findTreeByCalTypeCode(queryTypeCode,OrgScopeSessionUtils.getCurrentScope(request)));
		}else{
			resultList = classifyService.findTreeByCalTypeCode(queryTypeCode);
		}
		
		//设置转换的map
		Map<String,String> mapping = new HashMap<String,String>();
		// Pairs the node bean's id, title and nodes with ClassifyDto's classifyId, classifyName
		// and children. The trailing true argument is passed as given to transforList.
		mapping.put("id", "classifyId");
		mapping.put("title", "classifyName");
		mapping.put("nodes", "children");
		//将ClassifyDto转换成ClassifyNodeBean
		List<ClassifyNodeBean> classifyNodeList = BeanTransforUtil.transforList(resultList, ClassifyNodeBean.class, mapping, true);
		 //将集合变成json字符串
		  ObjectMapper objectMapper = new ObjectMapper();
		  // The node list is put into the model as a JSON string, not as objects.
		  String resultJson = objectMapper.writeValueAsString(classifyNodeList);
		  model.addAttribute("resultList",resultJson);	  
		 
		  return "";
	}	
	
	/**
	 * 根据分类类型编号  查出所有最顶层的分类及其儿子
	 * @param model
	 * @param claTypeCode
	 * @return
	 */
	@RequestMapping(value = "/findClaTreeByClaTypeCode",method = RequestMethod.GET)
	public String findClaTreeByClaTypeCode (Model model,String claTypeCode) throws Exception{
		// Reads the flat list for the type from the cache, not from the service.
		List<ClassifyDto> flatClassifyList = classifyCacheService.findClaByClaTypeCode(claTypeCode);
		// Skips tree building when the type has no classifications, so get(0) is never called on
		// an empty list. In that case classifyList is not added to the model.
		if(flatClassifyList!=null&&flatClassifyList.size()>0){	//防止无分类报异常
			// The first cached entry's classifyId is passed as the starting id, and the depth is
			// limited to TreeDeep.second.
			Map<String, List<DropSelectTreeBean>> buildTree = DropDownTreeBuilder.buildTree(flatClassifyList,flatClassifyList.get(0).getClassifyId(), DropDownTreeBuilder.TreeDeep.second);
			model.addAttribute("classifyList",buildTree);
		}
		return "";
	}
	/**
	 * 根据分类类型查出分类树，指定fstClaId时只保留该一级分类
	 * @param model
	 * @param claTypeCode
	 * @param fstClaId
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/findClaModelTreeByClaTypeCode")
	public String findClaModelTreeByClaTypeCode(Model model,String claTypeCode,String fstClaId,HttpServletRequest request) throws Exception{
		List<ClassifyDto> findClaTreeByClaTypeCode = new ArrayList<ClassifyDto>();
		if(SwbUtils.findIsAuthData()){
			// The scoped query returns one root node; the unscoped branch reads a list of trees
			// from the cache.
			ClassifyDto classifyDto = classifyService.findTreeByCalTypeCode(claTypeCode, OrgScopeSessionUtils.getCurrentScope(request));
			findClaTreeByClaTypeCode.add(classifyDto);
		}else{
			findClaTreeByClaTypeCode = classifyCacheService.findClaTreeByClaTypeCode(claTypeCode);
		}
		// With fstClaId set, only the children of the first tree are searched. If the root's
		// children are [A, B] and fstClaId is B's id, the list becomes [B]. If no child matches,
		// the full list is kept.
		if(PropertyUtil.objectNotEmpty(fstClaId)&&PropertyUtil.objectNotEmpty(findClaTreeByClaTypeCode)){
			List<ClassifyDto> newClaList = new ArrayList<ClassifyDto>();
			for(ClassifyDto classifyDto : findClaTreeByClaTypeCode.get(0).getChildren()){
				if(fstClaId.equals(classifyDto.getClassifyId())){
					newClaList.add(classifyDto);
					findClaTreeByClaTypeCode = newClaList;
					break;
				}
			}
		}
		//设置转换的map
		Map<String,String> objMap = new HashMap<String, String>();
		// Pairs the model tree bean's name, id and children with ClassifyDto's classifyName,
		// classifyId and children.
		objMap.put("name", "classifyName");
		objMap.put("id", "classifyId");
		objMap.put("children", "children");
		//将ClassifyDto转换成ClassifyModelTreeBean
		List<ClassifyModelTreeBean> classifyModelTreeList = BeanTransforUtil.transforList(findClaTreeByClaTypeCode, 
				ClassifyModelTreeBean.class, objMap, true);
		  // Added without an explicit name, so Spring derives the model attribute name from the
		  // list's element type.
		  model.addAttribute(classifyModelTreeList);
		return "";
	}
	/**
	 * 根据上级分类id查询分类列表
	 * @param query
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/findClassifyList")
	@ClientSuccessMessage
	public String findList(@ModelQuery("query")ClassifyQuery query, HttpServletRequest request, Model model) throws Exception{
		List<ClassifyDto> resultList = new ArrayList<ClassifyDto>();
		// Without queryParentId nothing is queried, and the result list stays empty.
		if(PropertyUtil.objectNotEmpty(query.getQueryParentId())){	//queryParentId不为空才查询
			if(SwbUtils.findIsAuthData()){
				if(!PropertyUtil.objectNotEmpty(query.getQueryScopeCode())){
					query.setQueryScopeCode(OrgScopeSessionUtils.getCurrentScope(request));
				}
				//设置组织范围代码集合
				query.setQueryScopeCodeList(ClassifyContants.findOrgScopeCode(query.getQueryScopeCode()));	
			}
			resultList = classifyService.findClassifyList(query);
		}
		// The result is carried on the query object rather than added to the model directly.
		query.setResultList(resultList);
		return "";
	}
	/**
	 * 查出分类可调整到的分类树
	 * @param classifyId
	 * @param canChangeToFst
	 * @param model
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "/findChangeTree")
	public String findChangeTree(String classifyId,boolean canChangeToFst,Model model,HttpServletRequest request){
		List<ClassifyDto> findChangeTree = new ArrayList<ClassifyDto>();
		// Stays null when authorization data is off, and the service receives the null scope.
		String scopeCode = null;
		if(SwbUtils.findIsAuthData()){
			scopeCode = OrgScopeSessionUtils.getCurrentScope(request);
		}
		// canChangeToFst is passed straight to the service together with the classification being
		// moved.
		findChangeTree = classifyService.findChangeTree(classifyId, scopeCode, canChangeToFst);
		model.addAttribute("treeList", findChangeTree);
		return "";
	}
	/**
	 * 拖动调整树结构
	 * @param request
	 * @param model
	 * @return
	 */
	@RequestMapping(value = "/updateTreeStructure")
	public String updateTreeStructure(HttpServletRequest request,Model model) {
		String sourceId = request.getParameter("sourceId");
		String targetId = request.getParameter("targetId");
		JsonObject jo = new JsonObject();
		// data starts as an empty string; the failure branch overwrites it with false and sets a
		// message, while success is only marked on the success branch.
		jo.setData("");
		//sourceId和targetId都不为空才可以继续操作
		if(PropertyUtil.objectNotEmpty(sourceId)&&PropertyUtil.objectNotEmpty(targetId)){
			// Both ids must be present; otherwise the service is not called and only the message
			// is returned.
			classifyService.updateTreeStructure(sourceId, targetId);
			jo.setSuccess(true);
		}else{
			 jo.setMessage("sourceId or targetId is null");
			 jo.setData(false);
		}
		model.addAttribute(jo);
		return "";
	}
	
    /**
     * 根据查询条件获取树形结构
     * @param model
     * @param query
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/getTreeByQuery", method = RequestMethod.GET)
    public String getTreeByQuery(Model model, ClassifyQuery query) throws Exception {
    	// The tree comes straight from the service query. The conversion and JSON output below
    	// follow the same mapping as getTreeByTypeCode.
    	List<ClassifyDto> resultList = classifyService.findTreeByQuery(query);
        //设置转换的map
		Map<String,String> mapping = new HashMap<String,String>();
		mapping.put("id", "classifyId");
		mapping.put("title", "classifyName");
		mapping.put("nodes", "children");
		//将ClassifyDto转换成ClassifyNodeBean
		List<ClassifyNodeBean> classifyNodeList = BeanTransforUtil.transforList(resultList, ClassifyNodeBean.class, mapping, true);
		  ObjectMapper objectMapper = new ObjectMapper();
		  String resultJson = objectMapper.writeValueAsString(classifyNodeList);
		  // Stored under resultList as a JSON string, so callers of both tree endpoints read the
		  // same shape.
		  model.addAttribute("resultList",resultJson);	// 将集合变成json字符串
		  return "";
    }

}
