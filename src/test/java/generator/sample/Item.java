/*
 * Test class with private, package, protected and static fields, a generic list, an array and an
 * anonymous object.
 */
package generator.sample;

import java.util.List;

public class Item {
    private String name;
    int count;
    protected List<Color> colors;
    public static double[] prices;
    private Object lock = new Object() { };
}
