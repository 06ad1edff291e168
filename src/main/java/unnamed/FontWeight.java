/*
 * Models a font weight as an integer between 1 and 1000 and predefines nine shared instances for
 * 100 through 900. Comparison, equality and hashing use only that integer, so a weight built
 * separately with the same number equals the matching constant and sorts beside it. All lists the
 * nine predefined weights in ascending order.
 */
package unnamed;

import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class FontWeight implements Comparable {
    public static final FontWeight Black;
    public static final FontWeight Bold;
    public static final FontWeight Medium;
    public static final FontWeight Normal;
    public static final FontWeight SemiBold;
    public static final List All;
    public final int weight;

    static {
        // Slots are filled in ascending weight order; 100, 200, 300 and 800 get no named field and
        // are reachable only through All.
        FontWeight[] weights = new FontWeight[9];
        weights[0] = new FontWeight(100);
        weights[1] = new FontWeight(200);
        weights[2] = new FontWeight(300);
        FontWeight fontWeight = new FontWeight(400);
        FontWeight fontWeight2 = new FontWeight(500);
        SemiBold = new FontWeight(600);
        FontWeight fontWeight3 = new FontWeight(700);
        FontWeight fontWeight4 = new FontWeight(800);
        FontWeight fontWeight5 = new FontWeight(900);
        Normal = fontWeight;
        Medium = fontWeight2;
        Bold = fontWeight3;
        Black = fontWeight5;
        weights[3] = Normal;
        weights[4] = Medium;
        weights[5] = SemiBold;
        weights[6] = Bold;
        weights[7] = fontWeight4;
        weights[8] = Black;
        // asList wraps the array in a fixed-size list, so All cannot grow or shrink.
        All = ArraysKt.asList(weights);
    }

    /**
     * Accepts 1 to 1000 inclusive; 0 or 1001 throws IllegalArgumentException. The field is assigned
     * before the check.
     */
    public FontWeight(int i) {
        this.weight = i;
        if (1 <= i && i < 1001) {
            return;
        }
        throw new IllegalArgumentException("Font weight can be in range [1, 1000]. Current value: " + i);
    }

    @Override
    public final int compareTo(Object obj) {
        // Orders by weight alone: Bold (700) against Normal (400) gives a positive result; an
        // argument that is not a FontWeight fails the cast with ClassCastException.
        return Intrinsics.compare(this.weight, ((FontWeight) obj).weight);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FontWeight)) {
            return false;
        }
        return this.weight == ((FontWeight) obj).weight;
    }

    public final int hashCode() {
        // Using the weight itself as the hash keeps hashCode consistent with equals, which also
        // compares only the weight.
        return this.weight;
    }

    public final String toString() {
        return "FontWeight(weight=" + this.weight + ')';
    }
}
