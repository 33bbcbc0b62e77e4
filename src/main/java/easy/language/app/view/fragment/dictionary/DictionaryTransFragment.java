/*
 * Translates the text in edtInput between English and Vietnamese with one network call and shows
 * the first translation in edtOutput. onAttach stores the host activity, and the toasts and
 * keyboard hiding use it. The two buttons differ only in the language codes they pass to
 * sentTrans, which enqueues the request with RetrofitClient.TRANS_KEY and handles the reply in the
 * callback.
 */
package easy.language.app.view.fragment.dictionary;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import easy.language.app.R;
import easy.language.app.model.taskmodel.TransRespon;
import easy.language.app.network.NetworkModule;
import easy.language.app.network.RetrofitClient;
import easy.language.app.util.AppUtil;
import easy.language.app.view.activity.HomeActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DictionaryTransFragment extends Fragment {
    HomeActivity activity;
    @BindView(R.id.edt_input)
    EditText edtInput;
    @BindView(R.id.edt_output)
    TextView edtOutput;
    Unbinder unbinder;
    View view;

    @Override
    public void onAttach(Activity acti) {
        super.onAttach(acti);
        // The unchecked cast throws ClassCastException if the fragment is attached to any activity
        // other than HomeActivity.
        activity = (HomeActivity) acti;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_dictionnary_trans, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.but_en_vi, R.id.but_vi_en})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.but_en_vi:
                // The input must be longer than one character: "a" is ignored without feedback,
                // and "ab" is sent.
                if (edtInput.getText().length() > 1)
                    sentTrans(edtInput.getText().toString(), "en", "vi", RetrofitClient.TRANS_KEY);
                break;
            case R.id.but_vi_en:
                if (edtInput.getText().length() > 1)
                    sentTrans(edtInput.getText().toString(), "vi", "en", RetrofitClient.TRANS_KEY);
                break;
        }
    }

    /**
     * source and target are the language codes, and key is forwarded unchanged to the service.
     */
    public void sentTrans(String content, String source, String target, String key) {
        NetworkModule.getServiceTransGoogle().getTrans(content, source, target, key).enqueue(new Callback<TransRespon>() {
            @Override
            public void onResponse(Call<TransRespon> call, Response<TransRespon> response) {
                if (response.isSuccessful()) {
                    try {
                        // Failure to reach the first translation, such as a null body or an empty
                        // list, is caught and shown as a toast instead of crashing.
                        edtOutput.setText(response.body().getData().getTranslations().get(0).getTranslatedText()  );
                    } catch ( Exception e) {
                        Toast.makeText(activity, "Dữ liệu không đủ để dịch", Toast.LENGTH_LONG).show();
                    }
                }
                // The keyboard is hidden after any HTTP response, successful or not, but not after
                // a transport failure.
                AppUtil.hideSoftKeyboard(activity);
            }

            @Override
            public void onFailure(Call<TransRespon> call, Throwable t) {
                // Transport failures only show a long toast; edtOutput keeps its previous text.
                Toast.makeText(activity, "Không thể dịch, vui lòng kiểm tra kết nối và thử lại", Toast.LENGTH_LONG).show();
            }
        });
    }


}
