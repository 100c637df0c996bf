package checks

import android.widget.CompoundButton

/**
 * One entry whose check box supplies the tint colours.
 */
open class CheckEntry(@JvmField val checkBox: CompoundButton)
