// Stand-in for a media3 internal pairing of a handler and a listener (not public API): what
// app.dispatch.SwitchRunnable kind 6 reads.
package app.callbacks

import android.os.Handler

class HandlerListenerPair(@JvmField val handler: Handler?, @JvmField val listener: Any?)
