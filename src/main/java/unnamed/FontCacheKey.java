/*
 * Key made of a family string and a style string, neither of which may be null. Equality compares
 * both strings, the hash combines them, and describe joins them as family:style.
 */
package unnamed;

public final class FontCacheKey extends KeyBase {
    public final String family;
    public final String style;

    public FontCacheKey(String family, String style) {
        super(17);
        // getClass serves as a null check, so a null family or style throws NullPointerException.
        family.getClass();
        style.getClass();
        this.family = family;
        this.style = style;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FontCacheKey)) {
            return false;
        } else {
            FontCacheKey key = (FontCacheKey)other;
            if (!Intrinsics.areEqual(this.family, key.family)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.style, key.style);
            }
        }
    }

    public final int hashCode() {
        // For family "a" (hash 97) and style "b" (hash 98), this gives 97*31+98 = 3105.
        return this.style.hashCode() + this.family.hashCode() * 31;
    }

    @Override
    public final String describe() {
        StringBuilder builder = new StringBuilder();
        String family = this.family;
        return builder.append(family).append(':').append(this.style).toString();
    }
}
