/*
 * Generic click callback that passes the model of type T together with its integer position.
 */
package easy.language.app.inteface;

public interface OnClickListenerWithTypeAndPosition<T> {

    void onClick(T model, int position);
}
