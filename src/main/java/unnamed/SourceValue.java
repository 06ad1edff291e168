package unnamed;

/** The input of RuntimeHelper's function 12, which wraps it in a SourceValueWrapper. */
public interface SourceValue {}
