package org.solvera.components.information.information.bean;

/**
 * @Description 文章信息表 查询条件Bean
 */
public class InformationQuery extends InformationAbstractQuery<InformationBean> {

}
