package app.tpa

import L6.k6_2
import L6.l6_2
import app.databinding.BaseListBinding
import app.listeners.TimelineViewAdapter

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import java.lang.ref.WeakReference

class AuthenticatorFragment : Fragment() {

    val stateKey = "RecyclerViewExpandableItemManager"
    lateinit var binding: BaseListBinding
    lateinit var viewModel: AuthenticatorViewModel
    lateinit var wrapperAdapter: J9.f_2

    lateinit var recyclerViewExpandableItemManager: K9.e_2
    lateinit var recyclerViewDragDropManager: J9.o_2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = BaseListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Tears down the drag-drop manager before the expandable manager. Each step is null-checked,
     * so a reference that was never attached is skipped.
     */
    override fun onDestroy() {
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
        val scrolledView = dragDropManager.a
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

        val expandableManager = recyclerViewExpandableItemManager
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

        binding.recyclerView.apply {
            clearAnimation()
            // Detaching the adapter means the list no longer references the wrapper chain before
            // it is handed to l6_2.d.
            adapter = null
        }

        l6_2.d(wrapperAdapter)

        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val expandableManager = recyclerViewExpandableItemManager
        // Stays null when no adapter has been wrapped yet, and it is still saved under stateKey.
        var expandedIds: LongArray? = null
        val expandableAdapter = expandableManager.c
        if (expandableAdapter != null) {
            val positionTranslator = expandableAdapter.f
            if (positionTranslator != null) {
                expandedIds = positionTranslator.g()
            }
        }
        outState.putParcelable(stateKey, K9.d_2(expandedIds))
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        @Suppress("DEPRECATION")
        val state = savedInstanceState?.getParcelable<Parcelable>(stateKey)

        val expandableManager = K9.e_2()
        expandableManager.f = -1L
        expandableManager.j = false
        expandableManager.d = J9.j(expandableManager, 1)
        // Restored state is used only if it has the expected type. Anything else is ignored.
        if (state is K9.d_2) {
            expandableManager.a = state
        }
        recyclerViewExpandableItemManager = expandableManager
        // Before the adapter is wrapped, the listener is parked on the manager. The wrapping step
        // below moves it onto the expandable adapter.
        TimelineViewAdapter(this, 23).also {
            val wrapped = expandableManager.c
            if (wrapped != null) {
                wrapped.m = it
            } else {
                expandableManager.e = it
            }
        }
        binding.apply {
            closeButton.setOnClickListener(
                AuthenticatorClickListener(this@AuthenticatorFragment, 0)
            )
        }

        val store = viewModelStore
        val factory = defaultViewModelProviderFactory
        val extras = defaultViewModelCreationExtras
        val provider = Q9.a_2.h(extras, "defaultCreationExtras", store, factory, extras)
        val modelClass = AuthenticatorViewModel::class
        val qualifiedName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        viewModel = provider.b(
            modelClass,
            "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName
        ) as AuthenticatorViewModel

        val dragDropManager = J9.o_2()
        recyclerViewDragDropManager = dragDropManager
        // This value is read when the position translator is built below, so it must be set first.
        expandableManager.j = true
        dragDropManager.m = true
        dragDropManager.n = false
        // The value is clamped to the range 0 to 2, so 0.7 is kept as is.
        dragDropManager.T = Math.min(Math.max(0.7f, 0.0f), 2.0f)

        val model = viewModel
        val fragmentContext = requireContext()
        val itemAdapter = AuthenticatorAdapter(model.folders, fragmentContext)

        // Wraps the item adapter for expanding groups.
        if (!itemAdapter.hasStableIds()) {
            throw IllegalArgumentException("The passed adapter does not support stable IDs")
        }
        if (expandableManager.c != null) {
            throw IllegalStateException("already have a wrapped adapter")
        }
        val expandedIds = expandableManager.a?.a
        // The saved expanded IDs are taken and cleared, so they are applied only once.
        expandableManager.a = null
        val expandableAdapter = K9.c_2(itemAdapter)
        expandableAdapter.g = -1
        expandableAdapter.h = -1
        expandableAdapter.i = -1
        expandableAdapter.j = -1
        expandableAdapter.k = -1
        expandableAdapter.l = -1
        val expandableItemAdapter = l6_2.b(itemAdapter) as AuthenticatorAdapter?
        expandableAdapter.d = expandableItemAdapter
        if (expandableItemAdapter == null) {
            throw IllegalArgumentException("adapter does not implement ExpandableItemAdapter")
        }
        expandableAdapter.e = expandableManager
        val positionTranslator = K9.b_2()
        positionTranslator.e = -1
        expandableAdapter.f = positionTranslator
        positionTranslator.a(expandableItemAdapter, expandableManager.j)
        if (expandedIds != null) {
            positionTranslator.k(expandedIds)
        }
        expandableManager.c = expandableAdapter
        expandableAdapter.m = expandableManager.e
        expandableManager.e = null

        // Wraps the expandable adapter for drag and drop.
        if (!expandableAdapter.hasStableIds()) {
            throw IllegalArgumentException("The passed adapter does not support stable IDs")
        }
        if (dragDropManager.w != null) {
            throw IllegalStateException("already have a wrapped adapter")
        }
        val draggableAdapter = J9.f_2(expandableAdapter)
        draggableAdapter.i = -1
        draggableAdapter.j = -1
        draggableAdapter.d = dragDropManager
        dragDropManager.w = draggableAdapter
        wrapperAdapter = draggableAdapter

        val recyclerView = binding.recyclerView
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = wrapperAdapter
        }

        // Attaches the drag and drop manager to the list.
        if (dragDropManager.d == null) {
            throw IllegalStateException("Accessing released object")
        }
        if (dragDropManager.a != null) {
            throw IllegalStateException("RecyclerView instance has already been set")
        }
        dragDropManager.a = recyclerView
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
        expandableManager.b = recyclerView
        recyclerView.n0.add(expandableTouchListener)
        expandableManager.g = ViewConfiguration.get(expandableManager.b.context).scaledTouchSlop

        binding.actionButton.setOnClickListener(
            AuthenticatorClickListener(this, 1)
        )
    }

}
