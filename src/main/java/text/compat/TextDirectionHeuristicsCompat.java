/*
 * Holds four shared TextDirectionHeuristicCompat instances used by BidiFormatter. Two are built
 * with no direction heuristic and two with the first-strong one, and each pair differs only in a
 * false or true flag that matches the LTR or RTL in its name.
 */
package text.compat;

import app.player.TextDirectionHeuristicCompat;

public abstract class TextDirectionHeuristicsCompat {
    public static final TextDirectionHeuristicCompat NO_HEURISTIC_LTR = new TextDirectionHeuristicCompat((DirectionHeuristic) null, false);

    public static final TextDirectionHeuristicCompat NO_HEURISTIC_RTL = new TextDirectionHeuristicCompat((DirectionHeuristic) null, true);

    public static final TextDirectionHeuristicCompat LTR_ALGORITHM = new TextDirectionHeuristicCompat(DirectionHeuristic.FIRST_STRONG, false);

    public static final TextDirectionHeuristicCompat RTL_ALGORITHM = new TextDirectionHeuristicCompat(DirectionHeuristic.FIRST_STRONG, true);

}
