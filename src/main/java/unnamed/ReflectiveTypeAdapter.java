/*
 * Reads and writes an object as a JSON object, one field at a time. read creates an instance,
 * fills it from each known property in input order, and then finishes it. write emits the bound
 * fields in list order. Subclasses supply instance creation, per-field reading and the final step.
 * boundFields supplies the name-to-field map for reading and the field list for writing.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public abstract class ReflectiveTypeAdapter extends TypeAdapter {
    public final BoundFieldsData boundFields;

    public ReflectiveTypeAdapter(BoundFieldsData boundFields) {
        this.boundFields = boundFields;
    }

    @Override
    public final Object read(JsonReader reader) {
        // When peek returns 9, the value is consumed with nextNull and no instance is created.
        if (reader.peek() == 9) {
            reader.nextNull();
            return null;
        } else {
            Object instance = this.createInstance();
            BoundField boundField;
            // Map that maps JSON object property names to field adapters
            Map boundFields = this.boundFields.deserializedFields;

            try {
                reader.beginObject();

                while(reader.hasNext()) {
                    String name = reader.nextName();
                    boundField = (BoundField)boundFields.get(name);
                    // An unknown property name has its whole value skipped. A name that appears
                    // twice calls readField twice.
                    if (boundField == null) {
                        reader.skipValue();
                    } else {
                        try {
                            this.readField(instance, reader, boundField);
                        } catch (IllegalAccessException e) {
                            BuildVersion version = ReflectionHelper.VERSION;
                            ThrowHelper.fail("Unexpected IllegalAccessException occurred (Gson 2.14.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                                    e);
                            return null;
                        }
                    }
                }
            } catch (IllegalStateException e) {
                // An IllegalStateException from beginObject, the loop or readField becomes a
                // JsonSyntaxException. endObject sits outside this try.
                throw new JsonSyntaxException(e);
            }

            reader.endObject();
            // read returns whatever finishInstance returns, which is not necessarily instance.
            return this.finishInstance(instance);
        }
    }

    @Override
    public final void write(JsonWriter out, Object value) {
        if (value == null) {
            out.nullValue();
        } else {
            out.beginObject();

            try {
                for (BoundField boundField : (List<BoundField>) this.boundFields.serializedFields) {
                    boundField.write(out, value);
                }
            } catch (IllegalAccessException e) {
                BuildVersion version = ReflectionHelper.VERSION;
                ThrowHelper.fail("Unexpected IllegalAccessException occurred (Gson 2.14.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e);
                // After this failure, endObject is not written.
                return;
            }

            out.endObject();
        }
    }

    /**
     * Called once for each non-null read, before any field is read.
     */
    public abstract Object createInstance();

    /**
     * Called for each property whose name matches a bound field, in the order the properties
     * appear in the input.
     */
    public abstract void readField(Object instance, JsonReader reader, BoundField boundField) throws IllegalAccessException;

    /**
     * Called after endObject, and its result is what read returns.
     */
    public abstract Object finishInstance(Object instance);
}
