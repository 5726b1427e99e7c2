package ui.dialog

/**
 * The list dialog's listener holder: [submitItems] hands the rows (item, selected) to
 * [listCallback], which binds them to the dialog's list (ClickHandler mode 2); [itemCallback] gets
 * (position, item) when a row is picked. DialogShowListener sets both on every show.
 */
class ListDialogAdapter {
    @JvmField
    var listCallback: Function1<Any?, Any?>? = null

    @JvmField
    var itemCallback: Function2<Any?, Any?, Any?>? = null

    fun submitItems(items: List<Pair<Any?, Boolean>>) {
        listCallback?.invoke(items)
    }
}
