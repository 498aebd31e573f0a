/*
 * Shows one help-desk ticket as a scrolling list of its conversations and lets the user reply,
 * comment, edit a draft, close the ticket, change its priority, delete comments and open
 * attachments. The ticket arrives as JSON in the fragment arguments. Two view models backed by the
 * shared repository load the ticket fields, blueprint flag, conversation pages and thread details
 * as LiveData, and each observer pushes the results into the conversation adapter. A floating
 * action button expands into a small menu whose entries start the reply activity for a result.
 * Actions that change the ticket set a flag, kept across recreation, that the host can read
 * through shouldNotifyList.
 */
package com.zoho.deskportalsdk.android.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.android.activity.DeskAttchmentsPagerActivity;
import com.zoho.deskportalsdk.android.activity.DeskTicketReplyActivity;
import com.zoho.deskportalsdk.android.adapter.DeskLoadmoreAdapter;
import com.zoho.deskportalsdk.android.adapter.DeskTicketDetailsConversationAdapter;
import com.zoho.deskportalsdk.android.contract.DeskTicketContract;
import com.zoho.deskportalsdk.android.model.DeskAttachment;
import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.network.DeskAttachmentResponse;
import com.zoho.deskportalsdk.android.network.DeskStatusMappingResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketConversationResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketConversationsResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketDetailResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketFieldResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketThreadResponse;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;
import com.zoho.deskportalsdk.android.util.DeskFragmentInteraction;
import com.zoho.deskportalsdk.android.util.DeskUtil;
import com.zoho.deskportalsdk.android.viewmodel.DeskNewTicketViewModel;
import com.zoho.deskportalsdk.android.viewmodel.DeskTicketConversationsViewModel;

import java.util.ArrayList;
import java.util.List;

