/*
 * Converts stored message beans into WeChat customer-service (kefu) messages, and kefu messages
 * into passive XML replies, using the WxJava builders. The two steps chain: an Object from
 * getMsgByTypeAndID goes into buildWxMpCustomMessage, and its result can go into
 * buildWxMpXmlOutMessage. Both methods address the reply from the incoming pushed message: its
 * sender becomes the recipient, and for XML replies its recipient (the account) becomes the
 * sender. Input they cannot convert yields null rather than an exception.
 */
package org.solvera.components.weixin.common.msg.utils;

import java.util.List;

import me.chanjar.weixin.mp.bean.kefu.WxMpKefuMessage;
import me.chanjar.weixin.mp.bean.message.WxMpXmlMessage;
import me.chanjar.weixin.mp.bean.message.WxMpXmlOutMessage;
import me.chanjar.weixin.mp.bean.message.WxMpXmlOutNewsMessage;
import me.chanjar.weixin.mp.builder.kefu.ImageBuilder;
import me.chanjar.weixin.mp.builder.kefu.NewsBuilder;
import me.chanjar.weixin.mp.builder.kefu.TextBuilder;
import me.chanjar.weixin.mp.builder.kefu.VideoBuilder;
import me.chanjar.weixin.mp.builder.kefu.VoiceBuilder;

import org.solvera.components.weixin.common.msg.bean.GtWxMsgImage;
import org.solvera.components.weixin.common.msg.bean.GtWxMsgNews;
import org.solvera.components.weixin.common.msg.bean.GtWxMsgText;
import org.solvera.components.weixin.common.msg.bean.GtWxMsgVideo;
import org.solvera.components.weixin.common.msg.bean.GtWxMsgVoice;

/**
 * 自定义的消息类转换工具
 *
 */
public class GtWxMessageUtil {
    /**
     * 构建一个微信客服消息
     * @param gtWxMsg   此消息必须为 GtWxMsgImage GtWxMsgText GtWxMsgVideo GtWxMsgVoice List<GtWxMsgNews> 中的一个类型
     * @param wxMessage  微信服务器推送的消息
     * @return
     */
    public static WxMpKefuMessage buildWxMpCustomMessage(Object gtWxMsg, WxMpXmlMessage wxMessage){
        WxMpKefuMessage wxMpCustomMessage = null;
        // A null bean or a null pushed message returns null at once, before any builder is
        // created.
        if(gtWxMsg==null || wxMessage==null){
            return wxMpCustomMessage;
        }
        // Dispatch is on the runtime class and the first match wins; an Object of any other class
        // falls through every branch and null is returned.
        if(gtWxMsg instanceof GtWxMsgText){
            //文本消息
            GtWxMsgText msg = (GtWxMsgText)gtWxMsg;
            // Kefu messages carry only a recipient, taken from the sender of the pushed message.
            TextBuilder textBuilder = WxMpKefuMessage.TEXT().toUser(wxMessage.getFromUser());
            wxMpCustomMessage = textBuilder.content(msg.getContent()).build();
        }else if(gtWxMsg instanceof  GtWxMsgImage){
            //图片消息
            GtWxMsgImage msg = (GtWxMsgImage)gtWxMsg;
            ImageBuilder imageBuilder = WxMpKefuMessage.IMAGE().toUser(wxMessage.getFromUser());
            wxMpCustomMessage = imageBuilder.mediaId(msg.getMedia_id()).build();
        }else if(gtWxMsg instanceof  GtWxMsgVideo){
            //视频消息
            GtWxMsgVideo msg = (GtWxMsgVideo)gtWxMsg;
            VideoBuilder videoBuilder = WxMpKefuMessage.VIDEO().toUser(wxMessage.getFromUser());
            // Title and description are copied alongside the media id exactly as stored, null
            // values included.
            wxMpCustomMessage = videoBuilder.description(msg.getDescription()).mediaId(msg.getMedia_id()).title(msg.getTitle()).build();
        }else if(gtWxMsg instanceof GtWxMsgVoice){
            //语音消息
            GtWxMsgVoice msg = (GtWxMsgVoice)gtWxMsg;
            VoiceBuilder voiceBuilder = WxMpKefuMessage.VOICE().toUser(wxMessage.getFromUser());
            wxMpCustomMessage = voiceBuilder.mediaId(msg.getMedia_id()).build();
        }else if(gtWxMsg instanceof List){
            //图文消息
            List<GtWxMsgNews> msgList = (List<GtWxMsgNews>)gtWxMsg;
            // An empty list leaves the result null, so a news message with zero articles is never
            // built.
            if(msgList!=null && msgList.size()>0){
                NewsBuilder newsBuilder = WxMpKefuMessage.NEWS().toUser(wxMessage.getFromUser());
                WxMpKefuMessage.WxArticle wxArticle = null;
                for(GtWxMsgNews news:msgList){
                    // One new article per element, in list order; a list of three news beans gives
                    // a news message with three articles in that same order.
                    wxArticle = new WxMpKefuMessage.WxArticle();
                    wxArticle.setDescription(news.getDescription());
                    wxArticle.setPicUrl(news.getPic_url());
                    wxArticle.setTitle(news.getTitle());
                    wxArticle.setUrl(news.getUrl());
                    newsBuilder.addArticle(wxArticle);
                }
                wxMpCustomMessage = newsBuilder.build();
            }
        }
        return wxMpCustomMessage;
    }

