/*
 * Acts as one Parcelable.Creator for many Parcelable classes, with the int given at construction
 * choosing which one. createFromParcel and newArray switch on the same numbers: 0 to 28 each name
 * a class, and any other value falls through to CommentFrame in both. A number added to one switch
 * must therefore be added to the other. Most branches delegate to the class's own CREATOR; a few
 * read fields straight from the Parcel, and those reads must follow the order the writing side
 * used.
 */
package app.player

import android.content.Intent
import android.content.IntentSender
import android.media.MediaDescription
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaDescriptionInternals
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.media.session.MediaSessionCompat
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
import androidx.navigation.NavStateInternals
import androidx.versionedparcelable.ParcelImpl
import com.facebook.ads.internal.util.parcelable.WrappedParcelable
import com.google.android.material.badge.BadgeState
import com.zenlavex.hdvideoplayer.allformat.roomdb.tables.MediaItemTable
import java.io.File
import java.util.Locale

class TypedParcelableCreator(type: Int) : Parcelable.Creator<Any> {

    /**
     * Fixed at construction; e.g. 2 makes this creator read StreamKey objects and allocate
     * StreamKey arrays.
     */
    private val type: Int

    init {
        this.type = type
    }

    override fun createFromParcel(source: Parcel): Any? {
        // Each branch consumes the Parcel from its current position. A branch that reads fewer or
        // more values than were written leaves the following data misaligned.
        when (type) {
            0 -> return DrmInitData.CREATOR.createFromParcel(source)
            1 -> return Metadata.CREATOR.createFromParcel(source)
            2 -> return StreamKey.CREATOR.createFromParcel(source)
            3 -> return MdtaMetadataEntry.CREATOR.createFromParcel(source)
            4 -> return Mp4LocationData.CREATOR.createFromParcel(source)
            5 -> return Mp4TimestampData.CREATOR.createFromParcel(source)
            6 -> return HlsTrackMetadataEntry.CREATOR.createFromParcel(source)
            7 -> return NavStateInternals.createBackStackEntryState(source)
            8 -> return BadgeState.State.CREATOR.createFromParcel(source)
            9 -> return MediaBrowserCompat.MediaItem.CREATOR.createFromParcel(source)
            10 -> {
                // A null framework description gives a null result; otherwise its fields are
                // copied into a MediaDescriptionCompat.
                val description = MediaDescription.CREATOR.createFromParcel(source)
                var compat: MediaDescriptionCompat? = null
                if (description != null) {
                    val mediaId = description.mediaId
                    val title = description.title
                    val subtitle = description.subtitle
                    val descriptionText = description.description
                    val iconBitmap = description.iconBitmap
                    val iconUri = description.iconUri
                    var extras = description.extras
                    if (extras != null) {
                        // The extras go through MediaSessionCompat.unparcelWithClassLoader before
                        // any key is read from them.
                        extras = MediaSessionCompat.unparcelWithClassLoader(extras)
                    }
                    // A Uri found under the MEDIA_URI key takes precedence over
                    // description.mediaUri as the compat's media Uri.
                    val mediaUri = if (extras != null)
                        extras.getParcelable<Uri>("android.support.v4.media.description.MEDIA_URI")
                    else
                        null
                    if (mediaUri != null) {
                        // mediaUri is non-null only when extras is, so the !! holds. Example:
                        // extras holding only MEDIA_URI and NULL_BUNDLE_FLAG give null extras,
                        // while extras holding MEDIA_URI and one other key keep only that other
                        // key.
                        if (extras!!.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                            && extras.size() == 2) {
                            extras = null
                        } else {
                            extras.remove("android.support.v4.media.description.MEDIA_URI")
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                        }
                    }
                    compat = MediaDescriptionInternals.create(mediaId, title, subtitle, descriptionText, iconBitmap, iconUri, extras,
                        if (mediaUri != null) mediaUri else description.mediaUri)
                    // The compat keeps the framework description it was built from.
                    MediaDescriptionInternals.setFrameworkDescription(compat, description)
                }
                return compat
            }
            11 -> return MediaMetadataCompat.CREATOR.createFromParcel(source)
            // RatingCompat's Parcel form is the rating style int, then the float value.
            12 -> return RatingCompat.CREATOR.createFromParcel(source)
            // The receiver's binder is wrapped as a local callback or a remote proxy.
            13 -> return ResultReceiver.CREATOR.createFromParcel(source)
            14 -> {
                // Layout: a result code int, then a presence int, then the Intent only when that
                // int is nonzero; e.g. -1 followed by 0 gives ActivityResult(-1, null).
                val resultCode = source.readInt()
                var data: Intent? = null
                if (source.readInt() != 0) {
                    data = Intent.CREATOR.createFromParcel(source)
                }
                return ActivityResult(resultCode, data)
            }
            // IntentSenderRequest's Parcel form: the IntentSender, an optional fill-in Intent, then
            // the two flag ints.
            15 -> return IntentSenderRequest.CREATOR.createFromParcel(source)
            // Reads in this fixed order: an int, a serialized File, two ints as booleans (nonzero
            // is true), a long and a string. A value that is not a File throws ClassCastException,
            // and a null string throws NullPointerException.
            16 -> return MediaItemTable(
                source.readInt(),
                source.readSerializable() as File,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readLong(),
                source.readString()!!
            )
            17 -> return ParcelImpl.CREATOR.createFromParcel(source)
            18 -> {
                // The string comes first in the Parcel but second in the constructor; e.g. a
                // Parcel holding "x" then 5 gives AppInfoTable(5, "x").
                val url = source.readString()!!
                val controlCode = source.readInt()
                return AppInfoTable(controlCode, url)
            }
            19 -> return EventMessage.CREATOR.createFromParcel(source)
            // WrappedParcelable reads its own fields in its constructor.
            20 -> return WrappedParcelable(source)
            21 -> return PictureFrame.CREATOR.createFromParcel(source)
            22 -> return VorbisComment.CREATOR.createFromParcel(source)
            23 -> return IcyHeaders.CREATOR.createFromParcel(source)
            24 -> return IcyInfo.CREATOR.createFromParcel(source)
            25 -> return ApicFrame.CREATOR.createFromParcel(source)
            26 -> return BinaryFrame.CREATOR.createFromParcel(source)
            27 -> return ChapterFrame.CREATOR.createFromParcel(source)
            28 -> return ChapterTocFrame.CREATOR.createFromParcel(source)
        }

        // Any type outside 0 to 28 reads a CommentFrame; an unknown number raises no error.
        return CommentFrame.CREATOR.createFromParcel(source)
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
                // The navigation helper allocates the array for the same back-stack state type
                // that case 7 reads.
                return NavStateInternals.newBackStackEntryStateArray(size) as Array<Any?>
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

        // This fallback matches the CommentFrame fallback in createFromParcel.
        return arrayOfNulls<CommentFrame>(size) as Array<Any?>
    }
}
