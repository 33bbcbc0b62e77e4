/*
 * Shows the end-of-lesson screen in one of two forms, chosen by an optional "point" argument. Its
 * two button callbacks, routed here through the binding listener, close the host activity, and one
 * of them first sets a result code.
 */
package easy.language.app.view.fragment.home;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import easy.language.app.R;
import easy.language.app.base.view.BaseFragmentBinding;
import easy.language.app.base.vm.BaseViewModel;
import easy.language.app.databinding.FragmentEndLearnBinding;
import easy.language.app.util.AppUtil;
import easy.language.app.viewmodel.fragment.EndLearnVM;

public class EndLearnFragment extends BaseFragmentBinding implements EndLearnVM.Listener {
  private EndLearnVM viewModel;
  private FragmentEndLearnBinding binding;

  public static EndLearnFragment newInstance() {
    Bundle bundle = new Bundle();
    EndLearnFragment fragment = new EndLearnFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected BaseViewModel getViewModel() {
    viewModel = new EndLearnVM(self);
    return viewModel;
  }

  @Override
  protected void setViewDataBinding(ViewDataBinding viewDataBinding) {
    binding = (FragmentEndLearnBinding) viewDataBinding;
    binding.setListener(this);
  }

  @Override
  protected void initView(View view) {
    // -1 is the default that marks a missing score. A point of 7 shows the exercise layout with
    // "7", and a missing point shows the word layout.
    int point = getArguments().getInt("point", -1);
    if(point != -1) {
      binding.layoutEndExercise.setVisibility(View.VISIBLE);
      binding.tvPoint.setText("" + point);
    }else {
      binding.layoutEndWord.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onClickLearnContinue(View view) {
    // Finishes without setting a result, unlike onClickDoExercise.
    getActivity().finish();
  }

  @Override
  public void onClickDoExercise(View view) {
    // The DO_EXERCISE result is set before finish so that the activity that started this one for a
    // result can receive it.
    getActivity().setResult(AppUtil.DO_EXERCISE);
    getActivity().finish();
  }

  @Override
  protected int getLayoutInflate() {
    return R.layout.fragment_end_learn;
  }
}
