/*
 * Maps a DirectionHeuristic's three-way answer for the first count characters to a boolean, and
 * uses defaultIsRtl whenever the heuristic is absent or undecided.
 */
package app.player;

import text.compat.DirectionHeuristic;

/**
 * Decides whether text is right-to-left. With no heuristic, or when the heuristic finds no strong
 * character, the fixed default direction is the answer.
 */
public class TextDirectionHeuristicCompat {
    private final DirectionHeuristic heuristic;
    private final boolean defaultIsRtl;

    public TextDirectionHeuristicCompat(DirectionHeuristic heuristic, boolean defaultIsRtl) {
        this.heuristic = heuristic;
        this.defaultIsRtl = defaultIsRtl;
    }

    public boolean isRtl(CharSequence cs, int count) {
        // The check spans cs[0, count), so count may equal cs.length() but not exceed it; for
        // example, length 5 with count 6 throws.
        if (cs == null || count < 0 || cs.length() < count) {
            throw new IllegalArgumentException();
        }
        if (heuristic == null) {
            return defaultIsRtl;
        }
        int state = heuristic.checkRtl(cs, 0, count);
        if (state == DirectionHeuristic.STATE_TRUE) {
            return true;
        }
        if (state == DirectionHeuristic.STATE_FALSE) {
            return false;
        }
        return defaultIsRtl;
    }
}
