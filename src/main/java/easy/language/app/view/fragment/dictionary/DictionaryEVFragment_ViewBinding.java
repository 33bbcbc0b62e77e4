/*
 * Binds DictionaryEVFragment's webview_dic and actv fields to the views with ids webview_dic and
 * edt_search, and throws if either is missing or has another type. unbind nulls both fields and
 * throws on a second call. The fragment's delayed handler guards against the nulled actv.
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

public class DictionaryEVFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. The double-unbind check relies on this.
   */
  private DictionaryEVFragment target;

  @UiThread
  public DictionaryEVFragment_ViewBinding(DictionaryEVFragment target, View source) {
    this.target = target;

    target.webview_dic = Utils.findRequiredViewAsType(source, R.id.webview_dic, "field 'webview_dic'", WebView.class);
    target.actv = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'actv'", AutoCompleteTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DictionaryEVFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview_dic = null;
    target.actv = null;
  }
}