public class DeskTicketDetailsFragment extends DeskBaseFragment implements
        DeskTicketContract.ThreadData {


    /**
     * Argument key for the ticket id, read back in onCreate and used for conversation and detail
     * requests.
     */
    private static final String TICKET_ID_KEY = "ticketId";
    /**
     * Argument key for the whole ticket serialized with Gson, so the fragment can rebuild the
     * DeskTicketResponse without a network call.
     */
    private static final String THREAD_RESPONSE = "threadResponse";
    /**
     * Passed to the reply activity both as a conversation type and as an event type, so 0 means a
     * reply in one slot and a plain (non-edit) event in the other.
     */
    private static final int REPLY = 0;
    /**
     * Conversation type for a comment; the comment button sends COMMENT as the type and REPLY (0)
     * as the event type.
     */
    private static final int COMMENT = 1;
    private View rootView;
    private String mTicketId;
    /**
     * Ticket rebuilt from the arguments; its id, department id, status and priority feed the
     * close, field and priority requests, and its status is overwritten locally after a successful
     * close.
     */
    private DeskTicketResponse mTicketDetailsResponse;
    private DeskRecyclerViewScrollListener mConversationScrollListener;
    private DeskTicketConversationsViewModel ticketDetailsViewModel;
    private DeskTicketDetailsConversationAdapter mConversationAdapter;
    private RecyclerView mConversationRecyclerView;
    /**
     * Conversations of the latest loaded page, replaced on each response; findIsDraft and
     * threadReply scan it for the first entry of type "thread".
     */
    private List<DeskTicketConversationResponse> conversationResponseList = new ArrayList<>();
    private View progressbar;
    private DeskNewTicketViewModel newTicketViewModel;
    private DeskTicketDetailResponse mDetailsResponse;
    /**
     * Set once any action changes the ticket (close, priority update, successful reply result);
     * saved in onSaveInstanceState and restored in onCreate so it survives recreation.
     */
    private boolean notifyList = false;
    /**
     * True when the ticket's current status maps to "closed"; while true the close button is not
     * offered when the menu opens.
     */
    private boolean isClosed;
    /**
     * Name of the status that the status field maps to "closed", sent when closing the ticket.
     */
    private String closedStatus;
    /**
     * Set from the ticket details; when true the close button is not offered, like a closed
     * ticket.
     */
    private boolean hasBluePrint=false;
    /**
     * List index of the first "thread" conversation, found by findIsDraft and passed to the reply
     * activity when editing a draft.
     */
    private int position;
    /**
     * Whether the first thread in the list is a draft; chooses between edit and reply for the main
     * menu entry.
     */
    private boolean isDraft;
    private boolean isLoadingNeeded;

    public DeskTicketDetailsFragment() {
    }

    /**
     * Set Bundle Argument to fetch Conversations.
     * Constructs a new instance from Desk ticket Response.
     *
     * @param deskTicketResponse {@link DeskTicketResponse} object of the ticket
     * @return {@link DeskTicketDetailsFragment} instance
     */

    public static DeskTicketDetailsFragment newInstance(DeskTicketResponse deskTicketResponse) {
        // Both the id and the full ticket JSON go into the arguments so they survive fragment
        // recreation; onCreate reads them back with the same keys.
        Bundle bundle = new Bundle();
        bundle.putString(TICKET_ID_KEY, deskTicketResponse.getId());
        Gson gson = new Gson();
        String ticketResponse = gson.toJson(deskTicketResponse);
        bundle.putString(THREAD_RESPONSE, ticketResponse);
        DeskTicketDetailsFragment deskTicketDetailsFragment = new DeskTicketDetailsFragment();
        deskTicketDetailsFragment.setArguments(bundle);
        return deskTicketDetailsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated fragment has saved state, so notifyList keeps its earlier value; a new
        // one starts at false.
        if (savedInstanceState != null) {
            notifyList = savedInstanceState.getBoolean("notifyList");
        }
        // Relies on arguments set by newInstance; both keys must be present for the id and the
        // Gson rebuild below.
        Bundle bundle = getArguments();
        mTicketId = bundle.getString(TICKET_ID_KEY);
        mTicketDetailsResponse = new Gson().fromJson(bundle.getString(THREAD_RESPONSE), DeskTicketResponse.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_desk_ticket_details, container, false);
        mErrorLayout = rootView.findViewById(R.id.desk_tickets_empty_view);

        // One vertical list holds the ticket header and the conversations; the adapter gets this
        // fragment as its ThreadData callback for thread, attachment, draft, comment and priority
        // actions.
        mConversationRecyclerView = rootView.findViewById(R.id.ticets_conversation_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                RecyclerView.VERTICAL, false);
        mConversationRecyclerView.setLayoutManager(layoutManager);
        mConversationAdapter = new DeskTicketDetailsConversationAdapter(getContext(), this, mConversationRecyclerView, new DeskLoadmoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the next page starting one past the loaded count, for example 20
                // conversations loaded gives from = 21.
                loadConversation((conversationResponseList.size() + 1));
            }
        });

        mConversationRecyclerView.setAdapter(mConversationAdapter);

        // The scroll listener controls the main floating button; it stays hidden until a
        // conversation page arrives and canShow(true) is called.
        mConversationScrollListener = new DeskRecyclerViewScrollListener((FloatingActionButton) rootView.findViewById(R.id.fab1),false
                );

        mConversationRecyclerView.setOnScrollListener(mConversationScrollListener);
        rootView.findViewById(R.id.fab1).setVisibility(View.GONE);
        // The main button toggles the action menu: if the reply button is already shown the menu
        // collapses, otherwise the labels, backdrop and reply and comment buttons appear and the
        // icon swaps to a close icon.
        rootView.findViewById(R.id.fab1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null && getActivity().getCurrentFocus() != null)
                    getActivity().getCurrentFocus().clearFocus();

                // The close entry is made visible only for an open ticket without a blueprint;
                // when the menu is collapsing, dismissOption hides it again straight away.
                if (!isClosed && !hasBluePrint) {
                    rootView.findViewById(R.id.fab4).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.fab4_text).setVisibility(View.VISIBLE);
                }
                // Refreshes isDraft from the current list before choosing the edit or reply icon
                // and label, so the menu matches the latest page.
                findIsDraft();
                if (isDraft) {
                    ((FloatingActionButton) rootView.findViewById(R.id.fab2)).setImageResource(R.drawable.ic_edit);
                    ((TextView) rootView.findViewById(R.id.fab2_text)).setText(R.string.desk_library_thread_option_edit);
                } else {
                    ((FloatingActionButton) rootView.findViewById(R.id.fab2)).setImageResource(R.drawable.ic_desk_reply);
                    ((TextView) rootView.findViewById(R.id.fab2_text)).setText(R.string.desk_library_thread_Option_Reply);
                }
                // Uses the visibility of the reply button as the menu's open or closed state; no
                // separate flag is kept.
                if (rootView.findViewById(R.id.fab2).isShown()) {
                    dismissOption(rootView);
                } else {
                    ((FloatingActionButton) rootView.findViewById(R.id.fab1)).hide();
                    ((FloatingActionButton) rootView.findViewById(R.id.fab1)).setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.desk_ic_close_black_24dp));
                    ((FloatingActionButton) rootView.findViewById(R.id.fab1)).show();
                    rootView.findViewById(R.id.fab3_text).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.fab2_text).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.desk_sdk_fab_wrapper).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.fab2).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.fab3).setVisibility(View.VISIBLE);
                }
            }
        });

        // The backdrop covers the screen while the menu is open, so tapping outside the buttons
        // collapses it.
        rootView.findViewById(R.id.desk_sdk_fab_wrapper).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissOption(rootView);
            }
        });

        // Button and label share each action, so tapping either one has the same effect.
        rootView.findViewById(R.id.fab2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                threadReply();
            }
        });

        rootView.findViewById(R.id.fab2_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                threadReply();
            }
        });

        // Comment with no particular thread: COMMENT as the conversation type and REPLY as the
        // event type.
        rootView.findViewById(R.id.fab3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callReply(COMMENT, REPLY);
            }
        });

        rootView.findViewById(R.id.fab3_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callReply(COMMENT, REPLY);
            }
        });

        rootView.findViewById(R.id.fab4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeTicket();
            }
        });

        rootView.findViewById(R.id.fab4_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeTicket();
            }
        });

        // The progress bar stays visible until the first field or conversation response hides it;
        // retry shows it again.
        progressbar = rootView.findViewById(R.id.ticket_details_progressbar);

        return rootView;
    }

    /**
     * Asks for confirmation, then closes the ticket with the closedStatus found from the status
     * field mapping.
     */
    private void closeTicket() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // A second builder with the dark dialog style replaces the default one when the app uses a
        // dark theme.
        if(DeskUtil.isDarkTheme(getContext())){
            builder = new AlertDialog.Builder(getActivity(), R.style.desk_AlertDialog_Dark);
        }
        builder.setMessage(getString(R.string.desk_library_alert_msg_close_ticket));
        builder.setPositiveButton(getString(R.string.desk_library_alert_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The observer is tied to the fragment's lifecycle, so a result that arrives after
                // the fragment is destroyed is not delivered.
                newTicketViewModel.closeTicket(mTicketDetailsResponse.getId(), closedStatus).observe(DeskTicketDetailsFragment.this, new Observer<DeskModelWrapper<Boolean>>() {
                    @Override
                    public void onChanged(DeskModelWrapper<Boolean> booleanDeskModelWrapper) {
                        // Success requires a non-null wrapper holding true; any other result shows
                        // the failure toast and leaves the state alone.
                        if (booleanDeskModelWrapper != null && booleanDeskModelWrapper.getData()) {
                            checkAndNotifyList();
                            Toast.makeText(getContext(), R.string.desk_library_msg_close_ticket_success, Toast.LENGTH_SHORT).show();
                            // Updates the local ticket status so the adapter redraws the header as
                            // closed without reloading, and isClosed keeps the close entry hidden
                            // from then on.
                            mTicketDetailsResponse.setStatus(closedStatus);
                            mConversationAdapter.notifyDataSetChanged();
                            dismissOption(rootView);
                            isClosed = true;
                        } else {
                            Toast.makeText(getContext(), R.string.desk_library_msg_close_ticket_failed, Toast.LENGTH_SHORT).show();
                        }
                    }
                });


            }
        });
        // Cancel does nothing beyond the dialog dismissing itself.
        builder.setNegativeButton(getString(R.string.desk_library_community_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                return;
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Replies to or edits the first "thread" conversation in the list; when the list is empty or
     * has no thread, opens a generic reply instead.
     */
    private void threadReply() {
        if (conversationResponseList.size() > 0) {
            int index = 0;
            for (DeskTicketConversationResponse deskTicketConversationResponse : conversationResponseList) {
                // A draft thread opens the reply screen in edit mode (event type 1) with its list
                // index; otherwise a normal reply (event type 0) at position 0.
                if (deskTicketConversationResponse.getType().equals("thread")) {
                    if (isDraft)
                        callReply(deskTicketConversationResponse, REPLY, 1, position);
                    else
                        callReply(deskTicketConversationResponse, REPLY, 0, 0);
                    // Stopping at the first thread leaves index below the list size, so the
                    // generic fallback below is skipped.
                    break;
                } else {
                    index++;
                }
            }
            // index only reaches the list size when no entry was a thread, for example three
            // comments give index 3 = size 3.
            if (index == conversationResponseList.size()) {
                callReply(REPLY,0);
            }
        } else {
            callReply(REPLY, 0);
        }
    }

    /**
     * Restores the collapsed menu: reply icon on the main button and every secondary button, label
     * and the backdrop hidden.
     */
    private void dismissOption(View rootview) {

        ((FloatingActionButton) rootview.findViewById(R.id.fab1)).hide();
        ((FloatingActionButton) rootview.findViewById(R.id.fab1)).setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_desk_reply));
        ((FloatingActionButton) rootview.findViewById(R.id.fab1)).show();
        rootview.findViewById(R.id.fab4_text).setVisibility(View.GONE);
        rootview.findViewById(R.id.fab3_text).setVisibility(View.GONE);
        rootview.findViewById(R.id.fab2_text).setVisibility(View.GONE);
        rootview.findViewById(R.id.desk_sdk_fab_wrapper).setVisibility(View.GONE);
        rootview.findViewById(R.id.fab2).setVisibility(View.GONE);
        rootview.findViewById(R.id.fab3).setVisibility(View.GONE);
        rootview.findViewById(R.id.fab4).setVisibility(View.GONE);
    }

    /**
     * Requests conversations from the given offset, 1 for the first page, and applies the response
     * to the list, floating button and error view.
     */
    private void loadConversation(int from) {
        ticketDetailsViewModel.getConversationList(mTicketId, from).observe(this, new Observer<DeskModelWrapper<DeskTicketConversationsResponse>>() {
            @Override
            public void onChanged(DeskModelWrapper<DeskTicketConversationsResponse> deskTicketConversationsResponses) {
                // The UI update runs later through the list view's message queue instead of
                // directly inside the LiveData callback.
                mConversationRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        progressbar.setVisibility(View.GONE);
                        mConversationRecyclerView.setVisibility(View.VISIBLE);
                        // Load-more is closed off first; it is turned back on only if the response
                        // says more pages exist.
                        mConversationAdapter.setLoadMoreFinished();
                        mConversationAdapter.setHasLoadMoreData(false);
                        // The toolbar progress stays visible while the response is still being
                        // fetched in the background.
                        if (getActivity() instanceof DeskFragmentInteraction)
                            ((DeskFragmentInteraction) getActivity()).showHideToolbarProgress(deskTicketConversationsResponses.getData() != null && deskTicketConversationsResponses.getData().isBgFetching(), true);

                        // Whether the page has any conversations decides, on error, if the list is
                        // hidden and how handleError presents the error.
                        boolean hasContent = false;
                        if (deskTicketConversationsResponses != null && deskTicketConversationsResponses.getData() != null) {

                            hasContent = deskTicketConversationsResponses.getData().getData().size() > 0;
                            mConversationAdapter.setHasLoadMoreData(deskTicketConversationsResponses.getData().hasLoadMore());
                            conversationResponseList = deskTicketConversationsResponses.getData().getData();
                            // Only the first page tells the adapter whether the first thread is
                            // shown while a background fetch runs.
                            if (from == 1){
                                mConversationAdapter.setFirstThreadToShow(deskTicketConversationsResponses.getData().isBgFetching());
                            }
                            mConversationAdapter.setConversationList(conversationResponseList);
                            // Recomputes the first thread and its draft state for the new list, so
                            // the menu and threadReply use current data.
                            findIsDraft();
                            // The main floating button appears only once some conversation data
                            // has arrived.
                            mConversationScrollListener.canShow(true);
                            rootView.findViewById(R.id.fab1).setVisibility(View.VISIBLE);

                        }
                        // Data and an error can arrive together; the list stays visible when there
                        // is content and the error is shown alongside it.
                        if (deskTicketConversationsResponses != null && deskTicketConversationsResponses.getErrorModel() != null) {
                            if(!hasContent) mConversationRecyclerView.setVisibility(View.GONE);
                            // serverMsgResource is set before handleError so the base fragment can
                            // use the conversation failure message.
                            serverMsgResource = R.string.desk_library_msg_conversation_failed;
                            DeskTicketDetailsFragment.this.handleError(deskTicketConversationsResponses.getErrorModel(), hasContent);
                        }


                    }
                });

            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both view models are scoped to this fragment and initialised with the repository built
        // from the application context, so the fragment itself is not held by it.
        DeskBaseRepository deskBaseRepository = DeskBaseRepository.getInstance(getContext().getApplicationContext());
        ticketDetailsViewModel = new ViewModelProvider(this).get(DeskTicketConversationsViewModel.class);
        ticketDetailsViewModel.init(deskBaseRepository);
        newTicketViewModel = new ViewModelProvider(this).get(DeskNewTicketViewModel.class);
        newTicketViewModel.init(deskBaseRepository);
        // Ticket fields and details load as soon as the view models exist; nothing else starts a
        // field request except retry.
        fetchAndObserverTicketsFields();
    }

    /**
     * Finds the first "thread" conversation and records whether it is a draft and its index; if
     * none exists both fields keep their earlier values.
     */
    private void findIsDraft() {
        for (int i = 0; i < conversationResponseList.size(); i++) {
            DeskTicketConversationResponse deskTicketConversationResponse = conversationResponseList.get(i);
            if ("thread".equals(deskTicketConversationResponse.getType())) {
                // The cast relies on every entry of type "thread" being a
                // DeskTicketThreadResponse.
                isDraft = ((DeskTicketThreadResponse) deskTicketConversationResponse).isDraft();
                position = i;
                break;
            }
        }
    }

    @Override
    public void getThread(final int listPosition, final int position, final String ticketId, final String threadId) {
        ticketDetailsViewModel.getThreadDetails(ticketId, threadId).observe(this, new Observer<DeskModelWrapper<DeskTicketThreadResponse>>() {
            @Override
            public void onChanged(DeskModelWrapper<DeskTicketThreadResponse> deskTicketThreadResponseDeskModelWrapper) {
                if (deskTicketThreadResponseDeskModelWrapper != null && deskTicketThreadResponseDeskModelWrapper.getData() != null) {
                    // The adapter's existing entry is updated in place instead of replaced, so its
                    // other fields and display state stay as they were.
                    DeskTicketThreadResponse deskTicketThreadResponse = (DeskTicketThreadResponse) mConversationAdapter.getDeskTicketConversationResponse().get(listPosition);
                    deskTicketThreadResponse.setContent(deskTicketThreadResponseDeskModelWrapper.getData().getContent());
                    deskTicketThreadResponse.setHasAttach(deskTicketThreadResponseDeskModelWrapper.getData().hasAttach());
                    deskTicketThreadResponse.setAttachment(deskTicketThreadResponseDeskModelWrapper.getData().getAttachment());
                    // The row change is posted to the list view, so it is applied through the
                    // view's message queue instead of inside the observer.
                    mConversationRecyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            mConversationAdapter.notifyItemChanged(position);
                        }
                    });
                } else if (deskTicketThreadResponseDeskModelWrapper != null && deskTicketThreadResponseDeskModelWrapper.getErrorModel() != null)
                    DeskTicketDetailsFragment.this.handleError(deskTicketThreadResponseDeskModelWrapper.getErrorModel(), true);
            }
        });

    }

    @Override
    public void getAttachment(ArrayList<DeskAttachmentResponse> deskAttachmentResponseList, String ticketId, String threadId, int selectedPos, int conversationType) {
        Intent intent = new Intent(getContext(), DeskAttchmentsPagerActivity.class);
        intent.putExtra("attachmentId1", Long.valueOf(ticketId));
        intent.putExtra("attachmentId2", Long.valueOf(threadId));
        intent.putExtra("attachmentType", conversationType);
        intent.putParcelableArrayListExtra(getString(R.string.desk_library_community_topic_attachment_data), deskAttachmentResponseList);
        intent.putExtra(getString(R.string.desk_library_community_topic_attachment_selected_pos), selectedPos);
        startActivity(intent);
    }

    @Override
    public void deleteComment(final String ticketId, final String commentId, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if(DeskUtil.isDarkTheme(getContext())){
            builder = new AlertDialog.Builder(getActivity(), R.style.desk_AlertDialog_Dark);
        }
        builder.setMessage(getString(R.string.desk_library_alert_msg_delete_comment));
        builder.setPositiveButton(getString(R.string.desk_library_alert_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ticketDetailsViewModel.deleteComment(ticketId, commentId).observe(DeskTicketDetailsFragment.this, new Observer<DeskModelWrapper<Boolean>>() {
                    @Override
                    public void onChanged(DeskModelWrapper<Boolean> booleanDeskModelWrapper) {
                        // An error goes to handleError; otherwise true from the server removes the
                        // comment locally.
                        if (booleanDeskModelWrapper.getErrorModel() != null) {
                            serverMsgResource = R.string.desk_library_msg_comment_add_success;
                            DeskTicketDetailsFragment.this.handleError(booleanDeskModelWrapper.getErrorModel(), true);
                        } else if (booleanDeskModelWrapper.getData()) {
                            // The adapter rows run one ahead of its data list, so removing data
                            // index i updates rows from i + 1, for example index 2 removes row 3.
                            mConversationAdapter.getDeskTicketConversationResponse().remove(position);
                            mConversationAdapter.notifyItemRemoved(position + 1);
                            mConversationAdapter.notifyItemRangeChanged(position + 1, mConversationAdapter.getDeskTicketConversationResponse().size());
                            Toast.makeText(getContext(), R.string.desk_library_msg_comment_delete_success, Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }
        });
        builder.setNegativeButton(getString(R.string.desk_library_community_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                return;
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    @Override
    public void sendDraft(String ticketId, String threadId, String updateContent, List<DeskAttachment> deskAttachmentList, int position) {
        if (updateContent == null) {
            getThreadContent(position, ticketId, threadId);
        } else {
            sendDraftDetails(ticketId, threadId, updateContent, deskAttachmentList, position);
        }
    }

    /**
     * Fetches the stored draft and turns each attachment response into a DeskAttachment with name,
     * size as a string and id before sending.
     */
    private void getThreadContent(final int position, final String ticketId, final String threadId) {

        ticketDetailsViewModel.getThreadDetails(ticketId, threadId).observe(this, new Observer<DeskModelWrapper<DeskTicketThreadResponse>>() {
            @Override
            public void onChanged(DeskModelWrapper<DeskTicketThreadResponse> deskTicketThreadResponseDeskModelWrapper) {
                if (deskTicketThreadResponseDeskModelWrapper != null && deskTicketThreadResponseDeskModelWrapper.getData() != null) {
                    List<DeskAttachment> deskAttachmentList = new ArrayList<>();
                    for (DeskAttachmentResponse deskAttachmentResponse : deskTicketThreadResponseDeskModelWrapper.getData().getAttachment()) {
                        DeskAttachment deskAttachment = new DeskAttachment();
                        deskAttachment.setName(deskAttachmentResponse.getName());
                        deskAttachment.setSize(String.valueOf(deskAttachmentResponse.getSize()));
                        deskAttachment.setId(deskAttachmentResponse.getId());
                        deskAttachmentList.add(deskAttachment);
                    }
                    sendDraftDetails(ticketId, threadId, deskTicketThreadResponseDeskModelWrapper.getData().getContent(), deskAttachmentList, position);
                } else if (deskTicketThreadResponseDeskModelWrapper != null && deskTicketThreadResponseDeskModelWrapper.getErrorModel() != null)
                    DeskTicketDetailsFragment.this.handleError(deskTicketThreadResponseDeskModelWrapper.getErrorModel(), true);
            }
        });
    }

    /**
     * On success the returned thread is marked as a shown thread and replaces the draft at the top
     * of the list.
     */
    private void sendDraftDetails(String ticketId, String threadId, String updateContent, List<DeskAttachment> deskAttachmentList, final int position) {
        ticketDetailsViewModel.sendDraft(ticketId, threadId, updateContent, deskAttachmentList).observe(this, new Observer<DeskModelWrapper<DeskTicketThreadResponse>>() {
            @Override
            public void onChanged(DeskModelWrapper<DeskTicketThreadResponse> deskTicketThreadResponseDeskModelWrapper) {
                if (deskTicketThreadResponseDeskModelWrapper.getErrorModel() != null) {
                    DeskTicketDetailsFragment.this.handleError(deskTicketThreadResponseDeskModelWrapper.getErrorModel(), true);
                } else if (deskTicketThreadResponseDeskModelWrapper.getData() != null) {
                    deskTicketThreadResponseDeskModelWrapper.getData().setType("thread");
                    deskTicketThreadResponseDeskModelWrapper.getData().setShowing(true);
                    // position here is an adapter row, so the data entry removed is position - 1,
                    // the same one-row offset that deleteComment applies the other way.
                    mConversationAdapter.getDeskTicketConversationResponse().remove(position - 1);
                    mConversationAdapter.notifyItemRemoved(position);
                    // The published thread goes to data index 0, which is adapter row 1, just
                    // below the first row.
                    mConversationAdapter.getDeskTicketConversationResponse().add(0, deskTicketThreadResponseDeskModelWrapper.getData());
                    mConversationAdapter.notifyItemInserted(1);
                    Toast.makeText(getContext(), "Thread updated", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void callReply(DeskTicketConversationResponse deskTicketConversationResponse, int type, int eventType, int position) {
        Intent ticketReplyIntent = new Intent(getActivity(), DeskTicketReplyActivity.class);
        Gson gson = new Gson();
        String conversation = gson.toJson(deskTicketConversationResponse);
        ticketReplyIntent.putExtra("ticketId", mTicketDetailsResponse.getId());
        ticketReplyIntent.putExtra("conversation", conversation);
        ticketReplyIntent.putExtra("conversationType", type);
        ticketReplyIntent.putExtra("eventType", eventType);
        ticketReplyIntent.putExtra("position", position);
        startActivityForResult(ticketReplyIntent, 1);
    }

    @Override
    public void callReply(int type,int eventType) {
        Intent ticketReplyIntent = new Intent(getActivity(), DeskTicketReplyActivity.class);
        Gson gson = new Gson();
        DeskTicketThreadResponse deskTicketResponse =new DeskTicketThreadResponse();
        deskTicketResponse.setId("firstThread");
        deskTicketResponse.setContent(" ");
        String conversation = gson.toJson(deskTicketResponse);
        ticketReplyIntent.putExtra("conversation", conversation);
        ticketReplyIntent.putExtra("ticketId", mTicketDetailsResponse.getId());
        ticketReplyIntent.putExtra("conversationType", type);
        ticketReplyIntent.putExtra("eventType", eventType);
        startActivityForResult(ticketReplyIntent, 1);
    }

    @Override
    public void updatePriority(String ticketId, String priorityId, final TextView priority) {
        LiveData<DeskModelWrapper<Boolean>> newTicket = newTicketViewModel.updatePriority(ticketId, priorityId);
        newTicket.observe(this, new Observer<DeskModelWrapper<Boolean>>() {
            @Override
            public void onChanged(DeskModelWrapper<Boolean> booleanDeskModelWrapper) {
                if (booleanDeskModelWrapper.getErrorModel() != null) {
                    priority.setText(mTicketDetailsResponse.getPriority());
                    serverMsgResource = R.string.desk_library_msg_priority_update_failed;
                    DeskTicketDetailsFragment.this.handleError(booleanDeskModelWrapper.getErrorModel(),true);
                } else if (booleanDeskModelWrapper.getData()) {
                    checkAndNotifyList();
                    Toast.makeText(getContext(), R.string.desk_library_msg_priority_update_success, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            checkAndNotifyList();
            mConversationAdapter.onActivityResult(requestCode, resultCode, data);
        }
        dismissOption(rootView);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("notifyList", notifyList);
    }

    @Override
    protected void retry() {
        progressbar.setVisibility(View.VISIBLE);
        mErrorLayout.setVisibility(View.GONE);
        fetchAndObserverTicketsFields();
        loadConversation(1);
    }

    private void checkAndNotifyList() {
        notifyList = true;
    }

    /**
     * Lets callers know whether this screen changed the ticket since it was created, including
     * changes made before a recreation.
     */
    public boolean shouldNotifyList() {
        return notifyList;
    }

    /**
     * Loads the ticket details (for the blueprint flag) and the department's ticket fields, then
     * derives closedStatus and isClosed from the status field.
     */
    private void fetchAndObserverTicketsFields() {

        LiveData<DeskTicketDetailResponse> deskTicketDetailsLiveData = ticketDetailsViewModel.getTicketDetails(mTicketId);
        // When the view model returns a LiveData that already has an observer, no second one is
        // added, so repeated calls from retry do not double-deliver results.
        if (!deskTicketDetailsLiveData.hasObservers()) {
            deskTicketDetailsLiveData.observe(this, new Observer<DeskTicketDetailResponse>() {
                @Override
                public void onChanged(DeskTicketDetailResponse deskTicketDetailResponse) {
                    if (deskTicketDetailResponse != null) {
                        hasBluePrint=deskTicketDetailResponse.hasBlueprint();
                    }
                }
            });
        }

        // The department id from the ticket must parse as a long, or Long.valueOf throws before
        // any request is made.
        MutableLiveData<DeskModelWrapper<ArrayList<DeskTicketFieldResponse>>> newTicket = newTicketViewModel.getTicketsFieldsList(Long.valueOf(mTicketDetailsResponse.getDepartmentId()));
        if (!newTicket.hasObservers()) {
            newTicket.observe(this, new Observer<DeskModelWrapper<ArrayList<DeskTicketFieldResponse>>>() {
                @Override
                public void onChanged(DeskModelWrapper<ArrayList<DeskTicketFieldResponse>> ticketsFields) {
                    progressbar.setVisibility(View.GONE);
                    mConversationRecyclerView.setVisibility(View.VISIBLE);
                    // With field data the adapter gets the fields and the ticket and is told a
                    // floating button exists; without data it still gets the ticket for the
                    // header.
                    if (ticketsFields.getData()!=null) {
                        mConversationAdapter.setDeskTicketFieldResponses(ticketsFields.getData());
                        mConversationAdapter.hasFab(true);
                        mConversationAdapter.setTicketDetails(mTicketDetailsResponse);
                        for (DeskTicketFieldResponse deskTicketFieldResponse : ticketsFields.getData()) {
                            // Scans only the field named "status"; for each mapping, a "closed"
                            // mapping value sets closedStatus, and the mapping whose name equals
                            // the ticket's status sets isClosed.
                            if (deskTicketFieldResponse.getName().equals("status")) {
                                for (DeskStatusMappingResponse deskStatusMappingResponse : deskTicketFieldResponse.getStatusMapping()) {
                                    if (deskStatusMappingResponse.getMappingValue().equalsIgnoreCase("closed")) {
                                        // If more than one mapping is "closed", the last one in
                                        // the list wins.
                                        closedStatus = deskStatusMappingResponse.getName();
                                    }
                                    if (deskStatusMappingResponse.getName().equals(mTicketDetailsResponse.getStatus())) {
                                        // For example, a ticket in a status whose mapping value is
                                        // "Closed" gets isClosed true, because the match ignores
                                        // case.
                                        isClosed = deskStatusMappingResponse.getMappingValue().equalsIgnoreCase("closed");
                                    }
                                }
                            }
                        }
                    } else {
                        mConversationAdapter.setTicketDetails(mTicketDetailsResponse);
                    }
                }
            });
        }
    }
}
