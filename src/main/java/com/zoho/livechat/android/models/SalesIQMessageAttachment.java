/*
 * Describes a message attachment, which can be a shared file with content, a preview and
 * dimensions, or a rating with its text, plus user tables and a few flags. It can be built
 * directly for a rating, directly for a file, or from a decoded Hashtable whose keys match the
 * field names. toString goes the other way: toHashTable collects the set fields under the same
 * keys, and HttpDataWraper turns them into a string. Apart from the rating, rating message,
 * hide-email flag, type and user id, the fields are read-only after construction.
 */
package com.zoho.livechat.android.models;

import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.wms.common.HttpDataWraper;

import java.util.Hashtable;

public class SalesIQMessageAttachment {
    private String fileId;
    private String content;
    private String blurimg;
    private Hashtable dim;
    private long size;
    private String fName;
    private String url;
    private Hashtable opruser;
    private Hashtable userlist;
    private String mode;
    private int rating;
    private String ratingmessage;
    /**
     * Defaults to false and is written out only when true, so a missing key and false look the
     * same.
     */
    private boolean hideemailview = false;
    private long msg_time;
    private long userid;
    private String type;

    /**
     * Sets only the rating fields; all file fields stay null or zero, so toString emits at most
     * "rating" and "ratingmessage".
     */
    public SalesIQMessageAttachment(int rating, String ratingmessage) {
        this.rating = rating;
        this.ratingmessage = ratingmessage;
    }

    /**
     * Sets only the file fields. mode, fileId, the user tables and the rating stay unset.
     */
    public SalesIQMessageAttachment(String content, String blurimg, Hashtable dim, long size, String fName, String url, long msg_time) {
        this.content = content;
        this.blurimg = blurimg;
        this.dim = dim;
        this.size = size;
        this.fName = fName;
        this.url = url;
        this.msg_time = msg_time;
    }

    /**
     * Each field is copied only when its key is present, so absent keys keep the Java defaults.
     * Scalars go through LiveChatUtil converters, but "dim", "opruser" and "userlist" are cast
     * directly, so a value that is not a Hashtable throws ClassCastException to the caller. A null
     * argument throws NullPointerException on the first containsKey.
     */
    public SalesIQMessageAttachment(Hashtable attachementInfo) {
        if (attachementInfo.containsKey("mode")) {
            this.mode = LiveChatUtil.getString(attachementInfo.get("mode"));
        }
        if (attachementInfo.containsKey("fileId")) {
            this.fileId = LiveChatUtil.getString(attachementInfo.get("fileId"));
        }
        if (attachementInfo.containsKey("content")) {
            this.content = LiveChatUtil.getString(attachementInfo.get("content"));
        }
        if (attachementInfo.containsKey("blurimg")) {
            this.blurimg = LiveChatUtil.getString(attachementInfo.get("blurimg"));
        }
        if (attachementInfo.containsKey("size")) {
            this.size = LiveChatUtil.getLong(attachementInfo.get("size"));
        }
        if (attachementInfo.containsKey("fName")) {
            this.fName = LiveChatUtil.getString(attachementInfo.get("fName"));
        }
        if (attachementInfo.containsKey("url")) {
            this.url = LiveChatUtil.getString(attachementInfo.get("url"));
        }
        if (attachementInfo.containsKey("dim")) {
            this.dim = (Hashtable) attachementInfo.get("dim");
        }
        if (attachementInfo.containsKey("opruser")) {
            this.opruser = (Hashtable) attachementInfo.get("opruser");
        }
        if (attachementInfo.containsKey("userlist")) {
            this.userlist = (Hashtable) attachementInfo.get("userlist");
        }
        if(attachementInfo.containsKey("hideemailview")) {
            this.hideemailview = LiveChatUtil.getBoolean(attachementInfo.get("hideemailview"));
        }
        if(attachementInfo.containsKey("ratingmessage")) {
            this.ratingmessage = LiveChatUtil.getString(attachementInfo.get("ratingmessage"));
        }
        if(attachementInfo.containsKey("rating")) {
            this.rating = LiveChatUtil.getInteger(attachementInfo.get("rating"));
        }
        if(attachementInfo.containsKey("msg_time")) {
            this.msg_time = LiveChatUtil.getLong(attachementInfo.get("msg_time"));
        }
        if(attachementInfo.containsKey("userid")) {
            this.userid = LiveChatUtil.getLong(attachementInfo.get("userid"));
        }
        if(attachementInfo.containsKey("type")) {
            this.type = LiveChatUtil.getString(attachementInfo.get("type"));
        }
    }

    public String getFileId() {
        return fileId;
    }

    public String getContent() {
        return content;
    }

    public String getBlurimg() {
        return blurimg;
    }

    public Hashtable getDim() {
        return dim;
    }

    public long getSize() {
        return size;
    }

    public String getfName() {
        return fName;
    }

    public String getUrl() {
        return url;
    }

    public Hashtable getOpruser() {
        return opruser;
    }

    public Hashtable getUserlist() {
        return userlist;
    }

    public String getMode() {
        return mode;
    }


    public int getRating() {
        return rating;
    }

    public String getRatingmessage() {
        return ratingmessage;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setRatingmessage(String ratingmessage) {
        this.ratingmessage = ratingmessage;
    }


    public boolean isHideEmailView() {
        return hideemailview;
    }

    public void setHideEmailView(boolean emailview) {
        this.hideemailview = emailview;
    }

    public long getMsgTime() {
        return msg_time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public long getUserid() {
        return userid;
    }

    @Override
    public String toString() {
        // Returns the HttpDataWraper string of toHashTable rather than a field dump, so it carries
        // the same keys the Hashtable constructor reads.
        return HttpDataWraper.getString(toHashTable());
    }

    /**
     * Hashtable rejects null values, so every reference field is checked before put. Zero numbers
     * and a false flag are skipped as well. For example, new SalesIQMessageAttachment(5, null)
     * yields {"rating": 5}, while a rating of 0 yields an empty table, and reading that back gives
     * 0 again.
     */
    private Hashtable toHashTable() {
        Hashtable attachmentInfo = new Hashtable();
        if (fileId != null) attachmentInfo.put("fileId", fileId);
        if (content != null) attachmentInfo.put("content", content);
        if (blurimg != null) attachmentInfo.put("blurimg", blurimg);
        // Primitive values are autoboxed, so size, msg_time and userid are stored as Long and
        // rating as Integer.
        if (size != 0) attachmentInfo.put("size", size);
        if (fName != null) attachmentInfo.put("fName", fName);
        if (url != null) attachmentInfo.put("url", url);
        if (dim != null) attachmentInfo.put("dim", dim);
        if (opruser != null) attachmentInfo.put("opruser", opruser);
        if (userlist != null) attachmentInfo.put("userlist", userlist);
        if (mode != null) attachmentInfo.put("mode", mode);

        if (rating != 0) attachmentInfo.put("rating", rating);
        if (ratingmessage != null) attachmentInfo.put("ratingmessage", ratingmessage);
        if (hideemailview) attachmentInfo.put("hideemailview", hideemailview);
        if (msg_time != 0) attachmentInfo.put("msg_time", msg_time);
        if (userid != 0) attachmentInfo.put("userid", userid);
        if (type != null) attachmentInfo.put("type", type);

        return attachmentInfo;
    }
}
