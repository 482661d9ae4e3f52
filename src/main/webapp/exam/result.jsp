<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" trimDirectiveWhitespaces="true"
	import="java.math.BigDecimal,org.solvera.components.examtheme.papercache.bean.PaperInfo,org.solvera.components.examtheme.exam.bean.dto.RecordDto,org.solvera.components.examtheme.exampaperconfig.bean.ExamPaperInfoConfig,org.solvera.components.examtheme.question.bean.Question,org.solvera.components.examtheme.question.bean.QuestionItem,org.solvera.components.utils.JSONUtils"%>
<%-- 成绩：ExamController /findExamResult 的 paperInfo（考试记录、每题学员答案与对错） --%>
<% PaperInfo paperInfo = (PaperInfo) request.getAttribute("paperInfo");
	RecordDto record = paperInfo.getRecordDto();
	BigDecimal passScore = record.getExamPassScore() != null ? record.getExamPassScore() : new BigDecimal(paperInfo.getPassScore());
	boolean passed = record.getExamGetScore() != null && record.getExamGetScore().compareTo(passScore) >= 0; %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>${paperInfo.title}</title></head>
<body>
<h1>${paperInfo.title}</h1>
<p>得分：<span id="score">${paperInfo.recordDto.examGetScore}</span>，及格分：<%= passScore %>，<span id="pass"><%= passed ? "通过" : "未通过" %></span></p>
<p>答对 ${paperInfo.recordDto.examAnswerNum} 题，共 ${paperInfo.recordDto.examAnswerCount} 题</p>
<% for (ExamPaperInfoConfig typeConfig : paperInfo.getPaperConfigList()) { pageContext.setAttribute("typeConfig", typeConfig); %>
<h2>${typeConfig.questionTypeName}</h2>
<% for (Question q : paperInfo.getQuestionTypeList().get(typeConfig.getQuestionType())) { pageContext.setAttribute("q", q); %>
<div class="question">
<p>${q.description}</p>
<% if (q.getItemContent() != null && !q.getItemContent().isEmpty()) {
	for (QuestionItem item : JSONUtils.strToObjList(q.getItemContent(), QuestionItem.class)) { pageContext.setAttribute("item", item); %>
${item.optionNum}. ${item.option}<br>
<% } } %>
<p>你的答案：${q.studentAnswer}；正确答案：${q.answer}；<%= Integer.valueOf(1).equals(q.getIsCorrect()) ? "正确" : "错误" %></p>
</div>
<% } } %>
</body>
</html>
