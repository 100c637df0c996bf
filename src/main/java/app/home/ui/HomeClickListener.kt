/*
 * Turns a home screen click into the action chosen by the constructor flag, working on the
 * fragment's media view model, its lazily held suggestion dialog, or a bottom sheet built on each
 * click.
 */
package app.home.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import app.callbacks.BottomSheetShowListener
import app.callbacks.DialogActionListener
import app.callbacks.TaggedClickListener
import app.sheets.AppBottomSheetDialog
import app.ui.binding.BaseButtonsBinding
import app.ui.dialogs.PlaylistSuggestionDialog
import androidx.databinding.DataBindingUtil
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.fragmentHome.FragmentHome

/**
 * Dispatches one of three click actions on flag: 0 plays the last-played list, 1 opens the
 * playlist suggestion dialog, any other value opens the permission sheet.
 */
class HomeClickListener(
    private val home: FragmentHome,private val flag:Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

when(flag){
    0->{
        // The list state switches to the last-played video (position 0) before the tutorial check runs.
        home.appHelper.mediaViewModel().apply {
            flag = true
            position = 0
          listName = "lastPlayedSong"
        }
        home.mainActivity.checkFirstTimeTutorial()
    }
    1->{
        // The holder's value is cast on every access, so it must hold a PlaylistSuggestionDialog;
        // the isAdded check keeps a repeated tap from showing that one instance twice.
        if (!(home.playlistDialogHolder.value as PlaylistSuggestionDialog).isAdded) {
            (home.playlistDialogHolder.value as PlaylistSuggestionDialog).show(home.childFragmentManager, "edit text home")
        }
    }
    else->{
        val bottomSheetDialog: AppBottomSheetDialog
        val permissionBinding: BaseButtonsBinding

        // A new sheet and binding are created per click, so the listeners set below belong to this
        // instance only.
        bottomSheetDialog = AppBottomSheetDialog(
            home.mainActivity,
            R.style.topSheetDialog
        )


        // Inflated with no parent, so the root is attached only through setContentView.
        permissionBinding = DataBindingUtil.inflate(
            LayoutInflater.from(home.mainActivity), R.layout.bottom_sheet_permission,
            null,
            false
        )
        bottomSheetDialog.window?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        // Must precede setContentView, since a window feature cannot be requested once content has
        // been added.
        bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        bottomSheetDialog.setContentView(permissionBinding.getRoot())
        bottomSheetDialog.setCancelable(false)
        // Set before show(), which only runs a listener that is already set.
        bottomSheetDialog.setOnShowListener(BottomSheetShowListener(15))
        bottomSheetDialog.show()

        // Button listeners are attached after show(); each receives this sheet instance, and this
        // first one also gets the fragment.
        permissionBinding.secondaryButton.setOnClickListener(TaggedClickListener(6, home,bottomSheetDialog))
        permissionBinding.primaryButton.setOnClickListener(DialogActionListener(bottomSheetDialog, 2))
        permissionBinding.avatarView.setOnClickListener(DialogActionListener(bottomSheetDialog, 3))
    }
}

    }



}
