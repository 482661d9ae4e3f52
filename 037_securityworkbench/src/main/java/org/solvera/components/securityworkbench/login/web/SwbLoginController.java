/*
 * Handles the workbench's captcha, login, logout, password check and change, and the current
 * user's menu. generateCaptcha puts the captcha text in the session, and login checks it there
 * when captcha checking is switched on. Login looks up the user and stores an SwbAuthUser in the
 * session. For users other than admin, it also stores maps of their resource groups and resources,
 * which getCurrentMenu and SwbSecurityInterceptor read later. getCurrentMenu filters the cached
 * menu tree by those resource groups and passes it to addToMenuGroup, which drops hidden or
 * data-restricted menus. Each handler returns an empty view name and puts its result in the model.
 */
package org.solvera.components.securityworkbench.login.web;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.solvera.components.gtauth.auth.bean.dto.AuthResGroupDto;
import org.solvera.components.gtauth.auth.bean.dto.AuthResourceDto;
import org.solvera.components.gtauth.auth.bean.dto.AuthRoleDto;
import org.solvera.components.gtauth.auth.service.IRoleService;
import org.solvera.components.gtauth.cache.service.RoleCacheService;
import org.solvera.components.securityworkbench.bean.Menu;
import org.solvera.components.securityworkbench.bean.MenuGroup;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.securityworkbench.bean.SwbUserEntity;
import org.solvera.components.securityworkbench.bean.SwbUserPwdBean;
import org.solvera.components.securityworkbench.bean.frontend.FrontEndMenuGroup;
import org.solvera.components.securityworkbench.login.SwbSessionUtils;
import org.solvera.components.securityworkbench.service.IAuthDataService;
import org.solvera.components.securityworkbench.service.ISwbLoginExpandService;
import org.solvera.components.securityworkbench.service.ISwbUserService;
import org.solvera.components.securityworkbench.service.SWBConstants;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.components.utils.VerifyCodeUtils;
import org.solvera.core.cache.SolveRaCache;
import org.solvera.core.module.auditlog.bean.AuditLogBean;
import org.solvera.core.module.auditlog.service.IAuditLogService;
import org.solvera.core.module.config.ConfigHolder;
import org.solvera.core.web.GoTo;
import org.solvera.core.web.OperatingType;
import org.solvera.core.web.json.ClientMessage;
import org.solvera.core.web.json.JsonObject;
import org.solvera.utils.SpringBeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller("org.solvera.components.securityworkbench.login.web.SwbLoginController")
@RequestMapping("/workbench")
public class SwbLoginController {
    @Autowired
    @Qualifier("org.solvera.components.securityworkbench.service.impl.SwbUserServiceImpl")
    private ISwbUserService swbUserService;

    @Autowired
    @Qualifier("org.solvera.components.gtauth.auth.service.impl.RoleServiceImpl")
    IRoleService roleService;

    @Autowired
    @Qualifier("org.solvera.components.gtauth.cache.service.impl.RoleCacheServiceImpl")
    RoleCacheService roleCacheService;

    @Autowired
    @Qualifier("solveraCache")
    private SolveRaCache solveRaCache;

    @Autowired
    @Qualifier("org.solvera.core.module.auditlog.service.impl.AuditLogServiceImpl")
    private IAuditLogService auditLogService;


    /**
     * Width, height and size arguments that generateCaptcha passes to
     * VerifyCodeUtils.outputVerifyImage.
     */
    private static int default_w = 120;

    private static int default_h = 40;

    private static int default_size = 4;

    /**
     * Session attribute that holds the text of the most recently drawn captcha; login reads it and
     * removes it after a match.
     */
    private static String default_captcha_key = "_captcha_";


    @RequestMapping(value = "/generateCaptcha")
    @ResponseBody
    public void generateCaptcha(HttpServletRequest request, HttpServletResponse response) throws Exception{

        // The image goes straight to the response stream, and the returned text is kept in the
        // session, so asking again replaces the code the next login will compare against.
        String captcha = VerifyCodeUtils.outputVerifyImage(default_w, default_h, response.getOutputStream(), default_size);
        request.getSession().setAttribute(default_captcha_key,captcha);
    }


