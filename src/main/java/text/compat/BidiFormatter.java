package text.compat;

import app.player.TextDirectionHeuristicCompat;

import android.text.SpannableStringBuilder;

/**
 * Wraps text so its direction does not leak into, or take on, the surrounding context's direction.
 */
public final class BidiFormatter {
    /**
     * Left-to-right mark, added around wrapped text in a left-to-right context.
     */
    public static final String LRM_MARK = Character.toString('\u200e');

    /**
     * Right-to-left mark, used the same way in a right-to-left context.
     */
    public static final String RLM_MARK = Character.toString('\u200f');

    public static final BidiFormatter LTR = new BidiFormatter(false);
    public static final BidiFormatter RTL = new BidiFormatter(true);

    public final boolean mIsRtlContext;

    /**
     * Returns null for null input. Otherwise it returns a new builder: an optional mark, the text
     * (embedded if its direction differs from the context), then an optional closing mark.
     */
    public final SpannableStringBuilder unicodeWrap(CharSequence charSequence) {
        // The text's own direction comes from first-strong detection, and the result is used for
        // the embedding below.
        TextDirectionHeuristicCompat algorithm = TextDirectionHeuristicsCompat.LTR_ALGORITHM;
        if (charSequence == null) {
            return null;
        }
        boolean isRtl = algorithm.isRtl(charSequence, charSequence.length());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        boolean isRtl2 = (isRtl ? TextDirectionHeuristicsCompat.NO_HEURISTIC_RTL : TextDirectionHeuristicsCompat.NO_HEURISTIC_LTR).isRtl(charSequence, charSequence.length());
        String str = "";
        String str2 = RLM_MARK;
        String str3 = LRM_MARK;
        // In a left-to-right context an LRM is prepended when the text is RTL or its entry
        // direction is 1. In a right-to-left context an RLM is prepended when the text is not RTL
        // or its entry direction is -1. Otherwise nothing is added.
        spannableStringBuilder.append((this.mIsRtlContext || !(isRtl2 || getEntryDirection(charSequence) == 1)) ? (!this.mIsRtlContext || (isRtl2 && getEntryDirection(charSequence) != -1)) ? str : str2 : str3);
        if (isRtl != this.mIsRtlContext) {
            // right-to-left or left-to-right embedding, closed by a pop directional formatting mark
            spannableStringBuilder.append(isRtl ? '\u202b' : '\u202a');
            spannableStringBuilder.append(charSequence);
            spannableStringBuilder.append('\u202c');
        } else {
            spannableStringBuilder.append(charSequence);
        }
        // The closing mark follows the same rule using the exit direction. For example, in an LTR
        // context with getExitDirection returning 1, an LRM is appended.
        boolean isRtl3 = (isRtl ? TextDirectionHeuristicsCompat.NO_HEURISTIC_RTL : TextDirectionHeuristicsCompat.NO_HEURISTIC_LTR).isRtl(charSequence, charSequence.length());
        if (!this.mIsRtlContext && (isRtl3 || getExitDirection(charSequence) == 1)) {
            str = str3;
        } else if (this.mIsRtlContext && (!isRtl3 || getExitDirection(charSequence) == -1)) {
            str = str2;
        }
        spannableStringBuilder.append(str);
        return spannableStringBuilder;
    }

    public BidiFormatter(boolean isRtlContext) {
        TextDirectionHeuristicCompat noHeuristicLtr = TextDirectionHeuristicsCompat.NO_HEURISTIC_LTR;
        this.mIsRtlContext = isRtlContext;
    }

