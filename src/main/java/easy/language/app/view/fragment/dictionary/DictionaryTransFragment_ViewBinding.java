/*
 * Binds DictionaryTransFragment's edtInput and edtOutput to the views edt_input and edt_output. It
 * also sends clicks on but_en_vi and but_vi_en to onViewClicked through debouncing listeners. The
 * two button views are held in fields so that unbind can remove their listeners; unbind also nulls
 * the text fields and throws if called twice. Any missing id makes the constructor throw.
 */
package easy.language.app.view.fragment.dictionary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import easy.language.app.R;

public class DictionaryTransFragment_ViewBinding implements Unbinder {
  private DictionaryTransFragment target;

  private View view2131361879;

  private View view2131361880;

  @UiThread
  public DictionaryTransFragment_ViewBinding(final DictionaryTransFragment target, View source) {
    this.target = target;

    View view;
    target.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInput'", EditText.class);
    target.edtOutput = Utils.findRequiredViewAsType(source, R.id.edt_output, "field 'edtOutput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.but_en_vi, "method 'onViewClicked'");
    view2131361879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_vi_en, "method 'onViewClicked'");
    view2131361880 = view;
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
    // The local copy lets the fields be nulled after this.target is cleared.
    DictionaryTransFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtInput = null;
    target.edtOutput = null;

    // Detaching the listeners stops later clicks from reaching onViewClicked, which would read the
    // now-null text fields.
    view2131361879.setOnClickListener(null);
    view2131361879 = null;
    view2131361880.setOnClickListener(null);
    view2131361880 = null;
  }
}
