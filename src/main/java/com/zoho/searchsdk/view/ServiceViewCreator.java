/*
 * Builds one search-result row as an Android View, choosing the layout filling by service name and
 * by the type of the result view model. A public createServiceSpecificView call picks a private
 * create method, which calls createView to inflate the shared row layout and store its widgets in
 * static fields. The create method then fills those widgets from the model and ends with
 * highLightTitle, which marks the current search query inside the title. Once the create method
 * returns, the dispatcher nulls the static fields through clearViews, so the widget references
 * live only for the length of one build.
 */
package com.zoho.searchsdk.view;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.Html;
import android.text.Layout;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zoho.search.android.client.model.search.results.ConnectResult;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.adapters.CrmResultAdapter;
import com.zoho.searchsdk.adapters.DocsResultsAdapter;
import com.zoho.searchsdk.adapters.ReportsResultsAdapter;
import com.zoho.searchsdk.adapters.WorkDriveResultsAdapter;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.model.SearchQueryObject;
import com.zoho.searchsdk.networks.GlideImageLoader;
import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.FilterUtil;
import com.zoho.searchsdk.util.Highlighter;
import com.zoho.searchsdk.util.URLGenerators;
import com.zoho.searchsdk.util.UnitUtils;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.searchsdk.viewmodel.search.BooksResultViewModel;
import com.zoho.searchsdk.viewmodel.search.CampaignsResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ChatResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ConnectResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ConnectorResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ContactsResultViewModel;
import com.zoho.searchsdk.viewmodel.search.CreatorResultViewModel;
import com.zoho.searchsdk.viewmodel.search.CrmResultViewModel;
import com.zoho.searchsdk.viewmodel.search.DeskResultViewModel;
import com.zoho.searchsdk.viewmodel.search.DocsResultViewModel;
import com.zoho.searchsdk.viewmodel.search.MailResultViewModel;
import com.zoho.searchsdk.viewmodel.search.PeopleResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ReportsResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;
import com.zoho.searchsdk.viewmodel.search.WebsiteResultViewModel;
import com.zoho.searchsdk.viewmodel.search.WikiResultViewModel;
import com.zoho.searchsdk.viewmodel.search.WorkDriveResultViewModel;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Holds no instance state; every member is static, so callers use the class directly and all
 * builds share the same widget fields.
 */
public class ServiceViewCreator {

    /**
     * These static fields point at the widgets of the row being built and are cleared before
     * createServiceSpecificView returns. createView
     * reassigns all of them, so a create method must finish filling its row before another row is
     * built. Calling two creators concurrently, or keeping these references after returning, would
     * write into the wrong row.
     */
    private static ZOSTextView title;
    private static ZOSTextView subTitle;
    private static ZOSTextView time;
    /**
     * Bound to the layout's foldername view; rows use it as a second label beside the title, such
     * as a post kind, a chat kind or a right-aligned Books value.
     */
    private static ZOSTextView title2;
    private static  ImageView   image;
    private static  ImageView   attachmentIcon;
    /**
     * The second row holds the subtitle and the third row holds up to three small texts; create
     * methods hide or show these whole rows when their data is absent or present.
     */
    private static  RelativeLayout thirdRowLayout,secondRowLayout;
    /**
     * Shows short initials in a colored text instead of an icon; create methods make either this
     * or image visible, depending on whether a drawable exists.
     */
    private static ZOSTextView  textImage;
    private static ZOSTextView  thirdRowFirstText,thirdRowSecondText,thirdRowThirdText;

