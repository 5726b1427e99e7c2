/*
 * Implements two folds over coroutine context elements, chosen by kind: kind 2 joins the elements
 * into a comma-separated string, and every other kind, 3 included, adds an element to an
 * accumulated context and returns the result.
 */
package app.ui;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Library copy (Kotlin CombinedContext.toString fold and CoroutineContext.plus fold) split out of
 * ActionFunction, where it was kinds 2 and 3. Nothing constructs it.
 */
public final class ActionFunctionCopy implements Function2 {
    public final int kind;

    public ActionFunctionCopy(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.coroutines.CoroutineContext coroutineContext;
        switch (this.kind) {
            case 2:
                String str = (String) obj;
                kotlin.coroutines.CoroutineContext.Element contextElement2 = (kotlin.coroutines.CoroutineContext.Element) obj2;
                Intrinsics.checkNotNullParameter(str, "acc");
                Intrinsics.checkNotNullParameter(contextElement2, "element");
                // The first element is written alone and later ones follow a comma and space: ""
                // with A gives "A", then "A" with B gives "A, B".
                if (str.length() == 0) {
                    return contextElement2.toString();
                }
                return str + ", " + contextElement2;
            case 3:
            default:
                kotlin.coroutines.CoroutineContext coroutineContext2 = (kotlin.coroutines.CoroutineContext) obj;
                kotlin.coroutines.CoroutineContext.Element contextElement22 = (kotlin.coroutines.CoroutineContext.Element) obj2;
                Intrinsics.checkNotNullParameter(coroutineContext2, "acc");
                Intrinsics.checkNotNullParameter(contextElement22, "element");
                // Removing the element's key first means an element whose key is already in acc
                // replaces the old entry rather than adding a second one, and if nothing else is
                // left, the element alone is the result.
                kotlin.coroutines.CoroutineContext s = coroutineContext2.minusKey(contextElement22.getKey());
                EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
                if (s == emptyCoroutineContext) {
                    return contextElement22;
                }
                // An entry found under coroutineElementKey is pulled out and always placed last,
                // as the element of the outermost CombinedContext, after the remainder and the new element.
                kotlin.coroutines.ContinuationInterceptor.Key coroutineElementKey = kotlin.coroutines.ContinuationInterceptor.Key;
                // For acc = CombinedContext(Job, Dispatcher) and element Name, s keeps Job and
                // Dispatcher, the interceptor is Dispatcher, s2 is Job, and the result is
                // CombinedContext(CombinedContext(Job, Name), Dispatcher).
                kotlin.coroutines.ContinuationInterceptor contextElement = s.get(coroutineElementKey);
                if (contextElement == null) {
                    coroutineContext = new kotlin.coroutines.CombinedContext(s, contextElement22);
                } else {
                    kotlin.coroutines.CoroutineContext s2 = s.minusKey(coroutineElementKey);
                    if (s2 == emptyCoroutineContext) {
                        // When the interceptor is the only other entry, the new element and the
                        // interceptor are paired directly, with no empty left side.
                        coroutineContext = new kotlin.coroutines.CombinedContext(contextElement22, contextElement);
                    } else {
                        coroutineContext = new kotlin.coroutines.CombinedContext(new kotlin.coroutines.CombinedContext(s2, contextElement22), contextElement);
                    }
                }
                return coroutineContext;
        }
    }
}
