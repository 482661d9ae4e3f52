package org.solvera.components.securityworkbench.dict.bean.dto;

import org.solvera.components.securityworkbench.dict.bean.DictPo;

/**
 * 字典查询结果（调用方也按DictPo使用）
 */
public class DictDto extends DictPo {

}
