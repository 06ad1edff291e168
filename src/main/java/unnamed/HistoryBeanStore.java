package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * Stored camera settings and histories in MMKV's default store (getStore, store, storage,
 * getDefault and getInstance all give it): the watermark row switches "saveSwitchState1".."5",
 * the photo quality (0 low, 1 standard, 2 high; 1 until one is saved), the address history
 * "addressJson" (a JSON list of strings) and the recent templates "history".
 */
public final class HistoryBeanStore {
    private HistoryBeanStore() {
    }

    public static MMKV getStore() {
        return MMKV.defaultMMKV();
    }

    public static MMKV store() {
        return getStore();
    }

    public static MMKV storage() {
        return getStore();
    }

    public static MMKV getDefault() {
        return getStore();
    }

    public static MMKV getInstance() {
        return getStore();
    }

    public static String getAddressJson() {
        return getStore().decodeString("addressJson", "");
    }

    public static String addressJson() {
        return getAddressJson();
    }

    public static String readAddressJson() {
        return getAddressJson();
    }

    /** Replaces the stored address history with the given JSON list. */
    public static void save(String addressJson) {
        getStore().encode("addressJson", addressJson);
    }

    /** The switch of the other text rows (othertext1..3 share it). */
    public static boolean isOtherTextEnabled() {
        return getStore().decodeBool("saveSwitchState5", true);
    }

    public static boolean isFeatureEnabled() {
        return isOtherTextEnabled();
    }

    public static void saveQuality(int quality) {
        getStore().encode("quality", quality);
    }

    public static int currentQuality() {
        return getStore().decodeInt("quality", 1);
    }

    public static int getQuality() {
        return currentQuality();
    }
}
