/*
 * Singleton codec that writes a Parcelable into a Bundle under the writer's key and reads it back
 * from a ParcelReader's Bundle and key. Any other decoder type is rejected through
 * RuntimeHelper.throwIllegalArgumentObject, with a type-mismatch message built from the
 * descriptor's serial name.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

public final class ParcelableSerializer implements ParcelableCodec {
    public static final ParcelableSerializer INSTANCE = new ParcelableSerializer();
    public final DescriptorSpec descriptor = DescriptorFactory.createDescriptor(
            "android.os.Parcelable", new DescriptorAnnotation[0]);

    @Override
    public final void serialize(ParcelWriter writer, Object value) {
        this.writeParcelable(writer, (Parcelable)value);
    }

    @Override
    public final DescriptorSpec getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final Parcelable decode(ValueDecoder decoder) {
        if(decoder instanceof ParcelReader) {
            ParcelReader reader = (ParcelReader)decoder;
            Bundle bundle = reader.bundle;
            String key = reader.key;
            key.getClass();
            ClassRef classRef = ClassRefs.factory.getOrCreate(Parcelable.class);
            // Reads the entry typed as Parcelable, using the class reference from
            // ClassRefs.factory.
            Parcelable parcelable = (Parcelable)BundleUtils.read(bundle, key, SharedHelpers.typeOf(classRef));
            // A missing entry is reported to EventTracker.trackMissing, then throw null raises
            // NullPointerException, so decode never returns null from this path.
            if(parcelable == null) {
                EventTracker.trackMissing(key);
                throw null;
            }
            return parcelable;
        }
        RuntimeHelper.throwIllegalArgumentObject(EventLogger.typeMismatch(this.descriptor.serialName, decoder));
        return null;
    }

    public final void writeParcelable(ParcelWriter writer, Parcelable parcelable) {
        // A null parcelable or a null key throws NullPointerException before anything is stored.
        parcelable.getClass();
        if(writer instanceof ParcelWriter) {
            Bundle bundle = writer.bundle;
            String key = writer.key;
            key.getClass();
            bundle.putParcelable(key, parcelable);
            return;
        }
        RuntimeHelper.throwIllegalArgumentObject(EventLogger.typeMismatchWrite(this.descriptor.serialName, writer));
    }
}
