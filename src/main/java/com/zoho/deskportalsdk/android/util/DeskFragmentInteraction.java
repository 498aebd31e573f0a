/*
 * Declares the callbacks that the host of the SDK's fragments implements. Through them, list
 * screens report selections and request navigation or toolbar progress without knowing the host's
 * type. onCommunityTopicItemSelected has two overloads: one carries the full topic context, and
 * the other carries only the ID and the event source.
 */
package com.zoho.deskportalsdk.android.util;

import androidx.fragment.app.Fragment;

import com.zoho.deskportalsdk.android.network.DeskTicketResponse;

public interface DeskFragmentInteraction {
    void onHelpCenterCategoryItemSelected(String title, long categoryId);
    void onHelpCenterArticleItemSelected(long articleId, String articleTitle, ZDeskEvents.SourceOfTheEvent sourceOfTheEvent);
    void onCommunityCategoryItemSelected(long categoryId, String categoryName, int postCount, int allowed_types, boolean isLocked);
    void onCommunitySubCategoryItemSelected(long subCategoryId, String subCategoryName, int postCount);
    void onCommunityTopicItemSelected(long topicId, boolean isLocked, long category_id, long sub_category_id, String type, ZDeskEvents.SourceOfTheEvent sourceOfTheEvent);
    void onCommunityTopicItemSelected(long id, ZDeskEvents.SourceOfTheEvent sourceOfTheEvent);
    void onTicketItemSelected(DeskTicketResponse ticket);
    void showHideToolbarProgress(boolean isVisible, boolean isAsync);
    void openCommunityTopics(long categoryId, String categoryName, int postCount, int allowedTypes, boolean isLocked);
    void openHelpcenterSubCategory(String title, long categoryId);
    boolean isInTop(Fragment fragment);
}
