/*
 * Single-method callback answered with a boolean when a back press occurs.
 */
package easy.language.app.inteface;

public interface IOnBackPressed {
    boolean onBackPressed();
}
