/*
 * Answers drag callbacks for two kinds of sheet: type 0 drives a SideSheetBehavior horizontally,
 * using its SideSheetEdge for side-dependent bounds, and other types drive a BottomSheetBehavior
 * vertically. tryCaptureView decides whether a drag may start on the sheet view,
 * onViewDragStateChanged moves the sheet into state 1, each position change updates the owner, and
 * onViewReleased picks the state to settle into and hands it back with the view. The owner is cast
 * in every method, so the type must match the behavior passed in.
 */
package ui.sheet;

import app.paywall.ViewDragCallback;

import behavior.DragOwner;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Set;

import s6.a_2;

import util.Failures;

// Sheet states used here: 1 dragging, 3 expanded, 4 collapsed, 5 hidden, 6 half expanded.
public final class SheetDragCallback extends ViewDragCallback {
    /**
     * 0 selects side-sheet handling; getViewVerticalDragRange handles only 1, so other non-zero
     * types use the superclass range there.
     */
    public final int type;
    public final DragOwner owner;

    public SheetDragCallback(DragOwner dragOwner, int type) {
        super();
        this.type = type;
        this.owner = dragOwner;
    }

    /**
     * For type 0 the lower bound is -l at edge 0 and the expanded offset elsewhere; the upper
     * bound is o at edge 0 and m elsewhere. Example on the other edge with m 1080, l 300, o 20:
     * bounds 760 and 1080, passed with the proposed left to a_2.a.
     */
    @Override
    public final int clampViewPositionHorizontal(View view, int i) {
        switch (this.type) {
            case 0:
                {
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.owner;
                    SideSheetEdge edge = sideSheetBehavior.a;
                    int min;
                    switch (edge.edge) {
                        case 0:
                            min = -edge.sideSheetBehavior.l;
                            break;
                        default:
                            min = edge.getExpandedOffset();
                            break;
                    }
                    SideSheetEdge edge2 = sideSheetBehavior.a;
                    int max;
                    switch (edge2.edge) {
                        case 0:
                            max = edge2.sideSheetBehavior.o;
                            break;
                        default:
                            max = edge2.sideSheetBehavior.m;
                            break;
                    }
                    return a_2.a(i, min, max);
                }
            default:
                // A bottom sheet keeps its current left, so horizontal motion is ignored.
                return view.getLeft();
        }
    }

    @Override
    public final int clampViewPositionVertical(View view, int i) {
        switch (this.type) {
            case 0:
                // A side sheet keeps its current top.
                return view.getTop();
            default:
                // Bounds run from the behavior's D() to the vertical drag range, which depends on
                // I.
                return a_2.a(i, ((BottomSheetBehavior) this.owner).D(), getViewVerticalDragRange());
        }
    }

    @Override
    public int getViewHorizontalDragRange(View view) {
        switch (this.type) {
            case 0:
                {
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.owner;
                    // The full horizontal travel is l plus o.
                    return sideSheetBehavior.l + sideSheetBehavior.o;
                }
            default:
                return super.getViewHorizontalDragRange(view);
        }
    }

    @Override
    public int getViewVerticalDragRange() {
        switch (this.type) {
            case 1:
                {
                    BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.owner;
                    return bottomSheetBehavior.I ? bottomSheetBehavior.T : bottomSheetBehavior.G;
                }
            default:
                return super.getViewVerticalDragRange();
        }
    }

    @Override
    public final void onViewDragStateChanged(int i) {
        switch (this.type) {
            case 0:
                // Only state 1 is forwarded, and only when g is set on the behavior; other states
                // change nothing here.
                if (i == 1) {
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.owner;
                    if (sideSheetBehavior.g) {
                        sideSheetBehavior.x(1);
                    }
                }
                return;
            default:
                // Same rule for the bottom sheet, gated by K.
                if (i == 1) {
                    BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.owner;
                    if (bottomSheetBehavior.K) {
                        bottomSheetBehavior.J(1);
                    }
                }
                return;
        }
    }

