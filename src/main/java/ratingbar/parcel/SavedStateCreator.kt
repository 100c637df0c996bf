/*
 * Reads the rating float after building a SavedState from the same parcel, so the writing side
 * must use that same order.
 */
package ratingbar.parcel

import android.os.Parcel
import android.os.Parcelable
import com.belberen.ratingbar.states.SavedState

class SavedStateCreator : Parcelable.Creator<SavedState?> {
  override fun createFromParcel(parcel: Parcel): SavedState? {
    val state = SavedState(parcel)
    state.rating = parcel.readFloat()
    return state
  }

  override fun newArray(size: Int): Array<SavedState?> {
    return arrayOfNulls(size)
  }
}
