/*
 * Base fragment that inflates a data-bound layout once and keeps its root view across view
 * recreation. The binding lives from onCreateView to onDestroyView, while rootView and initialized
 * last until onDestroy. So onFirstViewCreated runs once per instance, and onViewReady runs on
 * every view creation. Context, activity and MainActivity are resolved lazily through
 * ContextProvider.
 */
package ui.permissions

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.di2.AppHelper
import com.zenlavex.hdvideoplayer.allformat.ui.activities.MainActivity

abstract class BaseBindingFragment<B : ViewDataBinding>(val layoutRes: Int) : BasePermissionFragment() {



    /**
     * Index 0 reads the binding root's context, so first access needs a live binding.
     */
    val contextLazy = lazy(ContextProvider(this, 0))

    val activityLazy = lazy(ContextProvider(this, 1))
    val mainActivityLazy = lazy(ContextProvider(this, 2))
    private var bindingRef: B? = null
    /**
     * Reading binding throws while bindingRef is null, which is before onCreateView or after
     * onDestroyView.
     */
    var binding: B
        get() = bindingRef!!
        set(value) {
            bindingRef = value
        }

    /** The services holder, under the names the screens use. */
    fun appConfig(): AppHelper = viewModel
    val container: AppHelper
        get() = viewModel
    fun adsHelper(): AppHelper = viewModel
    val appHelper: AppHelper
        get() = viewModel
    fun sharedViewModel(): AppHelper = viewModel
    fun dependencies(): AppHelper = viewModel

    init {
        // Registered during construction, which the Activity Result API requires before the
        // fragment is created.
        mediaLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            PermissionResultCallback(this, 1)
        )
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PermissionResultCallback(this, 0))
    }


    var rootView: View? = null
    var initialized = false


    fun hostActivity(): Activity = activityLazy.value as Activity

    fun mainActivity(): MainActivity = mainActivityLazy.value as MainActivity
    val mainActivity: MainActivity
        get() = mainActivity()


    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Reuse the cached view, detaching it from its previous parent
        if(rootView != null){
            // The cached view is rebound because onDestroyView cleared the previous binding.
            binding = DataBindingUtil.bind<B>(rootView!!)!!
            (rootView!!.parent as? ViewGroup)?.removeView(rootView)
            return  rootView
        }



        val inflated = inflater.inflate(layoutRes, container, false)

        binding = DataBindingUtil.bind<B>(inflated)!!
        rootView = binding.root

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()


        initialized = false
        rootView = null

    }

    override fun onDestroyView() {

        super.onDestroyView()

        bindingRef = null


    }

    final override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)



        // initialized is reset only in onDestroy, so a recreated view skips onFirstViewCreated.
        if (!initialized) {
            initialized = true
            onFirstViewCreated()
        }
        onViewReady()
    }

    abstract fun onViewReady()


    abstract fun onFirstViewCreated()

}
