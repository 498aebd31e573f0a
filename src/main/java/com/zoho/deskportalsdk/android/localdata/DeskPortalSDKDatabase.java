/*
 * Room database for the portal SDK that stores knowledge-base categories and articles, community
 * categories, tickets with their threads and comments, search history, article attachments and
 * departments. Callers reach it through one lazily built static instance. Besides handing out a
 * DAO per table, it holds the sync logic: server category trees are flattened into lists, records
 * are stamped with their owner ids, and the results go to each DAO's sync or insert method. Read
 * helpers gather DAO results into HashMaps or response wrappers. Schemas from version 1 upward
 * reach version 4 through three chained migrations.
 */
package com.zoho.deskportalsdk.android.localdata;

import android.content.Context;
import android.text.TextUtils;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zoho.deskportalsdk.android.entity.DeskSearchHistoryEntity;
import com.zoho.deskportalsdk.android.network.DeskAttachmentResponse;
import com.zoho.deskportalsdk.android.network.DeskCategoryResponse;
import com.zoho.deskportalsdk.android.network.DeskCommunityResponse;
import com.zoho.deskportalsdk.android.network.DeskSolutionResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketCommentResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketConversationResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketConversationsResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketThreadResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketsResponse;
import com.zoho.deskportalsdk.android.util.DeskUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class DeskPortalSDKDatabase extends RoomDatabase {
    /**
     * Process-wide singleton shared by every caller; it is set only by getInMemoryDatabase and
     * cleared by destroyInstance.
     */
    private static DeskPortalSDKDatabase instance;

    /**
     * Upgrades version 1 to 2 by adding two nullable text columns to KBCategoryDetails and
     * dropping the old Departments table. Room checks the resulting schema against the entities,
     * so these columns must match the entity definitions.
     */
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE  KBCategoryDetails ADD COLUMN logoUrl TEXT");
            database.execSQL("ALTER TABLE  KBCategoryDetails ADD COLUMN description TEXT");
            database.execSQL("DROP TABLE  Departments");
        }
    };

    /**
     * Adds isFollowing with NOT NULL and default 0, so rows that existed before the upgrade read
     * as not followed.
     */
    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE  DeskCommunityCategory ADD COLUMN isFollowing INTEGER NOT NULL default 0");
        }
    };

    /**
     * Recreates the Departments table that MIGRATION_1_2 dropped, now with a new column set, so
     * upgrades from version 1 or 2 end with the same table as fresh installs.
     */
    static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE  Departments(_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, photoURL TEXT,portalName TEXT,name TEXT,description TEXT,departmentId INTEGER NOT NULL)");
        }
    };
    public abstract DeskKBCategoryDAO deskKBDAO();
    public abstract DeskKBArticleDAO deskKBArticleDAO();
    public abstract DeskCommunityCategoryDAO deskCommunityCategoryDAO();
    public abstract DeskTicketDAO deskTicketDAO();
    public abstract DeskTicketThreadDAO deskTicketThreadDAO();
    public abstract DeskTicketCommentDAO deskTicketCommentDAO();
    public abstract DeskSearchHistoryDAO deskSearchHistoryDAO();
    public abstract DeskArticleAttachmentsDAO deskArticleAttachmentsDAO();
    public abstract DeskDepartmentDAO deskDepartmentDAO();

    /**
     * Despite the name, Room.databaseBuilder with a file name builds a file-backed database called
     * DeskPortalDB.db. The application context keeps the singleton from holding an Activity.
     * allowMainThreadQueries lets every helper below run on the UI thread, and the three
     * migrations chain 1→2→3→4.
     */
    public static DeskPortalSDKDatabase getInMemoryDatabase(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(),
                    DeskPortalSDKDatabase.class, "DeskPortalDB.db").allowMainThreadQueries()
                    .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4)
                    .build();
        }
        return instance;
    }

    /**
     * Only drops the static reference; the next getInMemoryDatabase call builds a fresh instance.
     */
    public static void destroyInstance() {
        instance = null;
    }

    public void syncKBCategories(ArrayList<DeskCategoryResponse> categList) {
        // The stored list must be read before kbCategorySync replaces it, because
        // dropDisabledCategoryArticles compares the old ids with the new ones.
        List<DeskCategoryResponse> dbCategList = deskKBDAO().getAllKBCategories();//Getting existing categories from db
        // The server tree is flattened depth first into one list, and categories whose nested
        // article total is zero are left out. Those left-out categories then count as missing, so
        // their stored articles are deleted too.
        categList = addChildrenCategories(categList, new ArrayList <DeskCategoryResponse>());
        deskKBDAO().kbCategorySync(categList);
        dropDisabledCategoryArticles(dbCategList, categList);
    }

    /**
     * Appends each category before its children (pre-order) into the accumulator categList and
     * returns that same list. A category is skipped when its count, nested counts included, is not
     * positive, but its children are still visited.
     */
    private ArrayList<DeskCategoryResponse> addChildrenCategories(List<DeskCategoryResponse> childCategList, ArrayList<DeskCategoryResponse> categList) {
        for(DeskCategoryResponse categ : childCategList) {
            int articlesCount = categ.getArticlesCount();
            if(categ.getChildCategoryList() != null && !categ.getChildCategoryList().isEmpty()) {
                articlesCount = getNestedArticlesCount(categ.getCategoryName(), categ.getChildCategoryList(), categ.getArticlesCount());
            }
            if(articlesCount > 0) {
                categList.add(categ);
            }
            if(categ.getChildCategoryList() != null && !categ.getChildCategoryList().isEmpty()) {
                addChildrenCategories(categ.getChildCategoryList(), categList);
            }
        }
        return categList;
    }

    /**
     * Only compared against zero by addChildrenCategories. Example: a parent with 0 articles and
     * one leaf child with 3 gives 0 + 3 = 3, so the parent is kept.
     */
    private int getNestedArticlesCount(String currentcateName, List<DeskCategoryResponse> childCategList, int currentArticlesSize) {
        int articlesCount = currentArticlesSize;
        for(DeskCategoryResponse categ : childCategList) {
            if(categ.getChildCategoryList() != null && !categ.getChildCategoryList().isEmpty()) {
                articlesCount += getNestedArticlesCount(categ.getCategoryName(), categ.getChildCategoryList(), categ.getArticlesCount());
            }
            articlesCount += categ.getArticlesCount();
        }
        return articlesCount;
    }

    /**
     * Keys are added only for non-empty results, so a missing key means no rows rather than null.
     * An empty map means the category has neither subcategories nor articles stored.
     */
    public HashMap getCategoryAndSolutionList(long categoryId) {
        List<DeskCategoryResponse> categoryList = deskKBDAO().getKBCategories(categoryId);
        List<DeskSolutionResponse> solutionList = deskKBArticleDAO().getKBArticles(categoryId);
        HashMap map = new HashMap();
        if(categoryList != null && categoryList.size() > 0)
            map.put("categoryList", categoryList);
        if(solutionList != null && solutionList.size() > 0)
            map.put("solutionList", solutionList);

        return map;
    }

    /**
     * The early return fires only when subCategId is a positive number and categId is empty.
     * Long.valueOf runs only on a non-empty subCategId and throws on non-numeric text. With no
     * categId the whole list is synced; otherwise only the matching top-level category and its
     * subtree are synced.
     */
    public void syncCommunityCategories(List<DeskCommunityResponse> communityList, String categId, String subCategId) {
        if(!(TextUtils.isEmpty(subCategId) || ((!TextUtils.isEmpty(subCategId)) && (Long.valueOf(subCategId) <= 0)) || !TextUtils.isEmpty(categId)))
            return;

        if(TextUtils.isEmpty(categId)) {
            syncCommunityCategories(communityList);
        } else {
            for(DeskCommunityResponse category : communityList) {
                if(categId.equals(String.valueOf(category.getId()))) {
                    ArrayList<DeskCommunityResponse> categoryList = new ArrayList<DeskCommunityResponse>();
                    categoryList.add(category);
                    syncCommunityCategories(categoryList);
                    break;
                }
            }
        }
    }

    /**
     * Flattens the tree and replaces the stored community categories through
     * communityCategorySync.
     */
    private void syncCommunityCategories(List<DeskCommunityResponse> communityList) {
        ArrayList<DeskCommunityResponse> allCategoryList = addCommunityChildrenCategories(communityList, new ArrayList<DeskCommunityResponse>());
        deskCommunityCategoryDAO().communityCategorySync(allCategoryList);
    }

    /**
     * Pre-order flattening that keeps every node. Each node's subForumCount is set to the number
     * of its direct children only, 0 when the child list is null or empty.
     */
    private ArrayList<DeskCommunityResponse> addCommunityChildrenCategories(List<DeskCommunityResponse> childCategList, ArrayList<DeskCommunityResponse> communityList) {
        for(DeskCommunityResponse communityResponse : childCategList) {
            communityResponse.setSubForumCount((communityResponse.getChildCategoryList() != null && communityResponse.getChildCategoryList().size() > 0 ? communityResponse.getChildCategoryList().size() : 0));
            communityList.add(communityResponse);
            if(communityResponse.getChildCategoryList() != null && !communityResponse.getChildCategoryList().isEmpty()) {
                addCommunityChildrenCategories(communityResponse.getChildCategoryList(), communityList);
            }
        }
        return communityList;
    }

    /**
     * Every conversation is stamped with ticketId and split by type. Anything that is not a thread
     * must be a comment, or the cast fails. When from is 1, the ticket's stored threads and
     * comments are replaced (delete then insert). Any other value appends, for example for a
     * further page.
     */
    public void insertTicketConversations(long ticketId, int from, ArrayList<DeskTicketConversationResponse> conversationList) {
        ArrayList<DeskTicketThreadResponse> threadList = new ArrayList<DeskTicketThreadResponse>();
        ArrayList<DeskTicketCommentResponse> commentList = new ArrayList<DeskTicketCommentResponse>();
        for(int rang = 0; rang < conversationList.size(); rang++) {
            DeskTicketConversationResponse conversation = conversationList.get(rang);
            conversation.setTicketId(ticketId);
            if(conversation instanceof DeskTicketThreadResponse) {
                threadList.add((DeskTicketThreadResponse) conversation);
            } else {
                commentList.add((DeskTicketCommentResponse) conversation);
            }
        }

        if(from == 1) {
            deskTicketThreadDAO().ticketThreadsSync(ticketId, threadList);
            deskTicketCommentDAO().ticketCommentsSync(ticketId, commentList);
        } else {
            deskTicketThreadDAO().insertTicketThreads(threadList);
            deskTicketCommentDAO().insertTicketComments(commentList);
        }
    }

    public DeskTicketsResponse getTicketsList() {
        DeskTicketsResponse ticketsResponse = new DeskTicketsResponse();
        ticketsResponse.setData(deskTicketDAO().getTickets());
        return ticketsResponse;
    }
    /**
     * Threads and comments come from separate tables and are merged back into one timeline by
     * formConversations.
     */
    public DeskTicketConversationsResponse getTicketConversations(long ticketId) {
        DeskTicketConversationsResponse ticketConversResponse = new DeskTicketConversationsResponse();
        ArrayList<DeskTicketConversationResponse> conversList = formConversations(deskTicketThreadDAO().getTicketThreads(ticketId), deskTicketCommentDAO().getTicketComments(ticketId));
        ticketConversResponse.setData(conversList);
        return ticketConversResponse;
    }

    /**
     * The stored row must exist: its rowId, ticketId and type are copied onto the incoming thread
     * so the update hits the same row and keeps those local values. The id string is parsed with
     * Long.valueOf.
     */
    public void updateTicketThread(DeskTicketThreadResponse thread) {
        DeskTicketThreadResponse oldThread = deskTicketThreadDAO().getTicketThread(Long.valueOf(thread.getId()));
        thread.setRowId(oldThread.getRowId());
        thread.setTicketId(oldThread.getTicketId());
        thread.setType(oldThread.getType());
        deskTicketThreadDAO().updateTicketThread(thread);
    }

    /**
     * Same pattern as updateTicketThread: copying rowId and ticketId from the stored comment makes
     * the update target the existing row.
     */
    public void updateTicketComment(DeskTicketCommentResponse comment) {
        DeskTicketCommentResponse oldComment = deskTicketCommentDAO().getTicketComment(Long.valueOf(comment.getId()));
        comment.setRowId(oldComment.getRowId());
        comment.setTicketId(oldComment.getTicketId());
        deskTicketCommentDAO().updateTicketComment(comment);
    }

    /**
     * Merge that only works when both lists run newest first. A comment's time is its modified
     * time, or its commented time when modified is empty. Example: threads at 100 and 50, comments
     * at 120, 80 and 30 give c120, t100, c80, t50, then c30 from the tail loop.
     */
    private ArrayList<DeskTicketConversationResponse> formConversations(List<DeskTicketThreadResponse> threadList, List<DeskTicketCommentResponse> commentList) {
        ArrayList<DeskTicketConversationResponse> conversList = new ArrayList<DeskTicketConversationResponse>();
        int lastIndex = 0;
        for(DeskTicketThreadResponse thread : threadList) {
            long threadTime = DeskUtil.convertTimeToLong(thread.getCreatedTime());
            // Counts the comments taken before this thread, so the next thread resumes scanning
            // after them.
            int arrayLastIndex = lastIndex;
            for(int index = lastIndex; index<commentList.size(); index++) {
                DeskTicketCommentResponse comment = commentList.get(index);
                if(DeskUtil.convertTimeToLong(TextUtils.isEmpty(comment.getModifiedTime()) ? comment.getCommentedTime() : comment.getModifiedTime()) <= threadTime) {
                    // The first comment that is not newer than this thread ends the scan, because
                    // every later comment is older still.
                    break;
                } else {
                    conversList.add(comment);
                    arrayLastIndex++;
                }
            }
            conversList.add(thread);
            lastIndex = arrayLastIndex;
        }
        // Comments older than the last thread are still unplaced here and are appended in their
        // order.
        if(lastIndex < commentList.size()) {
            for(int index = lastIndex; index < commentList.size(); index++) {
                conversList.add(commentList.get(index));
            }
        }

        return conversList;
    }

    /**
     * Stamps each attachment with solutionId before articleAttachmentsSync replaces that article's
     * stored attachments.
     */
    public void syncArticleAttachments(ArrayList<DeskAttachmentResponse> attachmentList, long solutionId) {
        ArrayList<DeskAttachmentResponse> localDbAttachessList = new ArrayList<DeskAttachmentResponse>();
        for(DeskAttachmentResponse attachment : attachmentList) {
            attachment.setArticleId(solutionId);
            localDbAttachessList.add(attachment);
        }
        deskArticleAttachmentsDAO().articleAttachmentsSync(solutionId, localDbAttachessList);
    }

    /**
     * Each keyword in the caller's array is rewritten in place as a %keyword% LIKE pattern with
     * single quotes removed. The DAO overload is chosen by count, and five or more keywords use
     * only the first five. A null or empty array yields an empty map.
     */
    public HashMap getRelatedArticles(String[] keywordList, long categoryId) {
        HashMap map = new HashMap();
        List<DeskSolutionResponse> solutionList = new ArrayList<DeskSolutionResponse>();
        if(keywordList != null && keywordList.length > 0) {
            for(int rang = 0;rang < keywordList.length; rang++) {
                keywordList[rang] = "%" + keywordList[rang].replace("'","") + "%";
            }
            switch (keywordList.length) {
                case 1: solutionList = deskKBArticleDAO().getRelatedArticles(categoryId, keywordList[0]);
                    break;
                case 2: solutionList = deskKBArticleDAO().getRelatedArticles(categoryId, keywordList[0], keywordList[1]);
                    break;
                case 3: solutionList = deskKBArticleDAO().getRelatedArticles(categoryId, keywordList[0], keywordList[1], keywordList[2]);
                    break;
                case 4: solutionList = deskKBArticleDAO().getRelatedArticles(categoryId, keywordList[0], keywordList[1], keywordList[2], keywordList[3]);
                    break;
                default: solutionList = deskKBArticleDAO().getRelatedArticles(categoryId, keywordList[0], keywordList[1], keywordList[2], keywordList[3], keywordList[4]);
                    break;
            }
        }
        if(solutionList != null && !solutionList.isEmpty()) {
            map.put("solutionList", solutionList);
        }
        return map;

    }
    /**
     * Article and search-history matches are always looked up. Parent and child category matches
     * are added only when isSearchPng is true. Each key appears only for a non-empty result.
     */
    public HashMap searchSuggestion(String searchKey, boolean isSearchPng) {
        searchKey = "%" + searchKey + "%";
        HashMap outputList = new HashMap();
        List<DeskSolutionResponse> solutionList = deskKBArticleDAO().searchArticles(searchKey);
        List<DeskSearchHistoryEntity> suggestionList = deskSearchHistoryDAO().searchSearchHistory(searchKey);
        if(isSearchPng) {
            List<DeskCategoryResponse> categoryList = deskKBDAO().searchKBParentCategories(searchKey);
            List<DeskCategoryResponse> subCategoryList = deskKBDAO().searchKBChildCategories(searchKey);
            if(categoryList != null && !categoryList.isEmpty()) {
                outputList.put("categoryList", categoryList);
            }
            if(subCategoryList != null && !subCategoryList.isEmpty()) {
                outputList.put("subcategoryList", subCategoryList);
            }
        }
        if(suggestionList != null && !suggestionList.isEmpty()) {
            outputList.put("suggestList", suggestionList);
        }
        if(solutionList != null && !solutionList.isEmpty()) {
            outputList.put("solutionList", solutionList);
        }
        return outputList;
    }

    /**
     * Returns the DAO's update count when the article is already stored, otherwise inserts it and
     * returns 0. So 0 can mean either an insert or an update that changed nothing.
     */
    public int updateKBArticle(DeskSolutionResponse solution) {
        DeskSolutionResponse localSolution = deskKBArticleDAO().getKBArticle(solution.getId());
        if(localSolution != null) {
            solution.setRowId(localSolution.getRowId());
            return deskKBArticleDAO().updateKBArticle(solution);
        } else {
            deskKBArticleDAO().insertKBArticle(solution);
            return 0;
        }
    }

    /**
     * The stored article must exist. The matching counter rises by one and the marker records the
     * vote, and the whole row is written back.
     */
    public void updateArticleVoteCount(long articleId,  boolean isLike) {
        DeskSolutionResponse solution = deskKBArticleDAO().getKBArticle(articleId);
        // 1 marks a like, 2 a dislike
        int like_dislike;
        if(isLike) {
            like_dislike = 1;
            solution.setLikeCount(solution.getLikeCount() + 1);
        } else {
            like_dislike = 2;
            solution.setDislikeCount(solution.getDislikeCount() + 1);
        }
        solution.setLikeOrDislike(like_dislike);
        deskKBArticleDAO().updateKBArticle(solution);
    }
    /**
     * Only type 1 deletes anything; any other value leaves tickets untouched.
     */
    public void clearTickets(int type) {
        if(type == 1) {
            deskTicketDAO().deleteTicketsList();
        }
    }

    /**
     * A category is left out when it has subforums but none of them is public, or when it is
     * locked. All other categories are returned in DAO order.
     */
    public ArrayList<DeskCommunityResponse> getCreateTopicCommunityList(long categoryId) {
        List<DeskCommunityResponse> categoryList = deskCommunityCategoryDAO().getCommunityCategories(categoryId);
        ArrayList<DeskCommunityResponse> managePostForumList = new ArrayList<DeskCommunityResponse>();
        for (DeskCommunityResponse category : categoryList) {
            int subForumCount = deskCommunityCategoryDAO().getCountOfCategory(category.getId());//To get Forums and Subforum
            int publicSubCategoriesCount = deskCommunityCategoryDAO().getCountOfPublicCategory(category.getId());// To get Public forum and Subforum

            if (publicSubCategoriesCount <= 0 && subForumCount > 0) {
                continue;
            } else {
                if(!category.isLocked()) {
                    managePostForumList.add(category);
                }
            }
        }
        return managePostForumList;
    }

    /**
     * Clears eight tables, one DAO call each.
     */
    public void deleteAllData() {
        deskKBDAO().deleteKBCategories();
        deskKBArticleDAO().deleteKBArticles();
        deskCommunityCategoryDAO().deleteCommunityCategories();
        deskTicketDAO().deleteTicketsList();
        deskTicketThreadDAO().deleteTicketThreads();
        deskTicketCommentDAO().deleteTicketComments();
        deskSearchHistoryDAO().deleteSearchHistory();
        deskArticleAttachmentsDAO().deleteArticleAttachments();
    }

    /**
     * Walks up the parent ids until a category with no positive parent, and returns that root.
     * Example: 30 → 20 → 10, whose parent is 0, returns 10.
     */
    public long getParentCategId(long categId) {
        long parentCategId = deskKBDAO().getParentCategId(categId);
        return parentCategId <= 0 ? categId : getParentCategId(parentCategId);
    }


    /**
     * Compares old and new category ids with a nested loop. Every stored category whose id is
     * absent from the new list has its articles deleted, while the category rows themselves are
     * left to kbCategorySync.
     */
    public void dropDisabledCategoryArticles(List<DeskCategoryResponse> dbCategList, List<DeskCategoryResponse> newCategorList) {
        ArrayList<DeskCategoryResponse> dbValuesUnAvailableInServer = new ArrayList<DeskCategoryResponse>();
        for(DeskCategoryResponse existCateg : dbCategList) {
            boolean isContains = false;
            for(int rang = 0; rang < newCategorList.size(); rang++) {
                if(existCateg.getCategoryId() == newCategorList.get(rang).getCategoryId()) {
                    isContains = true;
                    break;
                }
            }
            if(!isContains) {
                dbValuesUnAvailableInServer.add(existCateg);
            }
        }
        for(DeskCategoryResponse disableSol : dbValuesUnAvailableInServer) {
            deskKBArticleDAO().deleteKBArticles(disableSol.getCategoryId());
        }

    }

    /**
     * Parses the id, loads the stored ticket, which must exist, and writes it back with the new
     * priority.
     */
    public void updateTicketPriority(String ticketId, String priority) {
        DeskTicketResponse ticket = deskTicketDAO().getTicket(Long.valueOf(ticketId));
        ticket.setPriority(priority);
        deskTicketDAO().updateTicket(ticket);
    }

    /**
     * Same load-modify-update sequence as updateTicketPriority, for the status field.
     */
    public void updateTicketStatus(String ticketId, String status) {
        DeskTicketResponse ticket = deskTicketDAO().getTicket(Long.valueOf(ticketId));
        ticket.setStatus(status);
        deskTicketDAO().updateTicket(ticket);
    }

    /**
     * The stored category must exist. Only isFollowing changes before the full row is updated.
     */
    public void updateCommunityCategoryIsFollowing(long categId, boolean isFollowing) {
        DeskCommunityResponse category = deskCommunityCategoryDAO().getCommunityCategory(categId);
        category.setIsFollowing(isFollowing);
        deskCommunityCategoryDAO().updateCategory(category);
    }

    public DeskCommunityResponse getCommunityCategoryDetails(long categId) {
        return deskCommunityCategoryDAO().getCommunityCategory(categId);
    }

}
