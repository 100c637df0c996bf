package pool

/**
 * The same "object pool" as in ObjectPool but with synchronized functions so it can be used in multithreaded environment.
 */
class SynchronizedObjectPool(max: Int) : ObjectPool(max) {

    /**
     * The overrides lock the same object, so an acquire, a push and a release cannot interleave
     * on size and items.
     */
    override fun acquire(): Any? {
        synchronized(this.lock) {
            return super.acquire()
        }
    }

    override fun push(instance: Any) {
        synchronized(this.lock) {
            super.push(instance)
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
