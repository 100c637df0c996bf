/*
 * Wraps a string in Unicode directional marks so it lays out correctly inside text of a fixed base
 * direction, picked by the LTR or RTL instance. unicodeWrap estimates the string's direction with
 * a first-strong heuristic. It adds a leading mark when the string's start would otherwise join
 * the surrounding text's direction, and sets the string inside an embedding when its direction
 * differs from the context. A trailing mark guards its end. getEntryDirection and getExitDirection
 * scan forward and backward, tracking embedding depth, to find the first or last strong direction
 * that counts.
 */
package text.compat;

import app.player.TextDirectionHeuristicCompat;

import android.text.SpannableStringBuilder;

public final class BidiFormatter {
    /**
     * U+200E, the invisible left-to-right mark.
     */
    public static final String LRM_MARK = Character.toString('\u200e');

    /**
     * U+200F, the invisible right-to-left mark.
     */
    public static final String RLM_MARK = Character.toString('\u200f');

    public static final BidiFormatter LTR = new BidiFormatter(false);
    public static final BidiFormatter RTL = new BidiFormatter(true);

    /**
     * True for the RTL instance, meaning the surrounding text runs right to left.
     */
    public final boolean mIsRtlContext;

    public final SpannableStringBuilder unicodeWrap(CharSequence charSequence) {
        TextDirectionHeuristicCompat algorithm = TextDirectionHeuristicsCompat.LTR_ALGORITHM;
        // Null input yields null rather than an empty builder.
        if (charSequence == null) {
            return null;
        }
        boolean isRtl = algorithm.isRtl(charSequence, charSequence.length());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        boolean entryIsRtl = (isRtl ? TextDirectionHeuristicsCompat.NO_HEURISTIC_RTL : TextDirectionHeuristicsCompat.NO_HEURISTIC_LTR).isRtl(charSequence, charSequence.length());
        String mark = "";
        // Leading mark: LRM in an LTR context when the start reads right to left, RLM in an RTL
        // context when it reads left to right, otherwise nothing. Example: in the LTR instance, a
        // string starting with a Hebrew letter gets an entry direction of 1, so LRM comes first.
        spannableStringBuilder.append((this.mIsRtlContext || !(entryIsRtl || getEntryDirection(charSequence) == 1)) ? (!this.mIsRtlContext || (entryIsRtl && getEntryDirection(charSequence) != -1)) ? mark : RLM_MARK : LRM_MARK);
        // A string whose estimated direction matches the context is appended bare.
        if (isRtl != this.mIsRtlContext) {
            // right-to-left or left-to-right embedding, closed by a pop directional formatting mark
            spannableStringBuilder.append(isRtl ? '\u202b' : '\u202a');
            spannableStringBuilder.append(charSequence);
            spannableStringBuilder.append('\u202c');
        } else {
            spannableStringBuilder.append(charSequence);
        }
        boolean exitIsRtl = (isRtl ? TextDirectionHeuristicsCompat.NO_HEURISTIC_RTL : TextDirectionHeuristicsCompat.NO_HEURISTIC_LTR).isRtl(charSequence, charSequence.length());
        // Trailing mark mirrors the leading one using the exit direction, so characters following
        // the string keep the context's direction instead of joining the string's run.
        if (!this.mIsRtlContext && (exitIsRtl || getExitDirection(charSequence) == 1)) {
            mark = LRM_MARK;
        } else if (this.mIsRtlContext && (!exitIsRtl || getExitDirection(charSequence) == -1)) {
            mark = RLM_MARK;
        }
        // Still empty when neither branch matched, so nothing is appended.
        spannableStringBuilder.append(mark);
        return spannableStringBuilder;
    }

    public BidiFormatter(boolean isRtlContext) {
        this.mIsRtlContext = isRtlContext;
    }

