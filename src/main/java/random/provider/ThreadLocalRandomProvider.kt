package random.provider

import e7.a_2
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider : a_2() {
  /**
   * Fetched on every call so each thread uses its own generator.
   */
  override fun b(): Random = ThreadLocalRandom.current()
}
