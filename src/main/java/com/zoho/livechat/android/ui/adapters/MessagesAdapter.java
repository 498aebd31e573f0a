/*
 * Shows a chat conversation from a database cursor in a RecyclerView, with one row per cursor row.
 * getItemViewType reads each row's TYPE and SENDER columns and packs a side and a message type
 * into one integer. onCreateViewHolder decodes that integer, inflates a left or right bubble frame
 * and inserts the layout for that message type. onBindViewHolder moves the shared cursor to the
 * row and to one neighbour, then groups runs of messages from the same sender by hiding repeated
 * avatars and timestamps and narrowing the gap between bubbles. The tap-selected row whose
 * timestamp is forced visible is the only state kept across binds.
 */
package com.zoho.livechat.android.ui.adapters;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.models.SalesIQMessage;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesAttachmentViewHolder;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesAudioViewHolder;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesBaseViewHolder;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesFeedbackViewHolder;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesImageViewHolder;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesInfoViewHolder;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesLocationViewHolder;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesRequestLogViewHolder;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesTextViewHolder;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesTypingViewHolder;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesWidgetArticlesViewHolder;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesWidgetCalendarViewHolder;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesWidgetHappinessRatingViewHolder;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesWidgetImageViewHolder;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesWidgetLikeRatingViewHolder;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesWidgetLinksViewHolder;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesWidgetLocationViewHolder;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesWidgetSelectionViewHolder;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesWidgetSliderViewHolder;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesWidgetStarRatingViewHolder;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesWidgetTimeslotViewHolder;
import com.zoho.livechat.android.ui.listener.MessagesItemClickListener;
import com.zoho.livechat.android.ui.listener.MessagesWidgetListener;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.MarkDownUtil;

