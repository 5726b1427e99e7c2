/*
 * Adapts an optional Boolean consumer into a no-argument function that reports false to the
 * consumer and returns Unit.
 */
package app.profile;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class DismissCallback implements Function0 {
    /**
     * Every value, including any outside 0 to 2, takes the same path, so variant has no effect on
     * the outcome.
     */
    public final int variant;
    public final Function1 callback;

    public DismissCallback(int variant, Function1 function1) {
        this.variant = variant;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                Function1 function1 = this.callback;
                // With a null callback, invoke does nothing and still returns Unit.
                if (function1 != null) {
                    function1.invoke(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Function1 function1 = this.callback;
                if (function1 != null) {
                    function1.invoke(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Function1 function1 = this.callback;
                if (function1 != null) {
                    function1.invoke(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
            default: {
                Function1 function1 = this.callback;
                if (function1 != null) {
                    function1.invoke(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
