/*
 * Shows a six-page tutorial pager and records in preferences that the tutorial has been shown.
 * onFirstViewCreated sets that flag, fills layouts, builds the dot indicator, attaches the adapter
 * and page listener, then sets the texts and button listeners. The home action, the up action and
 * the adapter callback all navigate to the home fragment.
 */
package com.zenlavex.hdvideoplayer.allformat.ui.activities.videoPlayer

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.widget.ImageView
import android.widget.LinearLayout
import app.player.callbacks.TutorialClickListener
import app.player.callbacks.TutorialPageListener
import callbacks.TutorialPagerAdapter
import androidx.core.text.HtmlCompat
import com.zenlavex.hdvideoplayer.allformat.R
import app.ui.binding.PagerBaseBinding
import ui.permissions.BaseBindingFragment

class FragmentTutorial : BaseBindingFragment<PagerBaseBinding>(R.layout.fragment_toturial_player) {

    var currentPage = 0
    private lateinit var dots: Array<ImageView?>
    private val pageListener: () -> Unit = { navigateTo(R.id.homeFragmentNew) }
    lateinit var layouts: IntArray


    override fun onHomeSelected() {
        navigateTo(R.id.homeFragmentNew)
    }

    override fun navigateUp() {
        navigateTo(R.id.homeFragmentNew)
    }

    override fun onViewReady() {}

    override fun onFirstViewCreated() {

        // The flag is written as soon as the view is first created, before any page has been seen.
        val editor = appConfig().preferenceStore().sharedPreferences.edit()
        editor.putBoolean("firstTimeTutorialSc", true)
        editor.apply()

        // layouts of tutorial screens
        layouts = intArrayOf(
            R.layout.earbud_tut_one,
            R.layout.earbud_tut_second,
            R.layout.earbud_tut_third,
            R.layout.earbud_tut_fifth,
            R.layout.earbud_tut_fourth,
            R.layout.earbud_tut_sixth
        )

        // adding bottom dots
        addDots(0)

        val adapter = TutorialPagerAdapter(this, pageListener)
        // With a limit of 6 on each side and only six pages, every page stays loaded once created.
        binding.viewPager.offscreenPageLimit = 6
        binding.viewPager.adapter = adapter
        binding.viewPager.addOnPageChangeListener(TutorialPageListener(this))

        binding.subtitleView.text = getString(R.string.tutorial_label2)
        // HtmlCompat in legacy mode is used from API 24, and the platform Html.fromHtml below
        // that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val fromHtml = HtmlCompat.fromHtml(getString(R.string.tutorial_title), HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.titleView.text = fromHtml
        } else {
            binding.titleView.text = Html.fromHtml(getString(R.string.tutorial_title))
        }

        binding.materialButton.setOnClickListener(TutorialClickListener(this, 0))
        binding.button.setOnClickListener(TutorialClickListener(this, 1))

    }


    /**
     * layouts must be assigned first, or the lateinit read throws. currentpage must lie in 0 until
     * layouts.size; e.g. addDots(2) with six layouts adds six dots and marks the third as
     * selected.
     */
    fun addDots(currentpage: Int) {

        dots = arrayOfNulls(layouts.size)

        // Clearing the container first stops repeated calls from stacking extra dots.
        binding.linearLayout.removeAllViews()

        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        for (i in dots.indices) {
            dots[i] = ImageView(contextLazy.value as Context)
            dots[i]!!.setImageResource(R.drawable.dots)
            // One params object serves every dot, giving each one 4 px on both sides.
            params.setMargins(4, 0, 4, 0)
            binding.linearLayout.addView(dots[i], params)
        }

        if (dots.isNotEmpty())
            dots[currentpage]!!.setImageResource(R.drawable.dots_selected)
    }

    /** Runs [action] on the main thread, after what is already queued there. */
    fun runOnMainThread(action: () -> Any?) {
        // post is used even on the main thread, so action never runs inline with its caller.
        Handler(Looper.getMainLooper()).post { action() }
    }


}
