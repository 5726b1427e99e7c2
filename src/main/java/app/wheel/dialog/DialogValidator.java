package app.wheel.dialog;

import functions.GameOptions;

/**
 * Base type for validators. It declares nothing beyond GameOptions.
 */
public abstract class DialogValidator implements GameOptions {
}
