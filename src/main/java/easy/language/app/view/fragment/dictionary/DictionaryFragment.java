/*
 * Shows a dictionary menu and forwards taps to a host through Listener. ln_e_v calls transEV,
 * ln_v_e calls transVE and ln_translate calls onClick. The click wiring is attached by
 * ButterKnife.bind in onCreateView and detached by unbinder in onDestroyView. onViewClicked calls
 * the listener without a null check, so setListener must run before any tap.
 */
package easy.language.app.view.fragment.dictionary;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import easy.language.app.R;

public class DictionaryFragment extends Fragment {
    Unbinder unbinder;
    Listener listener;

    public static DictionaryFragment getInstance() {
        Bundle args = new Bundle();

        DictionaryFragment fragment = new DictionaryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dictionary, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Only these three ids are wired to this method, so the switch needs no default branch.
     */
    @OnClick({R.id.ln_e_v, R.id.ln_v_e, R.id.ln_translate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ln_e_v:
                listener.transEV();
                break;
            case R.id.ln_v_e:
                listener.transVE();
                break;
            case R.id.ln_translate:
                listener.onClick();
                break;
        }
    }

    /**
     * Implemented by the host to react to the three menu choices.
     */
    public interface Listener {
        void onClick();

        void transEV();

        void transVE();
    }
}
