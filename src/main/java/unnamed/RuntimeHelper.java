/*
 * Collects static helpers that build an exception from their arguments and throw it, so none of
 * them returns normally, plus one object that serves as a CameraX surface provider, a function, a
 * Gson object constructor, a double function and a cancellable. onSurfaceRequested and cancel
 * behave the same for every id.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.activity.Cancellable;
import androidx.arch.core.util.Function;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;

import com.google.gson.internal.ObjectConstructor;

import kotlin.KotlinNothingValueException;

import java.io.EOFException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * id picks the behaviour of apply, construct and invoke. INSTANCE has id 0, so it takes each
 * switch's default.
 */
public final class RuntimeHelper implements Function, Preview.SurfaceProvider, ObjectConstructor, DoubleFunction, Cancellable {
    public static final RuntimeHelper INSTANCE = new RuntimeHelper(0);
    public final int id;

    public RuntimeHelper(int id) {
        this.id = id;
    }

    /**
     * Always throws; the void return lets a caller end a branch with the call.
     */
    public static void throwUnreachable() {
        throw new KotlinNothingValueException();
    }

    /**
     * capacity only sizes the builder; the text is message followed by index, so (16, 5, "Index:
     * ") gives "Index: 5".
     */
    public static void throwIndexOutOfBounds(int capacity, int index, Object message) {
        throw new IndexOutOfBoundsException(new StringBuilder(capacity).append(message).append(index).toString());
    }

    public static void throwIllegalStateMessage(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * EOFException is checked, yet this method declares none; sneakyThrow lets it out anyway. The
     * message shows limit and buffer and ends with an ellipsis.
     */
    public static void throwEofNotFound(long limit, Object buffer) {
        throw sneakyThrow(new EOFException("\\n not found: limit=" + limit + " content=" + buffer + '\u2026'));
    }

    /**
     * The message is prefix followed by charset's string form.
     */
    public static void throwIllegalStateWithPrefix(Object charset, String prefix) {
        throw new IllegalStateException((prefix + charset).toString());
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * Behaves exactly like throwIllegalArgument.
     */
    public static void reportError(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * Throws a bare EOFException without a throws clause, through sneakyThrow.
     */
    public static void throwEof() {
        throw sneakyThrow(new EOFException());
    }

    /**
     * toString is called on message, so a null message throws NullPointerException instead.
     */
    public static void throwIllegalArgumentObject(Object message) {
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwAssertion(Object message) {
        throw new AssertionError(message);
    }

    /**
     * The message order is prefix, index, charset: (3, "!", "Bad index ") gives "Bad index 3!".
     */
    public static void throwIllegalArgumentWithPrefix(int index, Object charset, String prefix) {
        throw new IllegalArgumentException(prefix + index + charset);
    }

    /**
     * Appends length and then prefix to the caller's builder, so that builder is changed even
     * though the method never returns.
     */
    public static void throwIllegalStateFromBuilder(StringBuilder builder, Object length, Object prefix) {
        throw new IllegalStateException(builder.append(length).append(prefix).toString().toString());
    }

    /**
     * Appends length to the caller's builder and throws its whole text.
     */
    public static void throwIllegalArgumentFromBuilder(StringBuilder builder, int length) {
        throw new IllegalArgumentException(builder.append(length).toString().toString());
    }

    @Override
    public void onSurfaceRequested(SurfaceRequest request) {
        // The texture is sized to the requested resolution and detached from its GL context before
        // being wrapped in a Surface for the camera to draw into.
        SurfaceTexture texture = new SurfaceTexture(0);
        texture.setDefaultBufferSize(request.getResolution().getWidth(), request.getResolution().getHeight());
        texture.detachFromGLContext();
        Surface surface = new Surface(texture);
        // Both the Surface and the texture are released once CameraX reports the result for this
        // surface; the direct executor runs the release on the thread that reports it.
        request.provideSurface(surface, CameraXExecutors.directExecutor(), result -> {
            surface.release();
            texture.release();
        });
    }

    @Override
    public Object apply(Object o) {
        switch (this.id) {
            case 12:
                // id 12 wraps a SourceValue, and any other argument type throws
                // ClassCastException.
                return new SourceValueWrapper((SourceValue) o);
            default:
                // Any id other than 12 unwraps a ValueHolder2; any other argument type throws
                // ClassCastException.
                return ((ValueHolder2) o).value;
        }
    }

    @Override
    public Object construct() {
        // ids 24 to 28 pick these collections; any other id, INSTANCE's 0 included, gives an
        // ArrayDeque.
        switch (this.id) {
            case 24:
                return new ArrayList<>();
            case 25:
                return new ConcurrentHashMap<>();
            case 26:
                return new ConcurrentSkipListMap<>();
            case 27:
                return new LinkedHashSet<>();
            case 28:
                return new TreeSet<>();
            default:
                return new ArrayDeque<>();
        }
    }

    @Override
    public double invoke(double d) {
        switch (this.id) {
            case 17:
                {
                    // sRGB encoding (linear to gamma), sign preserved
                    double d1;
                    if (d < 0.0) {
                        d1 = -d;
                    } else {
                        d1 = d;
                    }
                    // d = 0.5 takes the power branch: 0.5^0.41667 ≈ 0.7492, minus 0.05213 ≈
                    // 0.6971, divided by 0.94787 ≈ 0.7354; d = -0.5 gives -0.7354.
                    return Math.copySign(d1 >= 0.0031308049535603718
                            ? (Math.pow(d1, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                            : d1 / 0.07739938080495357, d);
                }
            case 18:
                {
                    // sRGB decoding (gamma to linear), sign preserved
                    double d1;
                    if (d < 0.0) {
                        d1 = -d;
                    } else {
                        d1 = d;
                    }
                    // d = 0.001 is below the 0.04045 threshold and maps linearly to about
                    // 0.0000774.
                    return Math.copySign(d1 >= 0.04045 ? Math.pow(0.9478672985781991 * d1 + 0.05213270142180095, 2.4)
                            : d1 * 0.07739938080495357, d);
                }
            // ids 19 to 21 and the default call TransferFunctions with its first or second
            // parameter set; any unlisted id, 0 included, decodes with the second set.
            case 19:
                {
                    float[] table = TransferFunctions.TABLE;
                    return TransferFunctions.encodeFirst(TransferFunctions.firstParams, d);
                }
            case 20:
                {
                    float[] table = TransferFunctions.TABLE;
                    return TransferFunctions.decodeFirst(TransferFunctions.firstParams, d);
                }
            case 21:
                {
                    float[] table = TransferFunctions.TABLE;
                    return TransferFunctions.encodeSecond(TransferFunctions.secondParams, d);
                }
            default:
                {
                    float[] table = TransferFunctions.TABLE;
                    return TransferFunctions.decodeSecond(TransferFunctions.secondParams, d);
                }
        }
    }

    /**
     * Does nothing; cancelling through this object has no effect.
     */
    @Override
    public void cancel() {}

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the Throwable leaves as it is, checked or not;
        // the RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
