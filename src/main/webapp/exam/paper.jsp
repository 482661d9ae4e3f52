<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" trimDirectiveWhitespaces="true"
	import="java.util.Arrays,java.util.List,org.solvera.components.examtheme.exam.bean.ExamRuleBean,org.solvera.components.examtheme.papercache.bean.PaperInfo,org.solvera.components.examtheme.exampaperconfig.bean.ExamPaperInfoConfig,org.solvera.components.examtheme.question.bean.Question,org.solvera.components.examtheme.question.bean.QuestionItem,org.solvera.components.utils.JSONUtils"%>
<%-- 试卷：ExamController /examBegin、/examGoto 的 paperInfo；答案以 studentAns（[{questionId, studentAnswer}] 的 JSON）提交到 /examTsDetails（保存）、/examPaper（交卷） --%>
<% PaperInfo paperInfo = (PaperInfo) request.getAttribute("paperInfo");
	ExamRuleBean rule = paperInfo.getRecordDto().getExamRuleBean(); %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>${paperInfo.title}</title></head>
<body>
<h1>${paperInfo.title}</h1>
<p>${paperInfo.subTitle}</p>
<p>考试时长：${paperInfo.totalExamTime} 分钟<% if (paperInfo.getRecordDto().getOverTime() != null) { %>，剩余 ${paperInfo.recordDto.overTime} 秒<% } %>；总分 ${paperInfo.score}，及格 ${paperInfo.passScore}</p>
<p>考试记录：${paperInfo.recordDto.recordId}</p>
<form id="paper" method="post" action="${pageContext.request.contextPath}/portal/exam/examPaper" onsubmit="return false">
<input type="hidden" name="recordId" value="${paperInfo.recordDto.recordId}">
<input type="hidden" name="studentAns" value="">
<%-- 开始考试时带来的规则，交卷时 /examPaper 读这四项 --%>
<% if (rule != null && rule.getExamTotal() != null && rule.getPassGoExam() != null && rule.getAutoRead() != null && rule.getScoreCheck() != null) { %>
<input type="hidden" name="examRuleBean.examTotal" value="${paperInfo.recordDto.examRuleBean.examTotal}">
<input type="hidden" name="examRuleBean.passGoExam" value="${paperInfo.recordDto.examRuleBean.passGoExam}">
<input type="hidden" name="examRuleBean.autoRead" value="${paperInfo.recordDto.examRuleBean.autoRead}">
<input type="hidden" name="examRuleBean.scoreCheck" value="${paperInfo.recordDto.examRuleBean.scoreCheck}">
<% } %>
<% for (ExamPaperInfoConfig typeConfig : paperInfo.getPaperConfigList()) { pageContext.setAttribute("typeConfig", typeConfig); %>
<h2>${typeConfig.questionTypeName}（每题 ${typeConfig.typeQuestionScore} 分）</h2>
<% for (Question q : paperInfo.getQuestionTypeList().get(typeConfig.getQuestionType())) { pageContext.setAttribute("q", q);
	List<String> chosen = Arrays.asList(String.valueOf(q.getStudentAnswer()).split(",")); %>
<div class="question" data-id="${q.questionId}">
<p>${q.description}</p>
<% if (q.getItemContent() != null && !q.getItemContent().isEmpty()) {
	for (QuestionItem item : JSONUtils.strToObjList(q.getItemContent(), QuestionItem.class)) { pageContext.setAttribute("item", item);
		if (q.getQuestionType() == 1 || q.getQuestionType() == 2 || q.getQuestionType() == 3) { %>
<label><input type="<%= q.getQuestionType() == 2 ? "checkbox" : "radio" %>" name="q_${q.questionId}" value="${item.optionNum}"<%= chosen.contains(item.getOptionNum()) ? " checked" : "" %>> ${item.optionNum}. ${item.option}</label><br>
<% } else { %>
${item.optionNum}. ${item.option}<br>
<% } } }
	if (q.getQuestionType() != 1 && q.getQuestionType() != 2 && q.getQuestionType() != 3) { %>
<input type="text" name="q_${q.questionId}" value="${q.studentAnswer}">
<% } %>
</div>
<% } } %>
<p><button type="button" onclick="send('examTsDetails')">保存</button> <button type="button" onclick="send('examPaper')">交卷</button> <span id="msg"></span></p>
</form>
<script>
function send(action) {
	var form = document.getElementById('paper'), list = [], questions = form.querySelectorAll('.question');
	for (var i = 0; i < questions.length; i++) {
		var inputs = questions[i].getElementsByTagName('input'), answer = [];
		for (var j = 0; j < inputs.length; j++) {
			var input = inputs[j];
			if (input.type == 'text' ? input.value != '' : input.checked) answer.push(input.value);
		}
		if (answer.length) list.push({questionId: questions[i].getAttribute('data-id'), studentAnswer: answer.join(',')});
	}
	form.studentAns.value = JSON.stringify(list);
	var xhr = new XMLHttpRequest();
	xhr.open('POST', '${pageContext.request.contextPath}/portal/exam/' + action);
	xhr.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');
	xhr.onload = function () {
		if (xhr.status != 200) document.getElementById('msg').textContent = JSON.parse(xhr.responseText).clientMessage.message_text;
		else if (action == 'examPaper') location.href = '${pageContext.request.contextPath}/portal/exam/findExamResult?recordId=' + encodeURIComponent(form.recordId.value);
		else document.getElementById('msg').textContent = '已保存';
	};
	xhr.send(new URLSearchParams(new FormData(form)).toString());
}
</script>
</body>
</html>
