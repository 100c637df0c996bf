package app.model.equalizer

class EqualizerSamples {
  @JvmField
  var sampleName: String? = null
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EqualizerSamples) return false
    if (sampleName != other.sampleName) return false
    return true
  }
  /**
   * Hashes only sampleName, matching equals; sampleName must be non-null before hashing.
   */
  override fun hashCode(): Int {
    return sampleName!!.hashCode()
  }
  override fun toString(): String {
    return "ModelEqualizerSamples(sampleName=" + sampleName + ")"
  }
}
