package extensions

import logging.ErrorLogger

/** Logs this string as an analytics event (ErrorLogger.logEvent). */
fun String.logEvent() = ErrorLogger.logEvent(this)

/** Logs [error] under this string as its tag (ErrorLogger.logException). */
fun String.logException(error: Throwable?) = ErrorLogger.logException(this, error)
