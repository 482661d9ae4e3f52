package org.solvera.components.gtclasses.classevent.bean;

import org.solvera.core.service.Query;

/**
 * @Description: 班级事件查询条件
 */
public class ClassEventQuery extends Query<ClassEventBean> {

}
