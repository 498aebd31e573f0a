/*
 * Declares Room access to the ArticleAttachments table, where attachment rows are stored, read and
 * deleted by article id. The sync method runs as one transaction, so a reader sees either the old
 * set of an article's attachments or the new one, never a half-written mix.
 */
package com.zoho.deskportalsdk.android.localdata;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.zoho.deskportalsdk.android.network.DeskAttachmentResponse;

import java.util.ArrayList;
import java.util.List;

@Dao
public abstract class DeskArticleAttachmentsDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertArticleAttachments(ArrayList<DeskAttachmentResponse> deskArticleAttachmentResponseArrayList);

    // Replaces the stored attachments of the article with the given list.
    @Transaction
    public void articleAttachmentsSync(long articleId, ArrayList<DeskAttachmentResponse> deskArticleAttachmentResponseArrayList) {
        // Items in the list keep their own articleId field; the articleId argument only selects
        // which rows are deleted first.
        deleteArticleAttachments(articleId);
        insertArticleAttachments(deskArticleAttachmentResponseArrayList);
    }

    @Query("DELETE FROM ArticleAttachments WHERE articleId= :articleId")
    public abstract void deleteArticleAttachments(long articleId);

    @Query("DELETE FROM ArticleAttachments")
    public abstract void deleteArticleAttachments();

    @Query("SELECT * FROM ArticleAttachments WHERE articleId=:articleId")
    public abstract List<DeskAttachmentResponse> getArticleAttchments(long articleId);
}
