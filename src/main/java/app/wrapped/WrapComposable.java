/*
 * Holds two unrelated lambda bodies, selected by kind. Kind 0, built by the constructor taking a
 * screen-id list, is a composable: it remembers badge text and image state, keeps a BadgeUpdater
 * in the composition and draws the badge. Kind 1, built by the constructor taking a protocol and
 * URL, configures a Ktor URLBuilder. It takes the protocol string, splits the path from its query,
 * appends extra query parameters and, when form parameters exist, sets a form-data request body.
 * The six fields are shared by both kinds, so each field holds a different type depending on kind.
 */
package app.wrapped;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import android.content.Context;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.auth.DeferredAction;

import shared.InitialValueLambda;
import io.ktor.client.request.forms.FormDataContent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import vault.http.RequestSender;

import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.http.Parameters;
import io.ktor.http.ParametersBuilderImpl;
import io.ktor.http.URLBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;


import unnamed.SecurityStats;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import io.ktor.http.URLBuilderKt;
import io.ktor.http.URLParserKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;


public final class WrapComposable implements Function2 {
    /**
     * 0 or 1, fixed by the constructor used; invoke treats every value other than 0 as the request
     * branch.
     */
    public final int kind;

    /**
     * The screen-id list for kind 0, or the protocol string (possibly null) for kind 1.
     */
    public final Serializable screensOrProtocol;
    public final Object statsOrClient;
    public final Object contextOrUrl;
    public final Object indexOrRequest;
    public final Object stateOrQuery;
    public final Serializable refOrForm;

    /**
     * Builds kind 1. Each field then holds the request-side argument of the same position.
     */
    public WrapComposable(String protocol, RequestSender client,
                     String url, HttpRequestBuilder request,
                     HashMap queryParams, HashMap formParams) {
        this.kind = 1;
        this.screensOrProtocol = protocol;
        this.statsOrClient = client;
        this.contextOrUrl = url;
        this.indexOrRequest = request;
        this.stateOrQuery = queryParams;
        this.refOrForm = formParams;
    }

    /**
     * Builds kind 0. messageText goes to stateOrQuery and dialogTitle to refOrForm, and
     * DeferredAction below receives them in that order.
     */
    public WrapComposable(java.util.List screenIdList, SecurityStats behindFlagHelper,
                          Context context, MutableState state,
                          Ref.ObjectRef dialogTitle, MutableState messageText) {
        this.kind = 0;
        this.screensOrProtocol = (Serializable) screenIdList;
        this.statsOrClient = behindFlagHelper;
        this.contextOrUrl = context;
        this.indexOrRequest = state;
        this.refOrForm = dialogTitle;
        this.stateOrQuery = messageText;
    }

