package ui.dialog;

/** Told which type a type button picked, with the payload of the click (WheelClickHandler). */
public interface TypeClickListener {
    void onTypeSelected(Integer type, Object payload);
}
