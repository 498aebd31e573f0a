/*
 * Builds LiveData of a SecretIcon for a secret. loadSecretIcon gathers the secret's URLs, plus its
 * rpid as an https URL, and hands them to loadIconInto. loadIconInto keeps only strings matching
 * the vault URL pattern and sets a placeholder-style icon at once if none are left. Otherwise it
 * takes the first URL, reduces it to a domain, and watches the website tables for rows matching
 * that domain. A BindingUtils observer then turns each website result into the target's icon
 * value.
 */
package app.secretview;

import androidx.lifecycle.LiveData;
import com.google.common.net.InternetDomainName;
import androidx.room.RoomSQLiteQuery;




import app.livedata.LiveDataSourceObserver;
import app.security.ActionHandler;
import app.security.WebsiteQueryCallable;
import app.vault.dispatch.DispatchLambda;

import com.zoho.sdk.vault.db.Secret;
import com.zoho.sdk.vault.db.VaultDatabase_Impl;
import com.zoho.sdk.vault.model.SecretIcon;
import com.zoho.sdk.vault.providers.WebsiteIconFetcher;
import com.zoho.sdk.vault.util.VaultUtils;

import java.net.URL;
import java.util.ArrayList;
import java.util.TreeMap;
import java.util.regex.Pattern;
import kotlin.collections.CollectionsKt;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MediatorLiveData;

public abstract class SecretIconLoader {
    public static final int STATIC_INIT;

    static {
        STATIC_INIT = 0;
        LazyKt.lazy(PlaceholderBitmapProvider.INSTANCE);
    }

    public static final void loadIconInto(MediatorLiveData target, WebsiteIconFetcher websiteIconFetcher, Long secretId, String logoIdentifier, long secretTypeId, ArrayList list, String initialText) {
        URL url;
        ArrayList filtered;
        Intrinsics.checkNotNullParameter(websiteIconFetcher, "websitesProvider");
        Intrinsics.checkNotNullParameter(initialText, "initialText");
        // Keeps only entries that fully match VaultUtils.urlPattern; matches() needs the whole
        // string to match, not just a part.
        if (list != null) {
            Pattern pattern = VaultUtils.urlPattern;
            filtered = new ArrayList();
            for (Object item : list) {
                String it = (String) item;
                Intrinsics.checkNotNullParameter(it, "<this>");
                Intrinsics.checkNotNullParameter(pattern, "pattern");
                if (pattern.matcher(it).matches()) {
                    filtered.add(item);
                }
            }
        } else {
            filtered = null;
        }
        // Without a usable URL, the icon is published at once with only the secret's id, logo
        // identifier, type id and initial text.
        if (filtered == null || filtered.isEmpty()) {
            target.setValue(new SecretIcon(null, secretId, logoIdentifier, null, null, secretTypeId, initialText, null));
            return;
        }
        // Only the first matching URL is used; later ones do not affect the icon.
        String nextUrl = (String) CollectionsKt.firstOrNull(filtered);
        if (nextUrl != null) {
            url = SecretViewKt.parseUrl(nextUrl);
        } else {
            url = null;
        }
        MediatorLiveData websiteData = new MediatorLiveData();
        // A URL that cannot be parsed still sets websiteData to null, so the observer added below
        // runs and the target still gets a value.
        if (url == null) {
            websiteData.setValue(null);
        } else {
            InternetDomainName domain = SecretViewKt.getRegistrableDomain(url);
            String rootDomain = domain != null ? domain.toString() : null;
            // Without a registrable domain the URL's authority is used, and that keeps any port,
            // e.g. "host:8443".
            if (rootDomain == null) {
                rootDomain = url.getAuthority();
                Intrinsics.checkNotNullExpressionValue(rootDomain, "getAuthority(...)");
            }
            ActionHandler actionHandler = websiteIconFetcher.prefs.database.getActionHandler();
            // Dereferences the handler so that a null handler fails here with
            // NullPointerException.
            actionHandler.getClass();
            TreeMap treeMap = RoomSQLiteQuery.queryPool;
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM websites_table WHERE loginUrl LIKE '%'||?||'%' OR websiteId IN (SELECT websiteId from web_urls_table WHERE url LIKE '%'||?||'%')", 2);
            query.bindString(1, rootDomain);
            query.bindString(2, rootDomain);
            // Room re-runs the query and emits again whenever either table changes, so the icon
            // follows later website updates.
            LiveData observableQuery = ((VaultDatabase_Impl) actionHandler.getTag()).getInvalidationTracker().createLiveData(new String[]{"websites_table", "web_urls_table"}, false, new WebsiteQueryCallable(actionHandler, query, 0));
            // Each query result goes to DispatchLambda of kind 27, together with websiteData and
            // the parsed URL.
            DispatchLambda dispatchLambda = new DispatchLambda(27, websiteData, url);
            websiteData.addSource(observableQuery, new LiveDataSourceObserver(dispatchLambda, 2));
        }
        BindingUtils bindingUtils = new BindingUtils(target, secretId, logoIdentifier, secretTypeId, initialText);
        // Every value of websiteData, including the null set above, reaches BindingUtils along
        // with the secret's id, logo identifier, type id and initial text.
        target.addSource(websiteData, new LiveDataSourceObserver(bindingUtils, 2));
    }

    public static final MediatorLiveData loadSecretIcon(Secret secret, WebsiteIconFetcher websiteIconFetcher) {
        Intrinsics.checkNotNullParameter(secret, "<this>");
        Intrinsics.checkNotNullParameter(websiteIconFetcher, "websitesProvider");
        MediatorLiveData result = new MediatorLiveData();
        ArrayList arrayList = new ArrayList();
        ArrayList<String> urls = secret.getUrls();
        if (urls != null) {
            arrayList.addAll(urls);
        }
        String strValue = secret.getRpid();
        if (strValue != null) {
            arrayList.add("https://" + strValue);
        }
        loadIconInto(result, websiteIconFetcher, secret.getSecretId(), secret.getLogoIdentifier(), secret.getSecretTypeId(), arrayList.isEmpty() ? null : arrayList, SecretViewKt.avatarInitial(secret));
        return result;
    }
}
