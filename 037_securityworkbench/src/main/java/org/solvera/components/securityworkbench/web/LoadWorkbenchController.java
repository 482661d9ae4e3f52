/*
 * Serves the security workbench single-page app: the index page, settings from the
 * securityworkbench login config, a custom script and static files from several classpath roots.
 * It also serves the navigation page, UI router config script and menu-to-state map produced by
 * the UI router build service. The three path-mapped asset handlers share one pattern: cut the
 * mapped prefix off the path within the handler mapping, append the rest to a classpath root and
 * drop anything from the first '?'. They answer 404 unless isUnderBase confirms the normalized
 * path stays inside that root, and they print any exception and answer 404.
 */
package org.solvera.components.securityworkbench.web;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.securityworkbench.bean.SwbConfiguration;
import org.solvera.components.securityworkbench.login.SwbSessionUtils;
import org.solvera.components.securityworkbench.service.ISecurityWorkBenchService;
import org.solvera.components.securityworkbench.service.IUIRouterBuildService;
import org.solvera.core.module.config.ConfigHolder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.core.io.ClassPathResource;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.util.StringUtils;
import org.springframework.web.servlet.HandlerMapping;

/**
 * @ClassName: LoadWorkbenchController 
 * @Description:安全工作台加载相关的Controller
 */
@Controller(value = "org.solvera.components.securityworkbench.web.LoadWorkbenchController")
@RequestMapping("/workbench")
public class LoadWorkbenchController {
	
	@Autowired
    @Qualifier(value = "org.solvera.components.securityworkbench.service.impl.SecurityWorkBenchServiceImpl")
    private ISecurityWorkBenchService securityworkbenchservice;
	
	/**
	 * The qualifier selects the Angular UI router implementation; the module asset, navigation,
	 * config script and menu-state handlers all delegate to it.
	 */
	@Autowired
	@Qualifier("org.solvera.components.securityworkbench.service.impl.AngularUIRouterBuildServiceImpl")
	private IUIRouterBuildService uiRouterBuildService;
	
	/**
	 * 
	 * @Title: main 
	 * @Description: 首页
	 * @return ResponseEntity<ClassPathResource>
	 */
	@RequestMapping(value = "/index.html",method=RequestMethod.GET)
	public ResponseEntity<ClassPathResource> main() {
        // Serves the bundled index page from the classpath with status 200; no config or session
        // is consulted.
        return new ResponseEntity<ClassPathResource>(
                new ClassPathResource("org/solvera/components/securityworkbench/web/asserts/html/index.html"), HttpStatus.OK);
     }
	/**
	 * 
	 * @Title: getSecurityWorkbenchConfig 
	 * @Description: 获取安全工作台的配置信息
	 * @param request
	 * @param response
	 * @param model
	 * @return
	 * @return String
	 */
	@RequestMapping("/getSwbConfig")
	public String getSecurityWorkbenchConfig(HttpServletRequest request,HttpServletResponse response,Model model)
	{
		String title = ConfigHolder.getConfigValue("org.solvera.components.securityworkbench.login", "plugins_securityworkbench_title");
		String directive = ConfigHolder.getConfigValue("org.solvera.components.securityworkbench.login", "plugins_securityworkbench_customDirective");
		String topNavBarPage = ConfigHolder.getConfigValue("org.solvera.components.securityworkbench.login", "plugins_securityworkbench_topnavbar_page");
		String indexPage = ConfigHolder.getConfigValue("org.solvera.components.securityworkbench.login", "plugins_securityworkbench_startstate");
		String isLoginCaptcha=ConfigHolder.getConfigValue("org.solvera.components.securityworkbench.login", "is_login_captcha");
		// The session user may be absent; it is set on the configuration as returned, with no
		// login check here.
		SwbAuthUser authUser = SwbSessionUtils.getAuthUser(request);
		SwbConfiguration configuration = new SwbConfiguration();
		configuration.setTitle(title);
		configuration.setCustomDirective(directive);
		configuration.setTopNavBarPage(topNavBarPage);
		configuration.setIndexPage(indexPage);
		configuration.setAuthUser(authUser);
		// Only the exact lowercase string "true" turns the captcha on; a missing value or "TRUE"
		// gives false.
		configuration.setIsLoginCaptcha("true".equals(isLoginCaptcha));
		model.addAttribute(configuration);
		return "";
	}
	/**
	 * 加载自定义js
	 * @param request
	 * @return
	 */
	@RequestMapping("/custom.js")
	public ResponseEntity<?> locateCustomJs(HttpServletRequest request)
	{
		// The same customDirective value that getSwbConfig sends is used here as a classpath path;
		// when it is null or empty, the bundled custom.js is served instead.
		String directive = ConfigHolder.getConfigValue("org.solvera.components.securityworkbench.login", "plugins_securityworkbench_customDirective");
		if (directive == null || "".equals(directive)) {
			directive = "org/solvera/components/securityworkbench/web/asserts/js/custom.js";
		}
		return new ResponseEntity<ClassPathResource>(
                new ClassPathResource(directive), HttpStatus.OK);
	}
	
