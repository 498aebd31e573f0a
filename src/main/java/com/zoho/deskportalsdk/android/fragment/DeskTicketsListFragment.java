/*
 * Lists the user's tickets in a paged RecyclerView and passes a tapped ticket to the host
 * activity. onCreateView builds the list and adapter, then onActivityCreated creates the ticket
 * view model and calls initFetch, which requests the first page and observes the result. Each
 * emission hides the loader, fills the adapter or hides the list, and sends any error to the base
 * class's handleError. The load-more listener and an OK activity result also request tickets but
 * ignore the returned LiveData, leaving display to the observer set in initFetch.
 */
package com.zoho.deskportalsdk.android.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.android.adapter.DeskLoadmoreAdapter;
import com.zoho.deskportalsdk.android.adapter.DeskTicketsListAdapter;
import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.network.DeskTicketResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketsResponse;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;
import com.zoho.deskportalsdk.android.util.DeskFragmentInteraction;
import com.zoho.deskportalsdk.android.viewmodel.DeskNewTicketViewModel;

import java.util.List;

/**
 * This class represents a tickets list fragment.
 */
public class DeskTicketsListFragment extends DeskBaseFragment {

    private RecyclerView mTicketsList;
    private DeskTicketsListAdapter mTicketsListAdapter;
    private DeskNewTicketViewModel newTicketViewModel;
    private DeskBaseRepository repository;
    private View mProgressBar;
    private boolean isFromSavedInstanceState = false;

    /**
     * Each item view carries its DeskTicketResponse as its tag; taps are ignored if the host does
     * not implement DeskFragmentInteraction.
     */
    private View.OnClickListener mTicketsListClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (getActivity() instanceof DeskFragmentInteraction) {
                ((DeskFragmentInteraction) getActivity()).onTicketItemSelected((DeskTicketResponse) v.getTag());
            }
        }
    };

    /* Pagination */
    private DeskLoadmoreAdapter.OnLoadMoreListener loadMoreListener = new DeskLoadmoreAdapter.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            //fetch list
            newTicketViewModel.getTicketsList(mTicketsListAdapter.getData().size() + 1, false);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_desk_tickets_list, container, false);
        mProgressBar = view.findViewById(R.id.desk_tickets_list_loader);
        mErrorLayout = view.findViewById(R.id.desk_tickets_empty_view);
        emptyMsgResource = R.string.desk_library_no_data_msg_tickets;
        mTicketsList = (RecyclerView) view.findViewById(R.id.desk_tickets_list);
        mTicketsList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives the RecyclerView and the load-more listener so it can request the
        // next page itself.
        mTicketsListAdapter = new DeskTicketsListAdapter(getContext(), mTicketsList, loadMoreListener);
        mTicketsListAdapter.setOnItemClickListener(mTicketsListClickListener);
        mTicketsList.setAdapter(mTicketsListAdapter);
        isFromSavedInstanceState = savedInstanceState != null;
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        repository = DeskBaseRepository.getInstance(getContext().getApplicationContext());
        newTicketViewModel = new ViewModelProvider(this).get(DeskNewTicketViewModel.class);
        newTicketViewModel.init(repository);
        // Runs only after the view model is initialised, since initFetch uses it at once.
        initFetch();
    }

    /**
     * Fetch ticket list from the api call
     */
    private void initFetch() {
        LiveData<DeskModelWrapper<DeskTicketsResponse>> response = newTicketViewModel.getTicketsList(1, true);
        // The request is still made, but if the returned LiveData already has an observer, as
        // after a retry that gets the same instance, no second observer is added, so each emission
        // is handled once.
        if (response.hasObservers()) {
            return;
        }
        response.observe(this, new Observer<DeskModelWrapper<DeskTicketsResponse>>() {
            @Override
            public void onChanged(DeskModelWrapper<DeskTicketsResponse> wrapper) {
                mProgressBar.setVisibility(View.GONE);
                mTicketsListAdapter.setLoadMoreFinished();
                boolean ticketsExists = false;
                // Set before the error check below, so the ticket-failure message is in place
                // whenever handleError runs.
                serverMsgResource = R.string.desk_library_msg_ticket_failed;
                if (wrapper != null && wrapper.getData() != null) {
                    ((DeskFragmentInteraction) getActivity()).showHideToolbarProgress((wrapper.getData() != null && wrapper.getData().isBackgroundFetching()), false);
                    List<DeskTicketResponse> data = wrapper.getData().getData();
                    // A non-empty list replaces the adapter's data and shows the list; an empty
                    // one hides it.
                    if (data.size() > 0) {
                        ticketsExists = true;
                        mTicketsListAdapter.getSize();
                        mTicketsListAdapter.setHasLoadMoreData(wrapper.getData().hasLoadMoreData());
                        mTicketsListAdapter.setData(data);
                        mTicketsList.setVisibility(View.VISIBLE);
                    } else {
                        mTicketsList.setVisibility(View.GONE);
                    }
                } else {
                    mTicketsList.setVisibility(View.GONE);
                }
                // Errors are handled even when tickets arrived; ticketsExists tells handleError
                // whether a list is already on screen.
                if (wrapper != null && wrapper.getErrorModel() != null) {
                    handleError(wrapper.getErrorModel(), ticketsExists);
                }
            }
        });
    }

    @Override
    protected void retry() {
        // Hides the error view and shows the loader before requesting the first page again.
        mErrorLayout.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        initFetch();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code counts; an OK result reloads page one with the same flag as the first
        // fetch.
        if (resultCode == Activity.RESULT_OK) {
            newTicketViewModel.getTicketsList(1, true);
        }
    }
}
