/*
 * Spring MVC endpoints under /workbench/gtnotes for listing, viewing, saving, deleting and
 * reviewing notes, with all data work handed to the note service. Results go back through the
 * query object or the Model, and each handler returns an empty view name. preAdd and findNote
 * generate a web token that modifyNoteInfo verifies, so a save must follow one of those two calls.
 * The editor's identity comes from the workbench user stored in the session.
 */
package org.solvera.components.notes.note.web;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.notes.NoteConstant;
import org.solvera.components.notes.note.bean.NoteBean;
import org.solvera.components.notes.note.bean.NoteQuery;
import org.solvera.components.notes.note.service.INoteService;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.core.web.OperatingType;
import org.solvera.core.web.annotation.ModelQuery;
import org.solvera.core.web.annotation.ModuleOperating;
import org.solvera.core.web.annotation.ModuleResource;
import org.solvera.core.web.json.ClientMessage;
import org.solvera.core.web.json.ClientSuccessMessage;
import org.solvera.core.web.token.WebToken;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping("/workbench/gtnotes")
@Controller("org.solvera.components.notes.note.web.NoteController")
@ModuleResource(name="笔记管理",code="note")
public class NoteController
{
	Log logger = LogFactory.getLog(this.getClass());

	@Autowired
	@Qualifier("org.solvera.components.notes.note.service.impl.NoteServiceImpl")
    private INoteService noteService;

    @RequestMapping("/findNoteList")
    @ModuleOperating(code="gtnoteslist-find",name="列表",type=OperatingType.FindList)
    public String findNoteList(@ModelQuery("query")NoteQuery query, HttpServletRequest request, Model model) throws Exception
    {
        // The result list is set back onto the query object, which is how the paged list reaches
        // the response.
        List<NoteBean> resultList = noteService.findNoteList(query);
        query.setResultList(resultList);
        return "";
    }

    @RequestMapping("/preAdd")
    @WebToken(handle= WebToken.TokenHandleType.GENERATE,verifymethod="/modifyNoteInfo")
    public String preAdd(Model model,HttpServletRequest request) throws Exception 
    {
        // An empty bean is exposed so the add form starts blank; the token generated here is the
        // one modifyNoteInfo verifies.
        NoteBean note = new NoteBean();
        model.addAttribute(note);
        return "";
    }

    @ClientSuccessMessage
    @RequestMapping(value="/modifyNoteInfo",method={RequestMethod.POST})
    @WebToken(handle=WebToken.TokenHandleType.VERIFY)
    @ModuleOperating(code="gtnoteslist-manage",name="新增/修改",type=OperatingType.Save)
    public String modifyNoteInfo(NoteBean note,Model model,HttpServletRequest request) throws Exception
    {
        // The current user is read from this session attribute, and editor name and edit time are
        // stamped on both updates and inserts.
        SwbAuthUser thisUser = (SwbAuthUser)request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
        note.setEditUser(thisUser.getDisplayName());
        note.setEditTime(new Date());
        // A non-empty noteId means an existing note is edited; otherwise the note is created and
        // owned by the user's login id, the same value the service uses as the viewer id for
        // likes.
        if(null != note.getNoteId() && !"".equals(note.getNoteId())){
            noteService.updateNote(note);
        }else{
            note.setOwnerId(thisUser.getLoginID());
            noteService.addNote(note);
        }
        // The bean passed in is what goes to the model; addNote sets its like count and publish
        // state but puts the attachment id only on the entity it stores.
        model.addAttribute(note);
        return "";
    }

    @ClientSuccessMessage
	@RequestMapping("/deleteNoteByIds")
	@ModuleOperating(code="gtnoteslist-manage",name="删除",type=OperatingType.Delete)
	public String deleteNoteByIds(HttpServletRequest request, Model model) throws Exception
	{
	    // Ids come from repeated "ids" request parameters; with none, the service is not called
	    // and nothing is added to the model.
	    String [] ids = request.getParameterValues("ids");
	    if(ids != null && ids.length >0){
	        int delCol = noteService.deleteNote(ids);
	        model.addAttribute(delCol);
        }
		return "";
	}


	@ClientSuccessMessage
    @RequestMapping("/findNote")
    @WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/modifyNoteInfo")
    @ModuleOperating(code = "gtnoteslist-manage", name = "详情", type = OperatingType.Find)
    public String findNote(Model model, String noteId, HttpServletRequest request) throws Exception
    {
        // Also generates the token that a following modifyNoteInfo verifies, so editing an
        // existing note starts here.
        NoteBean note = noteService.findNoteById(noteId);
        model.addAttribute(note);
        return "";
    }

    @RequestMapping("/updateNoteCheckState")
    public String updateNoteCheckState(String[] noteIds,int publishState,Model model,HttpServletRequest request){
        // Any failure from the service becomes an error message in the model instead of a thrown
        // exception.
        int num = 0;
        try {
            NoteBean note = new NoteBean();
            note.setNoteIds(noteIds);
            note.setPublishState(publishState);
            num = noteService.updateNoteCheckState(note);
        } catch (Exception e) {
            e.printStackTrace();
            ClientMessage.addClientMessage(model, "", "执行失败，请联系管理员", ClientMessage.severity_level.error);
            return "";
        }
        // Zero updated rows gives a warning and no success message.
        if(num == 0){
            ClientMessage.addClientMessage(model, "", "本次无笔记状态变更", ClientMessage.severity_level.warning);
            return "";
        }
        //消息
        int totalLength = noteIds.length;
        StringBuffer sb = new StringBuffer("笔记:");
        if(num != totalLength){
            sb.append("共"+totalLength+"条,");
        }
        sb.append("本次成功"+(NoteConstant.CHECK_YES==publishState?"审核":"驳回")+num+"条");
        ClientMessage.addClientMessage(model, "", sb.toString(), ClientMessage.severity_level.success);
        return "";
    }

}