public class MessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared by every method. Each bind and each type lookup moves it, so no code may rely on its
     * position carrying over from an earlier call.
     */
    private Cursor messagescursor;
    /**
     * Built once and handed to every image holder: memory and disk caching, EXIF orientation, and
     * RGB_565 bitmaps, which use 2 bytes per pixel instead of 4.
     */
    private DisplayImageOptions displayImageOptions;
    private SalesIQChat chat;
    private MessagesItemClickListener itemClickListener;
    /**
     * Holders take this reference when they are created, so it reaches only holders made after
     * setWidgetListener was called.
     */
    private MessagesWidgetListener widgetListener;
    /**
     * Adapter position of the row whose time the user toggled on by tapping; -1 means no row is
     * selected.
     */
    private int currenttimeposition = -1;
    /**
     * Chooses the neighbour that grouping compares against: position - 1 when true, position + 1
     * when false.
     */
    private boolean reverselayout;

    /**
     * View types are encoded as side * 100 + message type, with the side being CHAT_LEFT or
     * CHAT_RIGHT. INFO is used as a raw value, and it cannot clash with encoded types because
     * those are always 100 or more.
     */
    private static class ViewTypes {
        static final int CHAT_LEFT = 1;
        static final int CHAT_RIGHT = 2;
        static final int INFO = 3;
    }

    public MessagesAdapter(Cursor cursor, SalesIQChat chat, boolean reverselayout, MessagesItemClickListener itemClickListener) {
        messagescursor = cursor;
        this.chat = chat;
        this.itemClickListener = itemClickListener;
        this.reverselayout = reverselayout;
        displayImageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    /**
     * Call this before the list is first laid out. Holders that already exist keep the listener
     * they were built with.
     */
    public void setWidgetListener(MessagesWidgetListener widgetListener) {
        this.widgetListener = widgetListener;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view;
        // An INFO row gets its own layout without the bubble frame and skips all the decoding
        // below.
        if (viewType == ViewTypes.INFO) {
            view = inflater.inflate(R.layout.siq_item_msg_info, parent, false);
            holder = new MessagesInfoViewHolder(view);
        } else {
            // Splits the encoded type into side and message type. For example, 103 gives side 1
            // (left) and inner type 3 (image), and 201 gives side 2 (right) and inner type 1.
            int baseViewType = viewType / 100;
            int innerType = viewType % 100;
            // Any side other than CHAT_LEFT gets the right-hand frame.
            if (baseViewType == ViewTypes.CHAT_LEFT) {
                view = inflater.inflate(R.layout.siq_item_msg_base_left, parent, false);
            } else {
                view = inflater.inflate(R.layout.siq_item_msg_base_right, parent, false);
            }
            MessagesBaseViewHolder baseViewHolder;
            // Each case adds its own content layout into this container inside the frame, so all
            // message kinds share the avatar, time and margin handling in MessagesBaseViewHolder.
            RelativeLayout msgContainer = (RelativeLayout) view.findViewById(R.id.siq_msg_container);
            switch (innerType) {
                case 3: {
                    msgContainer.addView(inflater.inflate(R.layout.siq_item_msg_img, parent, false));
                    baseViewHolder = new MessagesImageViewHolder(view, chat, baseViewType == ViewTypes.CHAT_LEFT, displayImageOptions, itemClickListener);
                    break;
                }
                case 4: {
                    msgContainer.addView(inflater.inflate(R.layout.siq_item_msg_att, parent, false));
                    baseViewHolder = new MessagesAttachmentViewHolder(view, chat, baseViewType == ViewTypes.CHAT_LEFT, itemClickListener);
                    break;
                }
                case 7: {
                    msgContainer.addView(inflater.inflate(R.layout.siq_item_msg_audio, parent, false));
                    baseViewHolder = new MessagesAudioViewHolder(view, chat, baseViewType == ViewTypes.CHAT_LEFT, itemClickListener);
                    break;
                }
                case 8: {
                    msgContainer.addView(inflater.inflate(R.layout.siq_item_msg_widget_image, parent, false));
                    baseViewHolder = new MessagesWidgetImageViewHolder(view, chat, baseViewType == ViewTypes.CHAT_LEFT);
                    break;
                }
                // Paired types share one layout and holder. innerType is passed in so the holder
                // can tell the two types apart.
                case 9:
                case 13: {
                    msgContainer.addView(inflater.inflate(R.layout.siq_item_msg_widget_selection, parent, false));
                    baseViewHolder = new MessagesWidgetSelectionViewHolder(view, chat, baseViewType == ViewTypes.CHAT_LEFT, widgetListener, innerType);
                    break;
                }
                case 11: {
                    msgContainer.addView(inflater.inflate(R.layout.siq_item_msg_widget_happiness_rating, parent, false));
                    baseViewHolder = new MessagesWidgetHappinessRatingViewHolder(view, chat, baseViewType == ViewTypes.CHAT_LEFT, widgetListener);
                    break;
                }
                case 12: {
                    msgContainer.addView(inflater.inflate(R.layout.siq_item_msg_widget_like_rating, parent, false));
                    baseViewHolder = new MessagesWidgetLikeRatingViewHolder(view, chat, baseViewType == ViewTypes.CHAT_LEFT, widgetListener);
                    break;
                }
                case 15: {
                    msgContainer.addView(inflater.inflate(R.layout.siq_item_msg_widget_star_rating, parent, false));
                    baseViewHolder = new MessagesWidgetStarRatingViewHolder(view, chat, baseViewType == ViewTypes.CHAT_LEFT, widgetListener);
                    break;
                }
                case 20:
                case 21: {
                    msgContainer.addView(inflater.inflate(R.layout.siq_item_msg_widget_slider, parent, false));
                    baseViewHolder = new MessagesWidgetSliderViewHolder(view, chat, baseViewType == ViewTypes.CHAT_LEFT, widgetListener, innerType);
                    break;
                }
                case 22: {
                    msgContainer.addView(inflater.inflate(R.layout.siq_item_msg_widget_articles, parent, false));
                    baseViewHolder = new MessagesWidgetArticlesViewHolder(view, chat, baseViewType == ViewTypes.CHAT_LEFT);
                    break;
                }
                case 10: {
                    msgContainer.addView(inflater.inflate(R.layout.siq_item_msg_widget_links, parent, false));
                    baseViewHolder = new MessagesWidgetLinksViewHolder(view, chat, baseViewType == ViewTypes.CHAT_LEFT);
                    break;
                }
                case 17:
                case 18: {
                    msgContainer.addView(inflater.inflate(R.layout.siq_item_msg_widget_timeslot, parent, false));
                    baseViewHolder = new MessagesWidgetTimeslotViewHolder(view, chat, baseViewType == ViewTypes.CHAT_LEFT, widgetListener, innerType);
                    break;
                }
                case 19: {
                    msgContainer.addView(inflater.inflate(R.layout.siq_item_msg_widget_location, parent, false));
                    baseViewHolder = new MessagesWidgetLocationViewHolder(view, chat, baseViewType == ViewTypes.CHAT_LEFT, widgetListener, innerType);
                    break;
                }
                case 14:
                case 16: {
                    msgContainer.addView(inflater.inflate(R.layout.siq_item_msg_widget_calendar, parent, false));
                    baseViewHolder = new MessagesWidgetCalendarViewHolder(view, chat, baseViewType == ViewTypes.CHAT_LEFT, widgetListener, innerType);
                    break;
                }
                case 23: {
                    msgContainer.addView(inflater.inflate(R.layout.siq_item_typing, parent, false));
                    baseViewHolder = new MessagesTypingViewHolder(view, chat, baseViewType == ViewTypes.CHAT_LEFT);
                    break;
                }
                case 24: {
                    msgContainer.addView(inflater.inflate(R.layout.siq_item_msg_location, parent, false));
                    baseViewHolder = new MessagesLocationViewHolder(view, chat, baseViewType == ViewTypes.CHAT_LEFT);
                    break;
                }
                case 25: {
                    msgContainer.addView(inflater.inflate(R.layout.siq_item_msg_feedback, parent, false));
                    baseViewHolder = new MessagesFeedbackViewHolder(view, chat, baseViewType == ViewTypes.CHAT_LEFT);
                    break;
                }
                case 26: {
                    msgContainer.addView(inflater.inflate(R.layout.siq_item_msg_requestlog, parent, false));
                    baseViewHolder = new MessagesRequestLogViewHolder(view, chat, baseViewType == ViewTypes.CHAT_LEFT, itemClickListener);
                    break;
                }
                // Inner types 1 and 2, and any type not listed above, get the plain text bubble.
                default: {
                    msgContainer.addView(inflater.inflate(R.layout.siq_item_msg_text, parent, false));
                    baseViewHolder = new MessagesTextViewHolder(view, chat, baseViewType == ViewTypes.CHAT_LEFT, itemClickListener);
                }
            }
            // Every bubble holder gets the widget listener, including holders whose constructor
            // did not take it.
            baseViewHolder.setWidgetListener(widgetListener);
            holder = baseViewHolder;
        }

        return holder;
    }

    /**
     * Reads the neighbour first and the row itself last. The final moveToPosition leaves the
     * cursor on this row, so messagescursor.isFirst() in the render calls reports whether this is
     * row 0.
     */
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SalesIQMessage nextmsg = null;
        if (reverselayout) {
            // The last row has no position + 1 and row 0 has no position - 1, so nextmsg stays
            // null at one end of the list. Every grouping check below then treats that row as
            // ending its run.
            if (position != getItemCount() - 1) {
                messagescursor.moveToPosition(position + 1);
            }
            if (position != 0) {
                messagescursor.moveToPosition(position - 1);
                nextmsg = new SalesIQMessage(messagescursor);
            }
        } else {
            if (position != 0) {
                messagescursor.moveToPosition(position - 1);
            }
            if (position != getItemCount() - 1) {
                messagescursor.moveToPosition(position + 1);
                nextmsg = new SalesIQMessage(messagescursor);
            }
        }
        // Needed after the neighbour reads moved the cursor. Without it the message and isFirst()
        // would come from the wrong row.
        messagescursor.moveToPosition(position);
        final SalesIQMessage message = new SalesIQMessage(messagescursor);
        if (holder instanceof MessagesInfoViewHolder) {
            ((MessagesInfoViewHolder) holder).render(message);
        } else {
            MessagesBaseViewHolder baseViewHolder = (MessagesBaseViewHolder) holder;
            // Reset on every bind because holders are reused. A recycled holder could otherwise
            // keep an avatar state from its previous row.
            baseViewHolder.setAvatarVisibility(View.GONE);
            // Only left-side bubbles can show the avatar. INVISIBLE keeps the avatar's space so
            // consecutive bubbles from one sender stay aligned, and only the last bubble of the
            // run shows the image.
            if (LiveChatUtil.canShowOperatorImageInChat() && baseViewHolder.isLeft()) {
                if (nextmsg != null && LiveChatUtil.getString(nextmsg.getSender()).equals(message.getSender())) {
                    baseViewHolder.setAvatarVisibility(View.INVISIBLE);
                } else {
                    baseViewHolder.setAvatarVisibility(View.VISIBLE);
                }
            }
            // The time rule, in order: typing rows never show a time; the tapped row always does;
            // otherwise a row hides its time when the neighbour has the same sender. For example,
            // with three messages in a row from one sender, only the one at the end of the run
            // shows its time.
            if (holder instanceof MessagesTypingViewHolder) {
                baseViewHolder.setTimeVisibility(View.GONE);
            } else if (currenttimeposition == position) {
                baseViewHolder.setTimeVisibility(View.VISIBLE);
            } else if (nextmsg != null && LiveChatUtil.getString(nextmsg.getSender()).equals(message.getSender())) {
                baseViewHolder.setTimeVisibility(View.GONE);
            } else {
                baseViewHolder.setTimeVisibility(View.VISIBLE);
            }
            // Reads holder.getAdapterPosition() at click time rather than using the captured
            // position, because rows can move after binding while the listener stays attached.
            baseViewHolder.getMsgParentView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        showTime(holder.getAdapterPosition());
                    }
                }
            });
            // Gap after the bubble: 16dp between messages from different senders, and 4dp inside a
            // same-sender run so the run reads as one block.
            int margintop = DeviceConfig.dpToPx(16.0F);
            if (nextmsg != null && LiveChatUtil.getString(nextmsg.getSender()).equals(message.getSender())) {
                margintop = DeviceConfig.dpToPx(4.0F);
            }
            baseViewHolder.setMarginBottom(margintop);
            // Returning true consumes the long press, so the click listener above does not also
            // toggle the time.
            baseViewHolder.getMsgParentView().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    itemClickListener.onMessageLongClick(message);
                    return true;
                }
            });
            // Each message type is cast to the holder that onCreateViewHolder built for that inner
            // type. If one mapping is changed, the other must be changed to match or the cast
            // fails. For types 1 and 2, the text bubble drops its background when
            // MarkDownUtil.isLineBreak reports true for the text.
            if (message.getMtype() == 1 || message.getMtype() == 2) {
                MessagesTextViewHolder textViewHolder = (MessagesTextViewHolder) holder;
                textViewHolder.setHideBackground(MarkDownUtil.isLineBreak(message.getText()));
                textViewHolder.render(message, messagescursor.isFirst());
            } else if (message.getMtype() == 3) {
                ((MessagesImageViewHolder) holder).render(message, messagescursor.isFirst());
            } else if (message.getMtype() == 4) {
                ((MessagesAttachmentViewHolder) holder).render(message, messagescursor.isFirst());
            } else if (message.getMtype() == 7) {
                ((MessagesAudioViewHolder) holder).render(message, messagescursor.isFirst());
            } else if (message.getMtype() == 24) {
                ((MessagesLocationViewHolder) holder).render(message, messagescursor.isFirst());
            } else if (message.getMtype() == 23) {
                ((MessagesTypingViewHolder) holder).render(message, messagescursor.isFirst());
            } else if (message.getMtype() == 25) {
                ((MessagesFeedbackViewHolder) holder).render(message, messagescursor.isFirst());
            } else if (message.getMtype() == 26) {
                ((MessagesRequestLogViewHolder) holder).render(message, messagescursor.isFirst());
            } else if (message.getMtype() == 9 || message.getMtype() == 13) {
                ((MessagesWidgetSelectionViewHolder) holder).render(message, messagescursor.isFirst());
            } else if (message.getMtype() == 11) {
                ((MessagesWidgetHappinessRatingViewHolder) holder).render(message, messagescursor.isFirst());
            } else if (message.getMtype() == 12) {
                ((MessagesWidgetLikeRatingViewHolder) holder).render(message, messagescursor.isFirst());
            } else if (message.getMtype() == 15) {
                ((MessagesWidgetStarRatingViewHolder) holder).render(message, messagescursor.isFirst());
            } else if (message.getMtype() == 14 || message.getMtype() == 16) {
                ((MessagesWidgetCalendarViewHolder) holder).render(message, messagescursor.isFirst());
            } else if (message.getMtype() == 17 || message.getMtype() == 18) {
                ((MessagesWidgetTimeslotViewHolder) holder).render(message, messagescursor.isFirst());
            } else if (message.getMtype() == 19) {
                ((MessagesWidgetLocationViewHolder) holder).render(message, messagescursor.isFirst());
            } else if (message.getMtype() == 10) {
                ((MessagesWidgetLinksViewHolder) holder).render(message, messagescursor.isFirst());
            } else if (message.getMtype() == 8) {
                ((MessagesWidgetImageViewHolder) holder).render(message, messagescursor.isFirst());
            } else if (message.getMtype() == 22) {
                ((MessagesWidgetArticlesViewHolder) holder).render(message, messagescursor.isFirst());
            } else if (message.getMtype() == 20 || message.getMtype() == 21) {
                ((MessagesWidgetSliderViewHolder) holder).render(message, messagescursor.isFirst());
            }
        }
    }

    /**
     * A null cursor counts as an empty list, so the adapter can exist before any data has been
     * loaded.
     */
    public int getItemCount() {
        return messagescursor == null ? 0 : messagescursor.getCount();
    }

    /**
     * Moves the shared cursor as a side effect. For example, a row with TYPE 3 and a sender
     * starting with "$" gives 203 (image, right), and TYPE 5 gives INFO no matter who sent it.
     */
    public int getItemViewType(int position) {
        messagescursor.moveToPosition(position);
        int type = messagescursor.getInt(messagescursor.getColumnIndex("TYPE"));
        if (type == 5) {
            type = ViewTypes.INFO;
        } else {
            String sender = messagescursor.getString(messagescursor.getColumnIndex("SENDER"));
            // Type 1 is always placed on the right. Other types go on the right only when the
            // sender begins with "$", and a null sender goes on the left.
            if (type == 1 || (sender != null && sender.startsWith("$"))) {
                type += 200; //right chat bubble
            } else {
                type += 100; //left chat bubble
            }
        }
        return type;
    }

    /**
     * Swaps in the new data and redraws every row. The previous cursor is not closed here, so
     * closing it is up to the caller. Holders that already exist keep the chat they were built
     * with until they are created again.
     */
    public void changeCursor(Cursor cursor, SalesIQChat chat, boolean reverselayout) {
        messagescursor = cursor;
        this.chat = chat;
        this.reverselayout = reverselayout;
        notifyDataSetChanged();
    }

    /**
     * Stops the typing animation and releases widget image resources before a holder is reused for
     * another row.
     */
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder
    ) {
        super.onViewRecycled(holder);
        if (holder instanceof MessagesTypingViewHolder) {
            ((MessagesTypingViewHolder) holder).clearAnimation();
        } else if (holder instanceof MessagesWidgetImageViewHolder) {
            ((MessagesWidgetImageViewHolder) holder).recycle();
        }
    }

    /**
     * Toggles which row has its time pinned visible. Starting from -1, tapping row 5 pins 5 and
     * refreshes it. Tapping row 8 next pins 8 and refreshes both 8 and 5. Tapping row 8 again
     * resets to -1 and refreshes 8.
     */
    private void showTime(int position) {
        int oldposition = currenttimeposition;
        currenttimeposition = position;
        // Tapping the row that is already pinned unpins it, so a second tap hides the time again.
        if (oldposition == position) {
            currenttimeposition = -1;
        }
        // A position of -1, which the adapter reports when the holder is not currently laid out,
        // updates the field but asks for no redraw.
        if (position != -1) {
            notifyItemChanged(position);
            if (oldposition != -1) {
                notifyItemChanged(oldposition);
            }
        }
    }

}
