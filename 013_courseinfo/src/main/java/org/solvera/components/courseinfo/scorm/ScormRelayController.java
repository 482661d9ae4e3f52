/*
 * Spring MVC endpoints under /portal/relay for a SCORM player; none touches stored data. Every
 * handler returns an empty view name; lmsScorm and getScorm put their reply in a JsonObject on the
 * model, the first echoing the posted SCO data and the second returning fixed IDs.
 */
package org.solvera.components.courseinfo.scorm;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.solvera.core.web.json.JsonObject;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

@RequestMapping("/portal/relay")
@Controller("org.solvera.components.courseinfo.scorm.ScormRelayController")
public class ScormRelayController {

	@RequestMapping("/initScormData")
	public String initScormData(HttpServletRequest request,
			HttpServletResponse response,Model model){
		return "";
	}
	
	@RequestMapping("/lmsScorm")
	public String lmsScorm(HttpServletRequest request,
			HttpServletResponse response,Model model) throws Exception{
		// All four parameters are optional; a missing one comes back as null and prints as the
		// text null.
		String command = request.getParameter("command");
		String studentId = request.getParameter("studentId");
		String courseId = request.getParameter("courseId");
		String scoDataStr = request.getParameter("scoDataStr");
		System.out.println("command-"+command);
		System.out.println("studentId-"+studentId);
		System.out.println("courseId-"+courseId);
		System.out.println("scoDataStr-"+scoDataStr);
		
		JsonObject jsonObject = new JsonObject();
		jsonObject.setData(scoDataStr);
		jsonObject.setMessage("ok");
		// Added without a name, so Spring derives the attribute name from the object's class.
		model.addAttribute(jsonObject);
		return "";
	}
	
	@RequestMapping("/getScorm")
	public String getScorm(HttpServletRequest request,
			HttpServletResponse response,Model model) throws Exception{
		JsonObject jsonObject = new JsonObject();
		// Builds the session ID from five fixed segments joined by "--", starting 1--1--12345;
		// studentId and courseId below are the same fixed 1.
		StringBuffer scormSessionId = new StringBuffer();
		scormSessionId.append("1");
		scormSessionId.append("--1");
		scormSessionId.append("--12345");
		scormSessionId.append("--ntschool");
		scormSessionId.append("--nt1");
		Map<String, String> map = new HashMap<String, String>();
		map.put("studentId", "1");
		map.put("courseId", "1");
		map.put("scormSessionId", scormSessionId.toString());
		jsonObject.setData(map);
		jsonObject.setMessage("ok");
		model.addAttribute(jsonObject);
		return "";
	}
	
}
