package ui.permissions

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.b0_2
import com.zenlavex.hdvideoplayer.allformat.ui.activities.MainActivity
import g0.c_2
import g0.f_2

abstract class BaseBindingFragment(val layoutRes: Int) : BasePermissionFragment() {



    /**
     * Each lazy resolves once on first access and keeps that value; the index picks the source in
     * ContextProvider.
     */
    val contextLazy = lazy(ContextProvider(this, 0))

    val activityLazy = lazy(ContextProvider(this, 1))
    val mainActivityLazy = lazy(ContextProvider(this, 2))
    var binding: f_2? = null

    init {
        // Registered in init, during construction, as result registration must happen before the
        // fragment is created. The index 1 callback reads the permission map and the index 0
        // callback reads the activity result.
        mediaLauncher = registerForActivityResult(
            b0_2(1),
            PermissionResultCallback(this, 1)
        )
        registerForActivityResult(b0_2(2), PermissionResultCallback(this, 0))
    }


    var rootView: View? = null
    var initialized = false


    fun hostActivity(): Activity = activityLazy.value as Activity

    fun mainActivity(): MainActivity = mainActivityLazy.value as MainActivity


    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Reuse the cached view, detaching it from its previous parent
        if(rootView != null){
            // rootView survives onDestroyView while binding does not, so binding is rebuilt from
            // the kept view before it is detached and reused.
            binding = c_2.a(rootView!!)
            (rootView!!.parent as? ViewGroup)?.removeView(rootView)
            return  rootView
        }



        val factory = c_2.a
        val inflated = inflater.inflate(layoutRes, container, false)

        binding = factory.b(layoutRes, inflated)
        rootView = binding!!.h

        return binding!!.h
    }

    override fun onDestroy() {
        super.onDestroy()


        // Lets onFirstViewCreated run again if a view is created after this.
        initialized = false
        rootView = null

    }

    override fun onDestroyView() {

        super.onDestroyView()

        binding  = null


    }

    final override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)



        // onFirstViewCreated runs once per kept root view; onViewReady runs on every view
        // creation.
        if (!initialized) {
            initialized = true
            onFirstViewCreated()
        }
        onViewReady()
    }

    abstract fun onViewReady()


    abstract fun onFirstViewCreated()

}
