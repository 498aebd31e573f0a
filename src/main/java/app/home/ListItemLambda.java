/*
 * Runs one of three jobs chosen by classId, reading app and isLoggedIn as that job needs them. Id
 * 0 fills a lazy-list scope with one entry per element of a list. Id 1 appends one byte to a
 * StringBuilder in URL-encoded form. Any other id forwards a score response to
 * ScoreLandingPage.handleScoreResponse and returns its result. The casts of app and of the
 * argument must match the id, or a ClassCastException is thrown.
 */
package app.home;

import app.auth.IndexKeyLambda;

import com.zoho.accounts.lannovo.v2.scoreapp.ResponseData;
import com.zoho.accounts.lannovo.v2.scoreapp.ScoreLandingPage;

import kotlin.Unit;
import core.ValuePair;

import java.util.List;

import lambdaholder.ComposableLambdaHolder;

import kotlin.jvm.functions.Function1;

import lazylist.IndexedItemContent;
import lazylist.LazyItemsScope;

import vault.network.UrlEncoding;
import app.security.ClickListener;

public final class ListItemLambda implements Function1 {
    public final int classId;
    public final Object app;
    public final boolean isLoggedIn;

    public ListItemLambda(Object obj, boolean isLoggedIn, int classId) {
        this.classId = classId;
        this.app = obj;
        this.isLoggedIn = isLoggedIn;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0: {
                LazyItemsScope lazyColumn = (LazyItemsScope) obj;
                List list = (List) this.app;
                int size = list.size();
                IndexKeyLambda keyLambda = new IndexKeyLambda(4, list);
                // One click listener and one item holder serve every row; the rows differ only in
                // the index that IndexedItemContent wraps.
                ClickListener clickListener = new ClickListener(list, this.isLoggedIn);
                ComposableLambdaHolder itemHolder = new ComposableLambdaHolder(clickListener, true, 33490014);
                for (int index = 0; index < size; index++) {
                    keyLambda.invoke(index);
                    IndexedItemContent itemContent = new IndexedItemContent(itemHolder, index);
                    ComposableLambdaHolder contentHolder = new ComposableLambdaHolder(itemContent, true, 19676320);
                    // Every entry is paired with the same key, Long.MIN_VALUE.
                    Long key = Long.MIN_VALUE;
                    ValuePair pair = new ValuePair(key, contentHolder);
                    lazyColumn.items.add(pair);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Byte it = (Byte) obj;
                byte byteValue = it;
                StringBuilder builder = (StringBuilder) this.app;
                // A byte found in either safe set is appended as the character with the same
                // value.
                if (!UrlEncoding.URL_SAFE_BYTES.contains(it) && !UrlEncoding.EXTRA_SAFE_BYTES.contains(it)) {
                    // With isLoggedIn set, a space (byte 32) becomes '+'; every other unsafe byte,
                    // and a space when the flag is clear, goes through percentEncode.
                    if (this.isLoggedIn && byteValue == 32) {
                        builder.append('+');
                    } else {
                        builder.append(UrlEncoding.percentEncode(byteValue));
                    }
                    return Unit.INSTANCE;
                }
                builder.append((char) byteValue);
                return Unit.INSTANCE;
            }
            default: {
                ResponseData scoreData = (ResponseData) obj;
                return ScoreLandingPage.handleScoreResponse((ScoreLandingPage) this.app, this.isLoggedIn, scoreData);
            }
        }
    }
}
