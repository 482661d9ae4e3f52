/*
 * Builds the Angular ui-router configuration script and the left navigation HTML from the cached
 * menu groups, joined with UI states that modules register at startup. As a bean post-processor it
 * collects the states of each IUIBootstrapState bean into menuMap, keyed by menu code and tagged
 * with the bean's package path and module. That registration has to finish before
 * getUIRouterConfig runs, or the affected menus are skipped with a warning. While routes are
 * built, buildPageUrl gives each page a module/version/MD5 URL and stores a hash of that URL
 * against the classpath path in a shared cache, which getTrustFile later uses to serve the file.
 * Both outputs come from a classpath template whose placeholders are replaced.
 */
package org.solvera.components.securityworkbench.service.impl;

import java.io.ByteArrayOutputStream;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.gtauth.auth.bean.dto.AuthResGroupDto;
import org.solvera.components.securityworkbench.bean.Menu;
import org.solvera.components.securityworkbench.bean.MenuGroup;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.securityworkbench.login.SwbSessionUtils;
import org.solvera.components.securityworkbench.service.IAuthDataService;
import org.solvera.components.securityworkbench.service.IUIBootstrapState;
import org.solvera.components.securityworkbench.service.IUIRouterBuildService;
import org.solvera.components.securityworkbench.service.SWBConstants;
import org.solvera.components.securityworkbench.service.UIModule;
import org.solvera.components.securityworkbench.service.UIState;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.cache.SolveRaCache;
import org.solvera.core.module.LocalModule;
import org.solvera.core.module.config.ConfigHolder;
import org.solvera.utils.SpringBeanUtils;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.Resource;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.util.FileCopyUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.servlet.HandlerMapping;

/**
 * AngularUI路由构建服务
 */
@Service("org.solvera.components.securityworkbench.service.impl.AngularUIRouterBuildServiceImpl")
public class AngularUIRouterBuildServiceImpl implements IUIRouterBuildService, BeanPostProcessor {
    //region 字段&构造方法
    private Log logger = LogFactory.getLog(this.getClass());

    /**
     * Shared cache holding the menu-group list under "security_workbench_menu_cache_key", which
     * SecurityWorkBenchServiceImpl.buildMenuCache fills, and the page-key map under
     * "angular_menu_html_cache_key", which buildPageUrl fills.
     */
    @Autowired
    @Qualifier("solveraCache")
    private SolveRaCache solveRaCache;

    /**
     * Written only by postProcessBeforeInitialization during container startup and read on each
     * route build; a later state with the same menu code replaces the earlier one.
     */
    private Map<String, UIState> menuMap = new HashMap<>();

    //路由构建模板定义
    //规则路径：模块编号/模块版本/路径MD5/页面相对路径
    private final String workbenchModuleTemplateUrl = "../workbench/module/{0}/{1}/{2}/{3}";

    //分组URL配置
    private final String menuGroupUrl = "asserts/html/views/common/content.html";

    //分组路由状态模板定义
    private final String groupStateTemplate = ".state(''{0}'', '{'\n" +
            "abstract: true,\n" +
            "url: \"/{0}\",\n" +
            "templateUrl: \"{1}\",\n" +
            "data: '{' {2}'}',\n" +
            "'}')\n";

    //模块路由定义模板
    private final String menuStateTemplate = ".state(''{0}.{1}'', '{'\n" +
            "url: \"{1}/:data\",\n" +
            "templateUrl: \"{2}\",\n" +
            "data: '{' {3}'}',\n" +
            "controller: \"{4}\",\n" +
            "resolve: '{'\n" +
            "   loadPlugin: function ($ocLazyLoad) '{'\n" +
            "       return $ocLazyLoad.load([\n" +
            "          {5}\n" +
            "       ]);\n" +
            "   '}'\n" +
            "'}'\n" +
            "'}')\n";

    //路由懒加载模块额定义模板
    private final String lazyLoadModuleTemplate = "'{' \n" +
            "   {0} \n" +              //模块名称 express: name:'anguiFileDemo'
            "   files: [{1}], \n" +    //模块文件列表
            "   serie: true \n" +
            "'}'\n";

    //左侧菜单栏一级模板定义
    private final String navGroupTemplate = "<li ng-class=\"'{'active: $state.includes(''{0}'')'}'\">\n" +
            "<a href=\"\"><i class=\" {1}\"></i> <span class=\"nav-label\">{2}</span><span class=\"fa arrow\"></span></a>\n" +
            "{3}\n" +
            "</li>\n";


