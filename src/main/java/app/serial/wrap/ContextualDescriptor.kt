/*
 * Wraps a serial descriptor so that it is distinguished by a Kotlin class: the name gains the
 * class's simple name in angle brackets, structural queries delegate to the wrapped descriptor,
 * and inline and nullable are always reported false.
 */
package app.serial.wrap

import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

class ContextualDescriptor constructor(
    private val original : SerialDescriptor,
    private val kClass : KClass<*>
) : SerialDescriptor {
    /**
     * For an original named "Foo" and class Bar this gives "Foo<Bar>"; a class with no simple
     * name, such as an anonymous one, yields "Foo<null>".
     */
    override val serialName: String = original.serialName + "<" + kClass.simpleName + ">"

    override val annotations: List<Annotation> get() = original.annotations

    override val elementsCount: Int get() = original.elementsCount

    override val isInline: Boolean get() = false

    override fun getElementAnnotations(index: Int): List<Annotation> = original.getElementAnnotations(index)

    override fun getElementDescriptor(index: Int): SerialDescriptor = original.getElementDescriptor(index)

    override fun getElementIndex(name: String): Int = original.getElementIndex(name)

    override fun getElementName(index: Int): String = original.getElementName(index)

    override fun isElementOptional(index: Int): Boolean = original.isElementOptional(index)

    override val isNullable: Boolean get() = false

    override val kind: SerialKind get() = original.kind

    override fun equals(other : Any?) = when{
        other !is ContextualDescriptor -> false
        original != other.original -> false
        other.kClass != kClass -> false
        else -> true
    }

    /**
     * Hashes the class together with serialName rather than the wrapped descriptor used by equals.
     */
    override fun hashCode(): Int {
        var result = 31 * kClass.hashCode()
        result += serialName.hashCode()
        return result
    }

    override fun toString(): String = "ContextDescriptor(kClass: $kClass, original: $original)"
}
