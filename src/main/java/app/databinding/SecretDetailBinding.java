/*
 * Holds references to the views of a secret's detail screen: header, notes, copy, history, tags
 * and footer cards, their texts, three lists and a SecretIconView. The subclass that finds the
 * views passes all 22 to the constructor, which stores each one in a final field, so the set of
 * views is fixed for the binding's life.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.zoho.accounts.lannovo.v2.ui.vault.base.SecretIconView;

public abstract class SecretDetailBinding extends K2.i {

    public final MaterialCardView headerCard;
    public final ImageButton backButton;
    public final TextView nameText;
    public final RecyclerView fieldList;
    public final MaterialCardView notesCard;
    public final TextView notesText;
    /**
     * Typed as plain View, so any view class the layout places there fits this field.
     */
    public final View divider;
    public final ImageButton moreButton;
    public final ConstraintLayout headerLayout;
    public final TextView headerText;
    public final TextView typeText;
    public final AppCompatTextView copyText;
    public final MaterialCardView copyCard;
    public final TextView createdText;
    /**
     * A custom view from the vault UI package; this binding sets nothing on it, so callers
     * configure it directly.
     */
    public final SecretIconView secretIcon;
    public final TextView expiryText;
    public final TextView updatedText;
    public final RecyclerView historyList;
    public final MaterialCardView historyCard;
    public final MaterialCardView tagsCard;
    public final RecyclerView tagList;
    public final MaterialCardView footerCard;

    public static final int initialFlags = 0;

    /**
     * Arguments come in the same order as the field declarations. Many share the type TextView or
     * MaterialCardView, so a subclass that swaps two of them still compiles but points a field at
     * the wrong view.
     */
    public SecretDetailBinding(
            View root,
            MaterialCardView headerCard,
            ImageButton backButton,
            TextView nameText,
            RecyclerView fieldList,
            MaterialCardView notesCard,
            TextView notesText,
            View divider,
            ImageButton moreButton,
            ConstraintLayout headerLayout,
            TextView headerText,
            TextView typeText,
            AppCompatTextView copyText,
            MaterialCardView copyCard,
            TextView createdText,
            SecretIconView secretIcon,
            TextView expiryText,
            TextView updatedText,
            RecyclerView historyList,
            MaterialCardView historyCard,
            MaterialCardView tagsCard,
            RecyclerView tagList,
            MaterialCardView footerCard) {
        // Hands null, the root view and 0 to the superclass constructor; no root field is declared
        // in this class.
        super(null, root, 0);
        this.headerCard = headerCard;
        this.backButton = backButton;
        this.nameText = nameText;
        this.fieldList = fieldList;
        this.notesCard = notesCard;
        this.notesText = notesText;
        this.divider = divider;
        this.moreButton = moreButton;
        this.headerLayout = headerLayout;
        this.headerText = headerText;
        this.typeText = typeText;
        this.copyText = copyText;
        this.copyCard = copyCard;
        this.createdText = createdText;
        this.secretIcon = secretIcon;
        this.expiryText = expiryText;
        this.updatedText = updatedText;
        this.historyList = historyList;
        this.historyCard = historyCard;
        this.tagsCard = tagsCard;
        this.tagList = tagList;
        this.footerCard = footerCard;
    }
}
