/*
 * Wraps one media3 Extractor chosen at construction for reading a still image: a
 * SingleSampleExtractor matching a two-byte file signature for JPEG, BMP or PNG, or a
 * JpegExtractor. Every Extractor call is forwarded to it except getUnderlyingImplementation,
 * getSniffFailureDetails and release, whose forwarding depends on mode.
 */
package app.image;

import androidx.media3.common.MimeTypes;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SingleSampleExtractor;
import androidx.media3.extractor.jpeg.JpegExtractor;

import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.List;

public final class ImageFormatExtractor implements Extractor {
    public final int mode;
    public final Extractor delegate;

    /**
     * Bit 0 of flags selects the JPEG extractor and any other value gets the motion-photo JpegExtractor. Either
     * way mode is 2, so release() reaches the delegate.
     */
    public ImageFormatExtractor(int flags) {
        this.mode = 2;
        if ((flags & 1) != 0) {
            // 0xFFD8: JPEG start-of-image marker
            this.delegate = new SingleSampleExtractor(65496, 2, MimeTypes.IMAGE_JPEG);
        } else {
            this.delegate = new JpegExtractor();
        }
    }

    /**
     * tag only distinguishes this overload. mode 1 picks BMP and any other value PNG, including 0,
     * for which release is skipped as well; the 2 passed on is the signature length in bytes.
     */
    public ImageFormatExtractor(byte tag, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                // 0x424D: "BM" bitmap signature
                this.delegate = new SingleSampleExtractor(16973, 2, MimeTypes.IMAGE_BMP);
                return;
            default:
                // 0x8950: first two bytes of the PNG signature
                this.delegate = new SingleSampleExtractor(35152, 2, MimeTypes.IMAGE_PNG);
                return;
        }
    }

    @Override
    public Extractor getUnderlyingImplementation() {
        // Returns the wrapper itself, not the delegate.
        return this;
    }

    @Override
    public boolean sniff(ExtractorInput source) throws IOException {
        return this.delegate.sniff(source);
    }

    @Override
    public int read(ExtractorInput source, PositionHolder position) throws IOException {
        return this.delegate.read(source, position);
    }

    @Override
    public void init(ExtractorOutput sink) {
        this.delegate.init(sink);
    }

    @Override
    public List getSniffFailureDetails() {
        // Always empty, whatever the delegate's sniff found.
        return ImmutableList.of();
    }

    @Override
    public void release() {
        // Modes 0 and 1 leave the delegate unreleased, so release() does nothing for them; mode 2
        // from the flags constructor releases it.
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
