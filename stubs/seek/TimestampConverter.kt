// Stand-in for media3's BinarySearchSeeker.SeekTimestampConverter (a protected interface, not
// reachable from app code): only the member billing.CallbackDispatcher implements.
package seek

interface TimestampConverter {
    fun toTargetTime(timeUs: Long): Long
}