    @RequestMapping("/login")
    public String login(String userName, String password, String captcha, HttpServletRequest request,HttpServletResponse response, Model model) {
        JsonObject jsonResult = new JsonObject();
        jsonResult.setSuccess(false);
        // The stored value only matters when the is_login_captcha config value is exactly the
        // string "true"; any other value skips the check.
        String storageCaptcha = (String)request.getSession().getAttribute(default_captcha_key);
        String isLoginCaptcha =ConfigHolder.getConfigValue("org.solvera.components.securityworkbench.login","is_login_captcha");
        if("true".equals(isLoginCaptcha)){
            // The comparison ignores case, so a stored "aB3x" accepts "AB3X". If no captcha was
            // drawn in this session, or the stored one was already used, the check fails.
            if(storageCaptcha == null || !storageCaptcha.equalsIgnoreCase(captcha)){
                jsonResult.setMessage("验证码不正确");
                model.addAttribute(jsonResult);
                return "";
            }
            // Removing the captcha after a match means each one serves a single successful check;
            // a wrong entry leaves it in place for another try.
            request.getSession().removeAttribute(default_captcha_key);
        }
        // Built before the user checks so that every outcome below, success or failure, is written
        // to the audit log.
        AuditLogBean auditLog = new AuditLogBean(request, OperatingType.None.toString());
        //校验用户名密码是否正确
        SwbUserEntity swbUser = swbUserService.findSwbUser(userName);
        // A user whose activeState is 2 is handled like an unknown user and gets the same message.
        if (swbUser != null && swbUser.getActiveState() != 2) {
            if (swbUser.getPassword().equals(password)) {
                //用户名密码匹配成功后添加到session中
                SwbAuthUser authUser = new SwbAuthUser(swbUser.getSwbUserId(), swbUser.getUserName(), swbUser.getDisplayName());
                String startpath = ConfigHolder.getConfigValue("org.solvera.components.securityworkbench.login","plugins_securityworkbench_startstate");
                authUser.setStartpath(startpath);
                //执行登录时候的扩展代码
                String loginExtendClass = ConfigHolder.getConfigValue(
                        "org.solvera.components.securityworkbench.login",
                        "plugins_swblogin_expandclass");
                // The extension bean is looked up by the configured bean id on every login. It
                // runs before the user is put into the session, so any changes it makes to
                // authUser are what the session stores.
                ISwbLoginExpandService loginExpandService = (ISwbLoginExpandService)SpringBeanUtils.getBean(loginExtendClass);
                loginExpandService.loginExtent(authUser);
                SwbSessionUtils.setAuthUser(request, authUser);
                //用户权限处理
                // 保存当前用户的资源组和资源列表
                Map<String, AuthResGroupDto> resGroupMap = new HashMap<String, AuthResGroupDto>();
                Map<String, AuthResourceDto> resourceMap = new HashMap<String, AuthResourceDto>();
                // Collects the resource codes joined by commas; the trailing comma is cut off
                // before the string goes into the model.
                StringBuffer roleCodes = new StringBuffer();
                // The admin id skips the role lookup, so no resource maps are stored for it;
                // getCurrentMenu and the interceptor give admin full access by the same id check.
                if(!"admin".equals(authUser.getSwbUserId())){
                List<AuthRoleDto> roleList = roleService.findRoleListByUserId(authUser.getSwbUserId());
                for (AuthRoleDto roleDto : roleList) {
                    authUser.getRoleCode().add(roleDto.getRoleCode());
                    // Resources from several roles merge by code. With roles R1 {a,b} and R2 {b},
                    // the maps hold keys a and b, while the string becomes "a,b,b,".
                    for (AuthResourceDto dto : roleCacheService.getRoleByRoleId(roleDto.getRoleId()).getResourceList()) {
                        resourceMap.put(dto.getResourceCode(), dto);
                        resGroupMap.put(dto.getResGroup().getResGroupCode(), dto.getResGroup());
                        roleCodes.append(dto.getResourceCode()+",");
                    }
                }
                request.getSession().setAttribute("_$CURRENT_SWB_USER_RES_GROUP$_",resGroupMap);
                request.getSession().setAttribute("_$CURRENT_SWB_USER_RES$_",resourceMap);
                if(roleCodes!=null&&roleCodes.length()>0){
                    // Strips the final comma, for example "a,b," becomes "a,b". The attribute is
                    // left out when the user's roles yield no resources.
                    model.addAttribute("SWB_USER_ROLES_KEY",roleCodes.substring(0, roleCodes.length() - 1));
                }
               }
                jsonResult.setData(authUser);
                jsonResult.setSuccess(true);
            } else {
                jsonResult.setMessage("用户名或密码错误！");
            }
        } else {
            jsonResult.setMessage("该用户不存在！");
        }
        //添加认证日志
        auditLog.setModuleName("安全控制台");
        auditLog.setOperateName("SWB用户登录");
        // swbUser is non-null here because success is only set inside the branch that found the
        // user.
        if(jsonResult.isSuccess()) {
            auditLog.setOperateUserId(swbUser.getSwbUserId());
            auditLog.setOperateState(1);
            // Appends the outcome to whatever content the AuditLogBean constructor built from the
            // request.
            auditLog.setOperateContent(auditLog.getOperateContent() + ",登录状态=登录成功");
        }
        else{
            auditLog.setOperateState(2);
            auditLog.setOperateContent(auditLog.getOperateContent() + ",登录状态=" + jsonResult.getMessage());
        }
        auditLog.setOperateUserName(userName);
        auditLogService.addAuditLog(auditLog);
        model.addAttribute(jsonResult);
        return "";
    }

