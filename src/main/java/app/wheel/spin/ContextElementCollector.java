package app.wheel.spin;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Library copy split out of WheelDialogCallbacks: the fold lambda of Kotlin's
 * CombinedContext.writeReplace (stores each context element at the next index of the array).
 * Nothing constructs it.
 */
public final class ContextElementCollector implements Function2 {
    public final int initialIndex;
    public final Object source;
    public final Object holder;

    public ContextElementCollector(Object obj, int i, Object obj2) {
        this.initialIndex = i;
        this.source = obj;
        this.holder = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit kotlinUnitInstance = Unit.INSTANCE;
        switch (this.initialIndex) {
            case 1: {
                // Stores each context element at the next index of the array.
                kotlin.coroutines.CoroutineContext.Element contextElement = (kotlin.coroutines.CoroutineContext.Element) obj2;
                // Post-increment, so the first element goes to index 0. A write past the array's
                // end throws ArrayIndexOutOfBoundsException, so the array needs room for every
                // element.
                int index = ((kotlin.jvm.internal.Ref.IntRef) this.holder).element++;
                ((kotlin.coroutines.CoroutineContext[]) this.source)[index] = contextElement;
                return kotlinUnitInstance;
            }
            default:
                return kotlinUnitInstance;
        }
    }
}
