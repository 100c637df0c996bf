/*
 * Binds one language row to a LanguageItem: an icon, two texts in bold or normal weight, and a
 * radio button that follows the item's selected flag. Taps on the row go to a
 * LanguageSelectionListener. It uses the same dirty-bit scheme as the folder row, with bit 1 for
 * the item, 2 for the listener and 4 for a full invalidation. executeBindings takes and clears the
 * bits under the lock, and it redraws when bit 1 or bit 4 is set.
 */
package app.ui.binding

import android.graphics.Typeface
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.adapters.TextViewBindingAdapter
import callbacks.BindingCallback
import callbacks.CallbackHolder
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textview.MaterialTextView
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.LanguageItem
import listeners.LanguageSelectionListener

/**
 * Slots 0 to 5 of the mapBindings array are cast to the row's views; slot 5 holds the vertical1
 * view and is passed as a plain View.
 */
class LanguageItemBinding private constructor(
    root: View?,
    array: Array<Any?>,
) : LanguageOptionBinding(null, root, array[2] as ImageFilterView?, array[0] as ConstraintLayout?, array[3] as TextView?, array[4] as MaterialTextView?, array[1] as MaterialRadioButton?, array[5] as View?),
    BindingCallback {
    val clickListener: CallbackHolder?

    var dirtyFlags = -1L

    /**
     * An array of 7: tagged views fill slots 0 to 4 and the two ids in viewIds take slots 5 and 6.
     */
    constructor(view: View) : this(view, mapBindings(null, view, 7, null, viewIds))

    init {
        imageView!!.tag = null
        rootLayout!!.tag = null
        labelView!!.tag = null
        titleView!!.tag = null
        radioButton!!.tag = null
        setRootTag(root)
        clickListener = CallbackHolder(this)
        invalidateAll()
    }

    override fun executeBindings() {
        var subtitleViewSubtitle: String? = null
        var selected = false
        var im = 0
        var subtitleViewTitle: String? = null
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val languageItem = this.languageItem
        // Mask 5 is bit 1 or bit 4. With a null item every value keeps its default: icon resource
        // 0, not selected and both texts null, so both texts get normal weight and the button is
        // unchecked.
        val changed = dirtyFlags and 5L
        if (changed != 0x0L && languageItem != null) {
            subtitleViewSubtitle = languageItem.subtitle
            selected = languageItem.sub
            im = languageItem.im
            subtitleViewTitle = languageItem.title
        }
        if (changed != 0x0L) {
            imageView.setImageResource(im)
            // The selected language is shown in bold
            if (selected) {
                // Style 1 is Typeface.BOLD, applied to the label's current typeface.
                labelView!!.setTypeface(labelView!!.typeface, 1)
            } else {
                // The normal face of the current family: with style 0, setTypeface would keep a
                // bold face that the row got as the selected language.
                labelView!!.typeface = Typeface.create(labelView!!.typeface, 0)
            }
            TextViewBindingAdapter.setText(labelView, subtitleViewTitle)
            if (selected) {
                titleView!!.setTypeface(titleView!!.typeface, 1)
            } else {
                titleView!!.typeface = Typeface.create(titleView!!.typeface, 0)
            }
            TextViewBindingAdapter.setText(titleView, subtitleViewSubtitle)
            // The button is written only when the item's flag differs from what it already shows.
            if (radioButton!!.isChecked != selected) {
                radioButton!!.isChecked = selected
            }
        }
        // The click listener is attached only on a full invalidation; _internalCallbackOnClick reads the
        // current item and listener when clicked.
        if ((dirtyFlags and 4L) != 0x0L) {
            rootLayout.setOnClickListener(clickListener)
        }
    }

    /**
     * Bit 1 makes the next pass rebind the item's views.
     */
    override fun setLanguageItem(languageItem: LanguageItem?) {
        this.languageItem = languageItem
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyChange()
        requestRebind()
    }

    /**
     * Bit 2 on its own changes no view, because the listener is read only on a tap.
     */
    override fun setListener(listener: LanguageSelectionListener?) {
        this.listener = listener
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyChange()
        requestRebind()
    }

    /**
     * True from any setter or invalidateAll until the next executeBindings clears the bits.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Assigns bit 4 over any other bits, which loses nothing: a full pass redoes what bit 1 would,
     * and bit 2 changes no view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Hands the current item to the listener, null if no item was set; when no listener is set the
     * tap is ignored.
     */
    override fun _internalCallbackOnClick() {
        val lang = this.languageItem
        val languageSelectionListener = this.listener
        languageSelectionListener?.onLanguageSelected(lang)
    }

    companion object {
        /**
         * Ids of two more layout views, which mapBindings places into slots 5 and 6.
         */
        val viewIds = SparseIntArray()

        init {
            viewIds.put(R.id.vertical1, 5)
            viewIds.put(R.id.spaceStartTitle, 6)
        }
    }
}
