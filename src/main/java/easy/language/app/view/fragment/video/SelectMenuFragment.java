/*
 * Lists all categories fetched from the server and reports which category or subcategory the user
 * picks. onCreateView binds the view, installs a CategoryAdapter that starts empty, and starts the
 * request. The response then replaces the adapter's items. Category clicks and subcategory clicks
 * go to two separate OnClickListenerWithType callbacks. Both are read at click time, so the host
 * must set them before the user taps.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import easy.language.app.R;
import easy.language.app.inteface.OnClickListenerWithType;
import easy.language.app.model.video.Category;
import easy.language.app.model.video.CategoryResponse;
import easy.language.app.model.video.SubCategory;
import easy.language.app.network.NetworkModule;
import easy.language.app.util.AppUtil;
import easy.language.app.util.RetrofitCallBack;
import easy.language.app.view.adapter.CategoryAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SelectMenuFragment extends Fragment {
    private static final String TAG = "SelectMenuFragment";

    Unbinder unbinder;
    CategoryAdapter adapter;

    @BindView(R.id.rcv_category)
    RecyclerView rcvCategory;
    /**
     * Receives a category tapped in the list.
     */
    private OnClickListenerWithType<Category> categoryOnClickListenerWithType;
    /**
     * Receives a subcategory tapped in the list.
     */
    private OnClickListenerWithType<SubCategory> subCategoryOnClickListenerWithType;

    public void setCategoryOnClickListenerWithType(OnClickListenerWithType<Category> listenerWithType) {
        this.categoryOnClickListenerWithType = listenerWithType;
    }
    public void setSubCategoryOnClickListenerWithType(OnClickListenerWithType<SubCategory> listenerWithType) {
        this.subCategoryOnClickListenerWithType = listenerWithType;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_menu, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Starts with an empty list so the RecyclerView can take its adapter before the request
        // returns.
        adapter = new CategoryAdapter(getContext(), new ArrayList<>());
        adapter.setListener(new CategoryAdapter.OnClickListener() {
            @Override
            public void onClickCategory(Category category) {
                categoryOnClickListenerWithType.onClick(category);
            }

            @Override
            public void onClickSubCategory(String categoryId, SubCategory subCategory) {
                subCategoryOnClickListenerWithType.onClick(subCategory);
            }
        });
        rcvCategory.setAdapter(adapter);

        // Tells the RecyclerView that its size does not change when its content changes.
        rcvCategory.setHasFixedSize(true);
        // Runs each time the view is created, so the list is fetched again whenever the view is
        // destroyed and rebuilt.
        rqGetCategories();
        return view;
    }

    /**
     * Fetches the categories using the stored token and, when the response arrives, hands the
     * whole list to the adapter.
     */
    private void rqGetCategories() {
        Call<CategoryResponse> getCategories = NetworkModule.getService().getCategories(AppUtil.getToken(getContext()));
        getCategories.enqueue(new RetrofitCallBack<>(getContext(), new RetrofitCallBack.Listener<CategoryResponse>() {
            @Override
            public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                List<Category> categories = response.body().getCategories();
                adapter.setItems(categories);
            }
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
