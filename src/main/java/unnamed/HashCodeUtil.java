package unnamed;

/** String joining used by WaterMarkView. */
public final class HashCodeUtil {
    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }
}
