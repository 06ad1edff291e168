/*
 * Holds a fixed enabled flag, an atomic pending slot starting at null, and a snapshot-backed float
 * progress state starting at 0.
 */
package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

import java.util.concurrent.atomic.AtomicReference;

public final class ValueHolder {

    public final AtomicReference pending;
    public final MutableFloatState progress;
    public final boolean enabled;

    public ValueHolder(boolean enabled) {
        this.enabled = enabled;
        this.pending = new AtomicReference(null);
        this.progress = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
    }
}
