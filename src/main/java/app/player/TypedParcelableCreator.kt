package app.player

import android.content.Intent
import android.content.IntentSender
import android.media.MediaDescription
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.os.ResultReceiver
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.media3.common.DrmInitData
import androidx.media3.common.Metadata
import androidx.media3.common.StreamKey
import androidx.media3.container.MdtaMetadataEntry
import androidx.media3.container.Mp4LocationData
import androidx.media3.container.Mp4TimestampData
import androidx.media3.exoplayer.hls.HlsTrackMetadataEntry
import androidx.media3.extractor.metadata.dvbsi.AppInfoTable
import androidx.media3.extractor.metadata.emsg.EventMessage
import androidx.media3.extractor.metadata.flac.PictureFrame
import androidx.media3.extractor.metadata.flac.VorbisComment
import androidx.media3.extractor.metadata.icy.IcyHeaders
import androidx.media3.extractor.metadata.icy.IcyInfo
import androidx.media3.extractor.metadata.id3.ApicFrame
import androidx.media3.extractor.metadata.id3.BinaryFrame
import androidx.media3.extractor.metadata.id3.ChapterFrame
import androidx.media3.extractor.metadata.id3.ChapterTocFrame
import androidx.media3.extractor.metadata.id3.CommentFrame
import androidx.navigation.NavBackStackEntryState
import androidx.versionedparcelable.ParcelImpl
import com.facebook.ads.internal.util.parcelable.WrappedParcelable
import com.google.android.material.badge.BadgeState
import com.zenlavex.hdvideoplayer.allformat.roomdb.tables.MediaItemTable
import ipc.CallbackProxy
import ipc.Constants
import ipc.ControllerCallback
import java.io.File
import java.util.Locale

/**
 * One creator serves many types, chosen by type. Values 0 to 28 map to the cases below, and any
 * other value falls through to CommentFrame. createFromParcel and newArray must keep the same
 * mapping, so a new type needs a case in both.
 */
class TypedParcelableCreator(_type: Int) : Parcelable.Creator<Any> {

    private val type: Int

    init {
        this.type = _type
    }

