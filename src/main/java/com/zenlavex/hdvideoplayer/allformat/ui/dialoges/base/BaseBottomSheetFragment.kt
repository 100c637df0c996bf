package com.zenlavex.hdvideoplayer.allformat.ui.dialoges.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.Snackbar.SnackbarLayout
import com.zenlavex.hdvideoplayer.allformat.R
import app.di2.AppHelper
import kotlinx.coroutines.launch

/**
 * Base class for bottom-sheet dialog fragments.
 *
 * Responsibilities:
 *  - Manage the content-view reference so the same view can be re-used.
 *  - Expose a lazily created [AppHelper].
 *  - Provide [showToast] for Snackbar-style notifications on the parent fragment's view.
 *  - Provide [launchWhenResumed] as a lifecycle-safe coroutine launcher.
 */
abstract class BaseBottomSheetFragment<B : ViewDataBinding>(val layoutId: Int) : BottomSheetDialogFragment() {

    /** The View inflated for this fragment – cached to avoid repeated inflation. */
    var rootView: View? = null

    /** Data binding bound to [rootView]. */
    private var bindingRef: B? = null
    var binding: B
        get() = bindingRef!!
        set(value) {
            bindingRef = value
        }

    /** Lazily created [AppHelper] instance shared across sub-classes. */
    val helper: AppHelper by lazy { AppHelper() }

    // ─── Lifecycle ────────────────────────────────────────────────────────────

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Re-use the previously inflated view if there is one.
        val cached = rootView
        // After onDestroyView, rootView survives, so it is re-bound and detached from its old
        // parent; a View that still has a parent cannot be added again.
        return if (cached != null) {
            binding = DataBindingUtil.bind<B>(cached)!!
            (cached.parent as? ViewGroup)?.removeView(rootView)
            cached
        } else {
            // attachToRoot is false because the fragment attaches the returned view itself.
            binding = DataBindingUtil.inflate<B>(inflater, layoutId, container, false)
            // Cached until onDestroy so a later onCreateView can reuse it.
            rootView = binding.root
            binding.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Override to bind views, attach click listeners, and configure the dialog
     * UI. Called from [onViewCreated].
     */
    abstract fun setupViews()

    /**
     * Also dismisses the dialog this fragment holds, if any, before the base handling.
     */
    override fun onDismiss(dialog: DialogInterface) {
        this.dialog?.dismiss()
        super.onDismiss(dialog)
    }

    /**
     * The binding lives only as long as the view, while rootView lives as long as the fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Release the binding reference but keep rootView for re-use on re-show.
        bindingRef = null
    }

    override fun onDestroy() {
        super.onDestroy()
        rootView = null
    }

    // ─── Helpers ──────────────────────────────────────────────────────────────

    /**
     * Runs [block] once this fragment's lifecycle is at least RESUMED.
     */
    fun launchWhenResumed(block: () -> Unit) {
        // lifecycleScope is cancelled on destroy, so block never runs if RESUMED is never reached.
        lifecycleScope.launch {
            lifecycle.withResumed { block.invoke() }
        }
    }

    /**
     * Displays [toastText] in a non-blocking Snackbar anchored to the parent
     * fragment's view. Silently no-ops if the parent or its view is gone.
     */
    fun showToast(toastText: String) {
        // Anchored to the parent fragment's view, not the sheet; nothing is shown without a parent
        // fragment.
        parentFragment?.view?.let { parentView ->
            val snackbar = Snackbar.make(parentView, "", Snackbar.LENGTH_LONG)

            val transientView = LayoutInflater.from(context)
                .inflate(R.layout.layout_custom_toast, null)
                .apply { findViewById<TextView>(R.id.txt_Name)!!.text = toastText }

            (snackbar.view as SnackbarLayout).apply {
                // Only FrameLayout and CoordinatorLayout params are adjusted; any other type keeps
                // its defaults.
                val layoutParams = layoutParams
                when (layoutParams) {
                    is FrameLayout.LayoutParams -> layoutParams.apply {
                        width      = ViewGroup.LayoutParams.MATCH_PARENT
                        gravity    = Gravity.CENTER_HORIZONTAL
                        // Top margin is 45dp in pixels, e.g. density 2.0 gives 90px; the side
                        // margins of 25 are raw pixels.
                        setMargins(25, (45 * parentView.context.resources.displayMetrics.density).toInt(), 25, 0)
                    }
                    is CoordinatorLayout.LayoutParams -> layoutParams.apply {
                        width      = ViewGroup.LayoutParams.MATCH_PARENT
                        gravity    = Gravity.CENTER_HORIZONTAL
                        setMargins(25, (45 * parentView.context.resources.displayMetrics.density).toInt(), 25, 0)
                    }
                }
                this.layoutParams = layoutParams
                // Index 0 puts the custom view before Snackbar's own content.
                addView(transientView, 0)
                setPadding(0, 0, 0, 0)
            }
            snackbar.animationMode = Snackbar.ANIMATION_MODE_SLIDE
            snackbar.show()
        }
    }
}
