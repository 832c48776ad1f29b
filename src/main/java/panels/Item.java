package panels;

/**
 * One entry of a Panel.
 */
public class Item {
}
