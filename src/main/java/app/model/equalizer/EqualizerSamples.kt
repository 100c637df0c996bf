/*
 * Holds one optional sample name; equality, hashing and the string form all depend on that name
 * alone.
 */
package app.model.equalizer

class EqualizerSamples {
  @JvmField
  var sampleName: String? = null
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EqualizerSamples) return false
    // Two instances whose names are both null compare equal.
    if (sampleName != other.sampleName) return false
    return true
  }
  /**
   * Hashes only sampleName, matching equals; an unset name hashes to 0.
   */
  override fun hashCode(): Int {
    return sampleName?.hashCode() ?: 0
  }
  override fun toString(): String {
    return "ModelEqualizerSamples(sampleName=" + sampleName + ")"
  }
}
