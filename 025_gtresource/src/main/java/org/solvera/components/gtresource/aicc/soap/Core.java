package org.solvera.components.gtresource.aicc.soap;

/**
 * HACP [Core] 段。forResponse=true 时为GetParam下发给AU的数据（含学员、学分、模式），
 * false 时为PutParam中AU上报的数据（状态、位置、成绩、时间）。
 */
public class Core {

	private boolean forResponse;
	private String studentId;
	private String studentName;
	private String lessonLocation;
	private String score;
	private String lessonStatus;
	private String credit;
	private String lessonMode;
	private String time;

	public Core(boolean forResponse) {
		this.forResponse = forResponse;
	}

	public String getStudentId() {
		return studentId;
	}

	public void setStudentId(String studentId) {
		this.studentId = studentId;
	}

	public String getStudentName() {
		return studentName;
	}

	public void setStudentName(String studentName) {
		this.studentName = studentName;
	}

	public String getLessonLocation() {
		return lessonLocation;
	}

	public void setLessonLocation(String lessonLocation) {
		this.lessonLocation = lessonLocation;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getLessonStatus() {
		return lessonStatus;
	}

	public void setLessonStatus(String lessonStatus) {
		this.lessonStatus = lessonStatus;
	}

	public String getCredit() {
		return credit;
	}

	public void setCredit(String credit) {
		this.credit = credit;
	}

	public String getLessonMode() {
		return lessonMode;
	}

	public void setLessonMode(String lessonMode) {
		this.lessonMode = lessonMode;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	private static String v(String s) {
		return s == null ? "" : s;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer("[Core]\r\n");
		if (forResponse) {
			sb.append("Student_ID=").append(v(studentId)).append("\r\n");
			sb.append("Student_Name=").append(v(studentName)).append("\r\n");
			sb.append("Lesson_Location=").append(v(lessonLocation)).append("\r\n");
			sb.append("Credit=").append(v(credit)).append("\r\n");
			sb.append("Lesson_Status=").append(lessonStatus == null ? "not attempted" : lessonStatus).append("\r\n");
			sb.append("Score=").append(v(score)).append("\r\n");
			sb.append("Time=").append(time == null ? "00:00:00" : time).append("\r\n");
			sb.append("Lesson_Mode=").append(v(lessonMode)).append("\r\n");
		} else {
			sb.append("Lesson_Location=").append(v(lessonLocation)).append("\r\n");
			sb.append("Lesson_Status=").append(v(lessonStatus)).append("\r\n");
			sb.append("Score=").append(v(score)).append("\r\n");
			sb.append("Time=").append(v(time)).append("\r\n");
		}
		return sb.toString();
	}
}
