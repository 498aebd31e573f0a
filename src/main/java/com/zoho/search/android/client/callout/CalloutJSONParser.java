/*
 * Turns a callout response JSON object into one of several typed callout results, chosen by a
 * service type string. getCallout sends each type to a private builder, and every builder reads
 * the single responseJSON held since construction. Keys read with optString are optional and
 * become empty strings when absent, while getString, getJSONObject and getJSONArray mark required
 * keys and throw JSONException when they are missing. The connect builder uses getAttachments for
 * two arrays, and the CRM builder runs parseCRMDisplayFields on two nested objects. No call order
 * is needed beyond construction, and each getCallout call builds a new result object.
 */
package com.zoho.search.android.client.callout;

import com.zoho.search.android.client.model.callout.AbstractCalloutResult;
import com.zoho.search.android.client.model.callout.CRMCallout;
import com.zoho.search.android.client.model.callout.CRMFieldData;
import com.zoho.search.android.client.model.callout.CampaignContactCallout;
import com.zoho.search.android.client.model.callout.CampaignDetailCallout;
import com.zoho.search.android.client.model.callout.CampaignListCallout;
import com.zoho.search.android.client.model.callout.ConnectAttachment;
import com.zoho.search.android.client.model.callout.ConnectCallout;
import com.zoho.search.android.client.model.callout.ConnectComment;
import com.zoho.search.android.client.model.callout.ConnectForumCategory;
import com.zoho.search.android.client.model.callout.ConnectLink;
import com.zoho.search.android.client.model.callout.ConnectorCallOut;
import com.zoho.search.android.client.model.callout.DeskCallout;
import com.zoho.search.android.client.model.callout.MailAttachment;
import com.zoho.search.android.client.model.callout.MailCallout;
import com.zoho.search.android.client.model.callout.MailExternalImage;
import com.zoho.search.android.client.model.callout.WebsiteKBCallout;
import com.zoho.search.android.client.model.callout.WikiCallout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Utility helper class with all the parsing methods for constructing 
 *  the {@link AbstractCalloutResult} object from the response JSONObject
 */
class CalloutJSONParser {

    private static final String LOG_TAG = "CalloutJSONParser";

    /**
     * Set once by the constructor and read by every builder. It may be null, and then getCallout
     * returns null before any builder runs, so the private builders can assume it is non-null.
     */
    private JSONObject responseJSON;

    CalloutJSONParser(JSONObject responseJSON) {
        this.responseJSON = responseJSON;
    }

    /**
     * Maps the service type to its builder: for example "mails" goes to getMailCallout and
     * "campaigns" goes to getCampaignsContactCallout. An unrecognised type returns null, and so
     * does a null response. A null type throws NullPointerException, because switching on a null
     * String does that. A JSONException from a builder propagates when a required key is missing.
     */
    public AbstractCalloutResult getCallout(String type) throws JSONException {

        if(responseJSON == null){
            return null;
        }

        switch (type) {
            case "support":
                return getDeskCallout();
            case "website":
                return getWebsiteCallout();
            case "mails":
                return getMailCallout();
            case "connect":
                return getConnectCallout();
            case "connector":
                return getConnectorCallout();
            case "wiki":
                return getWikiCallout();
            case "crm":
                return getCRMCallout();
            case "campaigns":
                return getCampaignsContactCallout();
            default:
                return null;
        }
    }

    /**
     * Both keys are optional, so a missing one becomes an empty string through optString.
     */
    private WebsiteKBCallout getWebsiteCallout() {

        WebsiteKBCallout callout = new WebsiteKBCallout();

        callout.setAnswer(responseJSON.optString("answer"));
        callout.setOpeningURL(responseJSON.optString("oURL"));

        return callout;

    }

