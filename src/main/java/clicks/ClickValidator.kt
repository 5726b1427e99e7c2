package clicks

/** Decides whether the click on the menu action with this key may run. */
fun interface ClickValidator {
    fun accept(key: String): Boolean
}
