package org.solvera.components.courseinfo.scorm.bean;

import org.solvera.components.courseinfo.scorm.entity.ScormCmiCoreEntity;

/**
 * SCORM cmi.core 数据（字段见ScormCmiCoreEntity）
 */
public class ScormCmiCore extends ScormCmiCoreEntity {


}
