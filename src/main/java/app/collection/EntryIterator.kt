/*
 * Walks a SimpleArrayMap by index and returns itself as the entry at each step, so key, value,
 * setValue, equals and hashCode all read the slot at the current index. next advances index and
 * marks the entry valid. remove deletes that slot, steps index and end back, and clears valid
 * until next is called again. Because the entry is the iterator itself, a retained entry follows
 * the cursor, which is why each accessor checks valid.
 */
package app.collection

import androidx.collection.SimpleArrayMap

class EntryIterator<K, V>(val container: SimpleArrayMap<K, V>) :
    MutableIterator<MutableMap.MutableEntry<K, V>>,
    MutableMap.MutableEntry<K, V> {
    var index = -1
    /**
     * end is the last valid index; hasNext compares index against it, so an empty map gives -1 and
     * no elements.
     */
    var end: Int = container.size() - 1
    var valid = false

    override fun equals(other: Any?): Boolean {
        check(valid) { "This container does not support retaining Map.Entry objects" }
        if (other !is Map.Entry<*, *>) return false
        return other.key == container.keyAt(index) && other.value == container.valueAt(index)
    }

    override val key: K
        get() {
            check(valid) { "This container does not support retaining Map.Entry objects" }
            return container.keyAt(index)
        }

    override val value: V
        get() {
            check(valid) { "This container does not support retaining Map.Entry objects" }
            return container.valueAt(index)
        }

    override fun hasNext(): Boolean {
        return index < end
    }

    override fun hashCode(): Int {
        check(valid) { "This container does not support retaining Map.Entry objects" }
        val key: K = container.keyAt(index)
        val value: V = container.valueAt(index)
        // Combines key and value hashes with XOR, treating null as 0, the same rule Map.Entry
        // uses.
        return (if (key == null) 0 else key.hashCode()) xor
                (if (value == null) 0 else value.hashCode())
    }

    override fun next(): MutableMap.MutableEntry<K, V> {
        if (!hasNext()) throw NoSuchElementException()
        index++
        valid = true
        return this
    }

    override fun remove() {
        if (!valid) throw IllegalStateException()
        container.removeAt(index)
        // Removing shifts later slots left, so stepping back keeps the next call on the shifted
        // element: removing at 2 leaves index 1, and next returns the new slot 2.
        index--
        end--
        valid = false
    }

    override fun setValue(newValue: V): V {
        check(valid) { "This container does not support retaining Map.Entry objects" }
        return container.setValueAt(index, newValue)
    }

    override fun toString(): String {
        return "$key=$value"
    }
}
