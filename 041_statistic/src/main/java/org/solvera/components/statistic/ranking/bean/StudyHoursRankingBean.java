package org.solvera.components.statistic.ranking.bean;

/**
 * 学时排行的一行（用户或分组；调用方不读取其成员）
 */
public class StudyHoursRankingBean {

}
