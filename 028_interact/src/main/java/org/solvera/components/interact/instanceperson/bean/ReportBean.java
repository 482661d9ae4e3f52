/*
 * Report row returned by the IInstanceResultDao report queries, holding a question group, a user
 * name, a score and an average score in public fields that also have getters and setters.
 */
package org.solvera.components.interact.instanceperson.bean;

public class ReportBean {

     public String questionGroup;
     public String userName;
     public Double getScore;
     public Double avgScore;

     public String getQuestionGroup() {
          return questionGroup;
     }

     public void setQuestionGroup(String questionGroup) {
          this.questionGroup = questionGroup;
     }

     public String getUserName() {
          return userName;
     }

     public void setUserName(String userName) {
          this.userName = userName;
     }

     /**
      * The getter name follows the field getScore, so the bean property is getScore.
      */
     public Double getGetScore() {
          return getScore;
     }

     public void setGetScore(Double getScore) {
          this.getScore = getScore;
     }

     public Double getAvgScore() {
          return avgScore;
     }

     public void setAvgScore(Double avgScore) {
          this.avgScore = avgScore;
     }
}
