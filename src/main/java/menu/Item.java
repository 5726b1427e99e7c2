package menu;

/** An entry of a menu list; a MenuAction is picked for it when it is clicked. */
public interface Item {
}
