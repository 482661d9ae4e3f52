package org.solvera.components.statistic.ranking.bean;

/**
 * 课程排行的一行（调用方不读取其成员）
 */
public class CourseRankingBean {

}
