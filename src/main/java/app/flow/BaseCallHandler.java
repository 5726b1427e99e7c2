/*
 * Abstract base for CallHandler implementations that builds its StubBase with flag value 0.
 */
package app.flow;

import ipc.StubBase;

public abstract class BaseCallHandler extends StubBase implements CallHandler {

    public static final int FLAG_NONE = 0;

    protected BaseCallHandler() {
        super(FLAG_NONE);
    }
}
