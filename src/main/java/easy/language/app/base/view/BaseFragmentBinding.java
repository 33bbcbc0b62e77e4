package easy.language.app.base.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import easy.language.app.base.vm.BaseViewModel;

/**
 * A fragment whose layout is inflated through data binding. onCreateView makes the view model
 * first, then hands the binding to the subclass, then lets it set up its views.
 */
public abstract class BaseFragmentBinding extends Fragment {
    protected Context self;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity; the view models and requests made from the subclasses use it.
        self = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, getLayoutInflate(), container, false);
        // setViewDataBinding hands the subclass's view model to the binding, so it is made first.
        getViewModel();
        setViewDataBinding(binding);
        // initView reads the binding that setViewDataBinding stored.
        initView(binding.getRoot());
        return binding.getRoot();
    }

    protected abstract BaseViewModel getViewModel();

    /**
     * Returns the layout resource id to inflate.
     */
    protected abstract int getLayoutInflate();

    protected abstract void initView(View view);

    protected abstract void setViewDataBinding(ViewDataBinding binding);
}
