/*
 * Declares one lookup turning a RequestKey into a TargetResult.
 */
package unnamed;

public interface TargetResolver {
  TargetResult resolve(RequestKey requestKey);
}
