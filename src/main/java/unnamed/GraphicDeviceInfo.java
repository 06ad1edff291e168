/*
 * Immutable value of four strings for GL and EGL versions and extensions; equality, hashing and
 * the text form all cover the four fields.
 */
package unnamed;

public final class GraphicDeviceInfo {
    public final String glVersion;
    public final String eglVersion;
    public final String glExtensions;
    public final String eglExtensions;

    public GraphicDeviceInfo(String glVersion, String eglVersion, String glExtensions, String eglExtensions) {
        this.glVersion = glVersion;
        this.eglVersion = eglVersion;
        this.glExtensions = glExtensions;
        this.eglExtensions = eglExtensions;
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        if (other == this) {
            result = true;
        } else {
            if (other instanceof GraphicDeviceInfo) {
                GraphicDeviceInfo info = (GraphicDeviceInfo)other;
                String glVersion = this.glVersion;
                // Fields are compared in order with String.equals. A null field on this instance
                // throws NullPointerException, while a null field only on the other object makes
                // the result false.
                if (glVersion.equals(info.glVersion) && this.eglVersion.equals(info.eglVersion) && this.glExtensions.equals(info.glExtensions) && this.eglExtensions.equals(info.eglExtensions)) {
                    result = true;
                    return result;
                }
            }

            result = false;
        }

        return result;
    }

    /**
     * Folds the four string hashes in field order, multiplying by 1000003 and XOR-ing in the next
     * hash, so swapping two field values usually changes the result; every field must be non-null.
     */
    @Override
    public int hashCode() {
        return (((this.glVersion.hashCode() ^ 1000003) * 1000003 ^ this.eglVersion.hashCode()) * 1000003 ^ this.glExtensions.hashCode()) * 1000003 ^ this.eglExtensions.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("GraphicDeviceInfo{glVersion=").append(this.glVersion).append(", eglVersion=").append(this.eglVersion)
                .append(", glExtensions=").append(this.glExtensions).append(", eglExtensions=").append(this.eglExtensions).append("}").toString();
    }

}
