/*
 * Integer ids that data binding uses for bindable variables; _all (0) means every property
 * changed.
 */
package easy.language.app;

public class BR {
  public static final int _all = 0;

  public static final int listener = 1;

  public static final int viewModel = 2;
}
