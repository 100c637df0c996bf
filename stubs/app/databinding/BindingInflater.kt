// Stand-in name for androidx.databinding.DataBindingUtil as app/callbacks/PrivacyPolicyClickListener
// names it: inflate(layoutId, inflater, parent) inflates the layout's binding without attaching it.
package app.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

object BindingInflater {
    fun inflate(layoutId: Int, inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding =
        DataBindingUtil.inflate(inflater, layoutId, parent, false)
}
