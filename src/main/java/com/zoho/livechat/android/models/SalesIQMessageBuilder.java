/*
 * Collects message fields step by step and then produces a SalesIQMessage in one call. The
 * constructor takes the fields every message gets; chained setters add the display name, message
 * id, text, bot flag, attachment and responded value. Meta info is also optional, but its setter
 * does not chain.
 */
package com.zoho.livechat.android.models;

import java.util.Hashtable;

public class SalesIQMessageBuilder {
    private String chid;
    private int mtype;
    private String sender;
    private String dname;
    private String msgid;
    private long stime;
    private long ctime;
    private int status;
    private String text;
    private boolean is_bot;
    private Hashtable respondedValue;
    private SalesIQMessageAttachment attachment;
    private SalesIQMessageMeta metaInfo;

    /**
     * Fields not passed here stay null or false until a setter fills them.
     */
    public SalesIQMessageBuilder(String chid, int mType, String sender, long stime, long ctime, int status) {
        this.chid = chid;
        this.mtype = mType;
        this.sender = sender;
        this.stime = stime;
        this.ctime = ctime;
        this.status = status;
    }

    public SalesIQMessageBuilder setDname(String dname) {
        this.dname = dname;
        return this;
    }

    public SalesIQMessageBuilder setMsgid(String msgid) {
        this.msgid = msgid;
        return this;
    }

    public SalesIQMessageBuilder setText(String text) {
        this.text = text;
        return this;
    }

    public SalesIQMessageBuilder setIsBot(boolean isBot) {
        this.is_bot = isBot;
        return this;
    }

    public SalesIQMessageBuilder setAttachment(SalesIQMessageAttachment attachment) {
        this.attachment = attachment;
        return this;
    }

    public SalesIQMessageBuilder setRespondedValue(Hashtable respondedValue) {
        this.respondedValue = respondedValue;
        return this;
    }

    /**
     * Returns void, so it cannot appear inside a setter chain; call it as its own statement before
     * createMessage.
     */
    public void setMetaInfo(SalesIQMessageMeta metaInfo) {
        this.metaInfo = metaInfo;
    }

    /**
     * Reorders the collected fields into the parameter order of SalesIQMessage's field
     * constructor. Each call builds a new message, but all of them share the same attachment, meta
     * and respondedValue references, and each has id -1.
     */
    public SalesIQMessage createMessage() {
        return new SalesIQMessage(chid, sender, dname, msgid, stime, ctime, mtype, text, status, is_bot, respondedValue, attachment, metaInfo);
    }
}
