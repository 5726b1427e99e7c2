package dialogs

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

/** The Material date picker's OK: hands the selection (UTC milliseconds) to [onSelection]. */
class SelectionListener(
    private val onSelection: Function1<Any?, Any?>,
) : MaterialPickerOnPositiveButtonClickListener<Long?> {
    override fun onPositiveButtonClick(selection: Long?) {
        onSelection.invoke(selection)
    }
}
