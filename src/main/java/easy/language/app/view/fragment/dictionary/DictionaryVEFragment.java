/*
 * Provides a dictionary lookup screen. An autocomplete search box sends its text to the
 * translation service once typing has paused for 300 ms. The response's example sentences become
 * dropdown suggestions. Picking a suggestion looks it up again and renders the result as HTML in a
 * WebView. The text watcher and a Handler share the TRIGGER_AUTO_COMPLETE message, so only the
 * last keystroke in a burst fires a request. getData serves both paths, switched by its int
 * argument, and views are bound in onCreateView and released in onDestroyView.
 */
package easy.language.app.view.fragment.dictionary;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import easy.language.app.R;
import easy.language.app.model.dictionary.TraTuResponse;
import easy.language.app.network.NetworkModule;
import easy.language.app.util.AppUtil;
import easy.language.app.view.adapter.AutoSuggestAdapter;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DictionaryVEFragment extends Fragment {

    /**
     * Both views are assigned by the binding in onCreateView and nulled by unbind, so they can
     * only be used between onCreateView and onDestroyView.
     */
    @BindView(R.id.webview_dic)
    WebView webview_dic;
    View view;
    Unbinder unbinder;
    @BindView(R.id.edt_search)
    AutoCompleteTextView actv;
    private AutoSuggestAdapter autoSuggestAdapter;
    /**
     * Message code that the text watcher posts and the handler callback checks; removing pending
     * messages with this code is what cancels a lookup that is still waiting.
     */
    private static final int TRIGGER_AUTO_COMPLETE = 100;
    /**
     * Quiet period in milliseconds: keystrokes at 0, 100 and 200 ms each post, cancel and re-post
     * the message, so a single lookup runs, at 500 ms.
     */
    private static final long AUTO_COMPLETE_DELAY = 300;
    private Handler handler;

    /**
     * Factory that returns a fragment with an empty argument bundle; no argument is read in this
     * class.
     */
    public static DictionaryVEFragment getInstance() {
        Bundle bundle = new Bundle();
        DictionaryVEFragment fragment = new DictionaryVEFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_dictionnary_e_v, container, false);
        // Binding must come before auToCompleteAdapter, which configures actv.
        unbinder = ButterKnife.bind(this, view);
        auToCompleteAdapter();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the destroyed view hierarchy is not held by the
        // fragment.
        unbinder.unbind();
    }

    /**
     * Wraps the given markup in a minimal UTF-8 HTML page and loads it with JavaScript disabled
     * and no base URL. Any exception from the WebView calls is swallowed, which leaves the
     * previous page on screen.
     */
    public void initWebview(String result) {
        String html = "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "<title>Page Title</title>\n" +
                "<meta http-equiv=\"content-type\" content=\"text/html; charset=UTF-8\">" +

                "</head>\n" +
                "<body>\n" +
                "\n" +

                result +
                "</body>\n" +
                "</html>";
        try {
            webview_dic.getSettings().setJavaScriptEnabled(false);
            webview_dic.getSettings().setDefaultTextEncodingName("utf-8");
            webview_dic.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        } catch (Exception e) {

        }
        // Logs the raw markup at error level on every call, successful or not.
        Log.e("HTML:", result);
    }

    /**
     * Wires the search box: suggestions show after two characters, a tapped suggestion triggers a
     * full lookup, and every text change restarts the debounce timer.
     */
    public void auToCompleteAdapter() {
        autoSuggestAdapter = new AutoSuggestAdapter(getActivity(),
                android.R.layout.select_dialog_item);
        // The dropdown opens only once at least two characters are typed, but the handler below
        // sends requests for any non-empty text.
        actv.setThreshold(2);
        actv.setAdapter(autoSuggestAdapter);
        actv.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Mode 0 renders the full entry for the chosen suggestion instead of
                        // refreshing the suggestion list.
                        getData(autoSuggestAdapter.getObject(position), 0);
                        AppUtil.hideSoftKeyboard(getActivity());

                    }
                });
        actv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Dropping the pending message before re-posting it restarts the wait on each
                // change instead of queuing one lookup per keystroke.
                handler.removeMessages(TRIGGER_AUTO_COMPLETE);
                handler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The callback re-reads the box when the delay ends, so the request uses the latest text,
        // not the text present when the message was posted.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == TRIGGER_AUTO_COMPLETE) {
                    // Skips empty text, for example after the box is cleared, so no request goes
                    // out for it.
                    if (actv != null && !TextUtils.isEmpty(actv.getText())) {
                        getData(actv.getText().toString(), 1);
                    }
                }
                // Returning false lets the Handler's own handleMessage run as well; nothing
                // further is done there in this class.
                return false;
            }
        });
    }

    /**
     * Sends one request for content. Mode 1 fills the suggestion dropdown from the response's
     * sentences, and any other value shows the entry in the WebView. Replies arrive
     * asynchronously, so overlapping requests can finish in any order, and the last one to arrive
     * sets what is shown.
     */
    public void getData(String content, int i) {
        NetworkModule.getServiceTransTraTu().getVETrans(content).enqueue(new Callback<TraTuResponse>() {
            @Override
            public void onResponse(@NonNull Call<TraTuResponse> call, @NonNull Response<TraTuResponse> response) {
                // A response with no body, such as an HTTP error, is dropped without changing the
                // screen.
                if (response.body() == null) return;
                Log.e("HTML RESPONSE:", response.body().getLanguage());
                if (i == 1) {
                    List<String> stringList = new ArrayList<>();
                    // This loop counter shadows the mode argument only inside the loop; the mode
                    // check above still sees the argument.
                    for (int i = 0; i < response.body().getSentences().size(); i++) {
                        // Jsoup strips the markup from each sentence's vi field so suggestions are
                        // plain text; for example, <b>abc</b> becomes abc.
                        stringList.add(Jsoup.parse(response.body().getSentences().get(i).getFields().getVi()).text());
                    }
                    autoSuggestAdapter.setData(stringList);
                    autoSuggestAdapter.notifyDataSetChanged();
                } else {
                    String html = "";
                    try {
                        // Shows the fulltext of the first entry in getTratu; a missing or empty
                        // entry list throws and drops into the sentence fallback below.
                        initWebview((response.body().getTratu().get(0).getFields().getFulltext()));
                    } catch (Exception e) {
                        // no full entry: fall back to listing the example sentences
                        for (int i = 0; i < response.body().getSentences().size(); i++) {
                            // Each sentence becomes a bold vi line followed by its en text as an
                            // italic list item, separated by line breaks.
                            html = html + "<br> <b>" + response.body().getSentences().get(i).getFields().getVi() + "</b><br><li><i>" + response.body().getSentences().get(i).getFields().getEn() + "</i></li><br><br>";
                        }
                        initWebview(html);
                    }
                }

            }

            @Override
            public void onFailure(@NonNull Call<TraTuResponse> call, @NonNull Throwable t) {
                // Failures are only logged; the suggestions and the page keep their previous
                // contents.
                Log.e("HTML RESPONSE:", "LOI O DAY R");
            }
        });
    }

}
