/*
 * Lists the visitor's chats in a RecyclerView backed by the chats list. loadChats rebuilds that
 * list from the conversations table ordered by TIME descending, turning each CHATID into a chat
 * through LiveChatUtil.getChat. The list reloads on every resume and on each "receivelivechat"
 * local broadcast. The receiver is registered in onResume and removed in onPause, so updates
 * arrive only while the fragment is resumed. Tapping a row starts ChatActivity with the chat's
 * chid as "chid", and an empty list shows the empty-state view.
 */
package com.zoho.livechat.android.ui.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.ui.activities.ChatActivity;
import com.zoho.livechat.android.ui.adapters.viewholder.ConversationViewHolder;
import com.zoho.livechat.android.utils.LiveChatUtil;

import java.util.ArrayList;

/**
 * The visitor's chats, newest first; a tap opens the chat. The list follows "receivelivechat"
 * broadcasts while the fragment is shown.
 */
public class ConversationFragment extends BaseFragment {

    /**
     * Told of the chat a row was tapped for.
     */
    public interface ConversationClickListener {
        void onChatClicked(SalesIQChat salesIQChat);
    }

    /**
     * Shared by the adapter and loadChats. It is cleared and refilled in place, so the adapter
     * always reads the same list object.
     */
    private final ArrayList<SalesIQChat> chats = new ArrayList<>();

    /**
     * Null until onCreateView, which is why loadChats checks it before notifying.
     */
    private RecyclerView.Adapter<ConversationViewHolder> adapter;

    private View emptyView;

    /**
     * Passed to each view holder. It opens ChatActivity for the tapped chat.
     */
    private final ConversationClickListener clickListener = new ConversationClickListener() {
        @Override
        public void onChatClicked(SalesIQChat salesIQChat) {
            Intent intent = new Intent(getActivity(), ChatActivity.class);
            intent.putExtra("chid", salesIQChat.getChid());
            startActivity(intent);
        }
    };

    private final BroadcastReceiver chatReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadChats();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.siq_fragment_conversation, container, false);
        RecyclerView list = rootView.findViewById(R.id.siq_conversation_list);
        // May be absent from the layout, which loadChats allows for with its null check.
        emptyView = rootView.findViewById(R.id.siq_articles_emptystate);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RecyclerView.Adapter<ConversationViewHolder>() {
            @NonNull
            @Override
            public ConversationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.siq_item_conversation, parent, false);
                return new ConversationViewHolder(view, clickListener);
            }

            @Override
            public void onBindViewHolder(@NonNull ConversationViewHolder holder, int position) {
                // Rows are bound straight from the shared list, so they show whatever the last
                // loadChats produced.
                holder.render(chats.get(position));
            }

            @Override
            public int getItemCount() {
                return chats.size();
            }
        };
        list.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads before registering, so changes made while paused show up even though no
        // broadcast was heard.
        loadChats();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(chatReceiver, new IntentFilter("receivelivechat"));
    }

    @Override
    public void onPause() {
        // Unregistered before super.onPause, matching the registration in onResume.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(chatReceiver);
        super.onPause();
    }

    private void loadChats() {
        // Each load starts from an empty list. If a read fails midway, the rows read so far are
        // kept.
        chats.clear();
        Cursor cursor = null;
        try {
            // Reads only the CHATID column, newest TIME first. The full chat comes from
            // LiveChatUtil.getChat.
            cursor = CursorUtility.INSTANCE.executeQuery("SIQ_CONVERSATIONS", new String[]{"CHATID"}, null, null, null, null, "TIME DESC", null);
            while (cursor != null && cursor.moveToNext()) {
                SalesIQChat chat = LiveChatUtil.getChat(cursor.getString(0));
                // Ids that give no chat are skipped, so the list can be shorter than the table.
                if (chat != null) {
                    chats.add(chat);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closed in finally so a failing read never leaks the cursor.
            if (cursor != null) {
                cursor.close();
            }
        }
        if (adapter != null) {
            // Redraws all rows, since the whole list was replaced.
            adapter.notifyDataSetChanged();
        }
        if (emptyView != null) {
            // The empty state follows the list size after every load, including a load that
            // failed.
            emptyView.setVisibility(chats.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