    //左侧菜单栏二级模板定义
    private String navMenuTemplate = "<ul class=\"nav nav-second-level\" ng-class=\"'{'in: $state.includes(''{0}'')'}'\">\n" +
            "<li ui-sref-active=\"active\"><a ui-sref=\"{0}.{1}\">{2}</a></li>\n" +
            "</ul>\n";

    /**
     * Config key read from the login config module; its value replaces the
     * "&plugins_securityworkbench_lefticon&" placeholder in the navigation page.
     */
    private static final String ICON_KEY = "plugins_securityworkbench_lefticon";

    //生成菜单扩展数据格式
    private static final String MENU_DATA = "menuName:{0},id:{1},parent:{2}";
    //endregion

    //region 获取路由配置js
    @Override
    public String getUIRouterConfig(HttpServletRequest request) throws Exception {
        // A null list (buildMenuCache not yet run) skips the loop, so the template receives an
        // empty string and no states.
        List<MenuGroup> menuGroupList = (List<MenuGroup>) solveRaCache.get("security_workbench_menu_cache_key");
        // Accumulates chained ".state(...)" calls in order: each group's abstract state, then the
        // states of its menus.
        String configStr = "";
        //循环生成路由配置js
        for (int i = 0; menuGroupList != null && i < menuGroupList.size(); i++) {
            MenuGroup menuGroup = menuGroupList.get(i);
            //菜单分组
            String menuGroupData = MessageFormat.format(MENU_DATA, "'" + menuGroup.getMenugrpname() + "'", "'" + menuGroup.getMenugrpid() + "'", "''");
            // In MessageFormat a quoted '{' yields a literal brace and '' yields one quote, so a
            // group coded "sys" yields .state('sys', {abstract: true, url: "/sys", templateUrl:
            // "asserts/html/views/common/content.html", data: { menuName:'…',id:'…',parent:''}}).
            String groupState = MessageFormat.format(groupStateTemplate, menuGroup.getMenugrpcode(), menuGroupUrl, menuGroupData);
            configStr += groupState;
            //如果该组下没有菜单，则继续遍历
            if (menuGroup.getMenulist() == null || menuGroup.getMenulist().size() == 0) continue;
            //循环遍历每个分组下的菜单项
            for (Menu menu : menuGroup.getMenulist()) {
                // A menu with no UIState registered under its code gets no route, only this
                // warning.
                UIState uiState = menuMap.get(menu.getMenucode());
                if (uiState == null) {
                    logger.warn(menu.getMenuname() + " has not a congruent relationship in UIState.java,menu code is " + menu.getMenucode());
                    continue;
                }
                // Besides returning the URL, buildPageUrl records the page in the shared cache,
                // which is what lets getTrustFile serve it later.
                String moduleUrl = buildPageUrl(uiState, uiState.getMenupage());

                //2)根据菜单Code，获取与该菜单配置的控制器名称
                String ctrlName = "";
                if (menuMap.containsKey(menu.getMenucode())) {
                    UIState menuState = menuMap.get(menu.getMenucode());
                    ctrlName = menuState.getCtrlname();
                }
                // With no controller name on the state, the name is derived from the code, e.g.
                // menu code "userlist" gives "userlistctrl".
                if (ctrlName == null || "".equals(ctrlName)) {
                    ctrlName = menu.getMenucode() + "ctrl";
                }

                //3)根据菜单Code配置，获取懒加载HTML资源信息
                if (uiState.getModulelist() == null) continue;
                // Reached only when the state has a module list; a state without one was skipped
                // just above and gets no route, although its page was already registered.
                String lazyLoadStr = buildLazyLoadModuleList(uiState);

                //4)构建路由配置信息
                String userData = uiState.getUserdata();
                // A null userdata becomes empty, non-blank userdata gets a trailing comma, and
                // blank but non-null userdata is kept without one, e.g. "icon:'x'" becomes
                // "icon:'x',menuName:'Users',id:'12',parent:''".
                if (userData == null) {
                    userData = "";
                } else if (!"".equals(userData.trim())) {
                    userData = userData + ",";
                }
                //菜单数据格式：menuName:'菜单名称',id:'菜单id',parent:'父菜单id'
                String parentMenuId = menu.getLink_menu_id() == null ? "" : menu.getLink_menu_id();
                userData = userData + MessageFormat.format(MENU_DATA, "'" + menu.getMenuname() + "'", "'" + menu.getMenuid() + "'", "'" + parentMenuId + "'");
                // State name is groupCode.menuCode, e.g. "sys.userlist", and its url is
                // "userlist/:data"; the lazy-load list goes inside the $ocLazyLoad.load array.
                String menuState = MessageFormat.format(menuStateTemplate, menuGroup.getMenugrpcode(), uiState.getMenucode(), moduleUrl,
                        userData, ctrlName, lazyLoadStr);
                //(二级菜单)组菜单关联到页面状态路由
                configStr += menuState;
            }
        }

        String path = "/org/solvera/components/securityworkbench/web/asserts/js/config.js";
        // The whole accumulated state chain replaces the placeholder in the config.js template
        // read from the classpath.
        String str_include_statelist = execTemplate(configStr, path, "&????&");
        // Footer text and login page URL come from the login config module and fill the matching
        // placeholders.
        str_include_statelist = StringUtils.replace(str_include_statelist, "&left-footer&", getLeftFooterTxt());
        str_include_statelist = StringUtils.replace(str_include_statelist, "&login-page-url&", getLoginPageUrl());
        return str_include_statelist;
    }

