/*
 * A single operation run with a scope and a resume handle.
 */
package unnamed;

public interface SuspendableAction {
    Object execute(ActionScope scope, ResumeHandle handle);
}
