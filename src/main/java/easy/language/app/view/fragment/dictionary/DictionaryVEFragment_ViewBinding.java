/*
 * Binds and unbinds the dictionary fragment's two view fields. The constructor looks up the
 * WebView and the search box by ID in the inflated layout, and unbind nulls them and forgets the
 * target. A second unbind throws.
 */
package easy.language.app.view.fragment.dictionary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import easy.language.app.R;

public class DictionaryVEFragment_ViewBinding implements Unbinder {
  private DictionaryVEFragment target;

  @UiThread
  public DictionaryVEFragment_ViewBinding(DictionaryVEFragment target, View source) {
    this.target = target;

    // Required lookups throw if the ID is missing or the view has another type, so a layout
    // mismatch fails at bind time rather than later.
    target.webview_dic = Utils.findRequiredViewAsType(source, R.id.webview_dic, "field 'webview_dic'", WebView.class);
    target.actv = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'actv'", AutoCompleteTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DictionaryVEFragment target = this.target;
    // A second call throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview_dic = null;
    target.actv = null;
  }
}
