package random.provider

import kotlin.random.Random

/**
 * A kotlin Random that draws every value from the java.util.Random returned by b().
 */
abstract class PlatformRandom : Random() {
  abstract fun b(): java.util.Random

  override fun nextBits(bitCount: Int): Int = b().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

  override fun nextInt(): Int = b().nextInt()

  override fun nextInt(until: Int): Int = b().nextInt(until)

  override fun nextLong(): Long = b().nextLong()

  override fun nextBoolean(): Boolean = b().nextBoolean()

  override fun nextDouble(): Double = b().nextDouble()

  override fun nextFloat(): Float = b().nextFloat()

  override fun nextBytes(array: ByteArray): ByteArray = array.also { b().nextBytes(it) }
}
