// Stand-in for Material's textfield.ClearTextEndIconDelegate (package-private in the library) as
// app/wheel/LibraryClickListener uses it: the edit text it clears (i) and q(), which refreshes the
// end icon; this stand-in has no icon of its own to refresh.
package c5;

import android.widget.EditText;

public class d_2 extends o_2 {
    public EditText i;

    public void q() {
    }
}
