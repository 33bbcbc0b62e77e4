/*
 * Looks up text through the getEVTrans service. It shows suggestions in an AutoCompleteTextView
 * and the chosen entry in a WebView. onCreateView binds the views and calls auToCompleteAdapter,
 * which wires item clicks, a text watcher and a Handler that debounces typing. After a pause,
 * getData runs with flag 1 and fills the suggestion adapter with the plain text of each returned
 * sentence's en field. Picking a suggestion runs getData with flag 0, which renders the first
 * tratu entry's full text through initWebview, or a list of en/vi sentence pairs if that fails.
 * Both paths share one network call and differ only in that flag.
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

public class DictionaryEVFragment extends Fragment {
    @BindView(R.id.webview_dic)
    WebView webview_dic;
    Unbinder unbinder;
    View view;

    /**
     * The what-code of the debounce message. At most one such message stays queued, because each
     * edit removes the pending one before posting a new one.
     */
    private static final int TRIGGER_AUTO_COMPLETE = 100;
    /**
     * The pause in milliseconds that typing must reach before a suggestion request is sent.
     */
    private static final long AUTO_COMPLETE_DELAY = 300;
    /**
     * Created at the end of auToCompleteAdapter. The text watcher only uses it on later edits,
     * after setup has finished.
     */
    private Handler handler;
    private AutoSuggestAdapter autoSuggestAdapter;

    @BindView(R.id.edt_search)
    AutoCompleteTextView actv;

    /**
     * Passes an empty Bundle; the fragment reads no arguments.
     */
    public static DictionaryEVFragment getInstance() {
        Bundle args = new Bundle();

        DictionaryEVFragment fragment = new DictionaryEVFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The views must be bound before auToCompleteAdapter runs, because it configures actv.
        view = inflater.inflate(R.layout.fragment_dictionnary_e_v, container, false);
        unbinder = ButterKnife.bind(this, view);
        auToCompleteAdapter();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls actv and webview_dic. The handler callback checks actv for null because a
        // delayed message can arrive after this point.
        unbinder.unbind();
    }

    /**
     * Wraps the HTML fragment in a full page that declares UTF-8. It loads the page with
     * JavaScript off, no base URL and UTF-8 encoding so that non-ASCII text renders. Any
     * exception, such as webview_dic already being null after unbind, is swallowed and the page is
     * left unchanged.
     */
    public void initWebview(String html) {
        String page = "<!DOCTYPE html>\n" +
                             "<html>\n" +
                             "<head>\n" +
                             "<title>Page Title</title>\n" +
                             "<meta http-equiv=\"content-type\" content=\"text/html; charset=UTF-8\">" +
                             "</head>\n" +
                             "<body>\n" +
                             "\n" +
                             html +
                             "</body>\n" +
                             "</html>";

        try {
            webview_dic.getSettings().setJavaScriptEnabled(false);
            webview_dic.getSettings().setDefaultTextEncodingName("utf-8");
            webview_dic.loadDataWithBaseURL(null, page, "text/html", "UTF-8", null);
            Log.e("HTML:", html);
        } catch (Exception e) {
        }

    }

    public void auToCompleteAdapter() {
        autoSuggestAdapter =
            new AutoSuggestAdapter(getActivity(), android.R.layout.select_dialog_item);
        // The dropdown only shows once at least two characters are typed. Requests come from the
        // debounce on their own, even for one character.
        actv.setThreshold(2);
        actv.setAdapter(autoSuggestAdapter);
        actv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A suggestion pick does a full lookup (flag 0) on the adapter's object at the
                // tapped position, then hides the keyboard.
                getData(autoSuggestAdapter.getObject(position), 0);
                AppUtil.hideSoftKeyboard(getActivity());
            }
        });

        // Debounce suggestion requests while the user is typing
        actv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Removing and re-posting restarts the 300 ms countdown on every edit. Typing
                // "hel" quickly therefore sends one request 300 ms after the last key, not three.
                // The text is read when the message runs, so the request uses the final text even
                // though this fires before the change.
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
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == TRIGGER_AUTO_COMPLETE) {
                    // Skips empty input, and skips input once unbind has nulled actv.
                    if (actv != null && !TextUtils.isEmpty(actv.getText())) {
                        getData(actv.getText().toString(), 1);
                    }
                }
                return false;
            }
        });
    }

    /**
     * A result of 1 refreshes the suggestions; any other value renders the entry in the WebView.
     * On Android, Retrofit delivers these callbacks on the main thread, so the views can be
     * touched directly.
     */
    public void getData(String content, int result) {
        NetworkModule.getServiceTransTraTu().getEVTrans(content).enqueue(new Callback<TraTuResponse>() {
            @Override
            public void onResponse(Call<TraTuResponse> call, Response<TraTuResponse> response) {
                // Only successful HTTP responses change the UI. For other responses, suggestions
                // and page stay as they were.
                if (response.isSuccessful()) {
                    if (result == 1) {
                        List<String> d = new ArrayList<>();
                        // An en field may contain markup. Jsoup.parse(...).text() keeps only the
                        // text, so "<b>go</b> home" becomes "go home".
                        for (int i = 0; i < response.body().getSentences().size(); i++) {
                            d.add(Jsoup.parse(response.body().getSentences().get(i).getFields().getEn()).text());
                        }
                        autoSuggestAdapter.setData(d);
                        autoSuggestAdapter.notifyDataSetChanged();

                    } else {
                        try {
                            // Any exception here switches to the sentence fallback, for example
                            // get(0) on an empty tratu list or a null field along the chain.
                            initWebview(response.body().getTratu().get(0).getFields().getFulltext());
                        } catch ( Exception e) {
                            String sentencesHtml = "";

                            for (int i = 0; i < response.body().getSentences().size(); i++) {
                                // Each sentence becomes a bold en line followed by an italic vi
                                // list item, appended in response order.
                                sentencesHtml = sentencesHtml
                                          + "<br> <b>"
                                          +response.body().getSentences().get(i).getFields().getEn()
                                         + "</b><br><li><i>"
                                         +response.body().getSentences().get(i).getFields().getVi()
                                         + "</i></li><br><br>";
                            }
                            initWebview(sentencesHtml);
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<TraTuResponse> call, Throwable t) {
                // Transport failures are only logged; the UI gets no feedback.
                Log.e("HTML RESPONSE:", "LOI O DAY R");
            }
        });
    }


}