    /**
     * Returns 1 for right-to-left, -1 for left-to-right, and 0 when no direction is found. The
     * switch uses Character directionality codes.
     */
    public static int getEntryDirection(CharSequence charSequence) {
        DirectionalityScanner ltrScanner = new DirectionalityScanner(charSequence);
        ltrScanner.pos = 0;
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        while (ltrScanner.pos < ltrScanner.length && i == 0) {
            byte c;
            ltrScanner.curChar = charSequence.charAt(ltrScanner.pos);
            // A surrogate pair is read as one code point, which advances pos by 2.
            if (Character.isHighSurrogate(ltrScanner.curChar)) {
                int codePointAt = Character.codePointAt(charSequence, ltrScanner.pos);
                ltrScanner.pos = Character.charCount(codePointAt) + ltrScanner.pos;
                c = Character.getDirectionality(codePointAt);
            } else {
                ltrScanner.pos += 1;
                c = ltrScanner.curChar < '\u0700' ? DirectionalityScanner.DIR_TYPE_CACHE[ltrScanner.curChar] : Character.getDirectionality(ltrScanner.curChar);
            }
            // Code 0 (left-to-right) decides the result only outside any embedding.
            if (c != (byte) 0) {
                switch (c) {
                    case (byte) 1:
                    case (byte) 2:
                        if (i3 == 0) {
                            return 1;
                        }
                        break;
                    // Boundary-neutral characters never change the level or end the scan.
                    case (byte) 9:
                        continue;
                    // LRE/LRO push a level, RLE/RLO push a level, and PDF pops one. Each remembers
                    // the direction of the latest embedding.
                    case (byte) 14:
                    case (byte) 15:
                        i3++;
                        i2 = -1;
                        continue;
                    case (byte) 16:
                    case (byte) 17:
                        i3++;
                        i2 = 1;
                        continue;
                    case (byte) 18:
                        i3--;
                        i2 = 0;
                        continue;
                    default:
                        break;
                }
            } else if (i3 == 0) {
                return -1;
            }
            // Any other character found inside an embedding records that level and ends the
            // forward scan.
            i = i3;
        }
        // Nothing but neutrals or embedding marks were found, so the direction is undecided.
        if (i == 0) {
            return 0;
        }
        if (i2 != 0) {
            return i2;
        }
        // Walks back from the stopping point to find the embedding that opened the recorded level.
        while (ltrScanner.pos > 0) {
            switch (ltrScanner.previousDirectionality()) {
                case (byte) 9:
                    break;
                case (byte) 14:
                case (byte) 15:
                    if (i == i3) {
                        return -1;
                    }
                    i3--;
                    break;
                case (byte) 16:
                case (byte) 17:
                    if (i == i3) {
                        return 1;
                    }
                    i3--;
                    break;
                case (byte) 18:
                    i3++;
                    break;
                default:
                    break;
            }
        }
        return 0;
    }

    /**
     * Scans from the end toward the start and returns 1, -1 or 0 with the same meaning as
     * getEntryDirection.
     */
    public static int getExitDirection(CharSequence charSequence) {
        DirectionalityScanner ltrScanner = new DirectionalityScanner(charSequence);
        ltrScanner.pos = ltrScanner.length;
        int i = 0;
        // embedding level at the last non-empty run found while scanning backwards
        int i2 = 0;
        while (ltrScanner.pos > 0) {
            byte previousDirectionality = ltrScanner.previousDirectionality();
            if (previousDirectionality != (byte) 0) {
                switch (previousDirectionality) {
                    case (byte) 1:
                    case (byte) 2:
                        if (i == 0) {
                            return 1;
                        }
                        if (i2 == 0) {
                            i2 = i;
                        }
                        break;
                    case (byte) 9:
                        break;
                    // Reaching the opener of the level where content ended gives that embedding's
                    // direction.
                    case (byte) 14:
                    case (byte) 15:
                        if (i2 == i) {
                            return -1;
                        }
                        i--;
                        break;
                    case (byte) 16:
                    case (byte) 17:
                        if (i2 == i) {
                            return 1;
                        }
                        i--;
                        break;
                    // Scanning backwards, a PDF opens an embedding, so the level rises.
                    case (byte) 18:
                        i++;
                        break;
                    default:
                        if (i2 == 0) {
                            i2 = i;
                        }
                        break;
                }
            } else if (i == 0) {
                return -1;
            } else if (i2 == 0) {
                i2 = i;
            }
        }
        return 0;
    }
}
