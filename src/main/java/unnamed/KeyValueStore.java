package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * The app's settings in MMKV's default store. store, mmkv, kv and storage are the same store under
 * the names its callers use. Keys: "privacy" (consent given), "placeType" (place shown with the
 * location permission granted), "address" (the chosen place), "watermark" (custom watermark mode),
 * "albumWatermark" (album mode).
 */
public final class KeyValueStore {
    public static final MMKV store = MMKV.defaultMMKV();
    public static final MMKV mmkv = store;
    public static final MMKV kv = store;
    public static final MMKV storage = store;

    private KeyValueStore() {
    }

    public static boolean encode(String key, boolean value) {
        return store.encode(key, value);
    }

    public static boolean isLocationGranted() {
        return store.decodeBool("placeType", false);
    }

    public static String getCachedPlace() {
        return store.decodeString("address", "");
    }

    public static String getShowAddress() {
        return getCachedPlace();
    }

    public static boolean isMyWatermark() {
        return store.decodeBool("watermark", false);
    }

    public static boolean isCustom() {
        return isMyWatermark();
    }

    public static boolean isCustomEnabled() {
        return isMyWatermark();
    }

    public static boolean isCustomizedWatermark() {
        return isMyWatermark();
    }

    public static boolean getMemberFlag() {
        return isMyWatermark();
    }

    public static boolean isAlbum() {
        return store.decodeBool("albumWatermark", false);
    }

    public static boolean isAlbumEnabled() {
        return isAlbum();
    }

    public static boolean getAlbumFlag() {
        return isAlbum();
    }
}
