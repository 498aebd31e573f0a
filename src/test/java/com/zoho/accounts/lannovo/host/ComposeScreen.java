/*
 * Lets Robolectric tests read and click Compose content by walking semantics trees rather than
 * views. roots gathers the activity's decor view and the decor views of dialogs still showing.
 * nodes descends each view tree to its Compose hosts and flattens their semantics trees
 * depth-first. texts and click both scan those nodes. click runs the first matching node's OnClick
 * action, then idles the main looper so the click's effects land before it returns.
 */
package com.zoho.accounts.lannovo.host;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** What a Compose screen (in the activity or its dialogs) shows, and clicking its controls, as a person would. */
public final class ComposeScreen {
    private ComposeScreen() {
    }

    /** The texts the screen's Compose content shows. */
    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        for (View root : roots(activity)) {
            for (SemanticsNode node : nodes(root)) {
                // A node without a Text property gives null instead of throwing, so layouts and
                // icons are skipped; each text part goes on its own line.
                List<AnnotatedString> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
                if (text != null) {
                    for (AnnotatedString part : text) {
                        out.append(part.getText()).append('\n');
                    }
                }
            }
        }
        return out.toString();
    }

    /** Clicks the Compose control that shows text. */
    public static void click(Activity activity, String label) {
        for (View root : roots(activity)) {
            for (SemanticsNode node : nodes(root)) {
                List<AnnotatedString> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
                // The label must equal one text part exactly; a matching node that has no OnClick
                // action is passed over and the search goes on.
                boolean match = text != null && text.stream().anyMatch(t -> t.getText().equals(label));
                if (match && node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                    node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                    ShadowLooper.idleMainLooper();
                    return;
                }
            }
        }
        // When nothing matches, the error lists every text shown, so a failing test tells what the
        // screen offered.
        throw new AssertionError("no control " + label + " in " + texts(activity));
    }

    public static List<View> roots(Activity activity) {
        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        // The shadow's list can still hold dialogs already dismissed; only those showing count.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        return roots;
    }

    /** The Compose semantics nodes (merged) under a view. */
    public static List<SemanticsNode> nodes(View view) {
        List<SemanticsNode> out = new ArrayList<>();
        // A Compose host is not searched further as views: its semantics tree stands for its
        // children. A view that is neither a host nor a group adds nothing.
        if (view instanceof RootForTest) {
            collect(((RootForTest) view).getSemanticsOwner().getRootSemanticsNode(), out);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(nodes(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * A node comes before its children, so the order of texts follows the tree.
     */
    private static void collect(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }
}
