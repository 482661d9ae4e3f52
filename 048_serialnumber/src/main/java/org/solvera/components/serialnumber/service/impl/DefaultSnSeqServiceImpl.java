package org.solvera.components.serialnumber.service.impl;

import org.springframework.stereotype.Service;

/**
 * 类功能说明:默认流水号服务
 */
@Service("org.solvera.components.serialnumber.service.impl.DefaultSnSeqServiceImpl")
public class DefaultSnSeqServiceImpl extends AbstractSnSeqServiceImpl {
}
