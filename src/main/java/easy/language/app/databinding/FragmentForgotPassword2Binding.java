/*
 * Gives typed access to a data-binding layout with one button, three edit texts and one image. The
 * static inflate and bind methods turn R.layout.fragment_forgot_password2 into this type through
 * ViewDataBinding. The constructor stores the views a subclass hands in, and the getters return
 * whatever the subclass's setters stored. Each overload without a component forwards to one that
 * takes DataBindingUtil's default component, so every chain ends in inflateInternal or the
 * inherited bind.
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
import easy.language.app.viewmodel.fragment.ForgotPassword2VM;

/**
 * Base class for fragment_forgot_password2. It exposes the views with ids and the bindable listener
 * and viewModel. Setting them and binding are left to the subclass.
 */
public abstract class FragmentForgotPassword2Binding extends ViewDataBinding {
    /**
     * The view fields are final and assigned once in the constructor, so a binding keeps pointing
     * at the same view tree.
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
    protected ForgotPassword2VM.Listener mListener;
    @Bindable
    protected ForgotPassword2VM mViewModel;
    /**
     * _localFieldCount is how many observable slots the subclass registers.
     * FragmentForgotPassword2BindingImpl passes 4.
     */
    protected FragmentForgotPassword2Binding(Object _bindingComponent, View _root, int _localFieldCount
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
    public abstract void setListener(@Nullable ForgotPassword2VM.Listener Listener);
    @Nullable
    public ForgotPassword2VM.Listener getListener() {
        // Returns the field as stored; it stays null until the subclass's setListener stores a
        // value.
        return mListener;
    }
    public abstract void setViewModel(@Nullable ForgotPassword2VM ViewModel);
    @Nullable
    public ForgotPassword2VM getViewModel() {
        return mViewModel;
    }
    @Deprecated
    @NonNull
    public static FragmentForgotPassword2Binding inflate(@NonNull LayoutInflater inflater, @Nullable  android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters, and the caller must add
        // the returned root view itself.
        return ((FragmentForgotPassword2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_forgot_password2, root, attachToRoot, bindingComponent));
    }
    @NonNull
    public static FragmentForgotPassword2Binding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentForgotPassword2Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root gets no layout parameters from a container and
        // is not attached.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentForgotPassword2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes null as root and false for attachToRoot, the same as the one-argument overload
        // but with an explicit component.
        return ((FragmentForgotPassword2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_forgot_password2, null, false, bindingComponent));
    }
    @Deprecated
    public static FragmentForgotPassword2Binding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from fragment_forgot_password2 instead of inflating a new
        // one.
        return ((FragmentForgotPassword2Binding)bind(bindingComponent, view, R.layout.fragment_forgot_password2));
    }
    public static FragmentForgotPassword2Binding bind(@NonNull android.view.View view) {
        // Uses DataBindingUtil's default component, the same one the non-deprecated inflate
        // overloads use.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
}
