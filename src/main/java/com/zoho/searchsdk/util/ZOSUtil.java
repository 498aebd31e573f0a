/*
 * Static helpers shared across the search SDK. They turn saved searches and history entries into
 * query objects, and those into the client's SearchQuery. They also load and cache typefaces from
 * asset paths in the SDK font config, build user-facing messages and initials, and order services
 * by a resource list filtered to the user's permissions, plus small view, color and file tasks.
 * Process-wide state lives in static fields: the application context and resources taken from
 * ZohoOneSearchSDK when the class loads, and a typeface cache keyed by asset path. Converting a
 * saved search also writes to the shared SearchFiltersHolder, so filter state changes as a side
 * effect.
 */
package com.zoho.searchsdk.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.zoho.search.android.client.model.search.SearchQuery;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.cache.SearchFiltersHolder;
import com.zoho.searchsdk.config.FontConfig;
import com.zoho.searchsdk.constants.ServiceNameConstants;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.data.ZOSPrefManager;
import com.zoho.searchsdk.data.model.SavedSearchObject;
import com.zoho.searchsdk.data.model.SearchHistoryObject;
import com.zoho.searchsdk.model.SearchQueryObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;

public class ZOSUtil {

    private static Resources resources;
    /**
     * Keyed by asset path and holds only typefaces that loaded, so a path that failed is tried
     * again on each request.
     */
    private static Hashtable<String, Typeface> fontCache;
    /**
     * Read once at class load. ZohoOneSearchSDK must already hold an application context, because
     * the static block calls getResources on it and every resource-based helper here depends on
     * it.
     */
    private static Context context = ZohoOneSearchSDK.getApplicationContext();

    static {
        resources = context.getResources();
        fontCache = new Hashtable<>();
    }

    /**
     * Converts the SavedSearchObject to SearchQueryObject and applies its saved filters.
     *
     * @param searchObject The saved search to convert
     * @return Converted SearchQueryObject
     */

    public static SearchQueryObject getQueryObject(SavedSearchObject searchObject) {
        SearchQueryObject queryObject = new SearchQueryObject();
        queryObject.setQuery(searchObject.getQuery());

        // A mention counts when the zuid is not -1 or the mail ID is valid, and then all four
        // mention fields are copied. A mail-only mention therefore carries the zuid as the text
        // "-1", which transformQueryObject skips in favour of the mail ID.
        if (searchObject.getMentionZuid() != -1 || DataUtil.isValid(searchObject.getMentionMailID())) {
            queryObject.setMentionedUserZuid(searchObject.getMentionZuid().toString());
            queryObject.setMentionedUserName(searchObject.getMentionContactName());
            queryObject.setMentionedUserImageURL(searchObject.getMentionImageURL());
            queryObject.setMentionedUserMailID(searchObject.getMentionMailID());

        }
        // Stored JSON longer than three characters restores its filters into the shared
        // SearchFiltersHolder for this service. Shorter JSON calls resetFilter for the service
        // instead, so filters from an earlier search of it are not carried over.
        if (searchObject.getQueryJson().length() > 3) {
            FilterUtil.setFiltersUsingSavedSearch(searchObject.getQueryJson(), searchObject.getService());
        } else {
            SearchFiltersHolder.getInstance().resetFilter(searchObject.getService());
        }
        queryObject.setServiceSelected(searchObject.getService());
        return queryObject;
    }

    /**
     * Converts the SearchHistoryObject to SearchQueryObject.
     *
     * @param historyObject The search history entry to convert
     * @return Converted SearchQueryObject
     */
    public static SearchQueryObject getQueryObject(SearchHistoryObject historyObject) {
        SearchQueryObject queryObject = new SearchQueryObject();
        queryObject.setQuery(historyObject.getQuery());
        // Mirrors the saved-search rule: a valid mail ID, or a non-null zuid other than "-1",
        // copies the mention fields. Otherwise the zuid is explicitly set to null.
        if ((DataUtil.isValid(historyObject.getMentionedUserMailID())) ||
                historyObject.getMentionedUserZUID() != null && !historyObject.getMentionedUserZUID().equals
                        ("-1")) {
            queryObject.setMentionedUserZuid(historyObject.getMentionedUserZUID());
            queryObject.setMentionedUserMailID(historyObject.getMentionedUserMailID());
            queryObject.setMentionedUserImageURL(historyObject.getMentionedImageURL());
            queryObject.setMentionedUserName(historyObject.getUserName());
        } else {
            queryObject.setMentionedUserZuid(null);
        }
        return queryObject;
    }