    @Override
    public final void onViewPositionChanged(View view, int left, int top) {
        switch (this.type) {
            case 0:
                {
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.owner;
                    // q holds a sibling view whose margin follows the sheet; a missing reference,
                    // a cleared view or absent layout params skip the update.
                    Reference reference = sideSheetBehavior.q;
                    View sibling;
                    if (reference != null) {
                        sibling = (View) reference.get();
                    } else {
                        sibling = null;
                    }
                    if (sibling != null) {
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) sibling.getLayoutParams();
                        if (marginLayoutParams != null) {
                            SideSheetEdge edge = sideSheetBehavior.a;
                            int viewLeft = view.getLeft();
                            int viewRight = view.getRight();
                            switch (edge.edge) {
                                // At edge 0 the sibling's left margin becomes the sheet's right
                                // while the sheet's left is at most m; elsewhere the right margin
                                // becomes m minus the sheet's left, so m 1080 and left 800 give
                                // 280.
                                case 0:
                                    if (viewLeft <= edge.sideSheetBehavior.m) {
                                        marginLayoutParams.leftMargin = viewRight;
                                    }
                                    break;
                                default:
                                    {
                                        int parentWidth = edge.sideSheetBehavior.m;
                                        if (viewLeft <= parentWidth) {
                                            marginLayoutParams.rightMargin = parentWidth - viewLeft;
                                        }
                                        break;
                                    }
                            }
                            // Reassigning the params makes the sibling lay out again with the new
                            // margin.
                            sibling.setLayoutParams(marginLayoutParams);
                        }
                    }
                    Set callbacks = sideSheetBehavior.v;
                    if (!callbacks.isEmpty()) {
                        SideSheetEdge edge = sideSheetBehavior.a;
                        switch (edge.edge) {
                            case 0:
                                {
                                    edge.getHiddenOffset();
                                    edge.getExpandedOffset();
                                    break;
                                }
                            default:
                                {
                                    int hiddenOffset = edge.sideSheetBehavior.m;
                                    edge.getExpandedOffset();
                                    break;
                                }
                        }
                        Iterator iterator = callbacks.iterator();
                        if (iterator.hasNext()) {
                            throw Failures.unexpectedElement(iterator);
                        }
                    }
                    return;
                }
            default:
                ((BottomSheetBehavior) this.owner).z(top);
                return;
        }
    }

    @Override
    public final void onViewReleased(View view, float xvel, float yvel) {
        switch (this.type) {
            case 0:
                {
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.owner;
                    // A fling toward the open side, positive x at edge 0 and negative x elsewhere,
                    // settles in state 3 at once.
                    boolean expandingOutwards;
                    switch (sideSheetBehavior.a.edge) {
                        case 0:
                            expandingOutwards = xvel > 0.0F;
                            break;
                        default:
                            expandingOutwards = xvel < 0.0F;
                            break;
                    }
                    int targetState;
                    if (!expandingOutwards) {
                        SideSheetEdge edge = sideSheetBehavior.a;
                        boolean shouldHide;
                        switch (edge.edge) {
                            case 0:
                                {
                                    float viewLeft = view.getLeft();
                                    // Adds k times the x velocity to the sheet's leading
                                    // coordinate and compares the absolute result with 0.5 to
                                    // decide whether hiding is considered.
                                    shouldHide = Math.abs(edge.sideSheetBehavior.k * xvel + viewLeft) > 0.5F;
                                    break;
                                }
                            default:
                                {
                                    float viewRight = view.getRight();
                                    shouldHide = Math.abs(edge.sideSheetBehavior.k * xvel + viewRight) > 0.5F;
                                    break;
                                }
                        }
                        if (shouldHide) {
                            SideSheetEdge edge2 = sideSheetBehavior.a;
                            boolean significantSwipe;
                            switch (edge2.edge) {
                                case 0:
                                    // A swipe counts when horizontal speed beats vertical speed
                                    // and exceeds 500.
                                    significantSwipe = Math.abs(xvel) > Math.abs(yvel) && Math.abs(xvel) > 500;
                                    break;
                                default:
                                    significantSwipe = Math.abs(xvel) > Math.abs(yvel) && Math.abs(xvel) > 500;
                                    break;
                            }
                            if (!significantSwipe) {
                                SideSheetEdge edge3 = sideSheetBehavior.a;
                                boolean closeToInnerEdge;
                                switch (edge3.edge) {
                                    case 0:
                                        // Without such a swipe, state 5 is chosen only past the
                                        // halfway mark: the sheet's right below half of expanded
                                        // minus hidden at edge 0, or its left beyond the mean of
                                        // the expanded offset and m elsewhere; otherwise 3.
                                        closeToInnerEdge = view.getRight() < (edge3.getExpandedOffset() - edge3.getHiddenOffset()) / 2;
                                        break;
                                    default:
                                        {
                                            int viewLeft = view.getLeft();
                                            int parentWidth = edge3.sideSheetBehavior.m;
                                            closeToInnerEdge = viewLeft > (edge3.getExpandedOffset() + parentWidth) / 2;
                                            break;
                                        }
                                }
                                if (!closeToInnerEdge) {
                                    targetState = 3;
                                } else {
                                    targetState = 5;
                                }
                            } else {
                                targetState = 5;
                            }
                        } else if (xvel == 0.0F || !(Math.abs(xvel) > Math.abs(yvel))) {
                            // A slow or mostly vertical release picks the nearer of the expanded
                            // and hidden offsets. Example: left 900, expanded 760, hidden 1080
                            // give distances 140 and 180, so 3.
                            int viewLeft = view.getLeft();
                            if (Math.abs(viewLeft - sideSheetBehavior.a.getExpandedOffset()) < Math.abs(viewLeft - sideSheetBehavior.a.getHiddenOffset())) {
                                targetState = 3;
                            } else {
                                targetState = 5;
                            }
                        } else {
                            // A fast, mostly horizontal release away from the open side hides the
                            // sheet.
                            targetState = 5;
                        }
                    } else {
                        targetState = 3;
                    }
                    sideSheetBehavior.z(view, targetState, true);
                    return;
                }
            default:
                {
                    // Starts from 6; branches below only overwrite it with 3, 4 or 5, so any path
                    // that assigns nothing settles in state 6.
                    int targetState = 6;
                    BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.owner;
                    // An upward fling (negative y) goes to 3 when b is set, or when b is clear and
                    // the top is at or above E; otherwise it keeps 6.
                    if (!(yvel < 0.0F)) {
                        if (bottomSheetBehavior.I && bottomSheetBehavior.K(view, yvel)) {
                            if (!(Math.abs(xvel) < Math.abs(yvel)) || !(yvel > bottomSheetBehavior.d)) {
                                int top = view.getTop();
                                int parentHeight = bottomSheetBehavior.T;
                                // Top at or above the midpoint of D() and T: 3 if b is set or the
                                // top is nearer D() than E, else 6; below that midpoint: 5.
                                if (top <= (bottomSheetBehavior.D() + parentHeight) / 2) {
                                    if (bottomSheetBehavior.b || Math.abs(view.getTop() - bottomSheetBehavior.D()) < Math.abs(view.getTop() - bottomSheetBehavior.E)) {
                                        targetState = 3;
                                    }
                                } else {
                                    targetState = 5;
                                }
                            } else {
                                targetState = 5;
                            }
                        } else if (yvel != 0.0F && !(Math.abs(xvel) > Math.abs(yvel))) {
                            int top;
                            // A mostly vertical downward fling: 6 when b is clear and the top is
                            // nearer E than G, otherwise 4. Example: E 500, G 1200, top 700 give
                            // 200 against 500, so 6.
                            if (!bottomSheetBehavior.b && Math.abs((top = view.getTop()) - bottomSheetBehavior.E) < Math.abs(top - bottomSheetBehavior.G)) {
                                // stays half expanded
                            } else {
                                targetState = 4;
                            }
                        } else {
                            // No vertical velocity, or mostly horizontal motion: position alone
                            // picks the state.
                            int top = view.getTop();
                            if (bottomSheetBehavior.b) {
                                // With b set the field D, not D(), is compared with G: nearer D
                                // gives 3, else 4.
                                if (Math.abs(top - bottomSheetBehavior.D) < Math.abs(top - bottomSheetBehavior.G)) {
                                    targetState = 3;
                                } else {
                                    targetState = 4;
                                }
                            } else {
                                int halfExpandedOffset = bottomSheetBehavior.E;
                                if (top < halfExpandedOffset) {
                                    // Above E, the top value itself is compared with its distance
                                    // to G; 3 only when it is smaller, otherwise 6 stays.
                                    if (top < Math.abs(top - bottomSheetBehavior.G)) {
                                        targetState = 3;
                                    }
                                } else if (Math.abs(top - halfExpandedOffset) < Math.abs(top - bottomSheetBehavior.G)) {
                                    // stays half expanded
                                } else {
                                    // At or below E: 6 when nearer E than G, else 4.
                                    targetState = 4;
                                }
                            }
                        }
                    } else if (!bottomSheetBehavior.b) {
                        int top = view.getTop();
                        System.currentTimeMillis();
                        if (top <= bottomSheetBehavior.E) {
                            targetState = 3;
                        }
                    } else {
                        targetState = 3;
                    }
                    // Passes the chosen state with the view to L.
                    bottomSheetBehavior.L(view, targetState, true);
                    return;
                }
        }
    }

    @Override
    public final boolean tryCaptureView(View view, int i) {
        switch (this.type) {
            case 0:
                {
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.owner;
                    boolean captured = false;
                    // A side sheet is never captured while h is 1, and only the view held in p can
                    // be captured.
                    if (sideSheetBehavior.h != 1) {
                        Reference reference = sideSheetBehavior.p;
                        if (reference != null && reference.get() == view) {
                            captured = true;
                        }
                    }
                    return captured;
                }
            default:
                {
                    BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.owner;
                    int state = bottomSheetBehavior.L;
                    // No capture while the bottom sheet is in state 1 or b0 is set.
                    if (state != 1 && !bottomSheetBehavior.b0) {
                        // In state 3, when Z equals the given i, a scrolling child that can still
                        // scroll up (negative direction) keeps the gesture and the sheet is not
                        // captured.
                        if (state == 3 && bottomSheetBehavior.Z == i) {
                            Reference reference = bottomSheetBehavior.V;
                            View scrollingChild;
                            if (reference != null) {
                                scrollingChild = (View) reference.get();
                            } else {
                                scrollingChild = null;
                            }
                            if (scrollingChild != null && scrollingChild.canScrollVertically(-1)) {
                                return false;
                            }
                        }
                        System.currentTimeMillis();
                        // Otherwise only the view held in U is captured.
                        Reference reference = bottomSheetBehavior.U;
                        if (reference != null && reference.get() == view) {
                            return true;
                        }
                    }
                    return false;
                }
        }
    }
}
