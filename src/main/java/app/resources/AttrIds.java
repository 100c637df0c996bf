/*
 * Holds two public constant int arrays, one with a single value and one with nine consecutive
 * values, for use elsewhere.
 */
package app.resources;

public abstract class AttrIds {
    public static final int[] SINGLE_ATTR_IDS = new int[]{2130969094};
    public static final int[] MULTI_ATTR_IDS = new int[]{2130970079,
            2130970080,
            2130970081,
            2130970082,
            2130970083,
            2130970084,
            2130970085,
            2130970086,
            2130970087
    };
}
