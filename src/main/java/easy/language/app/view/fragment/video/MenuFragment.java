/*
 * Shows one category's subcategories as rows of videos, with the category title as the header.
 * onCreateView reads the category from the "category" argument and turns each of its subcategories
 * into a Category for the row adapter. Clicks go to the HighlightFragment.Listener given by
 * setListener. This fragment makes no request of its own.
 */
package easy.language.app.view.fragment.video;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import easy.language.app.R;
import easy.language.app.model.video.Category;
import easy.language.app.model.video.SubCategory;
import easy.language.app.view.adapter.VideoWrapAdapter;

import java.util.ArrayList;
import java.util.List;

public class MenuFragment extends Fragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    Unbinder unbinder;

    @BindView(R.id.rcv_video)
    RecyclerView rcvVideo;


    VideoWrapAdapter adapter;

    HighlightFragment.Listener listener;

    public void setListener(HighlightFragment.Listener listener){
        this.listener = listener;
    }

    Category category;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_menu, container, false);
        unbinder = ButterKnife.bind(this, view);
        // getArguments() must be non-null and must hold a Serializable Category under "category";
        // the cast and the loop below depend on it.
        category = (Category) getArguments().getSerializable("category");
        List<Category> listCategories = new ArrayList<>();
        // One row per subcategory, in the category's order. The three-argument constructor takes
        // the subcategory's category id, its own id and its title.
        for (SubCategory subCategory : category.getSubcategories()) {
            listCategories.add(new Category(subCategory.getCategoryId(), subCategory.getId(),subCategory.getTitle()));
        }
        adapter = new VideoWrapAdapter(getContext(), listCategories);
        // The lambda parameter shadows the category field, so onViewMore receives the Category of
        // the clicked row, not this screen's category.
        adapter.setListener(category -> {
            listener.onViewMore(category);
        });
        adapter.setVideoOnClickListenerWithType(video -> listener.onVideo(video));
        rcvVideo.setAdapter(adapter);
        rcvVideo.setHasFixedSize(true);
        tvTitle.setText(category.getTitle());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws all rows each time the fragment resumes, using the same list built in
        // onCreateView.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
