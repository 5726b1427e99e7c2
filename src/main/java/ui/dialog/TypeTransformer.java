package ui.dialog;

/**
 * The mapping a TypeButtonHolder gets for its types. Its members are unknown: nothing builds or
 * binds a TypeButtonHolder yet.
 */
public interface TypeTransformer {
}
