/*
 * A mutable record of one chat. The constructor sets only the id, visitor, time and status, so the
 * text fields start null and the flags false until their setters run.
 * CursorUtility.syncConversation writes every field to the conversations table, with the flags as
 * 1 or 0, and uses chid as the row key.
 */
package com.zoho.livechat.android.models;

/**
 * One chat of the visitor: its id, the visitor, start time and status, the question that opened it,
 * the unsent draft, the attending operator (or bot), the department and the last message's info.
 */
public class SalesIQChat {

    /**
     * Has no setter, so it is fixed for the object's life. syncConversation updates by it, so two
     * objects with the same chid write the same row.
     */
    private String chid;

    private String visitorid;

    private long time;

    /**
     * Of the four constructor fields, only this one can change later.
     */
    private int status;

    private String question;

    /**
     * It is stored even when null, so syncing a chat whose draft is null clears any saved draft.
     */
    private String draft;

    private String attender;

    private String attenderid;

    /**
     * Set apart from attender and attenderid; each of the three setters changes only its own
     * field.
     */
    private boolean is_bot_attender;

    private String deptid;

    private String deptname;

    private String lastmsginfo;

    /**
     * Both flags read false for a new chat until showFeedback or showContinueChat turns them on.
     */
    private boolean show_feedback;

    private boolean show_continue_chat;

    public SalesIQChat(String chid, String visitorid, long time, int status) {
        this.chid = chid;
        this.visitorid = visitorid;
        this.time = time;
        this.status = status;
    }

    public String getChid() {
        return chid;
    }

    public String getVisitorid() {
        return visitorid;
    }

    public long getTime() {
        return time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public String getAttender() {
        return attender;
    }

    public String getAttenderid() {
        return attenderid;
    }

    public boolean isBotAttender() {
        return is_bot_attender;
    }

    public String getDeptid() {
        return deptid;
    }

    public void setDeptid(String deptid) {
        this.deptid = deptid;
    }

    public String getDeptname() {
        return deptname;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }

    public String getLastmsginfo() {
        return lastmsginfo;
    }

    public void setAttender(String attender) {
        this.attender = attender;
    }

    public void setAttenderid(String attenderid) {
        this.attenderid = attenderid;
    }

    public void setBotAttender(boolean is_bot_attender) {
        this.is_bot_attender = is_bot_attender;
    }

    public void setLastmsginfo(String lastmsginfo) {
        this.lastmsginfo = lastmsginfo;
    }

    public boolean canShowFeedback() {
        return show_feedback;
    }

    public void showFeedback(boolean show_feedback) {
        this.show_feedback = show_feedback;
    }

    public boolean canShowContinueChat() {
        return show_continue_chat;
    }

    public void showContinueChat(boolean show_continue_chat) {
        this.show_continue_chat = show_continue_chat;
    }
}
