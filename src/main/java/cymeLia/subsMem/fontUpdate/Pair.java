/*
 * Mutable holder for two strings, with public fields and no equals or hashCode.
 */
package cymeLia.subsMem.fontUpdate;

public class Pair {
    public String first;
    public String second;

    public Pair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
