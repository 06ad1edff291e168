package unnamed;

public abstract class DefaultValues {
    /**
     * Created once at class load and shared by every caller.
     */
    public static final IntHolder zero;

    static {
        zero = Holders.ofInt(0);
    }
}