    /**
     * 通过微信客服消息，构建一个被动回复消息
     * @param customMessage
     * @param wxMessage   微信服务器推送的消息
     * @return
     */
    public static WxMpXmlOutMessage buildWxMpXmlOutMessage(WxMpKefuMessage customMessage, WxMpXmlMessage wxMessage){
        // Kept as Object and cast on return; it stays null when customMessage is null, its type
        // matches none of the five names, or a news message has no articles.
        Object o = null;
        if(customMessage!=null){
            // The type string is compared exactly against five lowercase names; any other kefu
            // type returns null.
            String msgType = customMessage.getMsgType();
            if("image".equals(msgType)){
                //图片消息
                o = WxMpXmlOutMessage.IMAGE().fromUser(wxMessage.getToUser()).toUser(wxMessage.getFromUser()).mediaId(customMessage.getMediaId()).build();
            }else if("text".equals(msgType)){
                //文本消息
                o = WxMpXmlOutMessage.TEXT().fromUser(wxMessage.getToUser()).toUser(wxMessage.getFromUser()).content(customMessage.getContent()).build();
            }else if("video".equals(msgType)){
                //视频消息
                o = WxMpXmlOutMessage.VIDEO().fromUser(wxMessage.getToUser()).toUser(wxMessage.getFromUser()).description(customMessage.getDescription()).mediaId(customMessage.getMediaId()).title(customMessage.getTitle()).build();
            }else if("voice".equals(msgType)){
                //语音消息
                o = WxMpXmlOutMessage.VOICE().fromUser(wxMessage.getToUser()).toUser(wxMessage.getFromUser()).mediaId(customMessage.getMediaId()).build();
            }else if("news".equals(msgType)){
                //图文消息
                List<WxMpKefuMessage.WxArticle> articlesList = customMessage.getArticles();
                if(articlesList!=null && articlesList.size()>0){
                    // Written fully qualified because the kefu NewsBuilder is imported under the
                    // same simple name; this one builds the XML reply.
                    me.chanjar.weixin.mp.builder.outxml.NewsBuilder newsBuilder = WxMpXmlOutMessage.NEWS().fromUser(wxMessage.getToUser()).toUser(wxMessage.getFromUser());
                    WxMpXmlOutNewsMessage.Item item = null;
                    for(WxMpKefuMessage.WxArticle article:articlesList){
                        // Each kefu article is copied field by field into a fresh XML item,
                        // keeping the article order.
                        item = new WxMpXmlOutNewsMessage.Item();
                        item.setDescription(article.getDescription());
                        item.setPicUrl(article.getPicUrl());
                        item.setTitle(article.getTitle());
                        item.setUrl(article.getUrl());
                        newsBuilder.addArticle(item);
                    }
                    o = newsBuilder.build();
                }
            }
        }
        return (WxMpXmlOutMessage)o;
    }
}
