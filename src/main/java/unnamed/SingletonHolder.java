/*
 * Holds the single shared instance; the static block also builds a LinkedHashMap that is not
 * stored.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class SingletonHolder {
    public static final SingletonHolder INSTANCE;

    static {
        SingletonHolder holder = new SingletonHolder();
        new LinkedHashMap<>();
        INSTANCE = holder;
    }
}
