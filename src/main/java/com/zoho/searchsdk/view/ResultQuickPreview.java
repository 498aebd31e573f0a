/*
 * Builds and shows a small popup dialog for one cached search result, with a detail view at the
 * top and a row of action buttons chosen by service below it. The constructor looks up the result
 * by service, portal and position, then builds the dialog and its detail view. Callers set the x
 * and y anchor and then call showPreview, which adds actions by service string, positions the
 * window and shows it. Most action clicks hand off to an intent helper or the clipboard, close the
 * dialog and record an analytics event, while the overflow button opens a BottomActionDialog for
 * the same result.
 */
package com.zoho.searchsdk.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.analytics.ActionContext;
import com.zoho.searchsdk.analytics.EventTracker;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.listeners.actionListner.MailActionListner;
import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.DeviceUtils;
import com.zoho.searchsdk.util.IntentActionHandler;
import com.zoho.searchsdk.util.UnitUtils;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.searchsdk.viewmodel.search.CampaignsResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ConnectResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ContactsResultViewModel;
import com.zoho.searchsdk.viewmodel.search.DeskResultViewModel;
import com.zoho.searchsdk.viewmodel.search.PeopleResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;
import com.zoho.searchsdk.viewmodel.search.WebsiteResultViewModel;

public class ResultQuickPreview {

    /**
     * Created once in initActionView and used by every action listener to close the popup after
     * its action runs.
     */
    private Dialog mBottomSheetDialog;
    /**
     * addAction appends buttons here in call order, so the order of addAction calls in showPreview
     * is the on-screen order.
     */
    private LinearLayout actionLayout;
    /**
     * Holds the service-specific detail view, and stays empty when the view creator returns null.
     */
    private LinearLayout detailLayout;
    private Context context;
    private String service;
    private String portal;
    private int position;
    /**
     * Looked up from the shared holder at construction and may be null, in which case showPreview
     * adds no actions.
     */
    private ResultViewModel resultViewModel;
    /**
     * Cached in initActionView and subtracted from y_pos when the window is positioned.
     */
    private int statusBarHeight;
    /**
     * Anchor coordinates from the setters; both stay 0 when the setters are not called before
     * showPreview.
     */
    private int x_pos;
    private int y_pos;
    /**
     * Height kept above the anchor for the action row: the value UnitUtils returns for 60.
     */
    private int action_layout_height;
    private int icon_padding;

    /**
     * Reads the result before initActionView runs, because the detail view is built from it;
     * position indexes into the holder's results for this service and portal.
     */
    public ResultQuickPreview(Context context, String service, String portal, int position) {
        this.context = context;
        this.service = service;
        this.portal = portal;
        this.position = position;
        icon_padding = context.getResources().getInteger(R.integer.searchsdk_icon_padding);

        resultViewModel = SearchResultsHolder.getInstance().getResult(service, portal, position);
        // Must come after the lookup above, or the detail view would be created while
        // resultViewModel is still null.
        initActionView();
    }

    /**
     * Creates the dialog, sets it to full width with height wrapping its content, and fills the
     * detail area; showPreview later adds actions to this same dialog, so this must run first, as
     * the constructor ensures.
     */
    public void initActionView() {
        mBottomSheetDialog = new Dialog(context, R.style.searchsdk_MaterialDialogSheet);
        mBottomSheetDialog.setContentView(R.layout.searchsdk_bottom_popup_adapter);
        mBottomSheetDialog.setCancelable(true);
        statusBarHeight = DeviceUtils.getStatusBarHeight(context);
        action_layout_height = UnitUtils.getInt(60, context);

        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        actionLayout = mBottomSheetDialog.findViewById(R.id.action_layout);
        detailLayout = mBottomSheetDialog.findViewById(R.id.detail_layout);
        // A null return leaves the detail area empty instead of failing.
        View view = ServiceViewCreator.createServiceSpecificView(context, service, portal, resultViewModel, true);

        if (view != null)
            detailLayout.addView(view);

    }

