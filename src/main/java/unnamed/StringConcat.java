package unnamed;

/** Outlined string building: the text parts around a value, in reading order. */
public final class StringConcat {
    private StringConcat() {
    }

    /** prefix, then the number, then suffix: withNumber(3, "a&", "&") is "a&3&". */
    public static String withNumber(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }

    /** prefix, then value. */
    public static String withPrefix(Object value, String prefix) {
        return prefix + value;
    }

    /** prefix, then value. */
    public static String concat(Object value, String prefix) {
        return prefix + value;
    }

    /** prefix, then value. */
    public static String prefixed(Object value, String prefix) {
        return prefix + value;
    }
}
