/*
 * Turns a RecyclerView row into a swipe-to-reveal item: dragging a row left slides a background
 * view, found inside the row by an ID, in from the right edge, and dragging an open row right
 * slides it back out. RecyclerView calls onInterceptTouchEvent for each event and, once that
 * returns true, routes the rest of the gesture to onTouchEvent; both locate the touched child and
 * pass the event to handleTouchEvent. Per-gesture fields (down point, velocity tracker, row,
 * background) are set on ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL, while swiped,
 * mPreviousBgView and mPreviousPosition persist between gestures to remember the one open row.
 */
package com.zoho.searchsdk.listeners;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeableRecyclerViewTouchListener extends View implements RecyclerView.OnItemTouchListener  {

    /**
     * Touch slop in pixels from ViewConfiguration; a leftward drag must exceed it before swiping
     * starts.
     */
    private int mSlop;
    /**
     * RecyclerView width in pixels; values below 2 mean it has not yet been read from a laid-out
     * list, so each touch entry point re-reads it.
     */
    private int mViewWidth = 1;
    private RecyclerView recyclerView;
    Context context;
    LinearLayout layout;

    private float mDownX;
    private float mDownY;
    private float mFinalDelta;
    /**
     * True once the current gesture has passed the slop with a mostly horizontal leftward drag;
     * cleared at the end of each gesture.
     */
    private boolean mSwiping;
    private VelocityTracker mVelocityTracker;
    private int mDownPosition;
    private View mDownView;
    private View mBgView;
    /**
     * Set on ACTION_DOWN when the touched row is the one already open, switching ACTION_MOVE and
     * ACTION_UP to the closing behaviour.
     */
    private boolean isSameViewSwipe;
    /**
     * True while some row's background is shown; survives across gestures together with
     * mPreviousBgView and mPreviousPosition.
     */
    private boolean swiped;
    /**
     * Duration in milliseconds for the snap-open and close animations.
     */
    private int animationSpeed;
    /**
     * Slop added back into the translation so the background starts from the right edge at the
     * moment swiping begins instead of jumping by the slop distance.
     */
    private int mSwipingSlop;
    private int mBgID;
    private int mFgID;
    /**
     * Width of the current row's background, read on ACTION_DOWN and used to compute where an open
     * background rests.
     */
    private int bgViewWidth;
    private View mPreviousBgView;
    private int mPreviousPosition;

    public SwipeableRecyclerViewTouchListener (Context context, RecyclerView recyclerView, LinearLayout mainLayout, int mFgId, int mBgId) {
        super(recyclerView.getContext());
        this.context=context;
        this.layout = mainLayout;
        mFgID = mFgId;
        mBgID = mBgId;

        final ViewConfiguration vc = ViewConfiguration.get(recyclerView.getContext());

        mSlop = vc.getScaledTouchSlop();
        this.recyclerView = recyclerView;
        isSameViewSwipe = false;
        swiped = false;
        mViewWidth = 1;
        animationSpeed = 100;
        // Returns 0 if the list has not been laid out yet; the width checks in the touch callbacks
        // replace it later.
        mViewWidth = recyclerView.getWidth();
    }

    // implement this for onTouchEvent handler
    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {
        if (mViewWidth < 2) {
            mViewWidth = recyclerView.getWidth();
        }

        Rect frame = new Rect();
        int childCount = recyclerView.getChildCount();
        int[] listViewCoords = new int[2];
        recyclerView.getLocationOnScreen(listViewCoords);
        // Raw screen coordinates minus the list's screen position give a point in the list's own
        // frame, the frame in which getHitRect reports child bounds.
        int x = (int) motionEvent.getRawX() - listViewCoords[0];
        int y = (int) motionEvent.getRawY() - listViewCoords[1];
        View child;
        for (int i = 0; i < childCount; i++) {
            child = recyclerView.getChildAt(i);
            child.getHitRect(frame);
            // The first child whose bounds contain the point becomes mDownView; if none does,
            // mDownView keeps its previous value.
            if (frame.contains(x, y)) {
                mDownView = child;
                break;
            }
        }

        handleTouchEvent(motionEvent);
    }

    // implement this for disabling interceptTouchEvent handler
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }

    // implement this for onInterceptTouchEvent handler
    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        if (mViewWidth < 2) {
            mViewWidth = this.recyclerView.getWidth();
        }

        // Only events landing on a child are handled; touches on empty space return false and
        // leave the gesture to the list.
        View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

        if (child != null) {
            // finding the view on which the touch is done
            Rect frame = new Rect();
            int childCount = this.recyclerView.getChildCount();
            int[] listViewCoords = new int[2];
            this.recyclerView.getLocationOnScreen(listViewCoords);
            int x = (int) motionEvent.getRawX() - listViewCoords[0];
            int y = (int) motionEvent.getRawY() - listViewCoords[1];
            View view;
            for (int i = 0; i < childCount; i++) {
                view = this.recyclerView.getChildAt(i);
                view.getHitRect(frame);
                if (frame.contains(x, y)) {
                    mDownView = view;
                    break;
                }
            }
            // handles the touch events
            return handleTouchEvent(motionEvent);
        }
        return false;
    }

    // code that handles all touch events
    private boolean handleTouchEvent(MotionEvent event) {
        // Intercept and touch calls both reach here; returning true from ACTION_MOVE during
        // interception is what takes the gesture away from the list.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mViewWidth < 2) {
                    mViewWidth = recyclerView.getWidth();
                }

                // finding the view on which the touch is done
                Rect frame = new Rect();
                int childCount = recyclerView.getChildCount();
                int[] listViewCoords = new int[2];
                recyclerView.getLocationOnScreen(listViewCoords);
                int x = (int) event.getRawX() - listViewCoords[0];
                int y = (int) event.getRawY() - listViewCoords[1];
                View child;
                for (int i = 0; i < childCount; i++) {
                    child = recyclerView.getChildAt(i);
                    child.getHitRect(frame);
                    if (frame.contains(x, y)) {
                        mDownView = child;
                        break;
                    }
                }

                // Records the gesture start in raw screen coordinates, which ACTION_MOVE and
                // ACTION_UP compare against.
                if (mDownView != null) {
                    mDownX = event.getRawX();
                    mDownY = event.getRawY();

                    mDownPosition = recyclerView.getChildAdapterPosition(mDownView);

                    // A tracker left from an unfinished gesture is recycled before a new one is
                    // obtained.
                    if (mVelocityTracker != null) {
                        mVelocityTracker.recycle();
                    }
                    mVelocityTracker = VelocityTracker.obtain();
                    mVelocityTracker.addMovement(event);

                    // The row layout must contain a view with the mBgID ID; findViewById returns
                    // null otherwise and the width read below fails.
                    mBgView = mDownView.findViewById(mBgID);

                    bgViewWidth = mBgView.getWidth();
                }

                // if there exists a view that is already swiped
                if (swiped) {
                    // A row counts as the same one when its adapter position matches the position
                    // saved when it was opened.
                    if (mPreviousPosition == mDownPosition) {
                        /*
                            If the currently swiped view is same as the previous swiped view
                            hence the bg view should move along with the current finger touch position
                            so we pass a boolean to the ACTION_MOVE to update it's position accordingly
                         */
                        isSameViewSwipe = true;
                        // Leaves the open row as it is so ACTION_MOVE can drag it back toward the
                        // edge.
                        break;
                    } else {
                        // Touching a different row animates the previously opened background to a
                        // translationX equal to the list width, off the right edge, and clears the
                        // open-row state before the new gesture.
                        mPreviousBgView.animate().translationX(mViewWidth);
                        mPreviousBgView = null;
                        swiped = false;
                        isSameViewSwipe = false;
                    }
                }

                /*
                    ensures that there will always be atmost 1 view that is swiped
                 */


                break;

            case MotionEvent.ACTION_UP:
                if (mVelocityTracker == null) {
                    break;
                }

                // Positive when the finger ended to the left of where it went down.
                mFinalDelta = mDownX - event.getRawX();
                mVelocityTracker.addMovement(event);
                // Units of 1000 give velocity in pixels per second.
                mVelocityTracker.computeCurrentVelocity(1000);


                if (!isSameViewSwipe) {
                    /*
                        if the current swiped view is new(not the previous one) then
                        swipe normally
                    */
                    if (swiped) {
                        // A row opened during this gesture snaps so its background rests fully
                        // visible against the right edge: with width 1000 and background 300 it
                        // ends at translationX 700.
                        mBgView.setVisibility(VISIBLE);
                        bgViewWidth = mBgView.getWidth();
                        mBgView.animate().translationX(mViewWidth - bgViewWidth).setDuration(animationSpeed);
                    } else {
                        // A drag that never opened the row puts the background back and hides it.
                        mBgView.setTranslationX(0);
                        mBgView.setVisibility(GONE);
                    }
                } else {
                    /*
                        the swiped view is the same as the previous one, so swipe it closed
                     */
                    mBgView.animate().translationX(mViewWidth).setDuration(animationSpeed);
                    // Closing the same row clears the open-row state so the next touch starts
                    // fresh.
                    swiped = false;
                    isSameViewSwipe = false;
                    mPreviousBgView = null;
                }

                // Per-gesture state is reset, so a MOVE or UP arriving without a new DOWN finds a
                // null tracker and does nothing.
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                mDownX = 0;
                mDownY = 0;
                mDownView = null;
                mDownPosition = ListView.INVALID_POSITION;
                mSwiping = false;
                mBgView = null;

                break;

            case MotionEvent.ACTION_MOVE: {
                if (mVelocityTracker == null) {
                    break;
                }

                mVelocityTracker.addMovement(event);

                // Positive deltas mean the finger moved left or up from the down point.
                float currentDeltaX = mDownX - event.getRawX();
                float currentDeltaY = mDownY - event.getRawY();

                // Swiping starts once the leftward drag exceeds the slop and the vertical movement
                // is under half the horizontal; for example 40 px left with 15 px up qualifies,
                // but 40 px left with 25 px up does not.
                if (!mSwiping && currentDeltaX > mSlop && Math.abs(currentDeltaY) < Math.abs(currentDeltaX) / 2) {
                    mSwiping = true;
                    // Because the condition requires a positive deltaX, this stores mSlop.
                    mSwipingSlop = (currentDeltaX > 0 ? mSlop : -mSlop);
                }

                if (!(isSameViewSwipe)) {
                    /*
                        if the current swiped view is new(not the previous one) then
                        swipe normally
                    */
                    if (mSwiping && (mViewWidth-currentDeltaX+mSwipingSlop)> mViewWidth/2 && currentDeltaX > 0) {
                        mBgView.setTranslationX(mViewWidth-currentDeltaX+mSwipingSlop);
                        mBgView.setVisibility(VISIBLE);
                        swiped = true;
                        mPreviousBgView = mBgView;
                        mPreviousPosition = mDownPosition;
                        // Returning true during interception takes the gesture from the list;
                        // swiped and the previous-row fields now mark this row as open.
                        return true;
                    } else {
                        break;
                    }
                } else {
                    // On an open row, only rightward drags of less than half the list width move
                    // it; with width 1000 and background 300, a 100 px rightward drag gives deltaX
                    // -100 and translationX 800.
                    if (currentDeltaX < 0 && mViewWidth / 2 + currentDeltaX > 0) {
                        mBgView.setTranslationX(mViewWidth - bgViewWidth - currentDeltaX);
                        mBgView.setVisibility(VISIBLE);
                        return true;
                    } else {
                        break;
                    }
                }

            }

            // Cancel clears the same per-gesture state as ACTION_UP but leaves the background
            // where it is and keeps swiped unchanged.
            case MotionEvent.ACTION_CANCEL:
                if (mVelocityTracker == null) {
                    break;
                }

                mVelocityTracker.recycle();
                mVelocityTracker = null;
                mDownX = 0;
                mDownY = 0;
                mDownView = null;
                mDownPosition = ListView.INVALID_POSITION;
                mSwiping = false;
                mBgView = null;

                break;

        }

        // DOWN, UP, CANCEL and any MOVE that did not move a background fall through to false, so
        // the list keeps handling them.
        return false;
    }
}
