package app.ui;

import H6.j;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Library copy (Kotlin CombinedContext.toString fold and CoroutineContext.plus fold) split out of
 * ActionFunction, where it was kinds 2 and 3. Nothing constructs it; it stays out of the build.
 */
public final class ActionFunctionCopy implements Function2 {
    public final int kind;

    public ActionFunctionCopy(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        H6.i_2 coroutineContext;
        switch (this.kind) {
            case 2:
                String str = (String) obj;
                H6.g contextElement2 = (H6.g) obj2;
                Intrinsics.checkNotNullParameter(str, "acc");
                Intrinsics.checkNotNullParameter(contextElement2, "element");
                // Fold step building a comma-separated list. An empty accumulator yields the
                // element alone, so there is no leading separator: "" then A gives "A", then B
                // gives "A, B".
                if (str.length() == 0) {
                    return contextElement2.toString();
                }
                return str + ", " + contextElement2;
            case 3:
            default:
                H6.i_2 coroutineContext2 = (H6.i_2) obj;
                H6.g contextElement22 = (H6.g) obj2;
                Intrinsics.checkNotNullParameter(coroutineContext2, "acc");
                Intrinsics.checkNotNullParameter(contextElement22, "element");
                // Fold step merging element into acc. Any entry of acc with the same key is
                // dropped first, so the element replaces it instead of appearing twice.
                H6.i_2 s = coroutineContext2.s(contextElement22.getKey());
                j emptyCoroutineContext = j.z;
                // Nothing else is left, so the element is returned on its own.
                if (s == emptyCoroutineContext) {
                    return contextElement22;
                }
                // An entry found under coroutineElementKey is pulled out and always placed first
                // in the outermost H6.c_2, ahead of the new element and the remainder.
                H6.e_2 coroutineElementKey = H6.e_2.z;
                H6.f_2 contextElement = (H6.f_2) s.l(coroutineElementKey);
                if (contextElement == null) {
                    coroutineContext = new H6.c_2(contextElement22, s);
                } else {
                    H6.i_2 s2 = s.s(coroutineElementKey);
                    // If that entry was the only one left, the result pairs just it with the
                    // element.
                    if (s2 == emptyCoroutineContext) {
                        coroutineContext = new H6.c_2(contextElement, contextElement22);
                    } else {
                        coroutineContext = new H6.c_2(contextElement, new H6.c_2(contextElement22, s2));
                    }
                }
                return coroutineContext;
        }
    }
}
