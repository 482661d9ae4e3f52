/*
 * Records a notification for a template code and business id. It looks up the template, picks the
 * first injected INotifyBizService that supports the code, and asks that service for receiver ids,
 * admin ids and a parameter object. Fields of that object marked with the NotifyParam annotation
 * are read through their getters and become key/value/description parameters. The ids are resolved
 * to contact details, and everything goes to the record service in one call. When no service
 * supports the code, nothing is saved.
 */
package org.solvera.components.message.sender.service.impl;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.message.notifymodel.extension.NotifyModelQuery;
import org.solvera.components.message.notifymodel.extension.NotifyModelResult;
import org.solvera.components.message.notifymodel.service.INotifyModelService;
import org.solvera.components.message.notifyrecord.bean.NotifyParam;
import org.solvera.components.message.notifyrecord.bean.NotifyUserInfo;
import org.solvera.components.message.notifyrecord.service.INotifyRecordService;
import org.solvera.components.message.sender.INotifyParam;
import org.solvera.components.message.sender.service.INotifyBizService;
import org.solvera.components.message.sender.service.INotifySender;
import org.solvera.components.securityworkbench.bean.SwbUserEntity;
import org.solvera.components.securityworkbench.bean.SwbUserQuery;
import org.solvera.components.securityworkbench.service.ISwbUserService;
import org.solvera.components.userinfo.baseuser.bean.BaseUserBean;
import org.solvera.components.userinfo.baseuser.bean.BaseUserQuery;
import org.solvera.components.userinfo.baseuser.service.IBaseUserService;
import org.solvera.components.utils.string.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.message.sender.service.impl.NotifySenderImpl")
public class NotifySenderImpl implements INotifySender {

    Log logger= LogFactory.getLog(NotifySenderImpl.class);
    /**
     * Spring injects every INotifyBizService bean here, and their order decides which supporting
     * service wins.
     */
    @Autowired
    private List<INotifyBizService> notifyBizServiceList;

    @Autowired
    private INotifyRecordService notifyRecordService;

    @Autowired
    private INotifyModelService notifyModelService;

    @Autowired
    @Qualifier("org.solvera.components.securityworkbench.service.impl.SwbUserServiceImpl")
    private ISwbUserService swbUserService;
    @Autowired
    @Qualifier("org.solvera.components.userinfo.baseuser.service.impl.BaseUserServiceImpl")
    private IBaseUserService baseUserService;

    /**
     * 记录消息
     * @param modelCode 消息模板的唯一标识
     * @param bizId 业务对象标识
     */
    @Override
    public void saveNotify(String modelCode, String bizId){
        // With an empty list the method returns without any lookup or saving.
        for (INotifyBizService notifyBizService: notifyBizServiceList){
            NotifyModelQuery notifyModelQuery = new NotifyModelQuery();
            notifyModelQuery.setQueryUniqueCode(modelCode);
            List<NotifyModelResult> modelList = notifyModelService.findNotifyModelList(notifyModelQuery);
            // The template lookup runs in each pass before the support check, so an unknown
            // modelCode throws on the first pass even when no service would support it.
            if (modelList == null || modelList.size() == 0) {
                throw new IllegalArgumentException("modelCode can not find record");
            }
           String modelId = modelList.get(0).getNotifyModelId();
            if (!notifyBizService.support(modelCode)) continue;

            String[] userIds = notifyBizService.getNotifyUsers(bizId);
            String[] adminUserIds = notifyBizService.getNotifyAdminUsers(bizId);
            // A supporting service must return a non-null parameter object, because its class is
            // read next.
            INotifyParam nofifyParam = notifyBizService.getNofifyParam(bizId);

            //获取所有的属性，并且找到所有加上@NotifyParam注解的属性
            Class cls=nofifyParam.getClass();
            // Only fields declared on this class are seen, not inherited ones, and
            // getDeclaredMethod below likewise finds only getters declared here.
            Field []fields=cls.getDeclaredFields();
            List<NotifyParam> paramList=new ArrayList<>();

            for(Field f:fields){
                org.solvera.components.message.sender.annotation.NotifyParam ann=f.getAnnotation(org.solvera.components.message.sender.annotation.NotifyParam.class);
                if(ann==null||ann.key()==null||"".equals(ann.key())) continue;

                //反射获取get方法
                try {
                    // For a field named orderNo the getter called is getOrderNo. A null value
                    // becomes the text "null" through String.valueOf.
                    Object value=cls.getDeclaredMethod("get"+ StringUtils.firstLetterToUpperCase(f.getName())).invoke(nofifyParam);
                    paramList.add(new NotifyParam(ann.key(),String.valueOf(value),ann.desc()));
                } catch (Exception e) {
                    // A missing or failing getter only logs and drops that one parameter, and the
                    // record is still saved.
                    logger.error("属性："+f.getName()+"无get方法");
                }
            }
            notifyRecordService.saveNotifyRecord(modelId,findNotifyUserList(userIds,adminUserIds),paramList,null);
            // Returning here means only the first supporting service produces a record.
            return;

        }

    }
    /**
     * Builds the receiver list with base users first, then workbench admin users. A null or empty
     * id array skips its query, and an id found by both services yields two entries.
     */
    private List<NotifyUserInfo> findNotifyUserList(String[] userIds,String[] adminUserIds){
        List<NotifyUserInfo> list = new ArrayList<>();

        //找到需要通知的用户信息
        if(userIds!=null&& userIds.length!=0) {
            BaseUserQuery userQuery=new BaseUserQuery();
            userQuery.setQueryUserIds(userIds);
            userQuery.setPageSize(-1);
            List<BaseUserBean> userList= baseUserService.findBaseUserList(userQuery);
            if(userList!=null&&userList.size()!=0){
                for(BaseUserBean user:userList){
                    list.add(new NotifyUserInfo(user.getUserId(),user.getUserName(),user.getName(),user.getMobilePhone(),user.getEmail()));
                }
            }
        }


        if(adminUserIds!=null&& adminUserIds.length!=0) {
            SwbUserQuery swbUserQuery=new SwbUserQuery();
            swbUserQuery.setQueryUserIds(adminUserIds);
            swbUserQuery.setPageSize(-1);
            // Admin users are mapped with their workbench id and display name in the id and name
            // positions.
            List<SwbUserEntity> adminUserList=swbUserService.findAllList(swbUserQuery);
            if(adminUserList!=null&&adminUserList.size()!=0){
                for(SwbUserEntity user:adminUserList){
                    list.add(new NotifyUserInfo(user.getSwbUserId(),user.getUserName(),user.getDisplayName(),user.getMobilePhone(),user.getEmail()));
                }
            }
        }

        return list;
    }
}
