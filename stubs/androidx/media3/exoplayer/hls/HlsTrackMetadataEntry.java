// Stand-in for media3-exoplayer-hls's androidx.media3.exoplayer.hls.HlsTrackMetadataEntry (the HLS
// module is not on the class path): the HLS track metadata entry and its Parcel form (group id,
// name, variant infos).
package androidx.media3.exoplayer.hls;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.common.Metadata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Unlike media3's class, neither this entry nor VariantInfo overrides equals or hashCode, so two
 * entries holding the same group id, name and variant infos compare unequal here.
 */
public final class HlsTrackMetadataEntry implements Metadata.Entry {
    public final String groupId;
    public final String name;
    public final List<VariantInfo> variantInfos;

    public HlsTrackMetadataEntry(String groupId, String name, List<VariantInfo> variantInfos) {
        this.groupId = groupId;
        this.name = name;
        this.variantInfos = Collections.unmodifiableList(new ArrayList<>(variantInfos));
    }

    HlsTrackMetadataEntry(Parcel in) {
        groupId = in.readString();
        name = in.readString();
        int variantInfoSize = in.readInt();
        ArrayList<VariantInfo> infos = new ArrayList<>();
        for (int i = 0; i < variantInfoSize; i++) {
            infos.add(in.readParcelable(VariantInfo.class.getClassLoader()));
        }
        variantInfos = Collections.unmodifiableList(infos);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupId);
        dest.writeString(name);
        dest.writeInt(variantInfos.size());
        for (int i = 0; i < variantInfos.size(); i++) {
            dest.writeParcelable(variantInfos.get(i), 0);
        }
    }

    public static final Parcelable.Creator<HlsTrackMetadataEntry> CREATOR =
            new Parcelable.Creator<HlsTrackMetadataEntry>() {
                @Override
                public HlsTrackMetadataEntry createFromParcel(Parcel in) {
                    return new HlsTrackMetadataEntry(in);
                }

                @Override
                public HlsTrackMetadataEntry[] newArray(int size) {
                    return new HlsTrackMetadataEntry[size];
                }
            };

    public static final class VariantInfo implements Parcelable {
        public final int averageBitrate;
        public final int peakBitrate;
        public final String videoGroupId;
        public final String audioGroupId;
        public final String subtitleGroupId;
        public final String captionGroupId;

        public VariantInfo(int averageBitrate, int peakBitrate, String videoGroupId, String audioGroupId,
                String subtitleGroupId, String captionGroupId) {
            this.averageBitrate = averageBitrate;
            this.peakBitrate = peakBitrate;
            this.videoGroupId = videoGroupId;
            this.audioGroupId = audioGroupId;
            this.subtitleGroupId = subtitleGroupId;
            this.captionGroupId = captionGroupId;
        }

        VariantInfo(Parcel in) {
            averageBitrate = in.readInt();
            peakBitrate = in.readInt();
            videoGroupId = in.readString();
            audioGroupId = in.readString();
            subtitleGroupId = in.readString();
            captionGroupId = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(averageBitrate);
            dest.writeInt(peakBitrate);
            dest.writeString(videoGroupId);
            dest.writeString(audioGroupId);
            dest.writeString(subtitleGroupId);
            dest.writeString(captionGroupId);
        }

        public static final Parcelable.Creator<VariantInfo> CREATOR =
                new Parcelable.Creator<VariantInfo>() {
                    @Override
                    public VariantInfo createFromParcel(Parcel in) {
                        return new VariantInfo(in);
                    }

                    @Override
                    public VariantInfo[] newArray(int size) {
                        return new VariantInfo[size];
                    }
                };
    }
}
