/*
 * Joins the PrimarySource and SecondarySource contracts into one type with no members of its own.
 */
package unnamed;

public interface ComposedSource extends PrimarySource, SecondarySource {
}
