package ui.transition;

import F6.f_2;

/**
 * Subclass of F6.f_2 with no added members, so it behaves exactly as its parent.
 */
public final class ViewFadeIn extends f_2 {
}
