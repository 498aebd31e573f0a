/*
 * Holds the views of panel layouts behind one binding type, with a variant number that tells
 * getRoot which container class the root is. bind reads a LinearLayoutCompat panel with eight
 * required views into variant 0. bindScanner reads a CoordinatorLayout camera panel into variant
 * 2, where the scanner views also fill the general header, body, footer, scrim and actionRow
 * fields. Both factories stop at the first missing id and throw an exception carrying its resource
 * name.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class PanelBinding2 implements androidx.viewbinding.ViewBinding {

    /**
     * getRoot handles 0, 1 and 2. bind passes 0, the scanner constructor sets 2, and the general
     * constructor takes whatever the caller gives, which must match the real class of root.
     */
    public final int variant;

    public final ViewGroup root;
    public final View header;
    public final View body;
    public final View footer;
    public final View toolbar;
    public final View actionRow;
    public final View scrim;
    public final View sheet;
    /**
     * Typed Object, but bind stores a View found by id here. The scanner variant leaves it null.
     */
    public final Object tag;
    /**
     * The QR scanner's views (barcode_scanner, variant 2), null in the other panels: the camera
     * preview (also header), the code overlay (also scrim), and the no-camera/permission panel
     * with its hint, message and action button.
     */
    public final PreviewView previewView;
    public final View graphicOverlay;
    public final View noCameraLayout;
    public final View hintText;
    public final TextView messageText;
    public final View actionButton;

    /**
     * Used by bind. Every scanner-only field is set to null, so previewView through actionButton
     * are null for any binding built here.
     */
    public PanelBinding2(
            ViewGroup root,
            View header,
            View body,
            View footer,
            View toolbar,
            View actionRow,
            View scrim,
            View sheet,
            Object tag,
            int variant
    ) {
        this.variant = variant;
        this.root = root;
        this.header = header;
        this.body = body;
        this.footer = footer;
        this.toolbar = toolbar;
        this.actionRow = actionRow;
        this.scrim = scrim;
        this.sheet = sheet;
        this.tag = tag;
        this.previewView = null;
        this.graphicOverlay = null;
        this.noCameraLayout = null;
        this.hintText = null;
        this.messageText = null;
        this.actionButton = null;
    }

    /**
     * The scanner panel (variant 2, a CoordinatorLayout root): the preview is its header, the
     * overlay its scrim, the no-camera panel its body, the hint its footer, the action button its
     * action row.
     */
    public PanelBinding2(
            CoordinatorLayout root,
            PreviewView previewView,
            View graphicOverlay,
            View noCameraLayout,
            View hintText,
            TextView messageText,
            View actionButton
    ) {
        this.variant = 2;
        this.root = root;
        this.header = previewView;
        this.body = noCameraLayout;
        this.footer = hintText;
        // The scanner layout has no counterpart for toolbar, sheet or tag, so those fields stay
        // null.
        this.toolbar = null;
        this.actionRow = actionButton;
        this.scrim = graphicOverlay;
        this.sheet = null;
        this.tag = null;
        this.previewView = previewView;
        this.graphicOverlay = graphicOverlay;
        this.noCameraLayout = noCameraLayout;
        this.hintText = hintText;
        this.messageText = messageText;
        this.actionButton = actionButton;
    }

    @Override
    public final View getRoot() {
        // Each cast checks the stored root against the class its variant expects. Every value
        // other than 0 and 1 takes the CoordinatorLayout case.
        switch (variant) {
            case 0:  return (LinearLayoutCompat) root;
            case 1:  return (LinearLayout) root;
            default: return (CoordinatorLayout) root;
        }
    }

    /**
     * Binds panel_tpa_phone's inflated root (a LinearLayoutCompat, variant 0): its seven rows and
     * its detected-accounts text, looked up by id.
     */
    public static PanelBinding2 bind(View rootView) {
        // Each lookup records its id first, so the first missing view can be reported by name.
        int id;
        // Every break leaves this block and skips the return, so the throw runs only after a
        // lookup came back null. A run that finds all eight views returns from inside the block.
        missingId: {
            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.body;
            View body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }

            id = R.id.footer;
            View footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.action_row;
            View actionRow = ViewBindings.findChildViewById(rootView, id);
            if (actionRow == null) {
                break missingId;
            }

            id = R.id.scrim;
            View scrim = ViewBindings.findChildViewById(rootView, id);
            if (scrim == null) {
                break missingId;
            }

            id = R.id.sheet;
            View sheet = ViewBindings.findChildViewById(rootView, id);
            if (sheet == null) {
                break missingId;
            }

            // Looked up as a View but stored in the Object field tag.
            id = R.id.tag;
            View tag = ViewBindings.findChildViewById(rootView, id);
            if (tag == null) {
                break missingId;
            }

            // rootView must be a ViewGroup here, and getRoot later needs it to be a
            // LinearLayoutCompat for variant 0.
            return new PanelBinding2((ViewGroup) rootView, header, body, footer, toolbar, actionRow, scrim, sheet, tag, 0);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Binds barcode_scanner's inflated root (a CoordinatorLayout, variant 2): the scanner's
     * preview, overlay and no-camera panel, looked up by id.
     */
    public static PanelBinding2 bindScanner(View rootView) {
        // Follows the same labeled-block pattern as bind, over six ids. previewView and
        // messageText are assigned to specific classes, so a view of another class at either id
        // fails with ClassCastException.
        int id;
        missingId: {
            id = R.id.preview;
            PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
            if (previewView == null) {
                break missingId;
            }

            id = R.id.graphicOverlay;
            View graphicOverlay = ViewBindings.findChildViewById(rootView, id);
            if (graphicOverlay == null) {
                break missingId;
            }

            id = R.id.noCameraLayout;
            View noCameraLayout = ViewBindings.findChildViewById(rootView, id);
            if (noCameraLayout == null) {
                break missingId;
            }

            id = R.id.hintText;
            View hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.actionButton;
            View actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // rootView must be a CoordinatorLayout, the class that getRoot's default case casts
            // to.
            return new PanelBinding2((CoordinatorLayout) rootView, previewView, graphicOverlay, noCameraLayout, hintText, messageText, actionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