    public static int getEntryDirection(CharSequence charSequence) {
        DirectionalityScanner scanner = new DirectionalityScanner(charSequence);
        scanner.pos = 0;
        int firstNonEmptyEmbeddingLevel = 0;
        int embeddingLevelDir = 0;
        int embeddingLevel = 0;
        while (scanner.pos < scanner.length && firstNonEmptyEmbeddingLevel == 0) {
            byte dirType;
            scanner.curChar = charSequence.charAt(scanner.pos);
            // A high surrogate is read as a full code point, so supplementary characters get their
            // real directionality and pos skips both units.
            if (Character.isHighSurrogate(scanner.curChar)) {
                int codePointAt = Character.codePointAt(charSequence, scanner.pos);
                scanner.pos = Character.charCount(codePointAt) + scanner.pos;
                dirType = Character.getDirectionality(codePointAt);
            } else {
                scanner.pos += 1;
                // Characters below U+0700 use the scanner's cached table; others ask
                // Character.getDirectionality.
                dirType = scanner.curChar < '\u0700' ? DirectionalityScanner.DIR_TYPE_CACHE[scanner.curChar] : Character.getDirectionality(scanner.curChar);
            }
            // A left-to-right character decides the result only outside any embedding.
            if (dirType != Character.DIRECTIONALITY_LEFT_TO_RIGHT) {
                switch (dirType) {
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                        if (embeddingLevel == 0) {
                            return 1;
                        }
                        break;
                    case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL:
                        continue;
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                        embeddingLevel++;
                        embeddingLevelDir = -1;
                        continue;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                        embeddingLevel++;
                        embeddingLevelDir = 1;
                        continue;
                    case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
                        embeddingLevel--;
                        embeddingLevelDir = 0;
                        continue;
                    default:
                        break;
                }
            } else if (embeddingLevel == 0) {
                return -1;
            }
            // Reached only for weak or neutral characters, or strong ones inside an embedding; at
            // level 0 this stays 0 and scanning goes on.
            firstNonEmptyEmbeddingLevel = embeddingLevel;
        }
        if (firstNonEmptyEmbeddingLevel == 0) {
            return 0;
        }
        // Nonzero when the last formatting code before the content opened an embedding; a PDF in
        // between resets it to 0 and forces the backward scan.
        if (embeddingLevelDir != 0) {
            return embeddingLevelDir;
        }
        // Walks back from where the forward scan stopped to find the code that opened the
        // content's level; each PDF met on the way adds a level to skip.
        while (scanner.pos > 0) {
            switch (scanner.previousDirectionality()) {
                case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL:
                    break;
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                    if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                        return -1;
                    }
                    embeddingLevel--;
                    break;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                    if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                        return 1;
                    }
                    embeddingLevel--;
                    break;
                case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
                    embeddingLevel++;
                    break;
                default:
                    break;
            }
        }
        return 0;
    }

    public static int getExitDirection(CharSequence charSequence) {
        DirectionalityScanner scanner = new DirectionalityScanner(charSequence);
        scanner.pos = scanner.length;
        int embeddingLevel = 0;
        // embedding level at the last non-empty run found while scanning backwards
        int lastNonEmptyEmbeddingLevel = 0;
        while (scanner.pos > 0) {
            byte dirType = scanner.previousDirectionality();
            if (dirType != Character.DIRECTIONALITY_LEFT_TO_RIGHT) {
                switch (dirType) {
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                        if (embeddingLevel == 0) {
                            return 1;
                        }
                        if (lastNonEmptyEmbeddingLevel == 0) {
                            lastNonEmptyEmbeddingLevel = embeddingLevel;
                        }
                        break;
                    case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL:
                        break;
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                        // Matching the recorded level means this code opened the run's embedding,
                        // so its direction is the answer.
                        if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                            return -1;
                        }
                        embeddingLevel--;
                        break;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                        if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                            return 1;
                        }
                        embeddingLevel--;
                        break;
                    case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
                        // Going backward, a PDF closes an embedding that an earlier code opened,
                        // so the depth rises.
                        embeddingLevel++;
                        break;
                    default:
                        if (lastNonEmptyEmbeddingLevel == 0) {
                            lastNonEmptyEmbeddingLevel = embeddingLevel;
                        }
                        break;
                }
            } else if (embeddingLevel == 0) {
                return -1;
            } else if (lastNonEmptyEmbeddingLevel == 0) {
                lastNonEmptyEmbeddingLevel = embeddingLevel;
            }
        }
        // Empty input, or content without a deciding strong character or embedding, gives 0.
        return 0;
    }
}