	/**
	 * 定位Workbench中的asset静态资源
	 * @param request
	 * @return
	 */
	@RequestMapping("/asserts/**")
	public  ResponseEntity<?> locateWorkBenchAsset(HttpServletRequest request) {
        try {
        	String mvcPrefix="/workbench/asserts/";
        	String mvcPath = (String) request.getAttribute(HandlerMapping.PATH_WITHIN_HANDLER_MAPPING_ATTRIBUTE);
        	String basePath="/org/solvera/components/securityworkbench/web/asserts/";
        	String fullPath=basePath+mvcPath.substring(mvcPrefix.length());
            //去掉'？'之后的字符串(去掉缓存时间（var ver = new Date().getTime(); script.src = src + '?ver=' +ver;）)
            int questionmarkIndex = fullPath.indexOf("?");
            if (questionmarkIndex!=-1){
                fullPath = fullPath.substring(0, questionmarkIndex);
            }
            // Dot segments are resolved before the check: asserts/../../x cleans to
            // /org/solvera/components/securityworkbench/x, which lacks the base prefix and gets
            // 404.
            if (!isUnderBase(fullPath, basePath)) {
                return new ResponseEntity<HttpStatus>(HttpStatus.NOT_FOUND);
            }
            return new ResponseEntity<ClassPathResource>(
                    new ClassPathResource(fullPath), HttpStatus.OK);
        } catch (Exception ex) {
            ex.printStackTrace();
            // Failures such as a missing mapping attribute or a path shorter than the prefix end
            // as 404 rather than propagating.
            return new ResponseEntity<HttpStatus>(HttpStatus.NOT_FOUND);
        }
    }
	
	/**
	 * 定位WebJar中的静态资源
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception 
	 */
	@RequestMapping("/module/**")
	public ResponseEntity<?> locateModuleWebJarAsset(HttpServletRequest request,HttpServletResponse response) throws Exception
    {
		return this.uiRouterBuildService.getTrustFile(request);
    }
	
