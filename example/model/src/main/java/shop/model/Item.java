/*
 * Data holder for a name, a count and a Color; all fields are private.
 */
package shop.model;

public class Item {
    private String name;
    private int count;
    private Color color;
}
