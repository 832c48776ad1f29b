package app.items;

/**
 * A font entry's style as SelectionAdapter reads it: weight (type) and italic (checked).
 */
public class ItemHolder {

    /**
     * Unset fields read as weight 0 and not italic.
     */
    public int type;

    public boolean checked;
}
