package app.sheets

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/** The app's bottom sheet dialog, shown with the given theme. */
open class AppBottomSheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme)
