package com.zoho.search.android.client.model.search.results;

/**
 * Entity class for mail search results
 */
public class MailResult extends AbstractSearchResult {
   /**
    * msgId and num have no setters, so they stay at their defaults unless filled by reflection or
    * serialization.
    */
   private String msgId;
   private String subject;
   private String senderName;
   private String folderName;
   private String fromAddress;
   private String senderZuid;
   /**
    * Time and ID fields are primitive longs, so an absent value reads as zero rather than null.
    */
   private long receivedTime;
   private long accountID;
   private boolean hasAttachment;
   private boolean isMailUnread;
   private String summary;
   private long folderId;
   private int num;

   /**
    * @param portalId
    * @param positionIndex
    * @param entityId
    */
   public MailResult(String portalId, int positionIndex, String entityId) {
      // Every mail result reports the service name "mails", fixed here rather than taken from a
      // parameter.
      super("mails", portalId, positionIndex,
            entityId);
   }

   /**
    * @return the hasAttachment
    */
   public boolean getHasAttachment() {
      return hasAttachment;
   }

   /**
    * @param hasAttachment the hasAttachment to set
    */
   public void setHasAttachment(boolean hasAttachment) {
      this.hasAttachment = hasAttachment;
   }

   /**
    * @return the isMailUnread
    */
   public boolean getMailUnread() {
      return isMailUnread;
   }

   /**
    * @param isMailUnread the isMailUnread to set
    */
   public void setMailUnread(boolean isMailUnread) {
      this.isMailUnread = isMailUnread;
   }

   /**
    * @return the summary
    */
   public String getSummary() {
      return summary;
   }

   /**
    * @param summary the summary to set
    */
   public void setSummary(String summary) {
      this.summary = summary;
   }

   /**
    * @return the msgId
    */
   public String getMsgId() {
      return msgId;
   }

   /**
    * @return the subject
    */
   public String getSubject() {
      return subject;
   }

   /**
    * @param subject the subject to set
    */
   public void setSubject(String subject) {
      this.subject = subject;
   }

   /**
    * @return the senderName
    */
   public String getSenderName() {
      return senderName;
   }

   /**
    * @param senderName the senderName to set
    */
   public void setSenderName(String senderName) {
      this.senderName = senderName;
   }

   /**
    * @return the folderName
    */
   public String getFolderName() {
      return folderName;
   }

   /**
    * @param folderName the folderName to set
    */
   public void setFolderName(String folderName) {
      this.folderName = folderName;
   }

   /**
    * @return the fromAddress
    */
   public String getFromAddress() {
      return fromAddress;
   }

   /**
    * @param fromAddress the fromAddress to set
    */
   public void setFromAddress(String fromAddress) {
      this.fromAddress = fromAddress;
   }

   /**
    * @return the receivedTime
    */
   public long getReceivedTime() {
      return receivedTime;
   }

   /**
    * @param receivedTime the receivedTime to set
    */
   public void setReceivedTime(long receivedTime) {
      this.receivedTime = receivedTime;
   }

   /**
    * @return the accountID
    */
   public long getAccountID() {
      return accountID;
   }

   /**
    * @param accountID the accountID to set
    */
   public void setAccountID(long accountID) {
      this.accountID = accountID;
   }

   /**
    * @return the folderId
    */
   public long getFolderId() {
      return folderId;
   }

   /**
    * @param folderId the folderId to set
    */
   public void setFolderId(long folderId) {
      this.folderId = folderId;
   }

   /**
    * @return the senderZuid
    */
   public String getSenderZuid() {
      return senderZuid;
   }

   /**
    * @param senderZuid the senderZuid to set
    */
   public void setSenderZuid(String senderZuid) {
      this.senderZuid = senderZuid;
   }


}
