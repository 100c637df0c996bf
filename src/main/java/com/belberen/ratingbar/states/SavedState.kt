/*
 * Keeps a rating bar's rating in saved view state. writeToParcel appends the rating after the
 * superclass state, and CREATOR rebuilds instances from a Parcel.
 */
package com.belberen.ratingbar.states

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import ratingbar.parcel.SavedStateCreator

class SavedState : View.BaseSavedState {
    var rating = 0f

    constructor(superState: Parcelable?) : super(superState)
    constructor(inState: Parcel) : super(inState)

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        // The float follows the superclass fields, so whatever reads it must take it from that
        // same position.
        out.writeFloat(rating)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = SavedStateCreator()
    }
}
