package db.config

import A1.k
import android.content.Context

/**
 * The fields of SupportSQLiteOpenHelper.Configuration, which AppHelper.create hands unchanged to
 * the framework open helper.
 */
class DatabaseConfiguration(
  val context: Context?,
  val name: String?,
  val callback: k,
  val allowDowngrade: Boolean,
  val fallbackEnabled: Boolean,
)