    /**
     * A null result or a service string that matches no case still shows the dialog, only with no
     * action buttons. Each case casts the result to that service's view model class, so the
     * service string and the cached result type must agree, or the cast throws ClassCastException.
     */
    public void showPreview() {

        if (resultViewModel != null) {
            switch (service) {

                case "cliq":
                    // Only the overflow button; its click listener is attached inside addAction.
                    addAction(R.drawable.searchsdk_menu_black, "cliq");
                    break;

                case "mails":
                    // Three mail actions share one listener class, told apart by the action
                    // string, and appear as reply, reply all, forward, with the overflow button
                    // last.
                    addAction(R.drawable.searchsdk_reply, "mails").setOnClickListener(new MailActionListner(context, portal, position, "reply"));
                    addAction(R.drawable.searchsdk_replyall, "mails").setOnClickListener(new MailActionListner(context, portal, position, "replyall"));
                    addAction(R.drawable.searchsdk_forward, "mails").setOnClickListener(new MailActionListner(context, portal, position, "forward"));
                    addAction(R.drawable.searchsdk_menu_black, "mails");
                    break;

                case "people":
                    PeopleResultViewModel peopleResult = (PeopleResultViewModel) resultViewModel;
                    // Call and mail buttons are added only when the number or address passes
                    // DataUtil.isValid, so a person with neither gets only the chat button (if it
                    // applies) and the overflow button.
                    if (DataUtil.isValid(peopleResult.getMobile())) {
                        addAction(R.drawable.searchsdk_start_call, "people").
                                setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The context is cast to Activity here, so the call
                                        // actions need the popup to have been built from an
                                        // Activity context.
                                        IntentActionHandler.startCallIntent(context, (Activity) context, peopleResult.getMobile());
                                        mBottomSheetDialog.cancel();
                                        EventTracker.makeCall(ActionContext.QuickAction);
                                    }
                                });
                    }
                    if (DataUtil.isValid(peopleResult.getEmail())) {
                        addAction(R.drawable.searchsdk_send_mail, "people").
                                setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        IntentActionHandler.startSendMailIntent(context, peopleResult.getEmail(), peopleResult.getFullName(), null, null);
                                        mBottomSheetDialog.cancel();
                                        EventTracker.sendMail(ActionContext.QuickAction);
                                    }
                                });
                    }
                    // Chat is offered only for people in the same organisation, and never for the
                    // signed-in user's own entry.
                    if (peopleResult.isSameOrg() && !ZOSUtil.isCurrentUser(peopleResult.getZuid())) {
                        addAction(R.drawable.searchsdk_start_chat, "people").
                                setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        PackageManager packageManager = context.getPackageManager();
                                        // If the chat package has a launch intent, it is opened
                                        // with the person's id in its extras; otherwise its store
                                        // listing is opened, first through the market: scheme and,
                                        // if no app handles that, through the web address.
                                        if (packageManager.getLaunchIntentForPackage("com.zoho.chat") != null) {
                                            Intent intent = packageManager.getLaunchIntentForPackage("com.zoho.chat");
                                            Bundle bundle = new Bundle();
                                            bundle.putString("zuid", peopleResult.getZuid());
                                            bundle.putString("addgroup", "");
                                            intent.putExtras(bundle);
                                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                            context.startActivity(intent);
                                        } else {
                                            try {
                                                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.zoho.chat")));
                                            } catch (ActivityNotFoundException anfe) {
                                                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.zoho.chat")));
                                            }
                                        }
                                        // Closes the popup after either branch, even when only the
                                        // store listing was opened.
                                        mBottomSheetDialog.dismiss();
                                        EventTracker.startChat(ActionContext.QuickAction);
                                    }
                                });
                    }
                    addAction(R.drawable.searchsdk_menu_black, "people");

                    break;

                case "crm":
                    addAction(R.drawable.searchsdk_menu_black, "crm");

                    break;

                case "documents":
                    addAction(R.drawable.searchsdk_menu_black, "documents");
                    break;

                case "reports":
                    addAction(R.drawable.searchsdk_menu_black, "reports");
                    break;

                case "connect":
                    addAction(R.drawable.searchsdk_copy, "connect").setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            // Copies the link with an empty clip label, confirms with a long
                            // toast, then closes the popup.
                            clipboard.setPrimaryClip(ClipData.newPlainText("", ((ConnectResultViewModel) resultViewModel).getUrl()));
                            Toast.makeText(context, R.string.searchsdk_link_copy_msg, Toast.LENGTH_LONG).show();
                            mBottomSheetDialog.cancel();
                        }
                    });
                    addAction(R.drawable.searchsdk_menu_black, "connect");
                    break;
                case "campaigns":
                    // Portal "1" gets only the overflow button; any other portal gets a call
                    // action (when the phone passes isValidAndNotNull) and a mail action.
                    if (portal.equals("1")) {
                        addAction(R.drawable.searchsdk_menu_black, "campaigns");
                    } else {
                        CampaignsResultViewModel campaignsResultViewModel = (CampaignsResultViewModel) resultViewModel;
                        if (DataUtil.isValidAndNotNull(campaignsResultViewModel.getPhone())) {
                            addAction(R.drawable.searchsdk_start_call, "campaigns").
                                    setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            IntentActionHandler.startCallIntent(context, (Activity) context, campaignsResultViewModel.getPhone());
                                            mBottomSheetDialog.cancel();
                                            EventTracker.makeCall(ActionContext.QuickAction);
                                        }
                                    });
                        }

                        // Unlike the people case, the mail action is added without checking the
                        // address first.
                        addAction(R.drawable.searchsdk_send_mail, "campaigns").setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                IntentActionHandler.startSendMailIntent(context, campaignsResultViewModel.getEmail(), campaignsResultViewModel.getName(), null, null);
                                mBottomSheetDialog.cancel();
                                EventTracker.sendMail(ActionContext.QuickAction);
                            }
                        });

                    }

                    break;

                case "wiki":
                    addAction(R.drawable.searchsdk_menu_black, "wiki");
                    break;

                case "creator":
                    addAction(R.drawable.searchsdk_menu_black, "creator");

                    break;
                case "personalContacts":

                    // Same call and mail pattern as people, but with no chat or overflow button.
                    ContactsResultViewModel contactsResult = (ContactsResultViewModel) resultViewModel;

                    if (DataUtil.isValid(contactsResult.getMobile())) {
                        addAction(R.drawable.searchsdk_start_call, "personalContacts").setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                IntentActionHandler.startCallIntent(context, (Activity) context, contactsResult.getMobile());
                                mBottomSheetDialog.cancel();
                                EventTracker.makeCall(ActionContext.QuickAction);
                            }
                        });
                    }
                    if (DataUtil.isValid(contactsResult.getEmail())) {
                        addAction(R.drawable.searchsdk_send_mail, "personalContacts").setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                IntentActionHandler.startSendMailIntent(context, contactsResult.getEmail(), contactsResult.getFullname(), null, null);
                                mBottomSheetDialog.cancel();
                                EventTracker.sendMail(ActionContext.QuickAction);
                            }
                        });
                    }
                    break;

                case "website":
                    WebsiteResultViewModel websiteResultViewModel = (WebsiteResultViewModel) resultViewModel;
                    // Copies the browser URL of the result, then confirms and closes the same way
                    // as connect.
                    addAction(R.drawable.searchsdk_copy, "website").setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            clipboard.setPrimaryClip(ClipData.newPlainText("", websiteResultViewModel.getBrowserUrl()));
                            Toast.makeText(context, R.string.searchsdk_link_copy_msg, Toast.LENGTH_LONG).show();
                            mBottomSheetDialog.cancel();
                        }
                    });
                    addAction(R.drawable.searchsdk_menu_black, "website");
                    break;

                case "support":

                    // For any module other than "3" and "4", the inner switch adds nothing and
                    // only the overflow button follows.
                    DeskResultViewModel deskResultViewModel = (DeskResultViewModel) resultViewModel;

                    // Call and mail actions only for desk modules "3" and "4"
                    switch (deskResultViewModel.getModule_id()) {
                        // Cases "3" and "4" build the same call and mail actions from the same
                        // getters.
                        case "3":
                            if (DataUtil.isValid(deskResultViewModel.getMobile())) {
                                addAction(R.drawable.searchsdk_start_call, "support").setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        IntentActionHandler.startCallIntent(context, (Activity) context, deskResultViewModel.getMobile());
                                        mBottomSheetDialog.cancel();
                                        EventTracker.makeCall(ActionContext.QuickAction);
                                    }
                                });
                            }
                            if (DataUtil.isValid(deskResultViewModel.getEmail())) {
                                addAction(R.drawable.searchsdk_send_mail, "people").setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        IntentActionHandler.startSendMailIntent(context, deskResultViewModel.getEmail(), deskResultViewModel.getTitle(), null, null);
                                        mBottomSheetDialog.cancel();
                                        EventTracker.sendMail(ActionContext.QuickAction);
                                    }
                                });

                            }

                            break;

                        case "4":
                            if (DataUtil.isValid(deskResultViewModel.getMobile())) {
                                addAction(R.drawable.searchsdk_start_call, "support").setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        IntentActionHandler.startCallIntent(context, (Activity) context, deskResultViewModel.getMobile());
                                        mBottomSheetDialog.cancel();
                                        EventTracker.makeCall(ActionContext.QuickAction);
                                    }
                                });
                            }
                            if (DataUtil.isValid(deskResultViewModel.getEmail())) {
                                addAction(R.drawable.searchsdk_send_mail, "people").setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        IntentActionHandler.startSendMailIntent(context, deskResultViewModel.getEmail(), deskResultViewModel.getTitle(), null, null);
                                        mBottomSheetDialog.cancel();
                                        EventTracker.sendMail(ActionContext.QuickAction);
                                    }
                                });
                            }

                            break;
                    }
                    // Added after the inner switch, so the overflow button is always last for
                    // support results.
                    addAction(R.drawable.searchsdk_menu_black, "support");

                    break;

            }
        }

        // TOP|LEFT gravity makes x and y offsets from the window's top-left corner instead of its
        // centre.
        WindowManager.LayoutParams wmlp = mBottomSheetDialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.TOP | Gravity.LEFT;
        wmlp.x = x_pos; //x position
        // Lifts the popup so its action row sits above the anchor. For y_pos 500, a status bar of
        // 60 and an action height of 150, y is 500 - 60 - 150 = 290. If y_pos was left at 0, the
        // result is negative.
        wmlp.y = y_pos - statusBarHeight - action_layout_height; //y position
        mBottomSheetDialog.getWindow().setAttributes(wmlp);

        // Shown only after the attributes are set, so the window opens at the computed position.
        mBottomSheetDialog.show();

    }

    /**
     * Inflates one button, sets its icon with fixed padding, appends it to the action row with a
     * slide-in animation, and returns it so the caller can attach a click listener. For the
     * overflow icon it attaches its own listener, which opens a BottomActionDialog for the same
     * result and dismisses this popup; a caller setting a listener on that view would replace it.
     * The service parameter shadows the field and is the value passed to BottomActionDialog.
     */
    private View addAction(int resId, final String service) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with a null parent, so the item root's layout attributes are not applied and
        // addView gives it default layout parameters.
        View view = inflater.inflate(R.layout.searchsdk_quick_action_item, null);
        ZOSImageView actionImage = view.findViewById(R.id.action_image);
        // Padding is the value UnitUtils returns for 8, applied on all four sides.
        int padding = UnitUtils.getInt(8, context);
        actionImage.setPadding(padding, padding, padding, padding);
        actionImage.setImageResource(resId);
        actionLayout.addView(view);

        // The overflow button is detected by drawable id, so any action that uses the menu icon
        // gets this behaviour.
        if (resId == R.drawable.searchsdk_menu_black) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new BottomActionDialog(context, service, portal, position).showDialog();
                    mBottomSheetDialog.dismiss();
                }
            });
        }

        // Started after addView, so each button slides in as it is added.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.searchsdk_slide_in);
        view.startAnimation(animation);

        return view;
    }

    /**
     * Same as the two-argument version, except the padding comes from localimg passed through
     * UnitUtils and the image is looked up as a plain ImageView.
     */
    private View addAction(int resId, final String service, int localimg) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.searchsdk_quick_action_item, null);
        ImageView actionImage = view.findViewById(R.id.action_image);
        int padding = UnitUtils.getInt(localimg, context);
        actionImage.setPadding(padding, padding, padding, padding);
        actionImage.setImageResource(resId);
        actionLayout.addView(view);

        if (resId == R.drawable.searchsdk_menu_black) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new BottomActionDialog(context, service, portal, position).showDialog();
                    mBottomSheetDialog.dismiss();
                }
            });
        }

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.searchsdk_slide_in);
        view.startAnimation(animation);

        return view;
    }

    /**
     * Must be called before showPreview, which uses x_pos as the window's x offset.
     */
    public void setX_pos(int x_pos) {
        this.x_pos = x_pos;
    }

    /**
     * Read by showPreview, which subtracts the status bar and action row heights from it.
     */
    public void setY_pos(int y_pos) {
        this.y_pos = y_pos;
    }
}
