package dialogs

import components.ScreenComponent

/** The screen parts of the past-day list: none, so it shows no date or search card. */
class DialogsHelper(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = emptyList<ScreenComponent>()
}
