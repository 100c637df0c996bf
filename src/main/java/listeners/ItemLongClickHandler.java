/*
 * The boolean result goes back unchanged as the long click's consumed flag.
 */
package listeners;

/**
 * A binding that answers the long click of its root view; ItemLongClickListener calls it back.
 */
public interface ItemLongClickHandler {
    boolean onItemLongClick();
}
