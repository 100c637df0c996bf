/*
 * Reads a text backward by code point and gives each one's bidirectional type; callers set pos and
 * read curChar after each step.
 */
package text.compat;

/**
 * Walks a text one code point at a time; pos is the current index and curChar the last char read.
 */
public final class DirectionalityScanner {
    public static final byte[] DIR_TYPE_CACHE = new byte[1792];

    static {
        for (int i = 0; i < 1792; i++) {
            DIR_TYPE_CACHE[i] = Character.getDirectionality(i);
        }
    }

    public final CharSequence text;
    public final int length;
    public int pos;
    public char curChar;

    public DirectionalityScanner(CharSequence text) {
        this.text = text;
        this.length = text.length();
    }

    /**
     * Steps back over one code point and returns its directionality.
     */
    public byte previousDirectionality() {
        // pos must be above 0; a surrogate pair moves it back by two.
        curChar = text.charAt(pos - 1);
        if (Character.isLowSurrogate(curChar)) {
            int codePoint = Character.codePointBefore(text, pos);
            pos -= Character.charCount(codePoint);
            return Character.getDirectionality(codePoint);
        }
        pos--;
        return curChar < '\u0700' ? DIR_TYPE_CACHE[curChar] : Character.getDirectionality(curChar);
    }
}