    /**
     * 构建懒加载模块信息
     *
     * @param uiState
     * @return
     */
    private String buildLazyLoadModuleList(UIState uiState) {
        // Modules are joined with leading commas, and the first comma is cut off on return.
        String lazyLoadModuleStr = "";
        //1)构建懒加载模块信息
        for (UIModule uiModule : uiState.getModulelist()) {
            // Files are comma-separated. Paths starting with "asserts" stay relative as
            // './asserts/...', and all others go through buildPageUrl, e.g.
            // "asserts/js/a.js,views/b.html" gives
            // './asserts/js/a.js','../workbench/module/…/views/b.html'.
            String fileList[] = uiModule.getFilelist().split(",");
            String fileListStr = "";
            //循环遍历模块文件列表
            for (String file : fileList) {
                if (file.startsWith("asserts")) {
                    fileListStr += ",'./" + file + "'";
                } else {
                    fileListStr += ",'" + buildPageUrl(uiState, file) + "'";
                }
            }
            //去掉首位逗号
            fileListStr = fileListStr.substring(1);
            String moduleName = "";
            // A "name:'…'," entry is emitted only for a non-empty controller name; otherwise the
            // module object holds just files and serie.
            if (uiModule.getCtrlname() != null && !"".equals(uiModule.getCtrlname())) {
                moduleName = "name:'" + uiModule.getCtrlname() + "',";
            }
            //返回懒加载模块配置
            lazyLoadModuleStr += "," + MessageFormat.format(lazyLoadModuleTemplate, moduleName, fileListStr);
        }
        return lazyLoadModuleStr.substring(1);
    }

    /**
     * 构建懒加载URL地址（规则路径：模块编号/模块版本/路径MD5/页面相对路径）
     *
     * @param uistate      菜单路由状态
     * @param relativePath 页面资源相对路径
     * @return
     */
    private String buildPageUrl(UIState uistate, String relativePath) {
        // Starts a fresh map when nothing is cached yet; the map is put back into the cache only
        // when a new key is added.
        Object menuHtmlCache = solveRaCache.get("angular_menu_html_cache_key");
        Map<String, String> angularMenuHtmlMap = null;
        if (menuHtmlCache == null) {
            angularMenuHtmlMap = new HashMap<>();
        } else {
            angularMenuHtmlMap = (Map<String, String>) menuHtmlCache;
        }
        //获取页面绝对路径
        String absolutePath = uistate.getMenuAbsolutePath() + relativePath;
        // ClassPathResource runs the joined path through cleanPath and drops a leading slash, so
        // "/org/demo/web/" + "views/a.html" becomes "org/demo/web/views/a.html".
        absolutePath = new ClassPathResource(absolutePath).getPath();
        //获取模块信息
        LocalModule module = uistate.getLocalModule();
        // Hashing the full classpath path keeps equal relative paths from different packages or
        // modules apart in the URL.
        String md5Path = DigestUtils.md5Hex(absolutePath);
        //构建合适Url地址
        String pageUrl = MessageFormat.format(workbenchModuleTemplateUrl, module.code(), module.version().toString(), md5Path, relativePath.replace("..", "_"));

        //放入缓存
        String pageKey = DigestUtils.md5Hex(pageUrl.replace("..",""));
        // The key is the MD5 of the URL with its ".." removed, e.g.
        // "/workbench/module/demo/1.0.0/<md5>/views/list.html", so getTrustFile finds the page
        // only when the request path equals that string; the first registration of a key is kept.
        if (!angularMenuHtmlMap.containsKey(pageKey)) {
            angularMenuHtmlMap.put(pageKey, absolutePath);
            solveRaCache.put("angular_menu_html_cache_key", angularMenuHtmlMap);
        }
        return pageUrl;
    }

