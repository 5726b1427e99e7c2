/*
 * Checks a typed preset name and returns an error message, or null when the name is free, updating
 * the first button as it goes. Reserved names in blockedNames are checked before names in
 * existingNames, so a name found in both reports as reserved. Kind 0 disables the button in either
 * case and enables it otherwise. The other kind still allows an existing name: it labels the
 * button as replace, and labels it as save for a new name.
 */
package app.dialogs;

import com.alnevex.myluckyapp.R;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import android.widget.Button;

import java.util.List;
import java.util.Set;

public final class NameInputValidator implements Function4 {
    public final int kind;
    public final Object state;
    public final List blockedNames;
    public final Set existingNames;

    /**
     * The List holds reserved names and the Set holds existing ones. state must be a
     * WheelPresetController, since every message lookup casts it.
     */
    public NameInputValidator(List list, Object state, Set set, int kind) {
        this.kind = kind;
        this.blockedNames = list;
        this.state = state;
        this.existingNames = set;
    }

    @Override
    public final Object invoke(Object value, Object firstButton, Object secondButton, Object thirdButton) {
        String str = null;
        switch (this.kind) {
            case 0:
                String input = (String) value;
                Button button = (Button) firstButton;
                Button button2 = (Button) secondButton;
                Button button3 = (Button) thirdButton;
                Intrinsics.checkNotNullParameter(input, "input");
                if (this.blockedNames.contains(input)) {
                    // A null button still yields the message; only the button update is skipped.
                    if (button != null) {
                        button.setEnabled(false);
                    }
                    str = ((WheelPresetController) this.state).activity.getString(R.string.preset_name_reserved);
                } else if (this.existingNames.contains(input)) {
                    if (button != null) {
                        button.setEnabled(false);
                    }
                    str = ((WheelPresetController) this.state).activity.getString(R.string.preset_name_exists);
                } else if (button != null) {
                    button.setEnabled(true);
                }
                // Null means the name is accepted. For example, with blocked ["a"] and existing
                // ["b"], input "b" disables the button and returns preset_name_exists, while input
                // "c" enables it and returns null.
                return str;
            default:
                String input2 = (String) value;
                Button button4 = (Button) firstButton;
                Button button5 = (Button) secondButton;
                Button button6 = (Button) thirdButton;
                Intrinsics.checkNotNullParameter(input2, "input");
                if (this.blockedNames.contains(input2)) {
                    if (button4 != null) {
                        button4.setEnabled(false);
                    }
                    str = ((WheelPresetController) this.state).activity.getString(R.string.preset_name_reserved);
                } else if (this.existingNames.contains(input2)) {
                    if (button4 != null) {
                        button4.setText(((WheelPresetController) this.state).activity.getString(R.string.preset_replace));
                    }
                    if (button4 != null) {
                        button4.setEnabled(true);
                    }
                    // The message is returned even though the button stays enabled, so in this
                    // kind a non-null result does not mean the name is rejected.
                    str = ((WheelPresetController) this.state).activity.getString(R.string.preset_name_exists);
                } else {
                    if (button4 != null) {
                        button4.setText(((WheelPresetController) this.state).activity.getString(R.string.preset_save));
                    }
                    if (button4 != null) {
                        button4.setEnabled(true);
                    }
                }
                return str;
        }
    }
}
