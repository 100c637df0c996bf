/*
 * Wraps a String so that equality, hash code and text all follow the wrapped value.
 */
package strings

class TextValue(val value: String) {

    override fun equals(other: Any?): Boolean {
        return (other as? TextValue)?.value == value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String = value
}