    /**
     * Picks one of three result shapes from the keys present, checked in order. A "CS" object
     * holding "no_of_active" gives list statistics; otherwise an "ES" key gives campaign details;
     * otherwise everything is read as a contact. Nothing here throws, because absent keys become
     * empty strings or zero.
     */
    private AbstractCalloutResult getCampaignsContactCallout() {

        //Parsing CriteriaStats Object

        JSONObject criteriaObject = responseJSON.optJSONObject("CS");

        // A "CS" object alone is not enough: without "no_of_active" the method falls through to
        // the later checks. The other three counts default to 0 when missing.
        if(criteriaObject != null && criteriaObject.has("no_of_active")){

            CampaignListCallout statsCallout = new CampaignListCallout();

            statsCallout.setNoOfActiveContacts(criteriaObject.optInt("no_of_active"));
            statsCallout.setNoOfBounces(criteriaObject.optInt("no_of_bounce"));
            statsCallout.setNoOfUnSubscribers(criteriaObject.optInt("no_of_unsub"));
            statsCallout.setSentCountCampaigns(criteriaObject.optInt("sent_count"));
            return statsCallout;
        }

        //Parsing Campaign Detail  Object

        if(responseJSON.has("ES")){

            CampaignDetailCallout detailCallout = new CampaignDetailCallout();

            detailCallout.setEmailSubject(responseJSON.optString("ES"));
            detailCallout.setEmailSubjectA(responseJSON.optString("AES"));
            detailCallout.setEmailSubjectB(responseJSON.optString("BES"));
            detailCallout.setFromAddress(responseJSON.optString("EF"));
            detailCallout.setPreviewURL(responseJSON.optString("campaign_preview"));
            detailCallout.setReplyAddress(responseJSON.optString("RT"));
            detailCallout.setSenderName(responseJSON.optString("SN"));
            detailCallout.setModifiedDate(responseJSON.optString("MD"));
            detailCallout.setModifiedTime(responseJSON.optString("MT"));

            return detailCallout;
        }

        // Parsing Contact Detail Object
        CampaignContactCallout contactCallout = new CampaignContactCallout();

        // Every contact field is optional, so a response with none of these keys still yields a
        // contact whose fields are all empty strings.
        contactCallout.setNote(responseJSON.optString("NO"));
        contactCallout.setState(responseJSON.optString("ST"));
        contactCallout.setAddress(responseJSON.optString("AD"));
        // Here "CS" is read as a string, although the statistics branch above reads the same key
        // as an object.
        contactCallout.setCampaignScore(responseJSON.optString("CS"));
        contactCallout.setCity(responseJSON.optString("CI"));
        contactCallout.setCompanyName(responseJSON.optString("CN"));
        contactCallout.setCountry(responseJSON.optString("CO"));
        contactCallout.setEmail(responseJSON.optString("CE"));
        contactCallout.setFbHandle(responseJSON.optString("FH"));
        contactCallout.setJobTitle(responseJSON.optString("JT"));
        contactCallout.setLinkedInHandle(responseJSON.optString("LH"));
        contactCallout.setMobile(responseJSON.optString("MO"));
        contactCallout.setPhone(responseJSON.optString("PH"));
        contactCallout.setSecondaryEmail(responseJSON.optString("SE"));
        contactCallout.setTwitterHandle(responseJSON.optString("TH"));
        contactCallout.setWebsite(responseJSON.optString("WE"));
        contactCallout.setZipCode(responseJSON.optString("ZC"));

        return contactCallout;

    }

    /**
     * Unlike wsName, actualContent is required: getString throws JSONException when it is absent.
     */
    private ConnectorCallOut getConnectorCallout() throws JSONException {

        ConnectorCallOut callout = new ConnectorCallOut();

        callout.setContent(responseJSON.getString("actualContent"));
        callout.setWorkSpaceName(responseJSON.optString("wsName"));

        return callout;
    }

    /**
     * Reads the same two keys as getConnectorCallout, with the same rule that actualContent must
     * be present.
     */
    private WikiCallout getWikiCallout() throws JSONException {

        WikiCallout callout = new WikiCallout();

        callout.setContent(responseJSON.getString("actualContent"));
        callout.setWorkSpaceName(responseJSON.optString("wsName"));

        return callout;
    }