    // Kind 0 composes the stats page; any other kind configures a request URL and form body.
    @Override
    public final Object invoke(Object scopeObj, Object compositionObj) {
        switch (kind) {
            case 0:
                Composer scope = (Composer) scopeObj;
                int changed = (Integer) compositionObj;
                // dirty is false only when the low two bits of changed equal 2. For changed 2,
                // dirty and forceBit are both 0; for changed 3, both are set. shouldExecute
                // decides from these whether the body runs or the group is skipped.
                boolean dirty = (changed & 3) != 2;
                int forceBit = changed & 1;
                Composer composer = (Composer) scope;
                if (composer.shouldExecute(dirty, forceBit)) {
                    // Remembered values come back from the composition slots in call order, so
                    // these remember steps must keep the same order on every recomposition. The
                    // empty marker means first composition, when the initial value is created and
                    // stored.
                    Object rememberedState = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();

                    if (rememberedState == empty) {
                        rememberedState = y0.r_2.x("");
                        composer.updateRememberedValue(rememberedState);
                    }
                    MutableState textState = (MutableState) rememberedState;

                    rememberedState = composer.rememberedValue();
                    if (rememberedState == empty) {
                        rememberedState = y0.r_2.x("");
                        composer.updateRememberedValue(rememberedState);
                    }
                    MutableState textState1 = (MutableState) rememberedState;

                    rememberedState = composer.rememberedValue();
                    if (rememberedState == empty) {
                        rememberedState = y0.r_2.x("");
                        composer.updateRememberedValue(rememberedState);
                    }
                    MutableState textState2 = (MutableState) rememberedState;

                    rememberedState = composer.rememberedValue();
                    if (rememberedState == empty) {
                        // Starts from a fixed drawable resource id; the state is handed to
                        // BadgeUpdater and read for DrawBadge.
                        rememberedState = SnapshotIntStateKt.mutableIntStateOf(2131231695);
                        composer.updateRememberedValue(rememberedState);
                    }
                    MutableIntState imageState = (MutableIntState) rememberedState;

                    Object[] inputs = new Object[0];
                    rememberedState = composer.rememberedValue();
                    if (rememberedState == empty) {
                        rememberedState = new InitialValueLambda(20);
                        composer.updateRememberedValue(rememberedState);
                    }
                    // rememberSaveable keeps savedState across activity recreation. Its
                    // initializer lambda is itself remembered, so the same instance is passed on
                    // every composition.
                    MutableState savedState = (MutableState) RememberSaveableKt.rememberSaveable(inputs, (Function0) rememberedState, composer, 48);

                    State currentIndex = (MutableState) indexOrRequest;
                    int idx = ((Number) currentIndex.getValue()).intValue();
                    // Takes the screen id at the current index and compares it with 7; for the
                    // list [3, 7, 5] and index 1 the result is true. The index must lie within the
                    // list.
                    Boolean isLoadingScreen = ((Number) ((java.util.List) screensOrProtocol).get(idx)).intValue() == 7;

                    // The non-short-circuit | makes every changed call run on each composition,
                    // because each call records its value in the composition. The updater is
                    // rebuilt when savedState, stats or context has changed, or on first
                    // composition.
                    boolean changedSaved = composer.changed(savedState);
                    SecurityStats stats = (SecurityStats) statsOrClient;
                    boolean changedStats = composer.changedInstance(stats) | changedSaved;
                    Context context = (Context) contextOrUrl;
                    boolean needsEffect = changedStats | composer.changedInstance(context);
                    Object effect = composer.rememberedValue();
                    if (needsEffect || effect == empty) {
                        BadgeUpdater updater = new BadgeUpdater(stats, context, savedState, textState, textState1, textState2, imageState, null);
                        composer.updateRememberedValue(updater);
                        effect = updater;
                    }
                    // The remembered updater is passed along with isLoadingScreen, so a change of
                    // screen is seen on recomposition.
                    y0.r_2.e((Function2) effect, isLoadingScreen, composer);

                    // Text and image states are read during composition, so writes to them
                    // recompose the badge.
                    BadgeViewsKt.DrawBadge(
                            (String) textState.getValue(),
                            imageState.getIntValue(),
                            (String) textState1.getValue(),
                            (String) textState2.getValue(),
                            new DeferredAction((Ref.ObjectRef) refOrForm, (MutableState) stateOrQuery, currentIndex, 4),
                            composer,
                            0
                    );
                } else {
                    // When nothing changed, the whole group, including its remembered slots, is
                    // left as it was.
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;

            default:
                URLBuilder url = (URLBuilder) scopeObj;

                // A null protocol is treated as an empty string before takeFrom.
                String protocolStr = (String) screensOrProtocol;
                if (protocolStr == null) {
                    protocolStr = "";
                }
                URLParserKt.takeFrom(url, protocolStr);
                try {
                    String urlString = (String) contextOrUrl;
                    // Example: "v2/stats?a=1&b=x=y" gives the path "v2/stats" and the parameters
                    // a=1 and b="x=y", because only the first '=' splits a part. A part without
                    // '=' is dropped, and a URL with no '?' becomes the path unchanged.
                    if (StringsKt.contains(urlString, "?", false)) {
                        List splitted = StringsKt.split(urlString, new String[]{"?"}, false, 0);
                        if (splitted.size() > 1) {
                            URLBuilderKt.setEncodedPath(url, (String) splitted.get(0));
                            // A query with no '&' is wrapped in a one-element list so that the
                            // same loop handles both cases.
                            List splittedQueries = StringsKt.contains((CharSequence) splitted.get(1), "&", false) ? StringsKt.split((CharSequence) splitted.get(1), new String[]{"&"}, false, 0) : CollectionsKt.listOf(splitted.get(1));
                            Iterator it = splittedQueries.iterator();
                            while (it.hasNext()) {
                                String query = (String) it.next();
                                int eqIndex = query.indexOf('=');
                                if (eqIndex >= 0) {
                                    url.getParameters().append(query.substring(0, eqIndex), query.substring(eqIndex + 1));
                                }
                            }
                        }
                    } else {
                        URLBuilderKt.setEncodedPath(url, (String) contextOrUrl);
                    }
                } catch (Exception e) {
                    // If parsing throws, the whole string, query included, becomes the encoded
                    // path.
                    URLBuilderKt.setEncodedPath(url, (String) contextOrUrl);
                }

                HttpRequestBuilder httpClient = (HttpRequestBuilder) indexOrRequest;
                HashMap queryParams = (HashMap) stateOrQuery;

                // append adds rather than replaces, so a key found both in the URL's query and in
                // queryParams ends up with two values.
                if (queryParams.size() > 0) {
                    Iterator iterator = queryParams.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        url.getParameters().append((String)entry.getKey(),(String)entry.getValue());
                    }
                }

                Map formParams = (HashMap) refOrForm;
                // With no form parameters the request body is left as it was.
                if (!formParams.isEmpty()) {
                    Parameters.Companion parametersvalue = Parameters.Companion;
                    ParametersBuilderImpl parametersbuilder = new ParametersBuilderImpl(1);

                    for (Map.Entry entry : (Set<Map.Entry>) formParams.entrySet()) {
                        parametersbuilder.append((String)entry.getKey(), (String)entry.getValue());
                    }
                    Parameters variableParams = parametersbuilder.build();
                    httpClient.setBody(new FormDataContent(variableParams));
                    httpClient.setBodyType(null);
                }
                return Unit.INSTANCE;
        }
    }
}
