/*
 * Holds the latest billing result twice: as a plain field that can be read at once, and in
 * LiveData, whose postValue delivers it to observers on the main thread later.
 */
package app.billing2

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.belberen.billing.enums.ResultState

object BillingManager {

    val resultLiveData = MutableLiveData<ResultState>()
    var currentResultState: ResultState = ResultState.NONE

    fun setResultState(resultState: ResultState) {
        Log.d("BillingManager", "setResultState: $resultState")
        currentResultState = resultState
        resultLiveData.postValue(resultState)
    }

}
