/*
 * Holds one person's answer as three strings (user ID, user name and answer text) with no logic
 * beyond getters and setters; each is null until set.
 */
package org.solvera.components.interact.instanceperson.bean;

/**
 * 某题目下每个人的作答
 */
public class InstanceAnswerDetailBean {

	private String userId;
	private String userName;
	private String personAnswer;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPersonAnswer() {
		return personAnswer;
	}

	public void setPersonAnswer(String personAnswer) {
		this.personAnswer = personAnswer;
	}
}
