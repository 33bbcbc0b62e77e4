/*
 * Shows the speaking screen as a static layout; it loads no data and registers no listeners.
 */
package easy.language.app.view.fragment.learnonline;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import easy.language.app.R;

public class SpeakingFragment extends Fragment {

    public SpeakingFragment() {
        // Required empty public constructor
    }

    /**
     * Inflates without attaching, since the fragment manager adds the view to its container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_speaking, container, false);
    }
}
