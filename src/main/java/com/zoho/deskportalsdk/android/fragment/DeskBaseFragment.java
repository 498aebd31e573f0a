/*
 * Shared base for the portal's fragments, turning failures into either an inline error layout or a
 * short toast. A subclass assigns mErrorLayout from its inflated view, may set the two message
 * resources, and passes error models to handleError. The retry button that handleError wires calls
 * back into the subclass's retry. A nested scroll listener hides a floating action button while a
 * list scrolls and shows it again once scrolling stops. triggerAnEvent forwards event details to
 * the SDK singleton.
 */
package com.zoho.deskportalsdk.android.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.ZohoDeskPortalSDK;
import com.zoho.deskportalsdk.android.model.DeskErrorModel;
import com.zoho.deskportalsdk.android.util.ZDeskEvents;

public abstract class DeskBaseFragment extends Fragment {

    /**
     * Must be assigned by the subclass before handleError can show anything inline; while it is
     * null, a call with showToast false does nothing at all.
     */
    protected View mErrorLayout;

    /**
     * Invoked from the retry button that handleError wires on the error layout; the subclass is
     * expected to reload its data here.
     */
    protected abstract void retry();

    /*To set any existing error msg resource from library*/
    protected int emptyMsgResource = -1;
    /**
     * -1 means "not set": handleError then falls back to the library's default no-data or
     * server-error string.
     */
    protected int serverMsgResource = -1;


    /**
     * With showToast false and a layout present, the layout is filled by error code. With
     * showToast true, only the no-network and server-error codes produce a toast, so an empty-data
     * error shows nothing. With showToast false and no layout, nothing happens.
     */
    protected void handleError(DeskErrorModel errorModel, boolean showToast) {
        if (!showToast && mErrorLayout !=null) {
            ImageView errorImage = mErrorLayout.findViewById(R.id.desk_community_error_img);
            TextView errorMessage = mErrorLayout.findViewById(R.id.desk_community_error_msg);
            errorImage.setVisibility(View.VISIBLE);
            errorMessage.setVisibility(View.VISIBLE);
            // Retry is hidden first and shown again only in the no-network branch, so a button
            // left visible by an earlier network error does not linger over an empty or server
            // error.
            mErrorLayout.findViewById(R.id.desk_community_retry).setVisibility(View.GONE);
            // The listener is assigned again on every call, replacing the one set by the previous
            // call.
            mErrorLayout.findViewById(R.id.desk_community_retry).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    retry();
                }
            });

            // 101: no network, 103: empty data
            if (101 == errorModel.getErrorCode()) {
                errorImage.setImageResource(R.drawable.ic_desk_no_network_connection);
                errorMessage.setText(R.string.DeskPortal_Error_message_noInternet);
                mErrorLayout.findViewById(R.id.desk_community_retry).setVisibility(View.VISIBLE);
            } else if (103 == errorModel.getErrorCode()) {
                errorImage.setImageResource(R.drawable.ic_desk_no_data);
                // For example, with emptyMsgResource still -1 this shows desk_library_no_data; a
                // subclass that set a community string gets that string instead.
                errorMessage.setText(emptyMsgResource == -1 ? R.string.desk_library_no_data : emptyMsgResource);
            } else {
                // Every other code, including the server-error code, lands here.
                errorImage.setImageResource(R.drawable.ic_desk_error);
                errorMessage.setText(serverMsgResource == -1 ? R.string.desk_library_server_error : serverMsgResource);
            }
            mErrorLayout.setVisibility(View.VISIBLE);
        } else if (showToast) {

            // 101: no network, 102: server error
            if (101 == errorModel.getErrorCode()) {
                Toast.makeText(getContext(), R.string.DeskPortal_Error_message_noInternet, Toast.LENGTH_SHORT).show();
            } else if (102 == errorModel.getErrorCode()) {
                Toast.makeText(getContext(), (serverMsgResource == -1 ? R.string.desk_library_server_error : serverMsgResource), Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Ties a floating action button to a RecyclerView's scrolling: it hides on downward scroll and
     * reappears when scrolling settles, if canShow allows.
     */
    protected class DeskRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
        private FloatingActionButton fab;
        private boolean canShow;

        public DeskRecyclerViewScrollListener(FloatingActionButton fab, boolean canShow) {
            this.fab = fab;
            this.canShow = canShow;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Only a positive dy (scrolling toward later items) hides the button. Scrolling back
            // up does not show it; only reaching the idle state does.
            if (dy > 0) {
                fab.hide();
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // With canShow false the button stays hidden after scrolling stops, so a button the
            // fragment keeps hidden is not revealed by scrolling.
            if (RecyclerView.SCROLL_STATE_IDLE == newState && canShow) {
                fab.show();
            }
            super.onScrollStateChanged(recyclerView, newState);
        }

        /**
         * Lets the owner change whether the button may reappear after the listener has been
         * created.
         */
        public void canShow(boolean canShow) {
            this.canShow = canShow;
        }
    }

    protected void triggerAnEvent(ZDeskEvents.ScreenName screenName, ZDeskEvents.Event event, ZDeskEvents.SourceOfTheEvent sourceOfTheEvent, ZDeskEvents.ActionName actionName, String extraDetails, String extraInfo) {
        // getActivity() must be non-null here, so this is only usable while the fragment is
        // attached.
        ZohoDeskPortalSDK.getInstance(getActivity().getApplication()).checkAndTriggerEvent(screenName, event, sourceOfTheEvent, actionName, extraDetails, extraInfo);
    }
}
