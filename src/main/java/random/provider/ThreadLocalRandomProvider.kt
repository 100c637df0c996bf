/*
 * Supplies the calling thread's ThreadLocalRandom as the Random behind PlatformRandom.
 */
package random.provider

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider : PlatformRandom() {
  override fun impl(): Random = ThreadLocalRandom.current()
}