    /**
     * Chooses the create method from serviceName and builds the row only when the model is also of
     * the matching view model class. An unknown name, a mismatched model or a null model leaves
     * view null, and null is returned. For example, "invoice" and "books" both go to
     * createBooksView, while "campaigns" is not listed here and returns null. serviceName must not
     * be null, because a Java switch on a null String throws NullPointerException.
     */
    public static View createServiceSpecificView(Context context, String serviceName, ResultViewModel resultViewModel, boolean isMultiLine) {
        View view = null;
        switch (serviceName){
            case "crm":
                if(resultViewModel instanceof CrmResultViewModel){
                    view = createCRMView(context,(CrmResultViewModel) resultViewModel,isMultiLine);
                }
                break;
            case "books":
            case "invoice":
                if(resultViewModel instanceof BooksResultViewModel){
                    view = createBooksView(context,(BooksResultViewModel) resultViewModel,isMultiLine);
                }
                break;
            case "people":
                if(resultViewModel instanceof PeopleResultViewModel){
                    view = createPeopleView(context, (PeopleResultViewModel) resultViewModel, isMultiLine);
                }
                break;
            case "mails":
                if(resultViewModel instanceof MailResultViewModel){
                    view = createMailView(context, (MailResultViewModel) resultViewModel, isMultiLine);
                }
                break;
            case "support":
                if(resultViewModel instanceof DeskResultViewModel){
                    view = createDeskView(context, (DeskResultViewModel) resultViewModel, isMultiLine);
                }
                break;
            case "cliq":
                if(resultViewModel instanceof ChatResultViewModel){
                    view = createChatView(context, (ChatResultViewModel) resultViewModel, isMultiLine);
                }
                break;
            case "personalContacts":
                if(resultViewModel instanceof ContactsResultViewModel){
                    view = createContactView(context,(ContactsResultViewModel) resultViewModel,isMultiLine);
                }
                break;
            case "documents":
                if(resultViewModel instanceof DocsResultViewModel){
                    view = createDocsView(context, (DocsResultViewModel) resultViewModel, isMultiLine);
                }
                break;
            case "workdrive":
                if(resultViewModel instanceof WorkDriveResultViewModel){
                    view = createWorkDriveView(context, (WorkDriveResultViewModel) resultViewModel, isMultiLine);
                }
                break;
            case "creator":
                if(resultViewModel instanceof CreatorResultViewModel){
                    view = createCreatorView(context,(CreatorResultViewModel) resultViewModel,isMultiLine);
                }
                break;
            case "wiki":
                if(resultViewModel instanceof WikiResultViewModel){
                    view = createWikiView(context,(WikiResultViewModel) resultViewModel,isMultiLine);
                }
                break;
            case "reports":
                if(resultViewModel instanceof ReportsResultViewModel){
                    view = createReportsView(context,(ReportsResultViewModel) resultViewModel,isMultiLine);
                }
                break;
            case "connect":
                if(resultViewModel instanceof ConnectResultViewModel){
                    view = createConnectView(context,(ConnectResultViewModel) resultViewModel,isMultiLine);
                }
                break;
            case "website":
                if(resultViewModel instanceof WebsiteResultViewModel){
                    view = createWebsiteView(context,(WebsiteResultViewModel) resultViewModel,isMultiLine);
                }
                break;
            case "connector":
                if(resultViewModel instanceof ConnectorResultViewModel){
                    view = createConnectorView(context, (ConnectorResultViewModel) resultViewModel, isMultiLine);
                }
                break;
        }
        // Runs whether or not a view was built, so the static fields never keep pointing at the
        // returned row or its context after the call.
        clearViews();
        return view;
    }

    /**
     * Overload for callers that also know a campaign type. Only "campaigns" is handled here; any
     * other name falls through to the four-argument dispatcher. The campaigns branch casts without
     * an instanceof check, so callers must pass a CampaignsResultViewModel for that name. The
     * campaign type and serviceName must be non-null, since both feed String switches.
     */
    public static View createServiceSpecificView(Context context, String serviceName,String campaignType, ResultViewModel resultViewModel, boolean isMultiLine) {
        View view = null;
        switch (serviceName){
            case "campaigns":
                view = createCampaignView(context, campaignType, (CampaignsResultViewModel) resultViewModel, isMultiLine);
                break;
            default:
                // The delegate already clears the fields itself; the second clearViews below has
                // no further effect because it only assigns nulls.
                view = createServiceSpecificView(context,serviceName,resultViewModel,isMultiLine);
                break;
        }
        // Needed for the campaigns branch, which builds its row directly and has no other place
        // where the fields are cleared.
        clearViews();
        return view;
    }

    /**
     * Drops the references to the last built row so its views and context are not kept alive.
     */
    private static void clearViews(){
        title = null;
        subTitle = null;
        time = null;
        title2 = null;
        image = null;
        attachmentIcon = null;
        thirdRowLayout = null;
        secondRowLayout = null;
        textImage = null;
        thirdRowFirstText = null;
        thirdRowSecondText = null;
        thirdRowThirdText = null;
    }

