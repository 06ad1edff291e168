package unnamed;

import androidx.lifecycle.ViewModel;

public final class FormViewModel extends ViewModel {
    public final MutableOffsetState address;
    public final MutableOffsetState email;
    public final MutableOffsetState note;
    public final MutableOffsetState password;
    public final MutableOffsetState phone;
    public final MutableFloatState step;
    public final MutableOffsetState username;

    /**
     * Every text field starts empty and step starts at 1. The getters cast the stored values to
     * String, so these states must hold only strings.
     */
    public FormViewModel() {
        String str = "";
        this.username = androidx.compose.runtime.c.h(str);
        this.password = androidx.compose.runtime.c.h(str);
        this.email = androidx.compose.runtime.c.h(str);
        this.phone = androidx.compose.runtime.c.h(str);
        this.address = androidx.compose.runtime.c.h(str);
        this.note = androidx.compose.runtime.c.h(str);
        this.step = androidx.compose.runtime.c.e(1);
    }

    public final String getUsername() {
        return (String) this.username.getValue();
    }

    public final String getPassword() {
        return (String) this.password.getValue();
    }
}
