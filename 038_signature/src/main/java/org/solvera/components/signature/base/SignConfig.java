/*
 * Registers the signature module's configurable settings with their defaults: at most 3 pictures
 * per sign-in, 500 KB per picture, and the sign rule flag, whose default is
 * SignConstant.SIGN_RULE_FLAG_DEFAULT (1, the interval rule).
 */
package org.solvera.components.signature.base;

import java.util.ArrayList;
import java.util.List;

import org.solvera.core.module.config.ConfigItem;
import org.solvera.core.module.config.Configurable;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.signature.base.SignConfig")
public class SignConfig implements Configurable {
    @Override
    public List<ConfigItem> initConfig() {
        List<ConfigItem> configList = new ArrayList<>();
        configList.add(new ConfigItem("单次签到最大图片数",SignConstant.SINGLE_SIGN_MAX_PIC_NUM,"3"));
        configList.add(new ConfigItem("签到单个图片最大大小(单位Kb)",SignConstant.SINGLE_PIC_MAX_SIZE,"500"));
        configList.add(new ConfigItem("签到规则标识(1:按时间间隔 2：按开始结束时间)",SignConstant.SIGN_RULE_FLAG,SignConstant.SIGN_RULE_FLAG_DEFAULT+""));
        return configList;
    }
}
