package app.profile;

import app.core.KotlinUnit;

import app.functions.Function1;
import app.functions.Provider;

public final class DismissCallback implements Provider {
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
                if (function1 != null) {
                    function1.invoke(Boolean.FALSE);
                }
                return KotlinUnit.INSTANCE;
            }
            case 1: {
                Function1 function1 = this.callback;
                if (function1 != null) {
                    function1.invoke(Boolean.FALSE);
                }
                return KotlinUnit.INSTANCE;
            }
            case 2: {
                Function1 function1 = this.callback;
                if (function1 != null) {
                    function1.invoke(Boolean.FALSE);
                }
                return KotlinUnit.INSTANCE;
            }
            default: {
                Function1 function1 = this.callback;
                if (function1 != null) {
                    function1.invoke(Boolean.FALSE);
                }
                return KotlinUnit.INSTANCE;
            }
        }
    }
}
