package app.image;

import app.extractor.ExtractorSink;
import app.extractor.ExtractorSource;
import app.extractor.FormatExtractor;
import app.extractor.SingleImageExtractor;
import app.fallback.FallbackExtractor;
import app.player.ReadPosition;

import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.List;

public final class ImageFormatExtractor implements FormatExtractor {
    public final int mode;
    public final FormatExtractor delegate;

    /**
     * Bit 0 of flags selects the JPEG extractor and any other value gets FallbackExtractor. Either
     * way mode is 2, so release() reaches the delegate.
     */
    public ImageFormatExtractor(int flags) {
        this.mode = 2;
        if ((flags & 1) != 0) {
            // 0xFFD8: JPEG start-of-image marker
            this.delegate = new SingleImageExtractor(65496, 2, "image/jpeg");
        } else {
            this.delegate = new FallbackExtractor();
        }
    }

    public ImageFormatExtractor(byte tag, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                // 0x424D: "BM" bitmap signature
                this.delegate = new SingleImageExtractor(16973, 2, "image/bmp");
                return;
            default:
                // 0x8950: first two bytes of the PNG signature
                this.delegate = new SingleImageExtractor(35152, 2, "image/png");
                return;
        }
    }

    private void discardState() {
    }

    private void closeStreams() {
    }

    @Override
    public FormatExtractor unwrap() {
        int currentMode = mode;
        return this;
    }

    @Override
    public boolean sniff(ExtractorSource source) {
        return this.delegate.sniff(source);
    }

    @Override
    public int read(ExtractorSource source, ReadPosition position) throws IOException {
        return this.delegate.read(source, position);
    }

    @Override
    public void init(ExtractorSink sink) {
        this.delegate.init(sink);
    }

    @Override
    public List getSniffFailures() {
        // Always an empty list, whatever the delegate recorded while sniffing.
        return ImmutableList.of();
    }

    @Override
    public void release() {
        // Modes 0 and 1 leave the delegate unreleased; only other modes, including every instance
        // built from flags, pass release through.
        switch (mode) {
            case 0:
            case 1:
                break;
            default:
                this.delegate.release();
                break;
        }
    }

    @Override
    public void seek(long position, long timeUs) {
        this.delegate.seek(position, timeUs);
    }
}
