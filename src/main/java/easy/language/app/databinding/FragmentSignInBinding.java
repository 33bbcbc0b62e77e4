/*
 * Gives typed access to the sign-in layout. FragmentSignInBindingImpl fills the view fields from
 * its bindings array: email in slot 1, password in 2, the button in 3, the forgot-password text in
 * 4 and the image in 5. Its setters store mListener and mViewModel, which the getters here return
 * and its two-way text listeners read. The inflate and bind overloads all resolve
 * R.layout.fragment_sign_in through ViewDataBinding, and those without a component take
 * DataBindingUtil's default one.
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
import android.widget.TextView;

import easy.language.app.R;
import easy.language.app.viewmodel.fragment.SignInVM;

/**
 * Base class for fragment_sign_in. It exposes the views with ids and the bindable listener
 * and viewModel. Setting them and binding are left to the subclass.
 */
public abstract class FragmentSignInBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSignIn;
    @NonNull
    public final EditText edtEmail;
    @NonNull
    public final EditText edtPassword;
    @NonNull
    public final ImageView ivApp;
    @NonNull
    public final TextView tvForgetPassword;
    /**
     * The subclass's setListener raises property id 1 for this field and setViewModel raises id 2;
     * setVariable maps the same two ids.
     */
    @Bindable
    protected SignInVM.Listener mListener;
    @Bindable
    protected SignInVM mViewModel;
    /**
     * _localFieldCount is how many observable slots the subclass registers.
     * FragmentSignInBindingImpl passes 3.
     */
    protected FragmentSignInBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnSignIn
        , EditText edtEmail
        , EditText edtPassword
        , ImageView ivApp
        , TextView tvForgetPassword
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // These fields are assigned before the subclass's constructor calls setTag(null) on them,
        // so the subclass can use them right after super returns.
        this.btnSignIn = btnSignIn;
        this.edtEmail = edtEmail;
        this.edtPassword = edtPassword;
        this.ivApp = ivApp;
        this.tvForgetPassword = tvForgetPassword;
    }
    public abstract void setListener(@Nullable SignInVM.Listener Listener);
    @Nullable
    public SignInVM.Listener getListener() {
        // While this is null, executeBindings passes null click listeners, so the button and the
        // forgot-password text do nothing when tapped.
        return mListener;
    }
    public abstract void setViewModel(@Nullable SignInVM ViewModel);
    @Nullable
    public SignInVM getViewModel() {
        // The two-way text listeners write edited text into this model's fields; while it is null,
        // those edits are dropped.
        return mViewModel;
    }
    @Deprecated
    @NonNull
    public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable  android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters, and the caller must add
        // the returned root view itself.
        return ((FragmentSignInBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sign_in, root, attachToRoot, bindingComponent));
    }
    @NonNull
    public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given layout parameters from a
        // container.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes null as root and false for attachToRoot, the same as the one-argument overload
        // but with an explicit component.
        return ((FragmentSignInBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sign_in, null, false, bindingComponent));
    }
    @Deprecated
    public static FragmentSignInBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from fragment_sign_in instead of inflating a new
        // one.
        return ((FragmentSignInBinding)bind(bindingComponent, view, R.layout.fragment_sign_in));
    }
    public static FragmentSignInBinding bind(@NonNull android.view.View view) {
        // Uses DataBindingUtil's default component, the same one the non-deprecated inflate
        // overloads use.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
}