    /**
     * Every create method must call this first, because the static widget fields are null between
     * builds and are only set here. Inflating with a null parent returns a detached root, so the
     * caller's list or container attaches it later. Any layout_ attributes on the root are not
     * applied until a parent supplies layout params. A missing id in the layout would leave the
     * matching field null and make later setters throw.
     */
    private static View createView(Context context){
        LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View commonAdapterView = layoutInflater.inflate(R.layout.searchsdk_common_adapter,null);
        commonAdapterView.setClickable(true);
        title = commonAdapterView.findViewById(R.id.title);
        title2 = commonAdapterView.findViewById(R.id.foldername);
        subTitle = commonAdapterView.findViewById(R.id.subtitle);
        thirdRowFirstText = commonAdapterView.findViewById(R.id.subtitle2);
        thirdRowSecondText = commonAdapterView.findViewById(R.id.subtitle2_extn);
        thirdRowThirdText = commonAdapterView.findViewById(R.id.subtitle3);
        thirdRowLayout = commonAdapterView.findViewById(R.id.third_row_layout);
        secondRowLayout = commonAdapterView.findViewById(R.id.subtitle_layout);
        time = commonAdapterView.findViewById(R.id.time);
        image = commonAdapterView.findViewById(R.id.image);
        textImage = commonAdapterView.findViewById(R.id.text_image);
        attachmentIcon = commonAdapterView.findViewById(R.id.attachment);
        return commonAdapterView;
    }

    /**
     * Treats null and "" alike as absent; a string of spaces counts as present.
     */
    private static boolean isNotEmpty(String str) {
        return str != null && !str.isEmpty();
    }

    /**
     * The subject goes in with a no-subject string resource, which is what the title uses when the
     * subject is missing. Multi-line mode allows three title lines and also paints the row
     * background. Single-line mode clips the title to one line and keeps the layout's own
     * background.
     */
    private static View createMailView(Context context, MailResultViewModel mailResultViewModel, boolean isMultiLine){
        View commonAdapterView = createView(context);

        title.setText(mailResultViewModel.getSubject(), R.string.searchsdk_search_results_mail_no_subject);
        if (isMultiLine) {
            title.setMaxLines(3);
            commonAdapterView.setBackgroundColor(context.getResources().getColor(R.color.searchsdk_results_background_color));
        } else {
            title.setMaxLines(1);
        }
        subTitle.setText(mailResultViewModel.getSender_name());
        time.setText(mailResultViewModel.getTime());
        // The attachment icon is set both ways rather than only shown, so the row never depends on
        // the layout's default visibility for this icon.
        if (mailResultViewModel.getHas_attachment()) {
            attachmentIcon.setVisibility(View.VISIBLE);
        } else {
            attachmentIcon.setVisibility(View.GONE);
        }

        // Unread state drives two things together: the envelope icon and a bold title font. Read
        // mail gets the read icon and the regular font, so the title's weight always matches the
        // icon.
        if (mailResultViewModel.getIs_mail_unread()) {
            image.setImageResource(R.drawable.searchsdk_mail_unread);
            title.applyBoldCustomFont(context);
        } else {
            image.setImageResource(R.drawable.searchsdk_mail_read);
            title.applyRegularCustomFont(context);
        }
        // Runs last, after the title text and font are set, so the highlighting works on the final
        // title view.
        highLightTitle(mailResultViewModel.getSubject());

        return commonAdapterView;
    }

    /**
     * Connect posts show their kind in title2: the forums label when the post type is FORUMS,
     * otherwise the feeds label. The author goes in the subtitle and the author's avatar is loaded
     * by user id.
     */
    private static View createConnectView(Context context, ConnectResultViewModel connectResultViewModel, boolean isMultiLine){
        View commonAdapterView = createView(context);
        title.checkAndSetText(connectResultViewModel.getTitle());
        if (isMultiLine) {
            title.setMaxLines(3);
        } else {
            title.setMaxLines(1);
        }
        title2.setVisibility(View.VISIBLE);
        if (connectResultViewModel.getConnectType() == ConnectResult.PostType.FORUMS) {
            title2.setText(R.string.searchsdk_filter_connect_search_in_forums);
        } else {
            title2.setText(R.string.searchsdk_filter_connect_search_in_feeds);
        }
        subTitle.setText(connectResultViewModel.getAuthor());
        time.setText(connectResultViewModel.getTime());
        if (connectResultViewModel.getHasAttachment()) {
            attachmentIcon.setVisibility(View.VISIBLE);
        } else {
            attachmentIcon.setVisibility(View.GONE);
        }
        // Sets the default avatar before the loader is started, so the row shows the placeholder
        // until the remote image arrives or if it never loads.
        image.setImageResource(R.drawable.searchsdk_user_image);
        // The numeric zuid is turned into text with String.valueOf before building the contacts
        // image URL. For example, a zuid of 12345 becomes "12345".
        GlideImageLoader.loadCircularImage(URLGenerators.getContactsImageURL(String.valueOf(connectResultViewModel.getZuid())),image,context);
        highLightTitle(connectResultViewModel.getTitle());
        return commonAdapterView;
    }

