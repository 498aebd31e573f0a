/*
 * Orders items for sorting by one of several strategies, chosen per instance by kind: passing both
 * items to a two-argument callback, ranking Website records against a search keyword, or chaining
 * key selectors. Kind and delegate are fixed at construction, so an instance keeps the same
 * strategy for its whole life. compare reads both fields on each call and keeps no other state
 * between calls, so one instance can be reused across sorts.
 */
package camera.sort;

import app.dispatch.LambdaDispatcher;

import app.db.query.Strings;

import app.paywall.CoroutineUtils;

import kotlin.jvm.functions.Function1;

import com.zoho.accounts.lannovo.v2.ui.vault.base.SecretIconView;
import com.zoho.sdk.vault.db.Website;

import kotlin.jvm.functions.Function2;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Compares two items in a way chosen by kind, which also fixes what delegate must hold: a
 * LambdaDispatcher for 1 to 3, a keyword String for 4, a Function1 array for
 * 5, and a BinaryFunction otherwise. A delegate of the wrong type fails with a ClassCastException
 * on the first compare.
 */
public final class MultiComparator implements Comparator {

    public final int kind;
    public final Object delegate;

    public MultiComparator(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object item, Object other) {
        Object delegate = this.delegate;
        switch (kind) {
            // Kinds 1 to 3 behave identically: the dispatcher's result must be a Number and its
            // int value is the comparison result, so a non-Number result throws
            // ClassCastException.
            case 1: {
                int defaultValue= SecretIconView.defaultValue;
                return ((Number) ((LambdaDispatcher)delegate).invoke(item, other)).intValue();

            }
            case 2: {
                int defaultValue= SecretIconView.defaultValue;
                return ((Number) ((LambdaDispatcher)delegate).invoke(item, other)).intValue();

            }
            case 3: {
                int defaultValue= SecretIconView.defaultValue;
                return ((Number) ((LambdaDispatcher)delegate).invoke(item, other)).intValue();

            }
            case 4: {
                Website website = (Website) item;
                Website otherWebsite = (Website) other;
                // Only the two websites' names and descriptions are lowercased, and matching is
                // case-sensitive against the keyword as given, so a keyword holding uppercase
                // letters never matches and every pair falls through to the final name ordering.
                String keyword = (String) delegate;

                // A null name or description stays null and counts as no match in every test
                // below.
                String webSiteLowerCase = null;
                String name = website.getName();
                if (name != null) {
                    webSiteLowerCase = name.toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(webSiteLowerCase, "toLowerCase(...)");
                }
                String otherWebsiteLowerCase = null;
                String name2 = otherWebsite.getName();
                if (name2 != null) {
                    otherWebsiteLowerCase = name2.toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(otherWebsiteLowerCase, "toLowerCase(...)");
                }
                String descriptionLowerCase = null;
                String description = website.getDescription();
                if (description != null) {
                    descriptionLowerCase = description.toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(descriptionLowerCase, "toLowerCase(...)");
                }
                String otherDescriptionLowerCase = null;
                String description2 = otherWebsite.getDescription();
                if (description2 != null) {
                    otherDescriptionLowerCase = description2.toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(otherDescriptionLowerCase, "toLowerCase(...)");
                }
                boolean startsWithName = webSiteLowerCase != null && StringsKt.startsWith(webSiteLowerCase, keyword, false);
                boolean startsWithOtherWebsiteName = otherWebsiteLowerCase != null && StringsKt.startsWith(otherWebsiteLowerCase, keyword, false);
                // A word match means the keyword follows a space, so for keyword "mail" the name
                // "my mail" matches here, while "gmail" matches neither this test nor the prefix
                // test.
                boolean nameWithSpaceEqualsName = webSiteLowerCase != null && Strings.contains(webSiteLowerCase, " ".concat(keyword), false);
                boolean otherWebsiteNameWithSpaceEqualsName = otherWebsiteLowerCase != null && Strings.contains(otherWebsiteLowerCase, " ".concat(keyword), false);
                boolean startsWithDescription = descriptionLowerCase != null && StringsKt.startsWith(descriptionLowerCase, keyword, false);
                boolean startsWithOtherDescription = otherDescriptionLowerCase != null && StringsKt.startsWith(otherDescriptionLowerCase, keyword, false);
                boolean descriptionWithSpaceEqualsDescription = descriptionLowerCase != null && Strings.contains(descriptionLowerCase, " ".concat(keyword), false);
                boolean otherDescriptionWithSpaceEqualsDescription = otherDescriptionLowerCase != null && Strings.contains(otherDescriptionLowerCase, " ".concat(keyword), false);

                // Name prefix matches rank first, then word matches in the name, then the same for the description.
                if (startsWithName && startsWithOtherWebsiteName) {
                    Intrinsics.checkNotNull(webSiteLowerCase);
                    Intrinsics.checkNotNull(otherWebsiteLowerCase);
                    return webSiteLowerCase.compareTo(otherWebsiteLowerCase);
                }

                // A match on one side only settles the order at once: the matching website sorts
                // first and no later tier is looked at.
                if (startsWithName && !startsWithOtherWebsiteName) {
                    return -1;
                }

                if (!startsWithName && startsWithOtherWebsiteName) {
                    return 1;
                }

                // Example with keyword "bank": "city bank" against "bankline" was already settled
                // by the prefix tier, giving 1 because only "bankline" starts with the keyword;
                // "city bank" against "my bank" reaches this tier and compares the names, so "city
                // bank" sorts first.
                if (nameWithSpaceEqualsName && otherWebsiteNameWithSpaceEqualsName) {
                    Intrinsics.checkNotNull(webSiteLowerCase);
                    Intrinsics.checkNotNull(otherWebsiteLowerCase);
                    return webSiteLowerCase.compareTo(otherWebsiteLowerCase);
                }
                if (nameWithSpaceEqualsName && !otherWebsiteNameWithSpaceEqualsName) {
                    return -1;
                }

                if (!nameWithSpaceEqualsName && otherWebsiteNameWithSpaceEqualsName) {
                    return 1;
                }

                // Description tiers break ties by comparing the lowercased names, not the
                // descriptions, so two websites whose descriptions both start with the keyword
                // sort alphabetically by name.
                if (startsWithDescription && startsWithOtherDescription) {
                    Intrinsics.checkNotNull(webSiteLowerCase);
                    Intrinsics.checkNotNull(otherWebsiteLowerCase);
                    return webSiteLowerCase.compareTo(otherWebsiteLowerCase);
                }
                if (startsWithDescription && !startsWithOtherDescription) {
                    return -1;
                }

                if (!startsWithDescription && startsWithOtherDescription) {
                    return 1;
                }

                if (descriptionWithSpaceEqualsDescription && otherDescriptionWithSpaceEqualsDescription) {
                    Intrinsics.checkNotNull(webSiteLowerCase);
                    Intrinsics.checkNotNull(otherWebsiteLowerCase);
                    return webSiteLowerCase.compareTo(otherWebsiteLowerCase);
                }
                if (descriptionWithSpaceEqualsDescription && !otherDescriptionWithSpaceEqualsDescription) {
                    return -1;
                }

                if (!descriptionWithSpaceEqualsDescription && otherDescriptionWithSpaceEqualsDescription) {
                    return 1;
                }

                // When no tier decides, names are ordered alphabetically; a null name sorts after
                // any non-null name, and two null names compare equal.
                if (webSiteLowerCase == null || otherWebsiteLowerCase == null) {
                    return webSiteLowerCase == null ? (otherWebsiteLowerCase == null ? 0 : 1) : -1;
                }
                Intrinsics.checkNotNull(webSiteLowerCase);
                Intrinsics.checkNotNull(otherWebsiteLowerCase);
                return webSiteLowerCase.compareTo(otherWebsiteLowerCase);
            }
            case 5: {
                Comparable comparable;
                int result = 0;
                // Each selector maps an item to a Comparable key; keys are compared in array order
                // and the first nonzero result wins, like a multi-column sort.
                Function1[] selectors = (Function1[])delegate;
                int count = selectors.length;

                for(int index = 0; index < count; ++index) {
                    Function1 selector = selectors[index];
                    Comparable first = (Comparable)selector.invoke(item);
                    comparable = (Comparable)selector.invoke(other);
                    // Null keys are passed to CoroutineUtils.compareNullable as they are, so their
                    // position is whatever that helper returns.
                    result = CoroutineUtils.compareNullable(first, comparable);
                    if (result != 0) {
                        break;
                    }
                }

                // An empty selector array, or keys that compare equal for every selector, yields
                // 0.
                return result;
            }
            default:
                // Any other kind treats the delegate as a Function2 whose Number result gives the
                // comparison; a delegate of another type throws ClassCastException here.
                return ((Number) ((Function2)delegate).invoke(item, other)).intValue();
        }
    }


}
