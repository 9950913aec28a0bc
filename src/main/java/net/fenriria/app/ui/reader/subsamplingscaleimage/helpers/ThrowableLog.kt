package net.fenriria.app.ui.reader.subsamplingscaleimage.helpers

import android.util.Log

/** The class, message and stack trace of this error, for a log line. */
fun Throwable.asLog(): String = Log.getStackTraceString(this)
