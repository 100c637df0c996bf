// Stand-in for media3's package-private androidx.media3.extractor.ogg.OggSeeker (not public API):
// only the members app.media.support.NoOpAdCallback implements.
package seek

import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.SeekMap

interface StreamSeeker {
    fun read(input: ExtractorInput?): Long
    fun createSeekMap(): SeekMap
    fun startSeek(positionUs: Long)
}
