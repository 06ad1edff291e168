package unnamed;

/** Told when a full-screen video ad can't be shown. */
public interface AdListener {
    void onAdFailed(String message);
}
