/*
 * Gives the home tab screens one back path and a few shared helpers. navigateUp routes to
 * onBackPressed, which a subclass can override. The other helpers read the viewModel's preferences
 * or reach the hosting activity's snackbar.
 */
package base

import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import app.di2.AppHelper
import com.zenlavex.hdvideoplayer.allformat.ui.activities.base.BaseActivity
import ui.permissions.BaseBindingFragment

/**
 * Base of the home tab screens. Back goes to [onBackPressed], which by default leaves the screen.
 */
abstract class BaseFragment<B : ViewDataBinding>(layoutId: Int) : BaseBindingFragment<B>(layoutId) {

    /** The services holder of the screen (the same one as viewModel). */
    fun components(): AppHelper = viewModel

    /**
     * Routed through onBackPressed so that an override also covers up navigation.
     */
    override fun navigateUp() {
        onBackPressed()
    }

    open fun onBackPressed() {
        findNavController().navigateUp()
    }

    /** Ads are shown only to users without the subscription. */
    fun canShowAds(): Boolean = !viewModel.preferences.isPremium()

    /** Shows [message] in the app's snackbar. */
    fun showMessage(message: String) {
        (activity as? BaseActivity<*>)?.showCustomSnackbar(message)
    }
}
