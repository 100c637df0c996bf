/*
 * Decides text direction from the first character with a strong direction, skipping digits, spaces
 * and punctuation.
 */
package text.compat;

/**
 * FIRST_STRONG looks at the first character with a strong direction (or an embedding/override
 * mark) and reports STATE_TRUE for right-to-left, STATE_FALSE for left-to-right, or STATE_UNKNOWN.
 */
public final class DirectionHeuristic {
    public static final int STATE_TRUE = 0;
    public static final int STATE_FALSE = 1;
    public static final int STATE_UNKNOWN = 2;

    /**
     * The only instance, since the constructor is private.
     */
    public static final DirectionHeuristic FIRST_STRONG = new DirectionHeuristic();

    private DirectionHeuristic() {
    }

    /**
     * Examines the chars from start to start + count - 1, which must lie inside cs or charAt
     * throws IndexOutOfBoundsException.
     */
    public int checkRtl(CharSequence cs, int start, int count) {
        int result = STATE_UNKNOWN;
        // The loop stops at the first strong character: "123 abc" stops at 'a' and returns
        // STATE_FALSE.
        for (int i = start, e = start + count; i < e && result == STATE_UNKNOWN; ++i) {
            switch (Character.getDirectionality(cs.charAt(i))) {
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                    result = STATE_FALSE;
                    break;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                    result = STATE_TRUE;
                    break;
                // Weak and neutral characters leave the result unknown, so all-digit text, or a
                // count of 0, returns STATE_UNKNOWN.
                default:
                    break;
            }
        }
        return result;
    }
}
