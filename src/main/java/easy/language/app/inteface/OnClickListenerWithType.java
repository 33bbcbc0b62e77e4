/*
 * Generic click callback that hands over the clicked model of type T.
 */
package easy.language.app.inteface;

public interface OnClickListenerWithType<T> {

    void onClick(T model);
}
