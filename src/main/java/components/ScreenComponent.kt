package components

/** A part of a screen that puts one card at the top of the home list. */
interface ScreenComponent {
    /** The card, or null when the component shows none. */
    fun card(): Any?
}
