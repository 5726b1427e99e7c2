// Stand-in for Material's textfield.DropdownMenuEndIconDelegate (package-private in the library) as
// app/wheel/LibraryClickListener and app/card/AlphaUpdateListener use it: u() shows or hides the
// dropdown of its AutoCompleteTextView (none is attached to this stand-in).
package c5;

import android.widget.AutoCompleteTextView;

public class j extends o_2 {
    public AutoCompleteTextView editText;

    public void u() {
        if (editText == null) {
            return;
        }
        if (editText.isPopupShowing()) {
            editText.dismissDropDown();
        } else {
            editText.showDropDown();
        }
    }
}