    @RequestMapping("/logout")
    public String logout(HttpServletRequest request, Model model) {
        JsonObject jsonResult = new JsonObject();
        jsonResult.setSuccess(true);
        SwbSessionUtils.removeAuthUser(request);
        model.addAttribute(jsonResult);
        // The session user is removed before redirecting, so later requests are refused by
        // SwbSecurityInterceptor until the next login.
        return new GoTo().sendRedirect("workbench/index.html");
    }

    @RequestMapping("/checkOldPwd")
    public String checkOldPwd(HttpServletRequest request, Model model, String oldPwd) throws Exception{
        boolean doFlag = true;
        String msg = "";
        // The empty check comes first, so a blank value returns before the session or the user
        // store is touched.
        if(!PropertyUtil.objectNotEmpty(oldPwd)){
            doFlag = false;
            msg = "原密码不能为空";
            model.addAttribute("flag",doFlag);
            model.addAttribute("message",msg);
            return "";
        }
        // Requires a logged-in session; the user is read through the raw session key rather than
        // through SwbSessionUtils.
        SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
        SwbUserEntity swbUser = this.swbUserService.findSwbUserById(thisUser.getEntityID());
        if(!oldPwd.equals(swbUser.getPassword())){
            doFlag = false;
            msg = "输入密码有误";
        }
        model.addAttribute("flag",doFlag);
        model.addAttribute("message",msg);
        return "";
    }

    @RequestMapping("/updateSwbPwd")
    public String updateSwbPwd(HttpServletRequest request, Model model, SwbUserPwdBean swbUserPwd) throws Exception{
        String newPwd = swbUserPwd.getNewPwd();
        String oldPwd = swbUserPwd.getOldPwd();
        // Both passwords are required; either one empty ends the request with flag false and an
        // error client message.
        if(!PropertyUtil.objectNotEmpty(newPwd) || !PropertyUtil.objectNotEmpty(oldPwd)){
            model.addAttribute("flag",false);
            model.addAttribute("message","原密码和新密码均不能为空");
            ClientMessage.addClientMessage(model, "错误", "原密码和新密码均不能为空", ClientMessage.severity_level.error);
            return "";
        }
        SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
        SwbUserEntity swbUser = this.swbUserService.findSwbUserById(thisUser.getEntityID());
        if(!oldPwd.equals(swbUser.getPassword())){
            model.addAttribute("flag",false);
            model.addAttribute("message","原密码有误");
            ClientMessage.addClientMessage(model, "错误", "原密码有误", ClientMessage.severity_level.error);
            return "";
        }
        // Only the id and the new password are set on the entity handed to updateSwbUser.
        SwbUserEntity swbUserEntity = new SwbUserEntity();
        swbUserEntity.setSwbUserId(thisUser.getEntityID());
        swbUserEntity.setPassword(newPwd);
        this.swbUserService.updateSwbUser(swbUserEntity);
        model.addAttribute("flag",true);
        model.addAttribute("message","密码修改成功");
        ClientMessage.addClientMessage(model, "成功", "密码修改成功", ClientMessage.severity_level.success);
        return "";
    }


