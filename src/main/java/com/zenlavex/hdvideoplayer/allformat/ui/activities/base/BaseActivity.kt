/*
 * Provides a base for data-binding activities. The constructor's layout is inflated lazily and set
 * as the content view in onCreate, and the saved language is applied to the base context before
 * the activity starts. It also offers helpers for deferred main-thread work and for toast and
 * custom snackbar messages, and each resume records the activity in a shared weak reference.
 */
package com.zenlavex.hdvideoplayer.allformat.ui.activities.base

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.Snackbar.SnackbarLayout
import com.zenlavex.hdvideoplayer.allformat.R
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.di2.AppHelper
import kotlinx.coroutines.launch
import logging.ErrorLogger
import java.lang.ref.WeakReference
import java.util.Locale

abstract class BaseActivity<B : ViewDataBinding>(layoutId: Int) : AppCompatActivity() {

    /**
     * Inflated on first access with no parent, so onCreate and showCustomSnackbar share one view
     * tree no matter which touches it first.
     */
    val binding: B by lazy {
        DataBindingUtil.inflate<B>(layoutInflater, layoutId, null, false)
    }

    val preferenceHolder by lazy {
        AppHelper.getInstance()
    }


    val prefs: AppHelper
        get() = preferenceHolder

    final override fun attachBaseContext(newBase: Context?) {


        // This runs before super.attachBaseContext, so preferences are read through the AppHelper
        // singleton rather than through this activity; a missing or null code falls back to "en".
        val sharedPreferences = prefs.preferenceStore().sharedPreferences
        val languageCode = sharedPreferences.getString("selectedLanguageCodeVideoPlayer", "en") ?: "en"

        // Apply language context configuration only if context exists
        val contextToUse = newBase?.let { context ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From API 24 the locale is applied by wrapping newBase in a new configuration
                // context; below that, newBase's resources are updated and newBase itself is
                // passed on.
                val locale = Locale(languageCode)
                // This changes the default locale for the whole process, not only for this
                // activity.
                Locale.setDefault(locale)
                val config = context.resources.configuration

                config.setLocale(locale)
                config.setLayoutDirection(locale)
                context.createConfigurationContext(config)
            } else {
                val locale = Locale(languageCode)
                Locale.setDefault(locale)
                val config = context.resources.configuration

                config.locale = locale
                config.setLayoutDirection(locale)

                context.resources.updateConfiguration(config, context.resources.displayMetrics)
                context
            }
        }

        super.attachBaseContext(contextToUse)
    }

    /**
     * Waits until the lifecycle reaches RESUMED before running block; if the activity is destroyed
     * first, the coroutine is cancelled and block never runs.
     */
    fun launchWhenResumed(block: () -> Any?) {
        lifecycleScope.launch {
            lifecycle.withResumed {
                block()
            }
        }
    }


    fun showToast(message: String) {
        try {
            // runOnUiThread lets background threads call this; failures are logged with the
            // concrete subclass name.
            runOnUiThread { Toast.makeText(this, message, Toast.LENGTH_SHORT).show() }
        } catch (ex: Exception) {
            ErrorLogger.logError("showToast : " + javaClass.simpleName, ex)
        }
    }

    fun showCustomSnackbar(toastText: String) {
        // Initialize snackbar
        val snackbar = Snackbar.make(binding.root, "", Snackbar.LENGTH_LONG)

        // Inflate custom view for the Snackbar
        val snackbarView = LayoutInflater.from(this).inflate(R.layout.layout_snackbar, null)


        // Find TextView in the custom layout and set the toast text
        snackbarView.findViewById<TextView>(R.id.tvMessage)!!.text = toastText

        // Get the Snackbar's layout and its layout params
        val snackbarLayout = snackbar.view as SnackbarLayout
        val params = snackbarLayout.getLayoutParams() as FrameLayout.LayoutParams


        // Set custom width and margins
        params.width = FrameLayout.LayoutParams.MATCH_PARENT // Full width
        params.gravity = Gravity.CENTER_HORIZONTAL // Centered horizontally
        // Side margins are 25 raw pixels, while the top margin is 45dp converted to pixels, e.g.
        // 90 px at density 2.0.
        params.setMargins(25, (45 * binding.root.context.resources.displayMetrics.density).toInt(), 25, 0) // Add margins

        // Set layout params back to the Snackbar
        snackbarLayout.layoutParams = params

        // Add custom view to the Snackbar and remove padding
        snackbarLayout.addView(snackbarView, 0)
        // The custom view was added at index 0, ahead of the default content; clearing the padding
        // lets it fill the snackbar.
        snackbarLayout.setPadding(0, 0, 0, 0) // Remove padding

        snackbar.setAnimationMode(Snackbar.ANIMATION_MODE_FADE) // Use fade animation


        // Show the Snackbar
        snackbar.show()
    }


    fun runDelayed(delayMillis: Long, action: () -> Any?) {
        // Always posts to the main looper, so action runs on the main thread after at least
        // delayMillis, whichever thread calls this.
        Handler(Looper.getMainLooper()).postDelayed({ action() }, delayMillis)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set the binding's root view as the content view
        setContentView(binding.root)

    }

    override fun onResume() {
        super.onResume()
        // Records the most recently resumed activity of any subclass; being a weak reference, it
        // does not keep that activity alive.
        uiContext = WeakReference(this)
    }


    companion object {
        private var uiContext = WeakReference<BaseActivity<*>?>(null)
    }


}
