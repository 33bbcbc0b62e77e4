/*
 * Attaches a click listener to each of DictionaryFragment's three menu views and sends every click
 * to onViewClicked, which tells them apart by view id. The views are kept in fields only so that
 * unbind can detach the listeners; no field of the fragment is written. DebouncingOnClickListener
 * ignores further clicks until a reset posted to the main thread runs, so a fast double tap gives
 * one callback.
 */
package easy.language.app.view.fragment.dictionary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import easy.language.app.R;

public class DictionaryFragment_ViewBinding implements Unbinder {
  private DictionaryFragment target;

  private View view2131362406;

  private View view2131362410;

  private View view2131362409;

  @UiThread
  public DictionaryFragment_ViewBinding(final DictionaryFragment target, View source) {
    this.target = target;

    // One local variable is reused for each lookup. findRequiredView throws if an id is missing
    // and names the bound method in its message.
    View view;
    view = Utils.findRequiredView(source, R.id.ln_e_v, "method 'onViewClicked'");
    view2131362406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ln_v_e, "method 'onViewClicked'");
    view2131362410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ln_translate, "method 'onViewClicked'");
    view2131362409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is checked and cleared directly, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the views' references to the fragment, so clicks after unbind
    // do nothing.
    view2131362406.setOnClickListener(null);
    view2131362406 = null;
    view2131362410.setOnClickListener(null);
    view2131362410 = null;
    view2131362409.setOnClickListener(null);
    view2131362409 = null;
  }
}