    private static View createWebsiteView(Context context, WebsiteResultViewModel websiteResultViewModel, boolean isMultiLine){
        View commonAdapterView = createView(context);

        title.checkAndSetText(websiteResultViewModel.getTitle());
        if (isMultiLine) {
            title.setMaxLines(3);
        } else {
            title.setMaxLines(1);
        }
        // The summary is parsed as HTML, so markup in it shows as formatted text rather than raw
        // tags. Inter-word justification exists only from API 26 (O), so older devices skip that
        // call and keep normal alignment. When the summary is null or empty, the whole second row
        // is hidden.
        String summary = websiteResultViewModel.getSummary();
        if (summary!=null && !summary.isEmpty()){
            subTitle.setText(Html.fromHtml(summary));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                subTitle.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            }
            subTitle.setMaxLines(2);
            secondRowLayout.setVisibility(View.VISIBLE);
        }else{
            secondRowLayout.setVisibility(View.GONE);
        }
        image.setVisibility(View.GONE);
        textImage.setVisibility(View.VISIBLE);
        // Text color comes from the row's position index, so the initials color depends on where
        // the row sits in the list. The initials themselves are taken from the service name.
        textImage.setTextColor(ZOSUtil.getRandomColor(websiteResultViewModel.getPositionIndex()));
        textImage.setText(ZOSUtil.getImageText(websiteResultViewModel.getResultServiceName()));

