/*
 * Adapts a java.util.Random to Kotlin's Random, so Kotlin code can use any platform generator that
 * impl() returns.
 */
package random.provider

import kotlin.random.Random

/**
 * A kotlin Random that draws every value from the java.util.Random returned by impl().
 */
abstract class PlatformRandom : Random() {
  abstract fun impl(): java.util.Random

  /**
   * Keeps the top bitCount bits of a random int: for 8, ushr(24) gives 0 to 255; for 0 the shift
   * is by 32, which Java treats as 0, and the mask (-0 shr 31 = 0) makes the result 0.
   */
  override fun nextBits(bitCount: Int): Int = impl().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

  override fun nextInt(): Int = impl().nextInt()

  override fun nextInt(until: Int): Int = impl().nextInt(until)

  override fun nextLong(): Long = impl().nextLong()

  override fun nextBoolean(): Boolean = impl().nextBoolean()

  override fun nextDouble(): Double = impl().nextDouble()

  override fun nextFloat(): Float = impl().nextFloat()

  override fun nextBytes(array: ByteArray): ByteArray = array.also { impl().nextBytes(it) }
}
