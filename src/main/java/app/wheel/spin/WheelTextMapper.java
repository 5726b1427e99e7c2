/*
 * Maps a wheel text string to its formatted form using the combinedTextLength of the WheelState
 * captured at construction. Every mode runs the same formatting.
 */
package app.wheel.spin;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import app.text.TextFormatter;

public final class WheelTextMapper implements Function1 {
    public final WheelState wheelState;
    public final int mode;

    public WheelTextMapper(WheelState wheelState, int i) {
        this.mode = i;
        this.wheelState = wheelState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        // A non-String argument throws ClassCastException here.
        String wheelText = (String) o;
        switch (this.mode) {
            case 0:
                // A null text is rejected with an exception before any formatting happens.
                Intrinsics.checkNotNullParameter(wheelText, "wheelText");
                return TextFormatter.format(this.wheelState.combinedTextLength, wheelText);
            default:
                Intrinsics.checkNotNullParameter(wheelText, "wheelText");
                return TextFormatter.format(this.wheelState.combinedTextLength, wheelText);
        }
    }
}
