/*
 * Base fragment that inflates its views with a themed inflater whenever a style resource is set.
 * Setting style stores the theme, copies it into the arguments bundle and, if the view already
 * exists, detaches and re-attaches the fragment so the view is rebuilt with that theme.
 * onSaveInstanceState and onCreate carry the style across recreation under a single bundle key.
 */
package com.zoho.desksdkui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment

@Suppress("unused")
abstract class BaseFragment : Fragment() {

    /**
     * Reads the theme saved by onSaveInstanceState back after recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.takeIf { it.containsKey(STYLE) }?.let { style = it.getInt(STYLE) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        style?.apply {
            outState.putInt(STYLE, this)
        }
    }

    /**
     * The passed inflater is ignored, and layoutInflaterWithTheme is used so the style applies.
     * attach defaults to false because a fragment's view must not be added to its container during
     * inflation.
     */
    protected fun onCreateView(
            resource: Int,
            @Suppress("UNUSED_PARAMETER")
            inflater: LayoutInflater,
            container: ViewGroup?,
            attach: Boolean = false
    ): View {
        return layoutInflaterWithTheme.inflate(resource, container, attach)
    }

    /**
     * A non-null value that differs from the current one is stored, written into arguments and
     * rebuilds an existing view. Null is only assigned, with no rebuild.
     */
    var style: Int? = null
    set(value) {
        value?.let {
            if (field == null || field != it) {
                field = it
                if (isAdded && view != null) {
                    // Detach and re-attach so the view is re-created with the new theme
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        requireFragmentManager().beginTransaction().detach(this).commitNow()
                        requireFragmentManager().beginTransaction().attach(this).commitNow()
                    } else {
                        requireFragmentManager().beginTransaction().detach(this).attach(this).commit()
                    }
                }
                arguments?.putInt(STYLE, it)
            }
        }
        field = value
    }

    /**
     * Wraps the host activity in the current style so inflated views take that theme. With no
     * style, the inflater is cloned against the fragment's own context.
     */
    val layoutInflaterWithTheme: LayoutInflater
        get() {
            style?.let {
                val contextThemeWrapper = ContextThemeWrapper(requireActivity(), it)
                layoutInflater.cloneInContext(contextThemeWrapper)?.let { layoutInflaterCloned ->

                    return layoutInflaterCloned
                }
            }
            return layoutInflater.cloneInContext(requireContext())
        }

    companion object {
        private const val STYLE = "style"
    }
}
