// Stand-in for Material's textfield.PasswordToggleEndIconDelegate (package-private in the library) as
// app/wheel/LibraryClickListener uses it: the password field (f) and q(), which refreshes the end
// icon; this stand-in has no icon of its own to refresh.
package c5;

import android.widget.EditText;

public class v_2 extends o_2 {
    public EditText f;

    public void q() {
    }
}
