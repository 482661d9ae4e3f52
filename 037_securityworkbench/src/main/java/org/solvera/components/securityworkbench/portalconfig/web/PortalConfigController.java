/*
 * Serves the portal settings screens by listing, saving and installing portal content.
 * findPortalConfig and save both filter by the code list from initPortalConfigCode, so a code
 * outside that list is neither shown nor written. An upload either stores the posted zip in the
 * configured image folder or uses a client-given folder, which must resolve inside that configured
 * folder. In both cases one zip is then extracted into static/image under the web application's
 * real path.
 */
package org.solvera.components.securityworkbench.portalconfig.web;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.solvera.components.securityworkbench.portalconfig.bean.PortalUploadBean;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.components.utils.file.FileUtils;
import org.solvera.core.module.config.ConfigDepository;
import org.solvera.core.module.config.ConfigHolder;
import org.solvera.core.module.config.ConfigItem;
import org.solvera.core.web.OperatingType;
import org.solvera.core.web.annotation.ModuleOperating;
import org.solvera.core.web.json.ClientSuccessMessage;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.multipart.MultipartFile;

/**
 * 类PortalConfigController的实现描述：门户配置管理
 *
 */
@RequestMapping("/workbench/portalconfig")
@Controller("org.solvera.components.securityworkbench.portalconfig.web.PortalConfigController")
public class PortalConfigController {

    /**
     * Writes config values; save also reads through it to skip modules that have no stored config.
     */
    @Autowired
    private ConfigDepository configDepository;

    /**
     * Keeps only the securityworkbench items whose code is in the list, in the component list's
     * order, and also exposes the configured image folder under the attribute name
     * tempUploadFilePath, the same name the upload bean binds.
     */
    @ClientSuccessMessage
    @RequestMapping("/findPortalConfig")
    public String findPortalConfig(HttpServletRequest request, Model model) throws Exception {
        //获取所有其他需要配置的项
        List<String> portalConfigList = initPortalConfigCode();
        //获取配置项
        List<ConfigItem> allSwbConfigList = ConfigHolder.getCompontentConfigList("org.solvera.components.securityworkbench");
        List<ConfigItem> portalConfigItemList = new ArrayList<>();
        for (ConfigItem configItem : allSwbConfigList) {
            if(portalConfigList.contains(configItem.getCode())){
                portalConfigItemList.add(configItem);
            }
        }
        model.addAttribute("portalConfigItemList",portalConfigItemList);
        model.addAttribute("tempUploadFilePath", ConfigHolder.getConfigValue("org.solvera.components.securityworkbench.login", "websiteserverimage"));
        return "";
    }

    /**
     * Each posted key CONFIG_ITEM#@#module#@#code yields module#@#code, and its value is written
     * only when the code is listed and the module has stored config. Example:
     * CONFIG_ITEM#@#org.solvera.components.securityworkbench#@#websitetitle=X updates websitetitle
     * to X, while the same key ending in abc is skipped.
     */
    @ClientSuccessMessage
    @RequestMapping("/save")
    @ModuleOperating(type = OperatingType.Save,name = "新增",code = "portalconfig-manage")
    public String save(HttpServletRequest request,Model model) throws Exception {
        //先取出参数值
        List<String> configCodeList= getConfigCode(request);
        List<String> portalConfigList = initPortalConfigCode();
        for (String code : configCodeList) {
            // getConfigCode already required three parts in the key, so the stripped string splits
            // into the module at [0] and the item code at [1].
            String[] codeParts=code.split("#@#");
                if (!portalConfigList.contains(codeParts[1])) {
                    continue;
                }
                //更新数据库中的code
                List<ConfigItem> config = configDepository.getConfig(codeParts[0]);
                if (config == null || config.size() == 0) {
                    continue;
                }
                // The value is read back using the full original key; if a key is posted more than
                // once, getParameter returns its first value.
                configDepository.update(codeParts[0], codeParts[1], request.getParameter(("CONFIG_ITEM#@#"+code)));
        }

        return "";
    }

    /**
     * Delegates entirely to dealFileToPortal, so a folder outside the image folder or a missing
     * zip ends the request with that exception.
     */
    @ClientSuccessMessage
    @RequestMapping("/uploadFileToServer")
    @ModuleOperating(type = OperatingType.Save,name = "上传",code = "portalconfig-manage")
    public String uploadFileToServer(Model model,
                                     HttpServletRequest request, HttpSession session,
                                     MultipartFile file,
                                     PortalUploadBean portalUploadBean) throws Exception {
        dealFileToPortal(request,file,portalUploadBean);
        return "";
    }