        // The third row reads as a bold fixed prefix followed by the service name. Both are set to
        // 16sp here, whatever text size the layout defines.
        thirdRowLayout.setVisibility(View.VISIBLE);
        thirdRowFirstText.setText(R.string.searchsdk_website_results_service_name_prefix);
        thirdRowFirstText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        thirdRowFirstText.applyBoldCustomFont(context);
        thirdRowSecondText.setText(websiteResultViewModel.getResultServiceName());
        thirdRowSecondText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        highLightTitle(websiteResultViewModel.getTitle());
        return commonAdapterView;
    }

    private static View createConnectorView(Context context, ConnectorResultViewModel customConnectorResultViewModel, boolean isMultiLine){
        View commonAdapterView = createView(context);

        title.checkAndSetText(customConnectorResultViewModel.getTitle());
        if (isMultiLine) {
            title.setMaxLines(3);
        } else {
            title.setMaxLines(1);
        }
        // The subtitle row appears only when DataUtil.isValid accepts the subtitle; when it does,
        // the subtitle is capped at two lines.
        if (DataUtil.isValid(customConnectorResultViewModel.getSubTitle())) {
            subTitle.setText(customConnectorResultViewModel.getSubTitle());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                subTitle.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            }
            subTitle.setMaxLines(2);
            secondRowLayout.setVisibility(View.VISIBLE);
        } else {
            secondRowLayout.setVisibility(View.GONE);
        }

        // A preview type of 5 shows the generic user image with its padding removed. Every other
        // preview type shows colored initials of the connector name instead of an icon.
        if (customConnectorResultViewModel.getPreviewType() == 5) {
            textImage.setVisibility(View.GONE);
            image.setVisibility(View.VISIBLE);
            image.setImageResource(R.drawable.searchsdk_user_image);
            image.setPadding(0,0,0,0);
        } else {
            image.setVisibility(View.GONE);
            textImage.setVisibility(View.VISIBLE);
            textImage.setTextColor(ZOSUtil.getRandomColor(customConnectorResultViewModel.getPositionIndex()));
            textImage.setText(ZOSUtil.getImageText(customConnectorResultViewModel.getConnectorName()));
        }

        thirdRowLayout.setVisibility(View.VISIBLE);
        // A phone number takes priority over an extension; only one of them fills the first
        // third-row slot, with its own leading icon. The margins are 4 on the left and 12 on the
        // right, converted through UnitUtils.getInt with the context. When neither value is valid,
        // the slot is hidden.
        if (DataUtil.isValid(customConnectorResultViewModel.getContactPhoneNumber())) {
            thirdRowFirstText.setVisibility(View.VISIBLE);
            thirdRowFirstText.setText(customConnectorResultViewModel.getContactPhoneNumber());
            thirdRowFirstText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.searchsdk_mobile, 0, 0, 0);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(UnitUtils.getInt(4, context), 0, UnitUtils.getInt(12, context), 0);
            thirdRowFirstText.setLayoutParams(layoutParams);
        } else if (DataUtil.isValid(customConnectorResultViewModel.getContactExtension())) {
            thirdRowFirstText.setVisibility(View.VISIBLE);
            thirdRowFirstText.setText(customConnectorResultViewModel.getContactExtension());
            thirdRowFirstText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.searchsdk_extn, 0, 0, 0);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(UnitUtils.getInt(4, context), 0, UnitUtils.getInt(12, context), 0);
            thirdRowFirstText.setLayoutParams(layoutParams);
        } else {
            thirdRowFirstText.setVisibility(View.GONE);
        }
        // Because the first slot may hold a phone number or extension, the prefix and connector
        // name go in the second and third slots. This is one slot later than in the website row.
        thirdRowSecondText.setText(R.string.searchsdk_website_results_service_name_prefix);
        thirdRowSecondText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        thirdRowSecondText.applyBoldCustomFont(context);
        thirdRowThirdText.setText(customConnectorResultViewModel.getConnectorName());
        thirdRowThirdText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        highLightTitle(customConnectorResultViewModel.getTitle());
        return commonAdapterView;
    }

    private static View createCampaignView(Context context, String campaignSourceType, CampaignsResultViewModel campaignsResultViewModel, boolean isMultiLine){
        View commonAdapterView = createView(context);
        title.checkAndSetText(campaignsResultViewModel.getTitle());
        if (isMultiLine) {
            title.setMaxLines(3);
        } else {
            title.setMaxLines(1);
        }
        subTitle.setText(campaignsResultViewModel.getSubtitle());
        time.setText(campaignsResultViewModel.getTime());
        // Source type "1" maps to the campaign icon, "2" to the contacts icon and "3" to the list
        // icon. Any other value leaves the layout's default image untouched.
        switch (campaignSourceType) {
            case "1":
                image.setImageResource(R.drawable.searchsdk_campaigns_campaignicon);
                break;
            case "3":
                image.setImageResource(R.drawable.searchsdk_campaigns_list);
                break;
            case "2":
                image.setImageResource(R.drawable.searchsdk_campaigns_contacts);
                break;
        }
        highLightTitle(campaignsResultViewModel.getTitle());
        return commonAdapterView;
    }

    private static View createCreatorView(Context context, CreatorResultViewModel creatorResultViewModel, boolean isMultiLine){
        View commonAdapterView = createView(context);
        title.checkAndSetText(creatorResultViewModel.getAppName());
        subTitle.setText(creatorResultViewModel.getOwnerName());
        time.setText(creatorResultViewModel.getTime());
        if(isMultiLine){
            title.setMaxLines(3);
        }else{
            title.setMaxLines(1);
        }
        // Category 4 adds a custom-app marker at the end of the title. Other categories clear all
        // compound drawables, so no marker is left on the title.
        if (creatorResultViewModel.getCategory() == 4) {
            title.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.searchsdk_creator_customapp, 0);
        } else {
            title.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    0, 0);
        }
        // Creator rows always use initials of the app name instead of an icon. The initials color
        // is picked from the row position.
        image.setVisibility(View.GONE);
        textImage.setVisibility(View.VISIBLE);
        textImage.setTextColor(ZOSUtil.getRandomColor(creatorResultViewModel.getPositionIndex()));
        textImage.setText(ZOSUtil.getImageText(creatorResultViewModel.getAppName()));
        highLightTitle(creatorResultViewModel.getAppName());
        return commonAdapterView;
    }

    private static View createReportsView(Context context,ReportsResultViewModel reportsResultViewModel, boolean isMultiLine){
        View commonAdapterView = createView(context);
        title.checkAndSetText(reportsResultViewModel.getViewName());
        subTitle.setText(reportsResultViewModel.getModifierName());
        time.setText(reportsResultViewModel.getTime());
        if(isMultiLine){
            title.setMaxLines(3);
        }else{
            title.setMaxLines(1);
        }
        // The icon comes from the reports adapter's mapping of the view type, so list rows and
        // these rows share the same icon choice.
        image.setImageResource(ReportsResultsAdapter.getImageDrawable(reportsResultViewModel.getViewType()));
        highLightTitle(reportsResultViewModel.getViewName());
        return commonAdapterView;
    }

    private static View createBooksView(Context context, BooksResultViewModel booksResultViewModel, boolean isMultiLine) {
        View commonAdapterView = createView(context);
        title.checkAndSetText(booksResultViewModel.getName());

        // title2 is shown for any non-null right-side value, an empty string included. It is
        // hidden only when the value is null.
        if(booksResultViewModel.getTitleRight() != null){
            title2.setVisibility(View.VISIBLE);
            title2.setText(booksResultViewModel.getTitleRight());
        } else {
            title2.setVisibility(View.GONE);
        }

        time.setText(booksResultViewModel.getDate());
        subTitle.setText(booksResultViewModel.getSubTitle());
        time.setText(booksResultViewModel.getDate());

        if(isMultiLine){
            title.setMaxLines(3);
        }else{
            title.setMaxLines(1);
        }

        // Padding of 1, converted through UnitUtils.getInt, is set and any color filter is removed
        // before the icon is chosen, so the icon is drawn untinted. The value -1 means no drawable
        // for this result.
        int iconPadding = UnitUtils.getInt(1, context);
        image.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        image.setColorFilter(null);
        if (booksResultViewModel.getImageResourceID() != -1) {
            image.setVisibility(View.VISIBLE);
            textImage.setVisibility(View.GONE);
            image.setImageResource(booksResultViewModel.getImageResourceID());
        } else {
            // No icon for this module: show its initials instead
            image.setVisibility(View.GONE);
            textImage.setVisibility(View.VISIBLE);
            // Initials are taken from the module's display name from FilterUtil rather than from
            // the raw module value.
            textImage.setText(ZOSUtil.getImageText(FilterUtil.booksModuleDisplayName(booksResultViewModel.getModule())));

        }
        highLightTitle(booksResultViewModel.getName());
        return commonAdapterView;
    }

    private static View createDeskView(Context context, DeskResultViewModel deskResultViewModel, boolean isMultiLine){
        View commonAdapterView = createView(context);
        title.checkAndSetText(deskResultViewModel.getTitle());
        if(isMultiLine){
            title.setMaxLines(3);
        }else{
            title.setMaxLines(1);
        }
        subTitle.setText(deskResultViewModel.getSubtitle1());
        time.setText(deskResultViewModel.getModified_time());
        // Module "1" shows the request icon and "2" the knowledge icon, and both keep the time
        // visible. Modules "3" (contacts) and "4" (accounts) hide the time. Other ids keep the
        // layout's default icon and visible time. A null module id throws, because of the String
        // switch.
        switch (deskResultViewModel.getModule_id()){
            case "1":
                image.setImageResource(R.drawable.searchsdk_desk_request);
                break;
            case "2":
                image.setImageResource(R.drawable.searchsdk_desk_knowledge);
                break;
            case "3":
                time.setVisibility(View.GONE);
                image.setImageResource(R.drawable.searchsdk_desk_contacts);
                break;
            case "4":
                time.setVisibility(View.GONE);
                image.setImageResource(R.drawable.searchsdk_desk_accounts);
                break;
        }
        highLightTitle(deskResultViewModel.getTitle());
        return commonAdapterView;
    }

    private static View createWikiView(Context context,WikiResultViewModel wikiResultViewModel, boolean isMultiLine){
        View commonAdapterView = createView(context);
        title.checkAndSetText(wikiResultViewModel.getPage());
        if(isMultiLine){
            title.setMaxLines(3);
        }else{
            title.setMaxLines(1);
        }
        subTitle.setText(wikiResultViewModel.getAuthorDisplayName());
        time.setText(wikiResultViewModel.getTime());
        // A type of "1" treats the page name as a file name and picks the icon from its extension;
        // every other type gets the wiki icon. Only all-lower or all-upper extensions match. For
        // example, "plan.PDF" gets the PDF icon, while "plan.Pdf" falls through to the
        // unknown-file icon.
        if(wikiResultViewModel.getType().equals("1")){
            String fileName = wikiResultViewModel.getPage();
            if(fileName.endsWith(".pdf") || fileName.endsWith(".PDF")){
                image.setImageResource(R.drawable.searchsdk_docs_pdf);
            }else if(fileName.endsWith(".png") || fileName.endsWith(".PNG") || fileName.endsWith(".jpg") || fileName.endsWith(".JPG") || fileName.endsWith(".jpeg") || fileName.endsWith(".JPEG")){
                image.setImageResource(R.drawable.searchsdk_docs_image);
            }else{
                image.setImageResource(R.drawable.searchsdk_docs_unknown);
            }
        }else{
            image.setImageResource(R.drawable.searchsdk_wiki);
        }
        highLightTitle(wikiResultViewModel.getPage());
        return commonAdapterView;
    }

    private static View createPeopleView(Context context, PeopleResultViewModel peopleResultViewModel, boolean isMultiLine){
        View commonAdapterView = createView(context);

        title.checkAndSetText(peopleResultViewModel.getFullName());
        if(isMultiLine){
            title.setMaxLines(3);
        }else{
            title.setMaxLines(1);
        }
        subTitle.setText(peopleResultViewModel.getEmail());

        // Shows the default avatar first, then asks the image loader to replace it with the
        // circular photo.
        image.setImageResource(R.drawable.searchsdk_user_image);
        GlideImageLoader.loadCircularImage(peopleResultViewModel.getPhoto(), image, context);
        // The mobile number and the department each fill one third-row slot and show the row when
        // present. Missing values hide only their own slot. When both are empty, this code never
        // sets the third row's visibility, so it keeps the layout's value.
        if(isNotEmpty(peopleResultViewModel.getMobile())){
            thirdRowFirstText.setVisibility(View.VISIBLE);
            thirdRowLayout.setVisibility(View.VISIBLE);
            thirdRowFirstText.setText(peopleResultViewModel.getMobile());
            thirdRowFirstText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.searchsdk_mobile,0,0,0);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(UnitUtils.getInt(4, context),0,UnitUtils.getInt(12, context),0);
            thirdRowFirstText.setLayoutParams(layoutParams);
        }else{
            thirdRowFirstText.setVisibility(View.GONE);
        }
        if(isNotEmpty(peopleResultViewModel.getDeptNme())){
            thirdRowSecondText.setVisibility(View.VISIBLE);
            thirdRowLayout.setVisibility(View.VISIBLE);
            thirdRowSecondText.setText(peopleResultViewModel.getDeptNme());
            thirdRowSecondText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.searchsdk_department,0,0,0);
        }else{
            thirdRowSecondText.setVisibility(View.GONE);
        }
        highLightTitle(peopleResultViewModel.getFullName());
        return commonAdapterView;
    }

    private static View createChatView(Context context, ChatResultViewModel chatResultViewModel, boolean isMultiLine){
        View commonAdapterView = createView(context);
        // The padding is read as an integer resource through the SDK's application context rather
        // than the passed context, then converted by UnitUtils.getInt before use.
        int zoho_base_padding = ZohoOneSearchSDK.getApplicationContext().getResources().getInteger(R.integer.searchsdk_icon_padding);

        title.checkAndSetText(chatResultViewModel.getTitle());
        if(isMultiLine){
            title.setMaxLines(3);
        }else{
            title.setMaxLines(1);
        }
        subTitle.setText(chatResultViewModel.getSubTitle());
        time.setText(chatResultViewModel.getTime());
        int imageRes = chatResultViewModel.getImageResource();

        // The value -1 from getImageResource means no built-in icon. In that case a non-null image
        // zuid loads that user's avatar over the default, and otherwise the generic chat icon is
        // shown with padding. Avatars get no padding.
        if (imageRes != -1) {
            int iconPadding = UnitUtils.getInt(zoho_base_padding, context);
            image.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
            image.setImageResource(imageRes);
        } else {
            if(chatResultViewModel.getImageZuid()!=null){
                image.setImageResource(R.drawable.searchsdk_user_image);
                GlideImageLoader.loadCircularImage(URLGenerators.getContactsImageURL(chatResultViewModel.getImageZuid()), image, context);
            }else{
                image.setImageResource(R.drawable.searchsdk_cliq_chat);
                int iconPadding = UnitUtils.getInt(zoho_base_padding, context);
                image.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
            }
        }
        int chatType = chatResultViewModel.getChatType();
        // The kind label is looked up by a string key built from the chat type. For example, chat
        // type 2 looks up "searchsdk_filter_cliq_module_2".
        title2.setText(ZOSUtil.getStringUsingKey("searchsdk_filter_cliq_module_" + chatType));
        title2.setVisibility(View.VISIBLE);
        highLightTitle(chatResultViewModel.getTitle());
        return commonAdapterView;
    }

    private static View createContactView(Context context, ContactsResultViewModel contactsResultViewModel, boolean isMultiLine){
        View commonAdapterView = createView(context);
        title.checkAndSetText(contactsResultViewModel.getFullname());

        if(isMultiLine){
            title.setMaxLines(3);
        }else{
            title.setMaxLines(1);
        }
        subTitle.setText(contactsResultViewModel.getEmail());

        image.setImageResource(R.drawable.searchsdk_user_image);
        GlideImageLoader.loadCircularImage(contactsResultViewModel.getPhoto(), image, context);

        // The contact row uses only the first third-row slot. It gets a left margin only, unlike
        // the people row, because the second slot is always hidden below.
        String mobileNumber = contactsResultViewModel.getMobile();
        if(isNotEmpty(mobileNumber)){
            thirdRowFirstText.setVisibility(View.VISIBLE);
            thirdRowLayout.setVisibility(View.VISIBLE);
            thirdRowFirstText.setText(mobileNumber);
            thirdRowFirstText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.searchsdk_mobile,0,0,0);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(UnitUtils.getInt(4, context),0,0,0);
            thirdRowFirstText.setLayoutParams(layoutParams);
        }else{
            thirdRowFirstText.setVisibility(View.GONE);
        }
        thirdRowSecondText.setVisibility(View.GONE);
        highLightTitle(contactsResultViewModel.getFullname());
        return commonAdapterView;
    }

    private static View createDocsView(Context context, DocsResultViewModel docsResultViewModel, boolean isMultiLine) {
        View commonAdapterView = createView(context);
        title.checkAndSetText(docsResultViewModel.getDocName());
        if(isMultiLine){
            title.setMaxLines(3);
        }else{
            title.setMaxLines(1);
        }
        subTitle.setText(docsResultViewModel.getAuthor());
        time.setText(docsResultViewModel.getLast_modified_time());
        // The docs adapter's mapping returns -1 for icon types it has no drawable for. The
        // layout's default image then stays, and no initials are shown.
        int imageDrawable = DocsResultsAdapter.moduleImageDrawable(docsResultViewModel.getIcon_type());
        if (imageDrawable != -1) {
            image.setImageResource(imageDrawable);
        }
        highLightTitle(docsResultViewModel.getDocName());
        return commonAdapterView;
    }

    private static View createWorkDriveView(Context context, WorkDriveResultViewModel workDriveResultViewModel, boolean isMultiLine) {
        View commonAdapterView = createView(context);
        title.checkAndSetText(workDriveResultViewModel.getName());
        if(isMultiLine){
            title.setMaxLines(3);
        }else{
            title.setMaxLines(1);
        }
        subTitle.setText(workDriveResultViewModel.getAuthor());
        time.setText(workDriveResultViewModel.getTime());
        // Same rule as the docs row: -1 from the WorkDrive mapping keeps the layout's default
        // image.
        int imageDrawable = WorkDriveResultsAdapter.moduleImageDrawable(workDriveResultViewModel.getIconType());
        if (imageDrawable != -1) {
            image.setImageResource(imageDrawable);
        }
        highLightTitle(workDriveResultViewModel.getName());
        return commonAdapterView;
    }

    private static View createCRMView(Context context, CrmResultViewModel crmResultViewModel, boolean isMultiLine){
        View commonAdapterView = createView(context);
        title.checkAndSetText(crmResultViewModel.getTitle());
        if(isMultiLine){
            title.setMaxLines(3);
        }else{
            title.setMaxLines(1);
        }
        // The subtitle is written only when present; otherwise the subtitle view keeps whatever
        // the layout gives it.
        if (isNotEmpty(crmResultViewModel.getSub_title())) {
            subTitle.setText(crmResultViewModel.getSub_title());
        }
        // The time slot shows the CRM module name, not a time.
        time.setText(crmResultViewModel.getModuleName());

        // The lower-cased module name is what the CRM adapter's icon mapping is given.
        // getModuleName must not return null here, or toLowerCase throws.
        String module = crmResultViewModel.getModuleName().toLowerCase();
        HashSet<String> crmModules = new HashSet<>();
        Resources res = context.getResources();
        String[] modules = res.getStringArray(R.array.searchsdk_crm_app_supported_modules);
        crmModules.addAll(Arrays.asList(modules));
        // For a module with no icon (-1), the initials come from the module name in its original
        // case, not the lower-cased lookup key.
        int imageDrawable = CrmResultAdapter.moduleImageDrawable(module);
        if (imageDrawable != -1) {
            image.setImageResource(imageDrawable);
        }else {
            image.setVisibility(View.GONE);
            textImage.setVisibility(View.VISIBLE);
            textImage.setText(ZOSUtil.getImageText(crmResultViewModel.getModuleName()));
        }
        highLightTitle(crmResultViewModel.getTitle());
        return commonAdapterView;
    }

    /**
     * Takes the current query from the shared results holder and does nothing when no query object
     * is set. It writes into the static title field, so it must run inside a create method, before
     * the dispatcher clears that field.
     */
    private static void highLightTitle(String inputString){
        SearchQueryObject searchQueryObject = SearchResultsHolder.getInstance().getSearchQueryObject();
        if (searchQueryObject != null) {
            Highlighter.highlightSearchResults(inputString,searchQueryObject.getQuery(),title);
        }
    }
}
