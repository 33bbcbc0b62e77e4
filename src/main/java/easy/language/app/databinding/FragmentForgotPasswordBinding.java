/*
 * Declares the typed handle for the fragment_forgot_password layout. It exposes the button, email
 * box and image as final fields and holds a bindable ForgotPasswordVM and Listener, which callers
 * set through abstract setters. Every static factory funnels into ViewDataBinding.inflateInternal
 * or bind with that layout id and casts the result to this type.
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
import easy.language.app.viewmodel.fragment.ForgotPasswordVM;

public abstract class FragmentForgotPasswordBinding extends ViewDataBinding {
    @NonNull
    public final Button btnGetPassword;
    @NonNull
    public final EditText edtEmail;
    @NonNull
    public final ImageView ivApp;
    /**
     * Returned by getListener. FragmentForgotPasswordBindingImpl assigns this field in setListener
     * before marking it dirty.
     */
    @Bindable
    protected ForgotPasswordVM.Listener mListener;
    /**
     * Returned by getViewModel. FragmentForgotPasswordBindingImpl assigns it in setViewModel after
     * moving its observer registration.
     */
    @Bindable
    protected ForgotPasswordVM mViewModel;
    /**
     * The local field count goes straight to ViewDataBinding and sizes its table of observable
     * registrations. The views must already have been taken from the inflated layout.
     */
    protected FragmentForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnGetPassword
        , EditText edtEmail
        , ImageView ivApp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGetPassword = btnGetPassword;
        this.edtEmail = edtEmail;
        this.ivApp = ivApp;
    }
    public abstract void setListener(@Nullable ForgotPasswordVM.Listener Listener);
    @Nullable
    public ForgotPasswordVM.Listener getListener() {
        return mListener;
    }
    public abstract void setViewModel(@Nullable ForgotPasswordVM ViewModel);
    @Nullable
    public ForgotPasswordVM getViewModel() {
        return mViewModel;
    }
    @Deprecated
    @NonNull
    public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable  android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ((FragmentForgotPasswordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_forgot_password, root, attachToRoot, bindingComponent));
    }
    /**
     * Uses the default binding component. With attachToRoot false, the parent is used for layout
     * parameters but the view is not added to it.
     */
    @NonNull
    public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root view is neither attached nor given layout parameters
     * from a container.
     */
    @NonNull
    public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ((FragmentForgotPasswordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_forgot_password, null, false, bindingComponent));
    }
    /**
     * Wraps a view tree already inflated from fragment_forgot_password instead of inflating a new
     * one.
     */
    @Deprecated
    public static FragmentForgotPasswordBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return ((FragmentForgotPasswordBinding)bind(bindingComponent, view, R.layout.fragment_forgot_password));
    }
    /**
     * Same as the two-argument bind, using the default binding component.
     */
    public static FragmentForgotPasswordBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
}
