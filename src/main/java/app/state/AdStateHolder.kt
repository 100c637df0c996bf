/*
 * A process-wide LiveData that holds no value until the first result is set.
 */
package app.state

import androidx.lifecycle.MutableLiveData

/** Whether the last preloaded native ad arrived (true) or failed (false). */
object AdStateHolder {
    val adLoaded = MutableLiveData<Boolean>()
}
