// Stand-in name for androidx.databinding.DataBindingUtil as the decompiled adapters call it
// (obfuscated g0.c_2): b(layoutId, inflater, parent) inflates the layout's binding for parent
// without attaching it.
package g0

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

object c_2 {
    @JvmStatic
    fun <T : ViewDataBinding> b(layoutId: Int, inflater: LayoutInflater, parent: ViewGroup?): T =
        DataBindingUtil.inflate(inflater, layoutId, parent, false)
}