    override fun createFromParcel(source: Parcel): Any? {
        when (type) {
            0 -> return DrmInitData(source)
            1 -> return Metadata(source)
            2 -> return StreamKey(source)
            3 -> return MdtaMetadataEntry(source)
            4 -> return Mp4LocationData(source)
            5 -> return Mp4TimestampData(source)
            6 -> return HlsTrackMetadataEntry(source)
            7 -> return NavBackStackEntryState(source)
            8 -> {
                // These defaults are set first; i, k, l, m and t are overwritten by reads below.
                val state = BadgeState.State(0)
                state.i = 255
                state.k = -2
                state.l = -2
                state.m = -2
                state.t = true
                // Reads must follow the writer's field order exactly, since one shift misassigns
                // every later field. readSerializable gives null for a written null, hence the
                // nullable casts. A value of another type throws ClassCastException.
                state.a = source.readInt()
                state.b = source.readSerializable() as Int?
                state.c = source.readSerializable() as Int?
                state.d = source.readSerializable() as Int?
                state.e = source.readSerializable() as Int?
                state.f = source.readSerializable() as Int?
                state.g = source.readSerializable() as Int?
                state.h = source.readSerializable() as Int?
                state.i = source.readInt()
                state.j = source.readString()
                state.k = source.readInt()
                state.l = source.readInt()
                state.m = source.readInt()
                state.o = source.readString()
                state.p = source.readString()
                state.q = source.readInt()
                state.s = source.readSerializable() as Int?
                state.u = source.readSerializable() as Int?
                state.v = source.readSerializable() as Int?
                state.w = source.readSerializable() as Int?
                state.x = source.readSerializable() as Int?
                state.y = source.readSerializable() as Int?
                state.z = source.readSerializable() as Int?
                state.C = source.readSerializable() as Int?
                state.A = source.readSerializable() as Int?
                state.B = source.readSerializable() as Int?
                state.t = source.readSerializable() as Boolean?
                state.n = source.readSerializable() as Locale?
                state.D = source.readSerializable() as Boolean?
                return state
            }
            9 -> return MediaBrowserCompat.MediaItem(source)
            10 -> {
                // A null description yields a null result.
                val description = MediaDescription.CREATOR.createFromParcel(source)
                var compat: MediaDescriptionCompat? = null
                if (description != null) {
                    val mediaId = android.support.v4.media.a_2.g(description)
                    val title = android.support.v4.media.a_2.i(description)
                    val subtitle = android.support.v4.media.a_2.h(description)
                    val descriptionText = android.support.v4.media.a_2.c(description)
                    val iconBitmap = android.support.v4.media.a_2.e(description)
                    val iconUri = android.support.v4.media.a_2.f(description)
                    var extras = android.support.v4.media.a_2.d(description)
                    if (extras != null) {
                        extras = android.support.v4.media.session.r_2.e(extras)
                    }
                    // The media URI travels inside extras under the MEDIA_URI key.
                    val mediaUri = if (extras != null)
                        extras.getParcelable<Uri>("android.support.v4.media.description.MEDIA_URI") as Uri?
                    else
                        null
                    if (mediaUri != null) {
                        // When extras hold just the flag and the URI, they become null. Otherwise
                        // both helper keys are stripped and the remaining entries are kept.
                        if (extras!!.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                            && extras.size() == 2) {
                            extras = null
                        } else {
                            extras.remove("android.support.v4.media.description.MEDIA_URI")
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                        }
                    }
                    // Falls back to the URI taken from the description itself when extras carried
                    // none.
                    compat = MediaDescriptionCompat(mediaId, title, subtitle, descriptionText, iconBitmap, iconUri, extras,
                        if (mediaUri != null) mediaUri else android.support.v4.media.b_2.a(description))
                    // Keeps the framework description alongside the compat copy.
                    compat.i = description
                }
                return compat
            }
            11 -> return MediaMetadataCompat(source)
            // The int is read first, then the float; Kotlin evaluates arguments left to right.
            12 -> return RatingCompat(source.readInt(), source.readFloat())
            13 -> {
                val receiver = ResultReceiver()
                // A null binder leaves the callback null.
                val binder = source.readStrongBinder()
                val code = Constants.code
                var callback: ControllerCallback? = null
                if (binder != null) {
                    // In the same process the binder returns the local ControllerCallback;
                    // otherwise the remote binder is wrapped in a proxy.
                    val local = binder.queryLocalInterface(ControllerCallback.DESCRIPTOR)
                    if (local != null && local is ControllerCallback) {
                        callback = local
                    } else {
                        val proxy = CallbackProxy()
                        callback = proxy
                        proxy.remote = binder
                    }
                }
                receiver.a = callback
                return receiver
            }
            14 -> {
                val resultCode = source.readInt()
                var data: Intent? = null
                // The result code comes first, then an int flag: nonzero means an Intent follows,
                // 0 means none.
                if (source.readInt() != 0) {
                    data = Intent.CREATOR.createFromParcel(source)
                }
                return ActivityResult(resultCode, data)
            }
            // Arguments are evaluated left to right, so reads run in this order: IntentSender,
            // optional Intent, then two ints. A missing IntentSender fails the non-null cast.
            15 -> return IntentSenderRequest(source.readParcelable<Parcelable>(IntentSender::class.java.classLoader) as IntentSender,
                source.readParcelable<Parcelable>(Intent::class.java.classLoader) as Intent?, source.readInt(), source.readInt()
            )
            // Booleans are stored as ints, nonzero meaning true, and reads follow argument order.
            // The File must be present or the non-null cast throws.
            16 -> return MediaItemTable(
                source.readInt(),
                source.readSerializable() as File,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readLong(),
                source.readString()
            )
            17 -> return ParcelImpl(source)
            18 -> {
                // The URL is read before the control code even though the constructor takes them
                // the other way round; the read order must match the writer. A null string throws.
                val url = source.readString()!!
                val controlCode = source.readInt()
                return AppInfoTable(controlCode, url)
            }
            19 -> return EventMessage(source)
            20 -> return WrappedParcelable(source)
            21 -> return PictureFrame(source)
            22 -> return VorbisComment(source)
            23 -> return IcyHeaders(source)
            24 -> return IcyInfo(source)
            25 -> return ApicFrame(source)
            26 -> return BinaryFrame(source)
            27 -> return ChapterFrame(source)
            28 -> return ChapterTocFrame(source)
        }

        return CommentFrame(source)
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        when (type) {
            0 -> {
                return arrayOfNulls<DrmInitData>(size) as Array<Any?>
            }
            1 -> {
                return arrayOfNulls<Metadata>(size) as Array<Any?>
            }
            2 -> {
                return arrayOfNulls<StreamKey>(size) as Array<Any?>
            }
            3 -> {
                return arrayOfNulls<MdtaMetadataEntry>(size) as Array<Any?>
            }
            4 -> {
                return arrayOfNulls<Mp4LocationData>(size) as Array<Any?>
            }
            5 -> {
                return arrayOfNulls<Mp4TimestampData>(size) as Array<Any?>
            }
            6 -> {
                return arrayOfNulls<HlsTrackMetadataEntry>(size) as Array<Any?>
            }
            7 -> {
                return arrayOfNulls<NavBackStackEntryState>(size) as Array<Any?>
            }
            8 -> {
                return arrayOfNulls<BadgeState.State>(size) as Array<Any?>
            }
            9 -> {
                return arrayOfNulls<MediaBrowserCompat.MediaItem>(size) as Array<Any?>
            }
            10 -> {
                return arrayOfNulls<MediaDescriptionCompat>(size) as Array<Any?>
            }
            11 -> {
                return arrayOfNulls<MediaMetadataCompat>(size) as Array<Any?>
            }
            12 -> {
                return arrayOfNulls<RatingCompat>(size) as Array<Any?>
            }
            13 -> {
                return arrayOfNulls<ResultReceiver>(size) as Array<Any?>
            }
            14 -> {
                return arrayOfNulls<ActivityResult>(size) as Array<Any?>
            }
            15 -> {
                return arrayOfNulls<IntentSenderRequest>(size) as Array<Any?>
            }
            16 -> {
                return arrayOfNulls<MediaItemTable>(size) as Array<Any?>
            }
            17 -> {
                return arrayOfNulls<ParcelImpl>(size) as Array<Any?>
            }
            18 -> {
                return arrayOfNulls<AppInfoTable>(size) as Array<Any?>
            }
            19 -> {
                return arrayOfNulls<EventMessage>(size) as Array<Any?>
            }
            20 -> {
                return arrayOfNulls<WrappedParcelable>(size) as Array<Any?>
            }
            21 -> {
                return arrayOfNulls<PictureFrame>(size) as Array<Any?>
            }
            22 -> {
                return arrayOfNulls<VorbisComment>(size) as Array<Any?>
            }
            23 -> {
                return arrayOfNulls<IcyHeaders>(size) as Array<Any?>
            }
            24 -> {
                return arrayOfNulls<IcyInfo>(size) as Array<Any?>
            }
            25 -> {
                return arrayOfNulls<ApicFrame>(size) as Array<Any?>
            }
            26 -> {
                return arrayOfNulls<BinaryFrame>(size) as Array<Any?>
            }
            27 -> {
                return arrayOfNulls<ChapterFrame>(size) as Array<Any?>
            }
            28 -> {
                return arrayOfNulls<ChapterTocFrame>(size) as Array<Any?>
            }
        }

        return arrayOfNulls<CommentFrame>(size) as Array<Any?>
    }
}
