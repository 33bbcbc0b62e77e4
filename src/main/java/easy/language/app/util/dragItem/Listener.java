/*
 * Callbacks that report whether the top or bottom list is empty.
 */
package easy.language.app.util.dragItem;

public interface Listener {
    void setEmptyListBottom(boolean empty);

    void setEmptyListTop(boolean empty);

}
