/*
 * Gives typed access to the sign-up layout, which has one button, three edit texts and one image.
 * The static inflate and bind methods resolve R.layout.fragment_sign_up through ViewDataBinding.
 * The constructor stores the views a subclass passes in, and the getters return what that
 * subclass's setters stored. Each overload lacking a component forwards to one that supplies
 * DataBindingUtil's default component.
 */
package easy.language.app.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import easy.language.app.R;
import easy.language.app.viewmodel.fragment.SignUpVM;

/**
 * Base class for fragment_sign_up. It exposes the views with ids and the bindable listener
 * and viewModel. Setting them and binding are left to the subclass.
 */
public abstract class FragmentSignUpBinding extends ViewDataBinding {
    /**
     * The view fields are final and set once in the constructor, so they keep referring to the
     * same inflated views.
     */
    @NonNull
    public final Button btnGetPassword;
    @NonNull
    public final EditText edtConfirmPassword;
    @NonNull
    public final EditText edtEmail;
    @NonNull
    public final EditText edtPassword;
    @NonNull
    public final ImageView ivApp;
    @Bindable
    protected SignUpVM.Listener mListener;
    @Bindable
    protected SignUpVM mViewModel;
    /**
     * _localFieldCount is how many observable slots the subclass registers.
     * FragmentSignUpBindingImpl passes 4.
     */
    protected FragmentSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnGetPassword
        , EditText edtConfirmPassword
        , EditText edtEmail
        , EditText edtPassword
        , ImageView ivApp
    ) {
        // Passing _localFieldCount to ViewDataBinding sizes the table of observable listeners,
        // which the subclass fills by slot number.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGetPassword = btnGetPassword;
        this.edtConfirmPassword = edtConfirmPassword;
        this.edtEmail = edtEmail;
        this.edtPassword = edtPassword;
        this.ivApp = ivApp;
    }
    public abstract void setListener(@Nullable SignUpVM.Listener Listener);
    @Nullable
    public SignUpVM.Listener getListener() {
        // Returns the field as stored; it stays null until the subclass's setListener stores a
        // value.
        return mListener;
    }
    public abstract void setViewModel(@Nullable SignUpVM ViewModel);
    @Nullable
    public SignUpVM getViewModel() {
        // Returns the field as stored; it stays null until the subclass's setViewModel stores a
        // value.
        return mViewModel;
    }
    @Deprecated
    @NonNull
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable  android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters, and the caller must add
        // the returned root view itself.
        return ((FragmentSignUpBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sign_up, root, attachToRoot, bindingComponent));
    }
    @NonNull
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given layout parameters from a
        // container.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes null as root and false for attachToRoot, the same as the one-argument overload
        // but with an explicit component.
        return ((FragmentSignUpBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sign_up, null, false, bindingComponent));
    }
    @Deprecated
    public static FragmentSignUpBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from fragment_sign_up instead of inflating a new
        // one.
        return ((FragmentSignUpBinding)bind(bindingComponent, view, R.layout.fragment_sign_up));
    }
    public static FragmentSignUpBinding bind(@NonNull android.view.View view) {
        // Uses DataBindingUtil's default component, the same one the non-deprecated inflate
        // overloads use.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
}
