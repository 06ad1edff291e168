/*
 * Single method that builds a FactoryResult from a model and RequestOptions.
 */
package unnamed;

public interface ResultFactory {
    FactoryResult create(Object model, RequestOptions options);
}
