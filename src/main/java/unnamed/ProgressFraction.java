package unnamed;

/**
 * Maps an elapsed time to a progress fraction.
 */
public interface ProgressFraction {
    float fractionAt(long elapsed, f81 density);
}