	/**
	 * 定位组件模块workbench目录中的静态资源
	 * @param moduleCode
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/components/{moduleCode}/**")
	public ResponseEntity<?> locateComponentsModuleWebJarAsset(@PathVariable String moduleCode,HttpServletRequest request,HttpServletResponse response) throws Exception
    {
		try {
        	// The prefix has no trailing slash, so the remainder keeps its leading '/' and joins
        	// /workbench directly.
        	String mvcPrefix="/workbench/components/"+moduleCode;
        	String mvcPath = (String) request.getAttribute(HandlerMapping.PATH_WITHIN_HANDLER_MAPPING_ATTRIBUTE);
        	String fullPath="/org/solvera/components/"+moduleCode+"/workbench"+mvcPath.substring(mvcPrefix.length());
            //去掉'？'之后的字符串(去掉缓存时间（var ver = new Date().getTime(); script.src = src + '?ver=' +ver;）)
            int questionmarkIndex = fullPath.indexOf("?");
            if (questionmarkIndex!=-1){
                fullPath = fullPath.substring(0, questionmarkIndex);
            }
            // The base includes moduleCode itself, so isUnderBase also rejects a moduleCode such
            // as '..', whose base changes when it is cleaned.
            if (!isUnderBase(fullPath, "/org/solvera/components/"+moduleCode+"/workbench/")) {
                return new ResponseEntity<HttpStatus>(HttpStatus.NOT_FOUND);
            }
            return new ResponseEntity<ClassPathResource>(
                    new ClassPathResource(fullPath), HttpStatus.OK);
        } catch (Exception ex) {
            ex.printStackTrace();
            return new ResponseEntity<HttpStatus>(HttpStatus.NOT_FOUND);
        }
    }
	
	/**
	 * 针对于项目部分，项目的包结构对应的文件路径结构的规则为：直接以"_"分割的DirectoryPath
	 * @param packageCode
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/project/{packageCode}/**")
	public ResponseEntity<?> locateProjectModuleWebJarAsset(@PathVariable String packageCode,HttpServletRequest request,HttpServletResponse response) throws Exception
    {
		try {
        	String mvcPrefix="/workbench/project/"+packageCode;
        	String mvcPath = (String) request.getAttribute(HandlerMapping.PATH_WITHIN_HANDLER_MAPPING_ATTRIBUTE);
        	// Underscores become directory separators, e.g. packageCode x_y maps to /x/y, and
        	// /workbench/project/x_y/workbench/a.js resolves to /x/y/workbench/a.js.
        	String packageUrl="/"+packageCode.replace("_", "/");
        	String fullPath=packageUrl+mvcPath.substring(mvcPrefix.length());
            //去掉'？'之后的字符串(去掉缓存时间（var ver = new Date().getTime(); script.src = src + '?ver=' +ver;）)
            int questionmarkIndex = fullPath.indexOf("?");
            if (questionmarkIndex!=-1){
                fullPath = fullPath.substring(0, questionmarkIndex);
            }
            // Besides staying inside the package directory, the cleaned path must contain a
            // /workbench/ segment, so /x/y/a.js answers 404.
            if (!isUnderBase(fullPath, packageUrl+"/") || !StringUtils.cleanPath(fullPath).contains("/workbench/")) {
                return new ResponseEntity<HttpStatus>(HttpStatus.NOT_FOUND);
            }
            return new ResponseEntity<ClassPathResource>(
                    new ClassPathResource(fullPath), HttpStatus.OK);
        } catch (Exception ex) {
            ex.printStackTrace();
            return new ResponseEntity<HttpStatus>(HttpStatus.NOT_FOUND);
        }
    }
	
	/**
     * 获得UI Router的SPA部分的导航界面
     * @param request
     * @return
     * @throws Exception 
     */
    @RequestMapping("/menu/navigation.html")
    public ResponseEntity<?> getNavigation(HttpServletRequest request) throws Exception
    {
    	// 加载Navigation
    	String navigationPage = this.uiRouterBuildService.getNavigationPage(request);
    	// 设置编码
    	HttpHeaders requestHeaders = new HttpHeaders();
    	// The explicit charset makes the generated page text decode as UTF-8.
    	requestHeaders.add("Content-Type", "text/html; charset=utf-8");
    	// 构造Response
        return new ResponseEntity<Object>(navigationPage, requestHeaders, HttpStatus.OK);
    }
    
    /**
     * 获得Angular UI Router 所需要的config.js
     * @param request
     * @return
     * @throws Exception 
     */
    @RequestMapping("/menu/config.js")
    public ResponseEntity<?> getConfigJS(HttpServletRequest request) throws Exception
    {
    	// 加载config.js
    	String configJs = this.uiRouterBuildService.getUIRouterConfig(request);
    	// 设置编码
    	HttpHeaders requestHeaders = new HttpHeaders();
    	// The config script is served as JavaScript with a UTF-8 charset, the same way the
    	// navigation page sets its encoding.
    	requestHeaders.add("Content-Type", "application/x-javascript; charset=utf-8");
    	// 构造Response
        return new ResponseEntity<Object>(configJs, requestHeaders, HttpStatus.OK);
    }
    
    /**
	 * 取得菜单组与UI状态的对应关系
	 * @param request
	 * @param model
	 * @return
	 */
	@RequestMapping("/getGroupMenu")
	public String getGroupMenu(HttpServletRequest request,Model model)
	{
		// The service supplies the mapping from menu group to UI state, and it goes into the model
		// unchanged under menuGroup.
		Map<String, String> menuUiStateMap = uiRouterBuildService.getMenuUiStateMap();
		model.addAttribute("menuGroup",menuUiStateMap);
		return "";
	}

	/**
	 * Returns false when the base is not already in cleaned form or contains /../, then requires
	 * the cleaned path to start with the base; every base here ends with '/', so a sibling such as
	 * .../assertsX/a is not accepted.
	 */
	private static boolean isUnderBase(String path, String basePath) {
		if (!basePath.equals(StringUtils.cleanPath(basePath)) || basePath.contains("/../")) {
			return false;
		}
		return StringUtils.cleanPath(path).startsWith(basePath);
	}
}
