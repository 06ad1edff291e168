package unnamed;

/** String joining used by TemplateAdapter. */
public final class StringParts {
    public static String concat(String a, String b, String c, String d) {
        return a + b + c + d;
    }
}