    /**
     * Returns null when no page map is cached or the key was never registered.
     */
    private String getPageUrl(String key) {
        Map<String, String> angularMenuHtmlMap = (Map<String, String>) solveRaCache.get("angular_menu_html_cache_key");
        if (angularMenuHtmlMap != null) {
            //获取资源绝对路径
            return angularMenuHtmlMap.get(key);
        }
        return null;
    }

    /**
     * 替换模板内容
     *
     * @param replacement 源字符串
     * @param path   模板路径
     * @param placeholder 占位符
     * @return
     * @throws Exception
     */
    private String execTemplate(String replacement, String path, String placeholder) throws Exception {
        // Reads the whole classpath template as UTF-8; StringUtils.replace substitutes every
        // occurrence of the placeholder.
        Resource r = new ClassPathResource(path);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        FileCopyUtils.copy(r.getInputStream(), out);
        String template = new String(out.toByteArray(), "UTF-8");
        return StringUtils.replace(template, placeholder, replacement);
    }
    //endregion

    //region 服务扩展数据接口调整
    private String getLeftFooterTxt() {
        // Value of the "leftfooter" key in the login config module, inserted as-is.
        return ConfigHolder.getConfigValue("org.solvera.components.securityworkbench.login", "leftfooter");
    }

    private String getLoginPageUrl() {
        //客户端可以配置登录页面地址(页面并不是在磁盘上，而是应该在jar包的classpath路径下)
        return ConfigHolder.getConfigValue("org.solvera.components.securityworkbench.login", "plugins_swblogin_loginPage");
    }
    //endregion

    //region 获取导航栏配置页面
    @Override
    public String getNavigationPage(HttpServletRequest request) throws Exception {
        // The auth-data service is looked up by configured bean id; with
        // DefaultAuthDataServiceImpl this is false, so the unauthorized-menu map is never
        // consulted.
        boolean enableAuthData = authDataExpandClass().findIsAuthData();
        Map<String, String> unAuthDataMap = authDataExpandClass().findUnAuthData(request);
        StringBuffer navstr = new StringBuffer();
        // With no logged-in user no menus are built, and the page gets an empty menu block and a
        // blank display name.
        SwbAuthUser authUser = SwbSessionUtils.getAuthUser(request);
        String retvalue = "";
        String nav_path = "/org/solvera/components/securityworkbench/web/asserts/html/views/common/navigation.html";
        String iconstr = ConfigHolder.getConfigValue("org.solvera.components.securityworkbench.login", ICON_KEY);
        if (authUser != null) {
            // Session map of the resource groups the user holds, keyed by menu code; non-admin
            // users see a menu only if its code is present here.
            Map<String, AuthResGroupDto> resGroupMap = (Map<String, AuthResGroupDto>) request.getSession().getAttribute("_$CURRENT_SWB_USER_RES_GROUP$_");
            List<MenuGroup> grplist = (List<MenuGroup>) solveRaCache.get("security_workbench_menu_cache_key");
            for (int i = 0; i < grplist.size(); i++) {
                MenuGroup mg = grplist.get(i);
                String menustr = "";
                List<Menu> mlist = mg.getMenulist();
                if (mlist != null) {
                    for (int j = 0; j < mlist.size(); j++) {
                        Menu m = mlist.get(j);
                        //判断是否需要授权标志
                        if (enableAuthData && PropertyUtil.objectNotEmpty(unAuthDataMap) && PropertyUtil.objectNotEmpty(unAuthDataMap.get(m.getMenucode())))
                            continue;
                        //是否在菜单中显示
                        if (m.getIsshow() == null || m.getIsshow() == SWBConstants.IS_MENU_SHOW) {
                            //超级管理员
                            if ("admin".equals(authUser.getSwbUserId())) {
                                // A menu is listed when its isshow is null or equals IS_MENU_SHOW
                                // and it is not marked unauthorized; user id "admin" sees every
                                // such menu without the resource-group check.
                                menustr += MessageFormat.format(navMenuTemplate, mg.getMenugrpcode(), m.getMenucode(), m.getMenuname());
                            } else {
                                //普通用户
                                if (resGroupMap.get(m.getMenucode()) != null) {
                                    menustr += MessageFormat.format(navMenuTemplate, mg.getMenugrpcode(), m.getMenucode(), m.getMenuname());
                                }
                            }
                        }
                    }
                }
                // menustr stays the original empty literal when nothing was appended, so groups
                // with no visible menus are left out of the navigation.
                if (menustr != "") {
                    navstr.append(MessageFormat.format(navGroupTemplate, mg.getMenugrpcode(), mg.getMenugrpicon(), mg.getMenugrpname(), menustr));
                }
            }
            retvalue = execTemplate(navstr.toString(), nav_path, "&????&")
                    .replace("&displayName&", authUser.getDisplayName());
        } else {
            retvalue = execTemplate(navstr.toString(), nav_path, "&????&").replace("&displayName&","");
        }
        // The icon placeholder is replaced whether or not a user is logged in.
        retvalue = StringUtils.replace(retvalue, "&plugins_securityworkbench_lefticon&", iconstr);
        return retvalue;
    }
    //endregion