    @RequestMapping("/getCurrentMenu")
    public String getCurrentMenu(HttpServletRequest request, HttpServletResponse response, Model model) throws Exception {
        // A LinkedHashMap keeps the menu groups in the order of the cached list.
        Map<String,FrontEndMenuGroup> currentMenuGroup = new LinkedHashMap<String,FrontEndMenuGroup>();//当前框架菜单
        // The full menu tree shared by all users is read from the cache under this key.
        List<MenuGroup> grplist = (List<MenuGroup>)solveRaCache.get("security_workbench_menu_cache_key");
        Map<String, AuthResGroupDto> resGroupMap = (Map<String, AuthResGroupDto>) request.getSession().getAttribute("_$CURRENT_SWB_USER_RES_GROUP$_");
        SwbAuthUser authUser = SwbSessionUtils.getAuthUser(request);
        if("admin".equals(authUser.getSwbUserId())){//超级管理员admin拥有所有权限，将所有菜单加载到框架左侧菜单里面
            addToMenuGroup(request, grplist, currentMenuGroup);
        }else if(resGroupMap!=null){
            List<MenuGroup> currentGroupList = new ArrayList<MenuGroup>();
            for(MenuGroup menuGroup : grplist){
                MenuGroup currentGroup = new MenuGroup();
                currentGroup.setMenugrpcode(menuGroup.getMenugrpcode());
                currentGroup.setMenugrpicon(menuGroup.getMenugrpicon());
                currentGroup.setMenugrpname(menuGroup.getMenugrpname());
                List<Menu> menulist = new ArrayList<Menu>();
                for(Menu menu : menuGroup.getMenulist()){
                    // A menu is kept when its menu code matches one of the user's resource group
                    // codes.
                    if(resGroupMap.containsKey(menu.getMenucode())){
                        menulist.add(menu);
                    }
                }
                currentGroup.setMenulist(menulist);
                currentGroupList.add(currentGroup);
            }
            addToMenuGroup(request, currentGroupList, currentMenuGroup);
        }
        model.addAttribute(currentMenuGroup.values());
        return "";
    }

    /**
     * Resolves the data-permission bean from config on each call; addToMenuGroup calls it twice.
     */
    private IAuthDataService authDataExpandClass(){
        String beanId = ConfigHolder.getConfigValue("org.solvera.components.securityworkbench.login","auth_data_expandclass");
        return (IAuthDataService)SpringBeanUtils.getBean(beanId);
    }

    /**
     * Merges groups into currentMenuGroup by group code, so list entries that share a code add
     * their menus into one front-end group.
     */
    private void addToMenuGroup(HttpServletRequest request, List<MenuGroup> grplist , Map<String,FrontEndMenuGroup> currentMenuGroup){
        //是否启用数据权限
        boolean enableAuthData = authDataExpandClass().findIsAuthData();
        //解析出来不能看的数据权限（key=菜单编码，value=数据权限的多种code）
        Map<String, String> unAuthDataMap = authDataExpandClass().findUnAuthData(request);
        for(MenuGroup menuGroup: grplist){
            FrontEndMenuGroup currentUserMenuGroup = null;
            if(currentMenuGroup.containsKey(menuGroup.getMenugrpcode())){
                currentUserMenuGroup = currentMenuGroup.get(menuGroup.getMenugrpcode());
            }else{
                currentUserMenuGroup = new FrontEndMenuGroup(menuGroup.getMenugrpcode(), menuGroup.getMenugrpname(), menuGroup.getMenugrpicon());
            }
            List<Menu> menulist = menuGroup.getMenulist();
            // Groups with no menus are skipped before any put, so a new empty group never enters
            // the map.
            if(menulist==null || menulist.size() == 0){
                continue;
            }
            for(Menu menu : menulist){
                if(menu.getIsshow() != SWBConstants.IS_MENU_SHOW){
                    continue;
                }
                // A menu is hidden only when data permission is on and the restriction map has a
                // non-empty value for that menu's code.
                if(enableAuthData && PropertyUtil.objectNotEmpty(unAuthDataMap) && PropertyUtil.objectNotEmpty(unAuthDataMap.get(menu.getMenucode()))){
                    continue;
                }
                currentUserMenuGroup.addMenu(menu);
            }
            // A group is added only once it holds at least one visible menu; putting an already
            // present group again keeps its place in the LinkedHashMap.
            if(!currentUserMenuGroup.isSubMenuEmpty()){
                currentMenuGroup.put(menuGroup.getMenugrpcode(), currentUserMenuGroup);
            }
        }
    }

}