    /**
     * Converts the SearchQueryObject to the client's SearchQuery.
     *
     * @param searchQueryObject The query object to convert
     * @return SearchQuery
     */
    public static SearchQuery transformQueryObject(SearchQueryObject searchQueryObject) {
        SearchQuery searchQuery = new SearchQuery();

        // A null argument yields an empty SearchQuery rather than an exception.
        if (searchQueryObject != null) {
            searchQuery.setQuery(searchQueryObject.getQuery());

            // The zuid wins over the mail ID, and the mail ID is sent only when the zuid is
            // missing or "-1". The zuid must be numeric text, since Long.parseLong throws
            // NumberFormatException otherwise.
            if (DataUtil.isValid(searchQueryObject.getMentionedUserZuid()) && !searchQueryObject.getMentionedUserZuid().equals("-1")) {
                searchQuery.setMentionedUserZUID(Long.parseLong(searchQueryObject.getMentionedUserZuid()));
            } else if (DataUtil.isValid(searchQueryObject.getMentionedUserMailID())) {
                searchQuery.setMentionUserEmailID(searchQueryObject.getMentionedUserMailID());
            }
        }
        return searchQuery;
    }

    /**
     * Used to get Regular FontPath Typeface
     *
     * @return Typeface
     */
    public static Typeface getRegulatFontTypeface() {
        Typeface boldTypeface = null;
        // Returns null when there is no font config, no regular path, or the asset fails to load,
        // so callers get null rather than a fallback typeface.
        FontConfig fontConfig = ZohoOneSearchSDK.getZohoOneSearchConfig().getFontConfig();
        if (fontConfig != null && fontConfig.getRegularFontPath() != null) {
            boldTypeface = getCachedTypeface(context, ZohoOneSearchSDK.getZohoOneSearchConfig().getFontConfig().getRegularFontPath());

        }
        return boldTypeface;
    }

    /**
     * Used to get Bold FontPath Typeface
     *
     * @return Typeface
     */
    public static Typeface getBoldFontTypeface() {
        Typeface boldTypeface = null;
        // Like the regular variant, both the font config and the bold path are checked for null.
        if (ZohoOneSearchSDK.getZohoOneSearchConfig().getFontConfig() != null
                && ZohoOneSearchSDK.getZohoOneSearchConfig().getFontConfig().getBoldFontPath() != null) {
            boldTypeface = getCachedTypeface(context, ZohoOneSearchSDK.getZohoOneSearchConfig().getFontConfig().getBoldFontPath());
        }
        return boldTypeface;
    }

    /***
     *
     * @param c Context
     * @param filePath FilePath
     * @return Returns Typeface
     */
    public static Typeface getCachedTypeface(Context c, String filePath) {

        // The cache is checked first, so each asset path that loads successfully is read only once
        // per process.
        Typeface tf = fontCache.get(filePath);
        if (tf == null) {
            try {
                tf = Typeface.createFromAsset(c.getAssets(), filePath);
            } catch (Exception e) {
                // A failed load returns null without caching anything, so the next call with the
                // same path retries it.
                return null;
            }

            fontCache.put(filePath, tf);
        }
        return tf;
    }

    /**
     * Used to check the requested user is current user
     *
     * @param userZUID The zuid of the user whose condition to be checked
     * @return returns true if the userZUID is of Current signed user.Else false
     */

    public static boolean isCurrentUser(String userZUID) {
        String currentUserZuid = ZohoOneSearchSDK.getCurrentUserZuid();
        boolean isCurrentUser = false;
        // Either value being null gives false. Only the argument is trimmed, so " 123" matches a
        // current zuid of "123".
        if (userZUID != null && currentUserZuid != null) {
            isCurrentUser = currentUserZuid.equals(userZUID.trim());
        }
        return isCurrentUser;
    }

