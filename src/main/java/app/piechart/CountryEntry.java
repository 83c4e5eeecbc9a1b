/*
 * One country in the pie chart: its name, its number of apps and its slice color.
 */
package app.piechart;

public class CountryEntry {
    public String name;
    public int count;
    public int color;

    public CountryEntry(String name, int count, int color) {
        this.count = count;
        this.name = name;
        this.color = color;
    }
}