    @Override
    public ResponseEntity<?> getTrustFile(HttpServletRequest request) throws Exception {
        Resource file = null;
        // Spring MVC's path within the handler mapping; anything from "?" on is dropped before
        // hashing, to match the keys stored by buildPageUrl.
        String mvcPath = (String) request.getAttribute(HandlerMapping.PATH_WITHIN_HANDLER_MAPPING_ATTRIBUTE);
        //获取页面
        String pageKey = "";
        if (mvcPath.indexOf("?") != -1) {
            pageKey = DigestUtils.md5Hex(mvcPath.substring(0, mvcPath.indexOf("?")));
        }else{
            pageKey = DigestUtils.md5Hex(mvcPath);
        }
        // Maps the hashed request path back to the classpath path recorded during route building;
        // pages never registered give 404.
        String fileTrustPath = getPageUrl(pageKey);
        if (fileTrustPath == null) {
            return new ResponseEntity<>(HttpStatus.NOT_FOUND);
        }
        // The resolved classpath resource is returned as the body with status 200.
        file = new ClassPathResource(fileTrustPath);
        return new ResponseEntity<>(file, HttpStatus.OK);
    }

    /**
     * 获取菜单code与路由键值对map
     * @return
     */
    @Override
    public Map<String, String> getMenuUiStateMap(){
        // Maps each menu code to its ui-router state name, e.g. "userlist" to "sys.userlist",
        // matching the names getUIRouterConfig emits; a code repeated in several groups keeps the
        // last group.
        Map<String,String> map=new HashMap<>();
        List<MenuGroup> menuGroupList = (List<MenuGroup>) solveRaCache.get("security_workbench_menu_cache_key");
        if(menuGroupList==null || menuGroupList.size()==0){
            return map;
        }
            for (MenuGroup group:menuGroupList) {
                if(group.getMenulist()==null || group.getMenulist().size()==0){
                    continue;
                }
                for (Menu menu:group.getMenulist()) {
                    map.put(menu.getMenucode(),group.getMenugrpcode()+"."+menu.getMenucode());
                }
            }
        return map;
    }

    //region 获取模块的状态配置列表
    /**
     * 在bean初始化之前登记模块提供的路由状态
     *
     * @param bean
     * @param beanName
     */
    public Object postProcessBeforeInitialization(Object bean, String beanName) throws BeansException {
        // Runs for every bean in the context, but only IUIBootstrapState beans contribute states.
        if (bean instanceof IUIBootstrapState) {
            IUIBootstrapState define = (IUIBootstrapState) bean;
            //获取模块状态列表
            List<UIState> stateList = define.initModuleStateList();
            LocalModule localModule = define.getLocalModule();
            if (stateList != null) {
                for (UIState uiState : stateList) {
                    // The bean's package becomes the base for relative page paths, e.g. package
                    // "org.demo.web" gives "/org/demo/web/", so pages resolve beside the bean's
                    // class.
                    String absolutePagePath = "/" + bean.getClass().getPackage().getName().replace(".", "/") + "/";
                    //设置菜单真实路径地址
                    uiState.setMenuAbsolutePath(absolutePagePath);
                    //设置模块基本信息
                    uiState.setLocalModule(localModule);
                    //按菜单编码登记
                    menuMap.put(uiState.getMenucode(), uiState);
                }
            }
        }
        // The bean itself is returned unchanged; only its states are recorded.
        return bean;
    }
    //endregion

    /**
     * bean初始化之后不做处理，原样返回
     *
     * @param bean     the new bean instance
     * @param beanName the name of the bean
     * @throws BeansException
     */
    @Override
    public Object postProcessAfterInitialization(Object bean, String beanName) throws BeansException {
        return bean;
    }

    //region 用户权限扩展数
    public IAuthDataService authDataExpandClass() {
        // The bean id is read from config on each call, so it must name an IAuthDataService bean,
        // or the cast fails.
        String beanId = ConfigHolder.getConfigValue("org.solvera.components.securityworkbench.login", "auth_data_expandclass");
        return (IAuthDataService) SpringBeanUtils.getBean(beanId);
    }
    //endregion
}
