/*
 * Value object for text layout parameters: a TextPaint, direction heuristic, break strategy and
 * hyphenation frequency, built either from a platform PrecomputedText.Params or from the four
 * values directly. equals compares the paint attribute by attribute rather than by reference, so
 * distinct paints with equal settings give equal instances. hashCode hashes those attributes, so
 * equal instances share a hash. Locale handling splits on API level: a locale list from API 24
 * (N), a single locale before.
 */
package text.compat;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class PrecomputedTextCompat {
    public final TextPaint paint;

    public final int breakStrategy;

    public final int hyphenationFrequency;

    public final TextDirectionHeuristic textDirection;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PrecomputedTextCompat)) {
            return false;
        }
        PrecomputedTextCompat other = (PrecomputedTextCompat) obj;
        // Paint settings are compared one by one, and the first difference returns false.
        if (this.paint.getTextSize() != other.paint.getTextSize()) {
            return false;
        }
        if (this.paint.getTextScaleX() != other.paint.getTextScaleX()) {
            return false;
        }
        if (this.paint.getTextSkewX() != other.paint.getTextSkewX()) {
            return false;
        }
        if (this.paint.getLetterSpacing() != other.paint.getLetterSpacing()) {
            return false;
        }
        // TextUtils.equals treats two null feature-setting strings as equal.
        if (!TextUtils.equals(this.paint.getFontFeatureSettings(), other.paint.getFontFeatureSettings())) {
            return false;
        }
        if (this.paint.getFlags() != other.paint.getFlags()) {
            return false;
        }
        if (this.paint.isElegantTextHeight() != other.paint.isElegantTextHeight()) {
            return false;
        }
        // From API 24 the whole locale list is compared; earlier releases expose only a single
        // locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (!Objects.equals(other.paint.getTextLocales(), this.paint.getTextLocales())) {
                return false;
            }
        } else if (!this.paint.getTextLocale().equals(other.paint.getTextLocale())) {
            return false;
        }
        // A null typeface matches only another null typeface.
        if (this.paint.getTypeface() == null) {
            if (other.paint.getTypeface() != null) {
                return false;
            }
        } else if (!this.paint.getTypeface().equals(other.paint.getTypeface())) {
            return false;
        }
        if (this.breakStrategy != other.breakStrategy) {
            return false;
        }
        if (this.hyphenationFrequency != other.hyphenationFrequency) {
            return false;
        }
        // Heuristics are compared by reference, so only the same instance matches.
        return this.textDirection == other.textDirection;
    }

    @Override
    public final int hashCode() {
        // Hashes the attributes equals compares, leaving out font feature settings, which equal
        // instances still share. Locales follow the same API split as equals.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Objects.hash(new Object[]{Float.valueOf(this.paint.getTextSize()), Float.valueOf(this.paint.getTextScaleX()), Float.valueOf(this.paint.getTextSkewX()), Float.valueOf(this.paint.getLetterSpacing()), Integer.valueOf(this.paint.getFlags()), this.paint.getTextLocales(), this.paint.getTypeface(), Boolean.valueOf(this.paint.isElegantTextHeight()), this.textDirection, Integer.valueOf(this.breakStrategy), Integer.valueOf(this.hyphenationFrequency)});
        }
        return Objects.hash(new Object[]{Float.valueOf(this.paint.getTextSize()), Float.valueOf(this.paint.getTextScaleX()), Float.valueOf(this.paint.getTextSkewX()), Float.valueOf(this.paint.getLetterSpacing()), Integer.valueOf(this.paint.getFlags()), this.paint.getTextLocale(), this.paint.getTypeface(), Boolean.valueOf(this.paint.isElegantTextHeight()), this.textDirection, Integer.valueOf(this.breakStrategy), Integer.valueOf(this.hyphenationFrequency)});
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("{");
        stringBuilder.append("textSize=" + this.paint.getTextSize());
        stringBuilder.append(", textScaleX=" + this.paint.getTextScaleX());
        stringBuilder.append(", textSkewX=" + this.paint.getTextSkewX());
        int sdkInt = Build.VERSION.SDK_INT;
        stringBuilder.append(", letterSpacing=" + this.paint.getLetterSpacing());
        stringBuilder.append(", elegantTextHeight=" + this.paint.isElegantTextHeight());
        if (sdkInt >= Build.VERSION_CODES.N) {
            stringBuilder.append(", textLocale=" + this.paint.getTextLocales());
        } else {
            stringBuilder.append(", textLocale=" + this.paint.getTextLocale());
        }
        stringBuilder.append(", typeface=" + this.paint.getTypeface());
        // Variation settings are printed only from API 26 (O), where TextPaint exposes them;
        // equals and hashCode ignore them.
        if (sdkInt >= Build.VERSION_CODES.O) {
            stringBuilder.append(", variationSettings=" + this.paint.getFontVariationSettings());
        }
        stringBuilder.append(", textDir=" + this.textDirection);
        stringBuilder.append(", breakStrategy=" + this.breakStrategy);
        stringBuilder.append(", hyphenationFrequency=" + this.hyphenationFrequency);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    /**
     * Copies the four values from a platform Params object, a class available from API 28.
     */
    public PrecomputedTextCompat(PrecomputedText.Params params) {
        this.paint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }

    public PrecomputedTextCompat(TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic, int breakStrategy, int hyphenationFrequency) {
        // The Params built on API 29 and later is not kept; the fields below are set from the
        // arguments on every API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            new PrecomputedText.Params.Builder(textPaint).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).setTextDirection(textDirectionHeuristic).build();
        }
        this.paint = textPaint;
        this.textDirection = textDirectionHeuristic;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }
}
