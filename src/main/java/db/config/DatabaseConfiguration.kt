package db.config

import A1.k
import android.content.Context

/**
 * Passed unchanged to the framework open helper built in AppHelper.e.
 */
class DatabaseConfiguration(
  val context: Context?,
  val name: String?,
  val callback: k,
  val allowDowngrade: Boolean,
  val fallbackEnabled: Boolean,
)
