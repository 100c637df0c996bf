package app.util.async

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandlerFactory {
    @Volatile
    private var choreographer: Choreographer? = null

    // Built once when the object is loaded; null if creating the handler fails.
    private val mainContext: HandlerDispatcher? =
        runCatching { createAsyncHandler(Looper.getMainLooper()).asCoroutineDispatcher() }.getOrNull()

    // On API 28+ ask the platform for an async handler; older versions use the hidden
    // async constructor when it exists and a plain handler otherwise.
    @JvmStatic
    fun createAsyncHandler(looper: Looper): Handler {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // createAsync is a static method, so it is invoked with a null receiver.
                val createAsync = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                return createAsync(null, looper) as Handler
            } else {
                // pre-API 28: Handler(Looper, Callback, boolean async)
                val asyncHandler: Constructor<Handler> = try {
                    // Boolean::class.java is the primitive boolean class, matching the
                    // constructor's boolean parameter.
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.java
                    )
                } catch (e: NoSuchMethodException) {
                    // Without that constructor, a plain synchronous handler is returned.
                    return Handler(looper)
                }
                // Passing true as async means messages from this handler are not held back by sync
                // barriers.
                return asyncHandler.newInstance(looper, null, true)
            }
        }
        catch(e: Throwable){
            throw e
        }
    }
}
