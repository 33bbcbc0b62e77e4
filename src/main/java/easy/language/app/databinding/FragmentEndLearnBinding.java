/*
 * Declares the end-of-learning screen's views as public fields: the two buttons, the two end
 * layouts and the score text. It also holds the bindable listener that the concrete binding
 * attaches to the buttons. The subclass constructor supplies the views in a fixed order, and
 * getListener returns what setListener last stored. The static inflate and bind methods all
 * resolve to fragment_end_learn, and the overloads without a component argument use
 * DataBindingUtil's default component.
 */
package easy.language.app.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import easy.language.app.R;
import easy.language.app.viewmodel.fragment.EndLearnVM;

/**
 * Base class for fragment_end_learn. It exposes the two end layouts, the score and the two
 * buttons, and the bindable listener. The subclass sets the listener and binds it.
 */
public abstract class FragmentEndLearnBinding extends ViewDataBinding {
    @NonNull
    public final Button btnDoExercise;
    @NonNull
    public final Button btnLearnContinue;
    @NonNull
    public final ConstraintLayout layoutEndExercise;
    @NonNull
    public final ConstraintLayout layoutEndWord;
    @NonNull
    public final TextView tvPoint;
    @Bindable
    protected EndLearnVM.Listener mListener;
    /**
     * _localFieldCount is the number of observable slots the subclass registers.
     */
    protected FragmentEndLearnBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnDoExercise
        , Button btnLearnContinue
        , ConstraintLayout layoutEndExercise
        , ConstraintLayout layoutEndWord
        , TextView tvPoint
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDoExercise = btnDoExercise;
        this.btnLearnContinue = btnLearnContinue;
        this.layoutEndExercise = layoutEndExercise;
        this.layoutEndWord = layoutEndWord;
        this.tvPoint = tvPoint;
    }
    /**
     * The implementation stores the listener, sets its dirty bit and requests a rebind. Passing
     * null is allowed.
     */
    public abstract void setListener(@Nullable EndLearnVM.Listener Listener);
    /**
     * Returns null until setListener is called, or after it was called with null.
     */
    @Nullable
    public EndLearnVM.Listener getListener() {
        return mListener;
    }
    /**
     * When attachToRoot is true the inflated view is added to root; when it is false root only
     * supplies layout params.
     */
    @Deprecated
    @NonNull
    public static FragmentEndLearnBinding inflate(@NonNull LayoutInflater inflater, @Nullable  android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ((FragmentEndLearnBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_end_learn, root, attachToRoot, bindingComponent));
    }
    @NonNull
    public static FragmentEndLearnBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the view is not attached and no parent layout params are
     * applied.
     */
    @NonNull
    public static FragmentEndLearnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentEndLearnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ((FragmentEndLearnBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_end_learn, null, false, bindingComponent));
    }
    @Deprecated
    public static FragmentEndLearnBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from fragment_end_learn instead of inflating a new one.
        return ((FragmentEndLearnBinding)bind(bindingComponent, view, R.layout.fragment_end_learn));
    }
    /**
     * The view must have been inflated from fragment_end_learn, because the binding is resolved by
     * that layout id.
     */
    public static FragmentEndLearnBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
}
