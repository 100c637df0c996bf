package db.config

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * The fields of SupportSQLiteOpenHelper.Configuration, which AppHelper.create hands unchanged to
 * the framework open helper.
 */
class DatabaseConfiguration(
  val context: Context?,
  val name: String?,
  val callback: SupportSQLiteOpenHelper.Callback,
  val allowDowngrade: Boolean,
  val fallbackEnabled: Boolean,
)
