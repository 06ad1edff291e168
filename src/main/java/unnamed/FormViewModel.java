/*
 * Keeps the values of a multi-step form as Compose snapshot state, six text fields and a step
 * counter, so composables that read them are redrawn when they change. The fields are public and
 * mutable, and only username and password also have getters that return their current value.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.ViewModel;

public final class FormViewModel extends ViewModel {
    public final MutableState<String> address;
    public final MutableState<String> email;
    public final MutableState<String> note;
    public final MutableState<String> password;
    public final MutableState<String> phone;
    public final MutableIntState step;
    public final MutableState<String> username;

    /**
     * Every text field starts empty and step starts at 1.
     */
    public FormViewModel() {
        String str = "";
        // With structural equality, assigning a string equal to the current one is not treated as
        // a change and triggers no recomposition.
        this.username = SnapshotStateKt.mutableStateOf(str, SnapshotStateKt.structuralEqualityPolicy());
        this.password = SnapshotStateKt.mutableStateOf(str, SnapshotStateKt.structuralEqualityPolicy());
        this.email = SnapshotStateKt.mutableStateOf(str, SnapshotStateKt.structuralEqualityPolicy());
        this.phone = SnapshotStateKt.mutableStateOf(str, SnapshotStateKt.structuralEqualityPolicy());
        this.address = SnapshotStateKt.mutableStateOf(str, SnapshotStateKt.structuralEqualityPolicy());
        this.note = SnapshotStateKt.mutableStateOf(str, SnapshotStateKt.structuralEqualityPolicy());
        // An int-specialised state holds the step without boxing.
        this.step = SnapshotIntStateKt.mutableIntStateOf(1);
    }

    public final String getUsername() {
        return this.username.getValue();
    }

    public final String getPassword() {
        return this.password.getValue();
    }
}
