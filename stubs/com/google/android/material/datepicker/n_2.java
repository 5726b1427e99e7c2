// Stand-in for the private header-toggle state of Material's datepicker.MaterialDatePicker as
// app/wheel/LibraryClickListener kind 4 uses it: confirm button j1, header toggle h1, input mode W0,
// the date selector R() and its selection z; X() (toggle description) and V() (show the picker of
// the mode) have nothing to redraw in this stand-in.
package com.google.android.material.datepicker;

import android.widget.Button;

import com.google.android.material.internal.CheckableImageButton;

public class n_2 {
    public Button j1;
    public CheckableImageButton h1;
    public int W0;
    public final Selector selector = new Selector();

    public Selector R() {
        return selector;
    }

    public void X(CheckableImageButton toggle) {
    }

    public void V() {
    }

    public static final class Selector {
        public Object z;
    }
}
