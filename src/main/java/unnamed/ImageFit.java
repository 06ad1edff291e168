/*
 * Enumerates two constants, FILL and FIT, that carry no data or behaviour.
 */
package unnamed;

public enum ImageFit {
    FILL,
    FIT;

    ImageFit() {
    }
}
