/*
 * Callback told whether the keyboard became visible (true) or hidden (false).
 */
package easy.language.app.inteface;

public interface OnKeyboardVisibilityListener {
    void onVisibilityChanged(boolean visible);
}
