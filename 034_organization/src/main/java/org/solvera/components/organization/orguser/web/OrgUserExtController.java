/*
 * Exposes organization-user operations keyed by ID card number or mobile phone, each delegating to
 * one extension service call. For adds, updates and state changes, the service's business
 * exception is caught and its message added to the model, while any other exception propagates.
 * Lookups put the found user into the model, and every handler returns an empty view name.
 */
package org.solvera.components.organization.orguser.web;

import javax.servlet.http.HttpServletRequest;

import org.solvera.components.organization.OrganizationException;
import org.solvera.components.organization.orguser.bean.OrgUserBean;
import org.solvera.components.organization.orguser.service.IOrgUserExtService;
import org.solvera.components.userinfo.UserInfoException;
import org.solvera.components.userinfo.baseuser.bean.BaseUserBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Same URL area as the workbench controller, but with no module-operation or form-token
 * annotations on any handler.
 */
@Controller(value = "org.solvera.components.organization.orguser.web.OrgUserExtController")
@RequestMapping("/workbench/orguserext")
public class OrgUserExtController {

    @Autowired
    @Qualifier(value = "org.solvera.components.organization.orguser.service.impl.OrgUserExtServiceImpl")
    IOrgUserExtService orgUserExtService;


    /**
     * 添加机构人员
     * @param orgUserBean
     * @param request
     * @param model
     * @return
     */
    @RequestMapping("/addOrgUser")
    public String addOrgUser(OrgUserBean orgUserBean,HttpServletRequest request,Model model){
        // Only OrganizationException is caught, and its message is added to the model as a plain
        // string attribute.
        try {
            orgUserExtService.addOrgUser(orgUserBean);
        } catch (OrganizationException e) {
            model.addAttribute(e.getMessage());
        }
        return "";
    }

    /**
     * 通过身份证号编辑用户信息
     * @param baseUserBean
     * @param request
     * @param model
     * @return
     */
    @RequestMapping("/updateBaseUserByIdCardNum")
    public String updateBaseUserByIdCardNum(BaseUserBean baseUserBean,HttpServletRequest request,Model model) throws Exception{
        try{
           // The user to update is located by the ID card number carried in the bean; a
           // UserInfoException message goes to the model.
           orgUserExtService.updateBaseUserByIdCardNum(baseUserBean);
        }catch (UserInfoException e){
            model.addAttribute(e.getMessage());
        }
        return "";
    }

    /**
     * 通过手机号编辑用户信息
     * @param baseUserBean
     * @param request
     * @param model
     * @return
     */
    @RequestMapping("/updateBaseUserByPhone")
    public String updateBaseUserByPhone(BaseUserBean baseUserBean,HttpServletRequest request,Model model) throws Exception{
        try {
            // Same as the ID-card update, except the user is matched by mobile phone.
            orgUserExtService.updateBaseUserByPhone(baseUserBean);
        }catch (UserInfoException e){
            model.addAttribute(e.getMessage());
        }
        return "";
    }

    /**
     * 通过身份证号改变用户启用、停用状态
     * @param idCardNum
     * @param userState
     * @param request
     * @param model
     * @return
     */
    @RequestMapping("/updateOrgUserStateByIdCardNum")
    public String updateOrgUserStateByIdCardNum(String idCardNum,Integer userState,HttpServletRequest request,Model model) throws Exception{
        try{
            // userState is passed through as given, including null, with no range check here.
            orgUserExtService.updateOrgUserStateByIdCardNum(idCardNum,userState);
        }catch (UserInfoException e){
            model.addAttribute(e.getMessage());
        }
        return "";
    }

    /**
     * 通过手机号改变用户启用、停用状态
     * @param mobilePhone
     * @param userState
     * @param request
     * @param model
     * @return
     */
    @RequestMapping("/updateOrgUserStateByMobilePhone")
    public String updateOrgUserStateByMobilePhone(String mobilePhone,Integer userState,HttpServletRequest request,Model model) throws Exception{
        try{
            orgUserExtService.updateOrgUserStateByMobilePhone(mobilePhone,userState);
        }catch (UserInfoException e){
            model.addAttribute(e.getMessage());
        }
        return "";
    }

    /**
     * 通过身份证号查找用户信息
     * @param idCardNum
     * @param request
     * @param model
     * @return
     */
    @RequestMapping("/findOrgUserByIdCardNum")
    public String findOrgUserByIdCardNum(String idCardNum,HttpServletRequest request,Model model) throws Exception{
        // Adds the user only when one is found, because Spring's single-argument addAttribute
        // rejects null.
        Object orgUser = orgUserExtService.findOrgUserByIdCardNum(idCardNum);
        if(orgUser != null){
            model.addAttribute(orgUser);
        }
        return "";
    }

    /**
     * 使用手机号查询用户信息
     * @param mobilePhone
     * @param request
     * @param model
     * @return
     */
    @RequestMapping("/findOrgUserByMobilePhone")
    public String findOrgUserByMobilePhone(String mobilePhone,HttpServletRequest request,Model model) throws Exception{
        // The lookup result is added directly, with no null check like the ID-card lookup has.
        model.addAttribute(orgUserExtService.findOrgUserByMobilePhone(mobilePhone));
        return "";
    }

}