    /**
     * With needUploadToServer set, the posted file is stored in the configured image folder and
     * that same file is extracted. Otherwise the client folder must resolve inside the configured
     * folder, and the first entry there whose name ends in zip is extracted.
     */
    private void dealFileToPortal(HttpServletRequest request,MultipartFile file,PortalUploadBean portalUploadBean) throws Exception {
        String portalImgZipParPath=portalUploadBean.getTempUploadFilePath();
        //目标目录
        String serverImagePath=ConfigHolder.getConfigValue("org.solvera.components.securityworkbench.login", "websiteserverimage");
        // Uploading ignores the client-supplied folder and writes into the configured one.
        if(portalUploadBean.isNeedUploadToServer()){
            portalImgZipParPath=serverImagePath;
            //上传到服务器
            uploadZipToServer(file,portalImgZipParPath);
        }else if(portalImgZipParPath==null || serverImagePath==null
                || !isInsideFolder(new File(serverImagePath),new File(portalImgZipParPath))){
            // Reached when either path is null or the client folder resolves outside the
            // configured one, before anything is read or extracted.
            throw new Exception(portalImgZipParPath+"不在门户图片目录下.");
        }

        //查询目录下是否存在文件
        File zipParFile=new File(portalImgZipParPath);
        // listFiles returns null when the folder is missing or not a directory; unless a file was
        // just uploaded, no name is then found and the method throws below.
        File[] zipFiles = zipParFile.listFiles();
        String zipFileName=null;
        // After an upload, the zip to extract is the one just stored, named by the last segment of
        // the original name, matching what uploadZipToServer wrote.
        if(portalUploadBean.isNeedUploadToServer() && file.getOriginalFilename()!=null){
            zipFileName=new File(file.getOriginalFilename()).getName();
        }
        if(zipFiles!=null && zipFileName==null){
            for(File zipFile:zipFiles){
                // With several zip files in the folder, which one is taken depends on listFiles
                // order, which java.io.File does not specify.
                if(zipFile.getName().endsWith("zip")){
                    zipFileName=zipFile.getName();
                    break;
                }
            }
        }

        if(!PropertyUtil.objectNotEmpty(zipFileName)){
            throw new Exception(portalImgZipParPath+"文件夹下无zip文件，请上传.");
        }

        //解压文件到static文件夹
        String sysPath =request.getSession().getServletContext().getRealPath("/");
        // Extracts the chosen zip from the image folder into static/image under the web
        // application's real path.
        FileUtils.ectract(portalImgZipParPath+"/"+zipFileName,sysPath+"static/image");

    }

    /**
     * Compares canonical paths, which resolve .. segments and symbolic links, so a target such as
     * base/../other is rejected. The separator-ended prefix keeps /data/img2 from matching the
     * base /data/img, and the base itself counts as inside.
     */
    private boolean isInsideFolder(File baseDir,File target) throws IOException {
        String basePath=baseDir.getCanonicalPath();
        String targetPath=target.getCanonicalPath();
        String basePrefix=basePath.endsWith(File.separator) ? basePath : basePath+File.separator;
        return targetPath.equals(basePath) || targetPath.startsWith(basePrefix);
    }

    /**
     * Stores the upload under uploadFilePath, first creating missing parent folders and an empty
     * file; transferTo then writes the content.
     */
    private void uploadZipToServer(MultipartFile file,String uploadFilePath) throws IllegalStateException, IOException  {
        //只取文件名，防止路径穿越
        String originalFilename = file.getOriginalFilename();
        // Example: an original name of ../../x/a.zip becomes a.zip, so the file stays directly in
        // uploadFilePath.
        String safeFileName = originalFilename == null ? null : new File(originalFilename).getName();
        File localFile=new File(uploadFilePath+"/"+safeFileName);
        if(!localFile.getParentFile().exists()){
            localFile.getParentFile().mkdirs();
        }
        if(!localFile.exists()){
            localFile.createNewFile();
        }


        file.transferTo(localFile);
    }

    //找出所有需要保存的configCode
    private List<String> getConfigCode(HttpServletRequest request){
        // Collects the part after the CONFIG_ITEM#@# prefix of each matching key, without
        // duplicates and in parameter-map iteration order; keys with other prefixes are ignored.
        Map<String, String[]> parameterMap = request.getParameterMap();
        Iterator<String> keys = parameterMap.keySet().iterator();
        List<String> configCodes = new ArrayList<>();
        while (keys.hasNext()) {
            String key = keys.next();
            String itemName = "CONFIG_ITEM#@#";
            if (key.startsWith(itemName)) {
                String[] configCode = key.split("#@#");
                // Any malformed key fails the whole request with IllegalArgumentException; for
                // example, CONFIG_ITEM#@#websitetitle splits into 2 parts.
                Assert.isTrue(configCode.length == 3, "模块参数配置项格式不正确：3!=" + configCode.length);
                String configStr = key.substring(itemName.length());
                if (!configCodes.contains(configStr)){
                    configCodes.add(configStr);
                }
            }
        }
        return configCodes;
    }
    //初始化需要保存的配置项
    private List<String> initPortalConfigCode(){
        // Builds a new list of the eleven item codes the portal pages may show and save;
        // List.contains matches them case-sensitively.
        List<String> portalConfigStrList=new ArrayList<String>();
        //网站标题
        portalConfigStrList.add("websitetitle");
        //网站关键字
        portalConfigStrList.add("websitekeywords");
        //版权技术支持
        portalConfigStrList.add("footersupport");
        //首页右下方文字配置
        portalConfigStrList.add("footerright");
        //首页底部右下角信息
        portalConfigStrList.add("manager_contact_information");
        //浏览器标题
        portalConfigStrList.add("PORTAL_BROWSER_TITLE");
        //电子邮箱
        portalConfigStrList.add("PORTAL_EMAIL");
        //电话号码/服务热线
        portalConfigStrList.add("PORTAL_PHONE");
        //ICP证书
        portalConfigStrList.add("PORTAL_ICP");
        //计算机网络状态备案
        portalConfigStrList.add("PORTAL_COMPUTER_NETWORK");
        //联网单位
        portalConfigStrList.add("PORTAL_CONNECTION_WAY");
        return portalConfigStrList;
    }
}