    public static boolean isValidZUIDForCliqAction(String userZUID) {
        // True only for a non-null zuid other than "-1" that does not belong to the signed-in
        // user.
        return userZUID != null && !userZUID.equals("-1") && !isCurrentUser(userZUID);
    }

    public static String getStringUsingKey(String key) {
        // Looks up a string resource by its name at run time. getIdentifier returns 0 for an
        // unknown name, and getText(0) then throws Resources.NotFoundException.
        return (String) resources.getText(resources.getIdentifier(key, "string", context.getPackageName()));
    }

    public static String getDownloadMsg(String serviceName) {
        // The display name comes from ServiceNameConstants. A service missing from that map is
        // concatenated as the text "null".
        return "Zoho " + ServiceNameConstants.serviceNameVsDisplayName.get(serviceName) + " " +
                context.getString(R.string.searchsdk_app_not_installed_message);
    }

    public static String getUpdateMsg(String serviceName) {
        return "Zoho " + ServiceNameConstants.serviceNameVsDisplayName.get(serviceName) + " " +
                context.getString(R.string.searchsdk_update_message);
    }

    public static boolean isWidgetDataDownloaded() {
        boolean isWidgetDataDownloaded = false;
        ZOSPrefManager prefManager = new ZOSPrefManager();
        long lastSync = prefManager.getLastWidgetSyncTime(ZohoOneSearchSDK.getCurrentUserZuid());
        // A stored sync time of -1 for the current user means no widget sync yet. Any other value
        // counts as downloaded.
        if (lastSync != -1) {
            isWidgetDataDownloaded = true;
        }
        return isWidgetDataDownloaded;
    }


