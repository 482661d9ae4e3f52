package org.solvera.components.gtattachment.config;

import java.util.Map;

import org.solvera.components.securityworkbench.dict.cache.service.DictCode;
import org.springframework.stereotype.Component;

/**
 * <p>Title: AttachmentDict</p>
 * <p>Description:附件 数据字典定义 </p>
 */
@Component(value = "org.solvera.components.gtattachment.config.AttachmentDict")
public class AttachmentDict extends DictCode {

    /**
     * 添加附件相关的数据字典
     */
    @Override
    public void addDict(Map<String, String> mapCode) {
        //存储方式
        mapCode.put("attachmentStorageMode", "存储方式");
        //存储配置示例
        mapCode.put("attachmentStorageConfigExample", "存储配置示例");
        //存储配置说明
        mapCode.put("attachmentStorageConfigDesc", "存储配置说明");
    }

}
