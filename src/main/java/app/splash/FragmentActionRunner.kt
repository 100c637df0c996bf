package app.splash

import adapters.VideoGridListAdapter
import android.content.Context
import com.zenlavex.hdvideoplayer.allformat.adsconfig.enums.NativeType
import com.zenlavex.hdvideoplayer.allformat.ui.activities.MainActivity
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.FragmentAllVideos
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.FragmentExit
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.FragmentFavorite
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.FragmentVideoFolders
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.playlist.FragmentPlaylist
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.splash.FragmentEntranceStart
import databinding.LanguageBinding
import app.ui.dialogs.VideoActionsDialog
import handlers.CallbackHolder
import holders.ActivityHolder
import logging.ErrorLogger
import provider.ContextProvider
import review.ReviewClient
import review.ReviewComponent
import review.ReviewFactory

/**
 * The target's type depends on the mode, and a mismatch fails with ClassCastException at the cast.
 * Modes 2, 4, 6 and 7 return a value; the rest return Unit.
 */
class FragmentActionRunner(
    val target: Any,
    val mode: Int
) : () -> Any {
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                (target as FragmentEntranceStart).navigateToWhenCreated(2131362288, 2131361874)
                return Unit
            }
            1 -> {
                (target as CallbackHolder).invoke()
                return Unit
            }
            2 -> {
                // This requires the holder's owner to be a MainActivity.
                val context: Context = (target as ActivityHolder).owner as MainActivity
                // Creates the shared review component once, preferring the application context
                val component = synchronized(ReviewFactory::class.java) {
                    if (ReviewFactory.instance == null) {
                        val applicationContext = context.applicationContext
                        // The given context stands in whenever applicationContext is null.
                        val appContext = applicationContext ?: context
                        ReviewFactory.instance = ReviewComponent(ContextProvider(appContext, 14))
                    }
                    ReviewFactory.instance
                }
                return component.managerProvider.zza() as ReviewClient
            }
            3 -> {
                val dialog = target as VideoActionsDialog
                // dismiss needs the dialog attached to a fragment manager, so a dialog that is not
                // added is left alone.
                if (dialog.isAdded) {
                    dialog.dismiss()
                }
                return Unit
            }
            4 -> {
                val fragment = target as FragmentAllVideos
                val layoutMode = fragment.container.preferences.getLayoutMode()
                val activity = fragment.mainActivity()
                return VideoGridListAdapter(activity, layoutMode)
            }
            5 -> {
                val fragment = target as FragmentExit
                // Any failure while showing the exit native ad is logged and swallowed, and the
                // screen carries on without the ad.
                try {
                    fragment.container.nativeAdLoader.showNativeAd(
                        fragment.activity as MainActivity,
                        (fragment.binding as LanguageBinding).adsPlaceHolder,
                        NativeType.MEDIUM
                    )
                } catch (e: Exception) {
                    ErrorLogger.logError("showNativeAdTAG", e)
                }
            }
            6 -> {
                val fragment = target as FragmentFavorite
                val layoutMode = fragment.container.preferences.getLayoutMode()
                // This is the same adapter setup as mode 4, but the host comes from
                // hostActivity().
                val activity = fragment.hostActivity()
                return VideoGridListAdapter(activity, layoutMode)
            }
            7 -> {
                val fragment = target as FragmentVideoFolders
                val layoutMode = fragment.container.preferences.getLayoutMode()
                val activity = fragment.hostActivity()
                return VideoGridListAdapter(activity, layoutMode)
            }
            else -> {
                (target as FragmentPlaylist).navigateToWhenCreated(2131362278, 2131361862)
                return Unit
            }
        }
        // Only mode 5 falls through to here.
        return Unit
    }
}
