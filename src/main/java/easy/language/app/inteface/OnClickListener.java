/*
 * Callback that receives the integer position of a clicked item and nothing else.
 */
package easy.language.app.inteface;

public interface OnClickListener {

    void onClick(int position);
}
