package com.zoho.search.android.client.model.search.results;

/**
 * Entity class for wiki search results
 */
public class WikisResult extends AbstractSearchResult {

   /**
    * ID of wiki to which this wiki result belongs to
    */
   private String wiki_id;

   /**
    * ID of wiki category to which this wiki result belongs to
    */
   private String wiki_category_id;

   /**
    * Wiki page ID
    */
   private String page_id;

   /**
    * Position/ index for wiki result
    */
   private int position;

   /**
    * Type of this wiki result
    */
   private String type;

   /**
    * Name of the wiki page this wiki search result belongs to
    */
   private String page;

   /**
    * Name of wiki page author
    */
   private String author;

   /**
    * Wiki content time stamp
    */
   private String time;

   /**
    * Display name of author
    */
   private String authorDisplayName;

   /**
    * Package-private unlike the other fields, so classes in this package can set it directly.
    */
   long authorZUID;

   private String lastModifierDisplayName;

   /**
    * @param portalId
    * @param positionIndex
    * @param entityId
    */
   public WikisResult(String portalId, int positionIndex, String entityId) {
      super("wiki", portalId, positionIndex,
            entityId);
      // wiki_id starts as the entity ID, but setWiki_id changes only this field, not the base
      // class entity ID.
      this.wiki_id = entityId;
   }

   /**
    * @return the page_id
    */
   public String getPage_id() {
      return page_id;
   }

   /**
    * @return the type
    */
   public String getType() {
      return type;
   }

   /**
    * @param type the type to set
    */
   public void setType(String type) {
      this.type = type;
   }

   /**
    * @param page_id the page_id to set
    */
   public void setPage_id(String page_id) {
      this.page_id = page_id;
   }

   /**
    * @return the wiki_id
    */
   public String getWiki_id() {
      return wiki_id;
   }

   /**
    * @param wiki_id the wiki_id to set
    */
   public void setWiki_id(String wiki_id) {
      this.wiki_id = wiki_id;
   }

   /**
    * @return the wiki_category_id
    */
   public String getWiki_category_id() {
      return wiki_category_id;
   }

   /**
    * @param wiki_category_id the wiki_category_id to set
    */
   public void setWiki_category_id(String wiki_category_id) {
      this.wiki_category_id = wiki_category_id;
   }

   /**
    * @return the position
    */
   public int getPosition() {
      return position;
   }

   /**
    * @return the page
    */
   public String getPage() {
      return page;
   }

   /**
    * @param page the page to set
    */
   public void setPage(String page) {
      this.page = page;
   }

   /**
    * @return the author
    */
   public String getAuthor() {
      return author;
   }

   /**
    * @param author the author to set
    */
   public void setAuthor(String author) {
      this.author = author;
   }

   /**
    * @return time
    */
   public String getTime() {
      return time;
   }

   /**
    * @param time
    */
   public void setTime(String time) {
      this.time = time;
   }

   /**
    * @return the Display Name for Author
    */
   public String getAuthorDisplayName() {
      return authorDisplayName;
   }

   /**
    * @param displayName
    */
   public void setAuthorDisplayName(String displayName) {
      this.authorDisplayName = displayName;
   }


   /**
    * @return the last Modifier's Name
    */
   public String getLastModifierDisplayName() {
      return lastModifierDisplayName;
   }

   /**
    * @param lastModifierDisplayName
    */
   public void setLastModifierDisplayName(String lastModifierDisplayName) {
      this.lastModifierDisplayName = lastModifierDisplayName;
   }

   public long getAuthorZUID() {
      return authorZUID;
   }

   public void setAuthorZUID(long authorZUID) {
      this.authorZUID = authorZUID;
   }
}
