package pool


/**
 * A simple array-based implementation of an "object pool" used to store and retrieve instances, so we don't have to keep creating and destroying them every time.
 */
open class ObjectPool {

    /**
     * The initialization of the internal array that stores our instances.
     * @max: the maximum number of instances that we can store in the array (the size of our pool).
     */
    constructor(max: Int) {
        // Zero or negative sizes are rejected, because an empty backing array would make every
        // push and release a no-op.
        if (max <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        items = arrayOfNulls<Any?>(max)
    }

    /**
     * Creates a pool with a maximum size of 256.
     */
    constructor() {
        // This constructor skips validation and always allocates exactly 256 slots.
        items = arrayOfNulls<Any?>(256)
    }

    /**
     * @returns: A pooled instance or null if the pool is empty.
     */
    open fun acquire(): Any? {
        // Slots [0, size) hold instances, and the last one stored is handed out first. Its slot is
        // cleared so the pool keeps no reference to an item it has already given out.
        var count: Int = size;
        if (count > 0) {
            count -= 1;
            val instance: Any? = items[count];
            items[count] = null;
            size -= 1;
            return instance;
        }

        // An empty pool yields null, so the caller must create its own instance.
        return null;
    }

    /**
     * Pushes an instance onto the pool, does nothing if the pool is full.
     * @instance: The instance that is supposed to be released.
     */
    open fun push(instance: Any) {
        val count = size;
        val array: Array<Any?> = items;
        // When the pool is full the instance is dropped silently. Unlike release, push does no
        // duplicate check.
        if (count < array.size) {
            array[count] = instance
            size = count + 1;
        }

    }

    /**
     * Added protection that if the instance is in the pool when release it will throw an exception

     * @return: true if the instance is placed in the pool. Otherwise, it returns false.
     * @throws: IllegalStateException  if the instance is already placed in the pool
     * @instance: The instance that is supposed to be released.
     */
    open fun release(instance: Any): Boolean {
        val count: Int = size;
        val array: Array<Any?> = items;
        var i: Int = 0;

        var found: Boolean
        // The scan compares identity (===), not equals, so an equal but distinct object is still
        // accepted. Each release costs a scan over every pooled item.
        while (true) {
            found = false
            if (i >= count) {
                break
            }

            if (array[i] === instance) {
                found = true
                break;
            }
            i++
        }

        // The flag is reset at the top of every pass, so it is true only when the loop broke on a
        // match.
        if (found) {
            throw IllegalStateException("Already in the pool!");
        } else {
            val next: Int = size;
            if (next < array.size) {
                array[next] = instance;
                size = next + 1;
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * The size of the pool.
     *     @returns: Current instances count (to be considered together with the maximum size).
     */
    var size: Int = 0

    /**
     * An internal array of objects.
     */
    val items: Array<Any?>
}