    /**
     * Cross-fades from one view group to another
     *
     * @param inView  ViewGroup which is going to be displayed
     * @param outView ViewGroup which is going to be hidden
     */
    public static void crossFade(final ViewGroup inView, final ViewGroup outView) {
        // Set the content view to 0% opacity but visible, so that it is visible
        // (but fully transparent) for now.
        final int mAnimationDuration = context.getResources().getInteger(
                android.R.integer.config_shortAnimTime);

        inView.setAlpha(0f);
        inView.setVisibility(View.VISIBLE);

        // Animate the content view to 100% opacity, and clear any animation listener set on the view.
        inView.animate()
                .alpha(1f)
                .setDuration(mAnimationDuration)
                .setListener(null);

        // Animate the outgoing view to 0% opacity. After the animation ends, set its visibility
        // to GONE so it no longer participates in layout passes.
        outView.animate()
                .alpha(0f)
                .setDuration(mAnimationDuration)
                .setListener(new AnimatorListenerAdapter() {
                    // The listener is attached to outView's animator and fires only after the fade
                    // ends. If a view that once faded out later fades in, a leftover hide callback
                    // could make it GONE; clearing inView's listener above prevents that.
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        outView.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Used to sort the List by Chooser List specified in the strings.xml of the sdk
     *
     * @return List sorted list
     */
    public static List setDefaultServiceOrderInPreference() {
        // Example: supported services [a, b, c] with permitted [c, a] give [a, c], then ["all", a,
        // c]. Resource order wins over permission order.
        List<String> selectedSerices = DBQueryUtil.getUserPermissionService();
        String[] servicesArray = context.getResources().getStringArray(R.array.searchsdk_supported_services);
        List servicesList = Arrays.asList(servicesArray);
        // sort returns a new ArrayList, which is why inserting "all" at index 0 works. The
        // fixed-size list from Arrays.asList would throw UnsupportedOperationException.
        List<String> zohoServices = sort(servicesList, selectedSerices);

        // "all" is prepended only when at least two services remain. With one or none, the list is
        // stored as is.
        if (zohoServices.size() > 1) {
            zohoServices.add(0, "all");
        }
        ZOSPrefManager zosPrefManager = new ZOSPrefManager(context);
        // The order is persisted through ZOSPrefManager in the form
        // NetworkUtil.convertServiceOrder produces.
        zosPrefManager.setServiceID(NetworkUtil.convertServiceOrder(zohoServices));
        return zohoServices;
    }

    public static String getImageText(String displayName) {
        // Examples: "John Ronald Smith" gives "JR" (first letters of the first two words), "Alice"
        // gives "Al", "A" gives "A", and blank input gives an empty string. Only spaces split
        // words, and letter case is kept.
        displayName = displayName.trim();
        StringBuilder finalStringBuilder = new StringBuilder();
        String spaceSplitter = " ";
        String[] strings = displayName.split(spaceSplitter);

        if (strings.length > 1) {
            for (int i = 0; i < 2; i++) {
                String eachString = strings[i];
                if (!eachString.trim().isEmpty()) {
                    finalStringBuilder.append(eachString.charAt(0));
                }
            }
        } else if (displayName.length() > 1) {
            finalStringBuilder.append(displayName.charAt(0));
            finalStringBuilder.append(displayName.charAt(1));
        } else if (!displayName.isEmpty()) {
            finalStringBuilder.append(displayName.charAt(0));
        }
        return finalStringBuilder.toString();
    }

    /**
     * Keeps the order of servicesArray and drops any entry not in selectedServices. Duplicates in
     * servicesArray are kept, and a null argument gives an empty list.
     */
    public static List<String> sort(List<String> servicesArray, List selectedServices) {
        List<String> returnList = new ArrayList<>();
        if (servicesArray != null && selectedServices != null) {
            for (String service : servicesArray) {
                if (selectedServices.contains(service)) {
                    returnList.add(service);
                }
            }

        }
        return returnList;
    }

    /**
     * Same filter as the List overload, but membership is checked through the Set.
     */
    public static List<String> sort(List<String> servicesArray, Set selectedServices) {
        List<String> returnList = new ArrayList<>();
        if (servicesArray != null && selectedServices != null) {
            for (String service : servicesArray) {
                if (selectedServices.contains(service)) {
                    returnList.add(service);
                }
            }

        }
        return returnList;
    }

    public static String getCommaSeparatedPortalList(List<String> portalList, int addCount) {
        // Removes only the first "0" entry, and from the caller's own list, so the argument is
        // changed by this call.
        if (portalList.contains("0")) {
            portalList.remove("0");
        }
        int i = 0;
        StringBuilder builder = new StringBuilder();

        for (String name : portalList) {
            if (i != 0) {
                builder.append(',');
            }

            builder.append(name);
            // The name is appended before the count is checked, so at least one name is written
            // even when addCount is 0 or less. Example: ["0", "A", "B", "C"] with addCount 2 gives
            // "A,B".
            if (++i >= addCount) {
                break;
            }
        }
        return builder.toString();
    }

    public static int getRandomColor(int index) {
        String[] colorArray = new String[]{"#2EA7B7", "#3C46DB", "#70889B", "#B247F5", "#F54747", "#6847F5", "#FF8962"};
        int len = colorArray.length;
        // Picks from the seven fixed colors by index modulo seven, so the same index always gets
        // the same color. Index 9 maps to the third entry.
        int color = Color.parseColor(colorArray[index % len]);
        return color;
    }

    public static int getBackGroundColor(Context context){
        TypedValue a = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.windowBackground, a, true);
        // The resolved data is a color value only when the theme attribute has a color type. Any
        // other type falls back to white.
        if (a.type >= TypedValue.TYPE_FIRST_COLOR_INT && a.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            // windowBackground is a color
            int color = a.data;
          return color;
        } else {
            // windowBackground is not a color, probably a drawable
            return Color.WHITE;
        }
    }

    public static boolean deleteDir(File dir) {
        // Directories are emptied depth first. The walk stops at the first child that cannot be
        // deleted, returning false and leaving the rest in place. Plain files skip the loop and
        // are deleted directly.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    public static List<String> getPrefListExceptAll() {
        List<String> appList = ZohoOneSearchSDK.getEnabledServiceList();
        // Removes only the first "all" entry from the list the SDK returns.
        appList.remove("all");
        return appList;
    }

    public static int getPosition(String serviceName) {
        List<String> appNameList = getPrefListExceptAll();
        if (serviceName.contains(serviceName)) {
            // indexOf gives -1 when the service is not in the enabled list.
            return appNameList.indexOf(serviceName);
        }
        return -1;
    }

}
