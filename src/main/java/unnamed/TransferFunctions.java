package unnamed;

/**
 * Transfer functions of the BT.2020 HDR colour spaces (ITU-R BT.2100): the first parameter set is
 * hybrid log-gamma (HLG), the second perceptual quantizer (PQ). Values are normalised to [0, 1]
 * and the sign is kept, like the sRGB curves in RuntimeHelper.
 */
public final class TransferFunctions {
    /** BT.2020 primaries (x, y of red, green, blue) that both colour spaces use. */
    public static final float[] TABLE = {0.708f, 0.292f, 0.170f, 0.797f, 0.131f, 0.046f};
    /** HLG: a, b, c. */
    public static final double[] firstParams = {0.17883277, 0.28466892, 0.55991073};
    /** PQ: m1, m2, c1, c2, c3. */
    public static final double[] secondParams = {
        2610.0 / 16384.0, 2523.0 / 4096.0 * 128.0, 3424.0 / 4096.0, 2413.0 / 4096.0 * 32.0, 2392.0 / 4096.0 * 32.0
    };

    private TransferFunctions() {}

    /** HLG OETF: linear scene light to signal. */
    public static double encodeFirst(double[] p, double x) {
        double e = Math.abs(x);
        double v = e <= 1.0 / 12.0 ? Math.sqrt(3.0 * e) : p[0] * Math.log(12.0 * e - p[1]) + p[2];
        return Math.copySign(v, x);
    }

    /** Inverse HLG OETF: signal to linear scene light. */
    public static double decodeFirst(double[] p, double x) {
        double v = Math.abs(x);
        double e = v <= 0.5 ? v * v / 3.0 : (Math.exp((v - p[2]) / p[0]) + p[1]) / 12.0;
        return Math.copySign(e, x);
    }

    /** Inverse PQ EOTF: linear display light to signal. */
    public static double encodeSecond(double[] p, double x) {
        double y = Math.pow(Math.abs(x), p[0]);
        return Math.copySign(Math.pow((p[2] + p[3] * y) / (1.0 + p[4] * y), p[1]), x);
    }

    /** PQ EOTF: signal to linear display light. */
    public static double decodeSecond(double[] p, double x) {
        double v = Math.pow(Math.abs(x), 1.0 / p[1]);
        return Math.copySign(Math.pow(Math.max(v - p[2], 0.0) / (p[3] - p[4] * v), 1.0 / p[0]), x);
    }
}
