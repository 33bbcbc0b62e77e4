/*
 * Declares the typed handle for the fragment_home layout. It holds final references to a
 * ConstraintLayout container, two LinearLayouts and an ExpandableRecyclerView, along with a
 * bindable HomeVM and its Listener. The setters are abstract, so the concrete binding created for
 * this layout decides how those values reach the views; the getters only return the stored fields.
 * The static inflate and bind methods all go through ViewDataBinding with the fragment_home layout
 * id and cast the result to this type.
 */
package easy.language.app.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import ayalma.ir.expandablerecyclerview.ExpandableRecyclerView;

import easy.language.app.R;
import easy.language.app.viewmodel.fragment.HomeVM;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layoutContainer;
    @NonNull
    public final LinearLayout llGift;
    @NonNull
    public final LinearLayout llRecentLesson;
    @NonNull
    public final ExpandableRecyclerView rcvTopic;
    @Bindable
    protected HomeVM.Listener mListener;
    @Bindable
    protected HomeVM mViewModel;
    /**
     * Passes the local field count up to ViewDataBinding, which sizes its table of observable
     * registrations. Then it keeps the four views taken from the inflated layout.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout layoutContainer
        , LinearLayout llGift
        , LinearLayout llRecentLesson
        , ExpandableRecyclerView rcvTopic
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContainer = layoutContainer;
        this.llGift = llGift;
        this.llRecentLesson = llRecentLesson;
        this.rcvTopic = rcvTopic;
    }
    public abstract void setListener(@Nullable HomeVM.Listener Listener);
    @Nullable
    public HomeVM.Listener getListener() {
        return mListener;
    }
    public abstract void setViewModel(@Nullable HomeVM ViewModel);
    @Nullable
    public HomeVM getViewModel() {
        return mViewModel;
    }
    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable  android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates fragment_home under the given parent with an explicit binding component. The
        // cast holds because this layout id maps to a subclass of this type.
        return ((FragmentHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent));
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and the default component, so the root view is not attached and gets
     * no layout parameters from a container.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ((FragmentHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, null, false, bindingComponent));
    }
    /**
     * Wraps a view tree already inflated from fragment_home instead of inflating a new one.
     */
    @Deprecated
    public static FragmentHomeBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return ((FragmentHomeBinding)bind(bindingComponent, view, R.layout.fragment_home));
    }
    /**
     * Same as the two-argument bind, using the default binding component.
     */
    public static FragmentHomeBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
}
