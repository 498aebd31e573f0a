/*
 * Shows a callout screen with four counts for one campaigns mailing list: active contacts,
 * campaigns sent, unsubscribers and bounces. onCreate reads the position and portal id from the
 * "bundle" extra, binds the views, and looks up the cached result view model under the service
 * "campaigns". It then sets the toolbar title, shows the loading state and, only for portal id
 * "3", asks the callout API for the list data. The callback switches between three panels by
 * visibility: the progress layout, the message layout and the card of counts. initView must run
 * before any show method, because those methods use the fields it fills.
 */
package com.zoho.searchsdk.activities.callout;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.zoho.search.android.client.ZSClientSDK;
import com.zoho.search.android.client.callout.CalloutError;
import com.zoho.search.android.client.callout.CalloutRequestCallback;
import com.zoho.search.android.client.callout.CalloutRequestParams;
import com.zoho.search.android.client.callout.CalloutResponse;
import com.zoho.search.android.client.model.callout.CampaignListCallout;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.view.ZOSToolbar;
import com.zoho.searchsdk.viewmodel.search.CampaignsResultViewModel;

public class CampaignsListCallOutActivity extends AppCompatActivity  {

    String portal;
    int position;
    CampaignsResultViewModel campaignsResultViewModel;
    ZOSTextView contactCount;
    ZOSTextView campaignCount;
    ZOSTextView unSubsCount;
    ZOSTextView bouncesCount;
    ImageView loadingImage;
    LinearLayout messageLayout;
    ImageView messageImage;
    protected ZOSTextView messageText;
    protected Button refresh;
    ZOSToolbar toolbar;
    LinearLayout progressBarLayout;
    CardView cardView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchsdk_campaign_list_callout_activity);

        // When the SDK reports screen capture as disabled, FLAG_SECURE keeps this window's
        // contents out of screenshots and the recent-apps preview.
        if(!ZohoOneSearchSDK.isScreenCaptureEnabled()){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        if(!ZohoOneSearchSDK.isScreenCaptureEnabled()){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        Intent intent = getIntent();
        // The launcher must put a Bundle under "bundle" holding "position" and "portal_id". If
        // that extra is missing, getBundleExtra returns null and the getInt call throws.
        Bundle bundle = intent.getBundleExtra("bundle");
        position = bundle.getInt("position");
        portal = bundle.getString("portal_id");
        initView();

        // The cast assumes the entry stored for "campaigns" at this portal and position is a
        // CampaignsResultViewModel; any other type throws ClassCastException.
        campaignsResultViewModel = (CampaignsResultViewModel) SearchResultsHolder.getInstance().getResult("campaigns", portal, position);

        getSupportActionBar().setTitle(campaignsResultViewModel.getListName());
        // For any portal id other than "3" no request is sent, and nothing in this class leaves
        // the loading state.
        showLoadingView();
        if(portal.equals("3")) {
            // Asks for the "Lists" module with the list key from the cached result, and passes the
            // click position along with the request.
            CalloutRequestParams campaignsCalloutRequestParams = new CalloutRequestParams.CampaignsCalloutRequestParamsBuilder().setCampaignsModule("Lists").setCampaignsListKey(campaignsResultViewModel.getListKey()).setClickPostion(position).build();
            ZSClientSDK.getCalloutAPI().fetchCalloutData(campaignsCalloutRequestParams, createRequestCallBack());
        }
    }

    /**
     * Hides the card and the message layout before showing the progress layout, so only one panel
     * is visible. It runs from onCreate and again from onCallOutRequestReady, and each call
     * restarts the rotation on the loading image.
     */
    public void showLoadingView() {
        cardView.setVisibility(View.GONE);
        messageLayout.setVisibility(View.GONE);
        progressBarLayout.setVisibility(View.VISIBLE);
        Animation rotate = AnimationUtils.loadAnimation(this, R.anim.searchsdk_rotation);
        loadingImage.startAnimation(rotate);
    }

    private void initView()
    {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        contactCount = (ZOSTextView) findViewById(R.id.contact_value);
        campaignCount = (ZOSTextView) findViewById(R.id.campaign_value);
        unSubsCount = (ZOSTextView) findViewById(R.id.unsubs_value);
        bouncesCount = (ZOSTextView) findViewById(R.id.bounce_value);
        loadingImage = (ImageView) findViewById(R.id.loading_image);
        messageLayout = (LinearLayout) findViewById(R.id.message_layout);
        messageImage = (ImageView) findViewById(R.id.image);
        messageText = (ZOSTextView) findViewById(R.id.message);
        refresh = (Button) findViewById(R.id.button);
        cardView = (CardView) findViewById(R.id.card_view);
        progressBarLayout = (LinearLayout) findViewById(R.id.progress_bar_layout);
    }

    /**
     * Builds the callback that moves the screen from loading to either the filled card or the
     * error panel.
     */
    private CalloutRequestCallback createRequestCallBack()
    {
        CalloutRequestCallback calloutRequestCallback = new CalloutRequestCallback() {
            @Override
            public void onCallOutRequestReady() {
                showLoadingView();
            }

            @Override
            public void onCalloutRequestCompleted(CalloutResponse calloutResponse) {
                // Data of any other type is ignored, so the screen stays on the loading view.
                if(calloutResponse.getCalloutData() instanceof CampaignListCallout) {
                    CampaignListCallout campaignListCallout = (CampaignListCallout) calloutResponse.getCalloutData();
                    contactCount.setText(String.valueOf(campaignListCallout.getNoOfActiveContacts()));
                    unSubsCount.setText(String.valueOf(campaignListCallout.getNoOfUnSubscribers()));
                    campaignCount.setText(String.valueOf(campaignListCallout.getSentCountCampaigns()));
                    bouncesCount.setText(String.valueOf(campaignListCallout.getNoOfBounces()));
                    // The counts are filled before the card is revealed, so the card never shows
                    // stale or empty text.
                    progressBarLayout.setVisibility(View.GONE);
                    messageLayout.setVisibility(View.GONE);
                    cardView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCalloutRequestError(CalloutError calloutError) {
                showErrorView();
            }
        };
        return calloutRequestCallback;
    }

    /**
     * The panel shown depends on connectivity at the moment of failure. With no internet it shows
     * the no-internet image and text and hides the refresh button. Otherwise it shows the generic
     * error and the refresh button.
     */
    public void showErrorView() {
        progressBarLayout.setVisibility(View.GONE);
        cardView.setVisibility(View.GONE);
        messageLayout.setVisibility(View.VISIBLE);
        if (!NetworkUtil.isInternetAvailable(this)) {
            messageText.setText(R.string.searchsdk_error_no_internet_available);
            messageImage.setImageResource(R.drawable.searchsdk_no_internet);
            refresh.setVisibility(View.GONE);
        } else {
            messageImage.setImageResource(R.drawable.searchsdk_unkown_error);
            messageText.setText(R.string.searchsdk_error_unable_to_process);
            refresh.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onSupportNavigateUp(){
        onBackPressed();
        return true;
    }
}
