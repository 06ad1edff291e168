package unnamed;

public class BooleanTypeAdapter extends ValueAdapter {
    @Override
    public final Object read(JsonTokenReader jsonReader) {
        Boolean accepted = null;
        // 9 marks a JSON null token
        if (jsonReader.peek() == 9) {
            jsonReader.nextNull();
            return accepted;
        } else {
            // Only "true", in any case, gives true; any other text reads as false.
            accepted = Boolean.valueOf(jsonReader.nextString());
            return accepted;

        }
    }

    @Override
    public final void write(JsonTokenWriter jsonWriter, Object accepted) {
        Boolean status = (Boolean) accepted;
        // Null is written as the text "null", not as a JSON null token.
        jsonWriter.value(status == null ? "null" : status.toString());
    }
}
