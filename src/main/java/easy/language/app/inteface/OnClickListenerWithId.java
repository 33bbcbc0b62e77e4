/*
 * Click callback that passes a String identifier instead of a position.
 */
package easy.language.app.inteface;

public interface OnClickListenerWithId {

    void onClick(String exerciseId);
}
