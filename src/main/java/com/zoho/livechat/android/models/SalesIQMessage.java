/*
 * Holds one chat message, either loaded from a database cursor row or built from explicit values,
 * with a raw responded value and two decoded side objects: a file or rating attachment and a
 * message meta. The cursor constructor reads the plain columns directly, then decodes three
 * serialized text columns with HttpDataWraper into Hashtables, turning two of them into
 * SalesIQMessageAttachment and SalesIQMessageMeta. Apart from id, every field has a setter, so a
 * loaded message can be changed in place. isInputCard checks the decoded meta to mark bot messages
 * that carry an input card.
 */
package com.zoho.livechat.android.models;

import android.database.Cursor;
import android.text.TextUtils;

import com.zoho.wms.common.HttpDataWraper;

import java.util.Hashtable;

public class SalesIQMessage {
    /**
     * Starts at -1, and only the cursor constructor assigns it, so messages made by the field
     * constructor or by SalesIQMessageBuilder report -1 from getID.
     */
    private int id = -1;
    private String chid;
    private String sender;
    private String dname;
    private String msgid;
    private long stime;
    private long ctime;
    private int mtype;
    private int status;
    private String text;
    private boolean is_bot;
    private Hashtable respondedValue;
    private SalesIQMessageAttachment attachment;
    private SalesIQMessageMeta metaInfo;

    /**
     * The cursor must be positioned on a row that has every column named below. Each serialized
     * column is decoded inside its own try block, so a bad value in one leaves only that field
     * null while the others still load.
     */
    public SalesIQMessage(Cursor cursor) {
        this.id = cursor.getInt(cursor.getColumnIndex("_id"));
        this.chid = cursor.getString(cursor.getColumnIndex("CHATID"));
        this.sender = cursor.getString(cursor.getColumnIndex("SENDER"));
        this.dname = cursor.getString(cursor.getColumnIndex("DNAME"));
        this.msgid = cursor.getString(cursor.getColumnIndex("MSGID"));
        this.stime = cursor.getLong(cursor.getColumnIndex("STIME"));
        this.ctime = cursor.getLong(cursor.getColumnIndex("CTIME"));
        this.mtype = cursor.getInt(cursor.getColumnIndex("TYPE"));
        this.status = cursor.getInt(cursor.getColumnIndex("STATUS"));
        this.text = cursor.getString(cursor.getColumnIndex("TEXT"));
        // Only a stored value of exactly 1 counts as a bot message; 0 or any other number maps to
        // false.
        this.is_bot = cursor.getInt(cursor.getColumnIndex("IS_BOT")) == 1;

        // A null or empty string skips decoding and leaves respondedValue null. A decoded value
        // that is not a Hashtable throws ClassCastException, and the catch below swallows it,
        // which also leaves the field null.
        String resonded_value = cursor.getString(cursor.getColumnIndex("RESPONDED_VALUE"));
        try {
            if (!TextUtils.isEmpty(resonded_value)) {
                respondedValue = (Hashtable) HttpDataWraper.getObject(resonded_value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // META becomes the attachment. A null decode result leaves attachment null, and exceptions
        // thrown by the attachment constructor, such as a non-Hashtable "dim" entry, are caught
        // here too.
        String meta = cursor.getString(cursor.getColumnIndex("META"));
        try {
            if (!TextUtils.isEmpty(meta)) {
                Hashtable dataHashtable = (Hashtable) HttpDataWraper.getObject(meta);
                if (dataHashtable != null) {
                    attachment = new SalesIQMessageAttachment(dataHashtable);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // MSGMETA follows the same pattern into metaInfo, which isInputCard relies on.
        String msgmeta = cursor.getString(cursor.getColumnIndex("MSGMETA"));
        try {
            if (!TextUtils.isEmpty(msgmeta)) {
                Hashtable dataHashtable = (Hashtable) HttpDataWraper.getObject(msgmeta);
                if (dataHashtable != null) {
                    metaInfo = new SalesIQMessageMeta(dataHashtable);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the given references as they are, without copying them, and leaves id at -1.
     */
    public SalesIQMessage(String chid, String sender, String name, String msgid, long stime, long ctime, int mtype, String text, int status, boolean isBot, Hashtable respondedValue, SalesIQMessageAttachment attachment, SalesIQMessageMeta metaInfo) {
        this.chid = chid;
        this.sender = sender;
        this.dname = name;
        this.msgid = msgid;
        this.stime = stime;
        this.ctime = ctime;
        this.mtype = mtype;
        this.text = text;
        this.status = status;
        this.is_bot = isBot;
        this.respondedValue = respondedValue;
        this.attachment = attachment;
        this.metaInfo = metaInfo;
    }

    public String getChid() {
        return chid;
    }

    public void setChid(String chid) {
        this.chid = chid;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getDname() {
        return dname;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    public String getMsgid() {
        return msgid;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public long getStime() {
        return stime;
    }

    public void setStime(long stime) {
        this.stime = stime;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public int getMtype() {
        return mtype;
    }

    public void setMtype(int mtype) {
        this.mtype = mtype;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public SalesIQMessageAttachment getAttachmentInfo() {
        return attachment;
    }

    public int getID() {
        return id;
    }

    public boolean isBot() {
        return is_bot;
    }

    public Hashtable getRespondedValue() {
        return this.respondedValue;
    }

    public void setRespondedValue(Hashtable respondedValue) {
        this.respondedValue = respondedValue;
    }

    public void setAttachmentInfo(SalesIQMessageAttachment attachment) {
        this.attachment = attachment;
    }

    public SalesIQMessageMeta getMetaInfo() {
        return metaInfo;
    }

    public void setMetaInfo(SalesIQMessageMeta metaInfo) {
        this.metaInfo = metaInfo;
    }
    /**
     * Non-bot messages return false whatever their meta holds. A bot message qualifies only when
     * the meta, its input card and the card's type are all non-null.
     */
    public boolean isInputCard() {
        if (this.isBot()) {
            SalesIQMessageMeta salesIQMessageMeta = this.getMetaInfo();
            return (salesIQMessageMeta != null && salesIQMessageMeta.getInputCard() != null && salesIQMessageMeta.getInputCard().getType() != null);
        }
        return false;
    }
}