    /**
     * Only "content" is required at the top level. Each optional section below is parsed only when
     * its key exists and, for arrays, only when the array has entries. An empty array therefore
     * leaves that list unset on the callout rather than setting an empty list.
     */
    private ConnectCallout getConnectCallout() throws JSONException {

        ConnectCallout callout = new ConnectCallout();

        callout.setContent(responseJSON.getString("content"));

        //parsing comments

        if(responseJSON.has("comment")){

            JSONArray commentsArray = responseJSON.getJSONArray("comment");

            if(commentsArray.length() > 0){

                List<ConnectComment> comments = new ArrayList<>(commentsArray.length());

                for(int i = 0; i < commentsArray.length() ; i++){
                    JSONObject commentJSON = commentsArray.getJSONObject(i);

                    ConnectComment connectComment = new ConnectComment();
                    // The id and zuid arrive as strings and are parsed to long. A non-numeric
                    // value throws NumberFormatException, which is not a JSONException and so is
                    // not declared. All five comment keys are required.
                    connectComment.setCommentID(Long.parseLong(commentJSON.getString("id")));
                    connectComment.setCommentText(commentJSON.getString("content"));
                    connectComment.setAuthorDisplayName(commentJSON.getString("name"));
                    connectComment.setAuthorZUID(Long.parseLong(commentJSON.getString("zuid")));
                    connectComment.setDisplayTime(commentJSON.getString("time"));

                    comments.add(connectComment);
                }
                callout.setComments(comments);
            }
        }

        //parsing categories

        if(responseJSON.has("categories")){
            JSONArray categoryArray = responseJSON.getJSONArray("categories");

            if(categoryArray.length() > 0){
                List<ConnectForumCategory> categories = new ArrayList<>(categoryArray.length());

                for(int i = 0; i < categoryArray.length() ; i++){
                    JSONObject categoryJSON = categoryArray.getJSONObject(i);
                    ConnectForumCategory category = new ConnectForumCategory();
                    // For each category, id, name and bgColor are required, while type and url
                    // default to empty strings.
                    category.setCategoryID(Long.parseLong(categoryJSON.getString("id")));
                    category.setDisplayName(categoryJSON.getString("name"));
                    category.setBgColor(categoryJSON.getString("bgColor"));
                    category.setCategoryType(categoryJSON.optString("type"));
                    category.setCategoryURL(categoryJSON.optString("url"));
                    categories.add(category);
                }
                callout.setCategories(categories);
            }
        }

        if(responseJSON.has("attachments")){

            JSONArray attachmentsArray = responseJSON.getJSONArray("attachments");

            if(attachmentsArray.length() > 0){

                callout.setAttachments(getAttachments(attachmentsArray));
            }
        }

        // Images go through the same attachment parser and setter. When both "attachments" and
        // "images" hold entries, the images list replaces the one set just above.
        if(responseJSON.has("images")){
            JSONArray attachmentsArray = responseJSON.getJSONArray("images");

            if(attachmentsArray.length() > 0){
                callout.setAttachments(getAttachments(attachmentsArray));
            }
        }

        if(responseJSON.has("link")){

            JSONObject linkJSON = responseJSON.getJSONObject("link");
            ConnectLink connectLink = new ConnectLink();

            connectLink.setTitle(linkJSON.getString("title"));
            connectLink.setUrl(linkJSON.getString("linkurl"));
            connectLink.setDescription(linkJSON.optString("desc"));

            // Only one link object is read, so the links list is an immutable one-element list.
            callout.setLinks(Collections.singletonList(connectLink)); // made to add only one link
        }

        return callout;
    }

    /**
     * Builds one ConnectAttachment per array element, in array order. The keys fileId, name and
     * size are required, and fileId must be numeric text: for example "1024" becomes 1024L. The
     * size stays a display string.
     */
    private List<ConnectAttachment> getAttachments(JSONArray attachmentsArray) throws JSONException {
        List<ConnectAttachment> attachments = new ArrayList<>(attachmentsArray.length());

        for(int i = 0; i < attachmentsArray.length() ; i++){
            JSONObject attachmentJSON = attachmentsArray.getJSONObject(i);

            ConnectAttachment attachment = new ConnectAttachment();
            attachment.setFileID(Long.parseLong(attachmentJSON.getString("fileId")));
            attachment.setName(attachmentJSON.getString("name"));
            attachment.setSizeDisplayString(attachmentJSON.getString("size"));

            attachments.add(attachment);
        }
        return attachments;
    }

