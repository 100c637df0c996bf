/*
 * Provides a base fragment that ties navigation and back handling to the lifecycle. Navigation
 * calls are deferred through launchWhenCreated, so findNavController only runs once the lifecycle
 * is at least CREATED. The toolbar home button goes to onHomeSelected, which by default pops the
 * back stack. Each resume replaces the BackCallback registered with the activity's dispatcher.
 */
package com.zenlavex.hdvideoplayer.allformat.ui.fragments.base

import android.os.Bundle
import android.view.MenuItem
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withCreated
import androidx.lifecycle.withResumed
import androidx.navigation.fragment.findNavController
import navigation.BackCallback
import ui.permissions.ToastFragment
import kotlinx.coroutines.launch

abstract class BaseNavFragment : ToastFragment()
{

    private var backCallback: BackCallback? = null

    /**
     * withResumed suspends until the lifecycle reaches RESUMED and then runs the block; if the
     * fragment is destroyed first, lifecycleScope cancels and the block never runs.
     */
    fun launchWhenResumed(block: () -> Any?)
    {
        lifecycleScope.launch {
            lifecycle.withResumed { block() }
        }
    }

    fun launchWhenCreated(block: () -> Unit)
    {
        lifecycleScope.launch {
            lifecycle.withCreated { block() }
        }
    }

    open fun onHomeSelected()
    {
        navigateUp()
    }

    fun navigateToWhenCreated(@IdRes fromId: Int, @IdRes id: Int)
    {
        launchWhenCreated {
            // -1 means navigate from any destination
            val current = findNavController().currentDestination?.id
            // For example, with fromId equal to the current destination's id the navigation
            // happens; with any other id it is silently skipped.
            if (fromId == -1 || fromId == current) {
                findNavController().navigate(id)
            }
        }
    }

    open fun navigateUp()
    {
        findNavController().navigateUp()
    }

    fun navigateTo(@IdRes id: Int)
    {
        launchWhenCreated {
            findNavController().navigate(id)
        }
    }

    fun navigateTo(@IdRes id: Int, args: Bundle?)
    {
        launchWhenCreated {
            findNavController().navigate(id, args)
        }
    }

    fun navigateTo(@IdRes fromId: Int, @IdRes id: Int) = navigateToWhenCreated(fromId, id)

    /**
     * Final so that subclasses cannot drop setHasOptionsMenu(true), without which
     * onOptionsItemSelected would not receive the home item.
     */
    final override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    final override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        return if (item.itemId == android.R.id.home) {
            onHomeSelected()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {

        super.onResume()

        // Removing the old callback first keeps repeated resumes from stacking callbacks; the cast
        // throws if the host context is not a FragmentActivity.
        backCallback?.remove()
        val backCallback =
            BackCallback(3, this, false)
        (context as FragmentActivity)
            .onBackPressedDispatcher.addCallback(this,backCallback)
        this.backCallback = backCallback

    }


}
