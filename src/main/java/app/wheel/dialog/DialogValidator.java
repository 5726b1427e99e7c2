package app.wheel.dialog;

import kotlin.jvm.functions.Function4;

/**
 * Base type for validators. It declares nothing beyond Function4.
 */
public abstract class DialogValidator implements Function4 {
}
