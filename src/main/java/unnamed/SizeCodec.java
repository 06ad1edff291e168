/*
 * Serializes android.util.Size to and from a Bundle, under the key carried by the bundle encoder
 * or decoder. Any other decoder kind is reported through Failures.raise with the descriptor's
 * serial name.
 */
package unnamed;

import android.os.Bundle;
import android.util.Size;

public final class SizeCodec implements ParcelableCodec {
    public static final SizeCodec INSTANCE = new SizeCodec();
    public static final NamedTypeDescriptor descriptor;

    static {
        descriptor = DescriptorFactory.build("android.util.Size", new TypeDescriptor[0]);
    }

    @Override
    public void encode(BundleEncoder encoder, Object serializedValue) {
        Size size = (Size) serializedValue;
        // Rejects a null value with NullPointerException before anything is written; the key gets
        // the same check.
        size.getClass();
        if (encoder instanceof BundleEncoder) {
            Bundle bundle = encoder.bundle;
            String key = encoder.key;
            key.getClass();
            bundle.putSize(key, size);
            return;
        }
        Failures.raise(CodecErrors.unsupportedEncoder(descriptor.serialName, encoder));
    }

    @Override
    public Object decode(ValueDecoder decoder) {
        if (decoder instanceof BundleDecoder) {
            BundleDecoder bundleDecoder = (BundleDecoder) decoder;
            Bundle bundle = bundleDecoder.bundle;
            String key = bundleDecoder.key;
            key.getClass();
            Size size = bundle.getSize(key);
            // getSize yields null when the key has no Size entry; that case is routed to
            // KeyErrors.missing instead of being returned.
            if (size != null) {
                return size;
            }
            KeyErrors.missing(key);
            throw null;
        } else {
            Failures.raise(CodecErrors.unsupportedDecoder(descriptor.serialName, decoder));
            return null;
        }
    }

    @Override
    public TypeDescriptor getDescriptor() {
        return descriptor;
    }
}
