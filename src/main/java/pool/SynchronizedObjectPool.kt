package pool

/**
 * The same "object pool" as in ObjectPool but with synchronized functions so it can be used in multithreaded environment.
 */
class SynchronizedObjectPool(max: Int) : ObjectPool(max) {

    /**
     * Both overrides lock the same object, so an acquire and a release cannot interleave on size
     * and items.
     */
    override fun acquire(): Any? {
        synchronized(this.lock) {
            return super.acquire()
        }
    }

    override fun release(instance: Any): Boolean {
        synchronized(this.lock) {
            return super.release(instance)
        }
    }

    /**
     * The lock guarding acquire and release.
     */
    val lock = Object()
}
