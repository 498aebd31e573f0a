package app.tpa

/*
 * First-commit lines that were taken out of AuthenticatorFragment with nothing in their place (kinds 0 and 1
 * among them, with the members and imports that went with them). No build needs them: they stand here
 * unchanged, in their order, each under the first-commit line range it came from, and stay out of the build
 * (build/excludes.txt, README).
 */
// AuthenticatorFragment.kt, first-commit lines 3-4
import L6.k6_2
import L6.l6_2
// AuthenticatorFragment.kt, first-commit line 12
import android.view.ViewConfiguration
// AuthenticatorFragment.kt, first-commit lines 44-76
        val dragDropManager = recyclerViewDragDropManager
        dragDropManager.b(true)
        val scrollHandler = dragDropManager.Q
        if (scrollHandler != null) {
            scrollHandler.removeCallbacksAndMessages(null)
            scrollHandler.a = null
            dragDropManager.Q = null
        }
        val edgeDecoration = dragDropManager.f
        if (edgeDecoration != null) {
            // The decoration is removed only if it was added; the same flag guards adding it in
            // onViewCreated.
            if (edgeDecoration.d) {
                edgeDecoration.a.e0(edgeDecoration)
            }
            edgeDecoration.k()
            edgeDecoration.a = null
            edgeDecoration.d = false
            dragDropManager.f = null
        }
        val touchedView = dragDropManager.a
        if (touchedView != null) {
            val touchListener = dragDropManager.d
            if (touchListener != null) {
                touchedView.n0.remove(touchListener)
                // The listener is removed from the list, and the second reference is cleared only
                // when it still points to this same listener.
                if (touchedView.o0 === touchListener) {
                    touchedView.o0 = null
                }
            }
        }
        dragDropManager.d = null
// AuthenticatorFragment.kt, first-commit lines 78-93
        if (scrolledView != null) {
            val scrollListener = dragDropManager.e
            if (scrollListener != null) {
                scrolledView.d1?.remove(scrollListener)
            }
        }
        dragDropManager.e = null
        val scrollingHelper = dragDropManager.c
        if (scrollingHelper != null) {
            (scrollingHelper.g as WeakReference<*>).clear()
            scrollingHelper.d = false
            dragDropManager.c = null
        }
        dragDropManager.w = null
        dragDropManager.a = null
        dragDropManager.b = null
// AuthenticatorFragment.kt, first-commit lines 96-109
        val expandableView = expandableManager.b
        if (expandableView != null) {
            val touchListener = expandableManager.d
            if (touchListener != null) {
                expandableView.n0.remove(touchListener)
                if (expandableView.o0 === touchListener) {
                    expandableView.o0 = null
                }
            }
        }
        expandableManager.d = null
        expandableManager.e = null
        expandableManager.b = null
        expandableManager.a = null
// AuthenticatorFragment.kt, first-commit lines 113-114
            // Detaching the adapter means the list no longer references the wrapper chain before
            // it is handed to l6_2.d.
// AuthenticatorFragment.kt, first-commit lines 249-255
        // Attaches the drag and drop manager to the list.
        if (dragDropManager.d == null) {
            throw IllegalStateException("Accessing released object")
        }
        if (dragDropManager.a != null) {
            throw IllegalStateException("RecyclerView instance has already been set")
        }
// AuthenticatorFragment.kt, first-commit lines 257-286
        recyclerView.j(dragDropManager.e)
        dragDropManager.a.n0.add(dragDropManager.d)
        dragDropManager.g = dragDropManager.a.resources.displayMetrics.density
        dragDropManager.h = ViewConfiguration.get(dragDropManager.a.context).scaledTouchSlop
        // This is 1.5 times the touch slop, rounded to the nearest integer. For example, a slop of
        // 7 gives 10.5 + 0.5 = 11.
        dragDropManager.i = (dragDropManager.h * 1.5f + 0.5f).toInt()
        val scrollHandler = J9.m_2()
        scrollHandler.a = dragDropManager
        dragDropManager.Q = scrollHandler
        // Only results 0 and 1 create an edge decoration. Any other result leaves it null, and the
        // block below is skipped.
        when (k6_2.h(dragDropManager.a)) {
            0 -> dragDropManager.f = J9.i(dragDropManager.a, 0)
            1 -> dragDropManager.f = J9.i(dragDropManager.a, 1)
        }
        val edgeDecoration = dragDropManager.f
        if (edgeDecoration != null && !edgeDecoration.d) {
            edgeDecoration.e = edgeDecoration.j(0)
            edgeDecoration.f = edgeDecoration.j(1)
            edgeDecoration.a.i(edgeDecoration, -1)
            edgeDecoration.d = true
        }

        // Attaches the expandable item manager to the list.
        val expandableTouchListener = expandableManager.d
            ?: throw IllegalStateException("Accessing released object")
        if (expandableManager.b != null) {
            throw IllegalStateException("RecyclerView instance has already been set")
        }
