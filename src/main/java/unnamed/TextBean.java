package unnamed;

/** One label of the watermark style lists (font, size, colour). */
public class TextBean {
    public String text;

    public TextBean() {
    }

    public TextBean(String text) {
        this.text = text;
    }
}