    private MailCallout getMailCallout() throws JSONException {

        MailCallout  callout = new MailCallout();
        // The keys content and shrinked are required, while the three address fields default to
        // empty strings.
        callout.setContent(responseJSON.getString("content"));

        callout.setToAddresses(responseJSON.optString("to"));
        callout.setCcAddresses(responseJSON.optString("cc"));
        callout.setBccAddresses(responseJSON.optString("bcc"));

        // Only the exact string "true" sets the flag to 1. Any other text, such as "TRUE" or
        // "false", gives 0.
        if(responseJSON.getString("shrinked").equals("true"))
            callout.setIsMsgShrinked(1);
        else
            callout.setIsMsgShrinked(0);

        //Parsing Mail Attachments

        if(responseJSON.has("attach_info")){
            JSONArray attachmentInfoArray = responseJSON.getJSONArray("attach_info");

            if(attachmentInfoArray.length() > 0){

                List<MailAttachment> mailAttachments = new ArrayList<>(attachmentInfoArray.length());

                for(int i = 0; i < attachmentInfoArray.length() ; i++){

                    JSONObject attachJSON = attachmentInfoArray.getJSONObject(i);
                    MailAttachment attachment = new MailAttachment();

                    // Attachment name, index and size are all kept as strings, read from the short
                    // keys n, i and s, and each is required.
                    attachment.setFileName(attachJSON.getString("n"));
                    attachment.setFileIndex(attachJSON.getString("i"));
                    attachment.setFileByteSize(attachJSON.getString("s"));
                    mailAttachments.add(attachment);
                }

                callout.setMailAttachments(mailAttachments);
            }
        }

        //Parsing External Images

        if(responseJSON.has("ext_img")){

            // ext_img is a single object rather than an array, so at most one external image is
            // stored. Both of its keys are required.
            JSONObject extImage = responseJSON.getJSONObject("ext_img");

            MailExternalImage image = new MailExternalImage();
            image.setImageID(extImage.getString("externalLink"));
            image.setUrl(extImage.getString("externalURL"));

            callout.setExternalImage(image);
        }

        return callout;
    }

    private CRMCallout getCRMCallout() throws JSONException {

        CRMCallout callout = new CRMCallout();

        // Both nested objects are required. If either is missing, getJSONObject throws
        // JSONException and no callout is returned.
        JSONObject impFields = responseJSON.getJSONObject("impFields");
        JSONObject extraFields = responseJSON.getJSONObject("extraFields");

        callout.setImpFields(parseCRMDisplayFields(impFields));
        callout.setExtFields(parseCRMDisplayFields(extraFields));
        return callout;
    }

    /**
     * Turns every key of the object into a name/value pair, in the order the object's key iterator
     * gives. Each value must be a JSON string, or the cast throws ClassCastException. For example
     * {"Stage":"Open"} yields one CRMFieldData("Stage", "Open"), and an empty object yields an
     * empty list.
     */
    private List<CRMFieldData> parseCRMDisplayFields(JSONObject jsonObject) throws JSONException {

        List<CRMFieldData> fields = new ArrayList<>();

        Iterator<String> keys = jsonObject.keys();

        while (keys.hasNext()){

            String fieldName = keys.next();
            String fieldValue = (String) jsonObject.get(fieldName);

            fields.add(new CRMFieldData(fieldName, fieldValue));
        }

        return fields;
    }

    /**
     * The "result" object is required. Content comes from the first of these that exists:
     * top-level "actualContent", then result's "Description", then result's "Answer". If none
     * exists, the content stays the empty string.
     */
    private DeskCallout getDeskCallout() throws JSONException {

        DeskCallout callout = new DeskCallout();

        JSONObject resultObject = responseJSON.getJSONObject("result");

        String answer = "";

        if(responseJSON.has("actualContent")) {

            answer = responseJSON.getString("actualContent");
        }
        else if(resultObject.has("Description")){

            answer = resultObject.getString("Description");
        }
        else if(resultObject.has("Answer")){

            answer = resultObject.getString("Answer");
        }

        callout.setContent(answer);

        // These three result fields are optional and fall back to the empty string.
        callout.setEmail(resultObject.optString("Email",""));
        callout.setOwner(resultObject.optString("Case Owner",""));
        callout.setModifiedBy(resultObject.optString("Modified By",""));

        return callout;
    }
}
