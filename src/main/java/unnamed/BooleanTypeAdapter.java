/*
 * Gson adapter that stores booleans as JSON strings: reading parses the next string, and writing
 * emits the value's text instead of a JSON boolean.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class BooleanTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        Boolean accepted = null;
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return accepted;
        } else {
            // Boolean.valueOf yields true only for "true" in any letter case; any other text, such
            // as "yes", gives false.
            accepted = Boolean.valueOf(jsonReader.nextString());
            return accepted;

        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object accepted) throws IOException {
        Boolean status = (Boolean) accepted;
        // A null value is written as the string "null", which read parses as false.
        jsonWriter.value(status == null ? "null" : status.toString());
    }
}
