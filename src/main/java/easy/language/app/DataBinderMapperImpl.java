/*
 * Maps this package's fifteen layout resource ids to their binding classes for the data binding
 * library, and maps tag strings back to layout ids. A layout id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local constant from 1 to 15. getDataBinder then switches on that
 * constant and checks the root view's tag before constructing the matching binding. getLayoutId
 * runs the reverse path through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup.
 * collectDependencies returns the library's base adapters mapper as a dependency. Every table is
 * filled once in a static initializer and only read afterwards.
 */
package easy.language.app;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import easy.language.app.databinding.ActivityDetailLessonBindingImpl;
import easy.language.app.databinding.FragmentChangeProfileBindingImpl;
import easy.language.app.databinding.FragmentChooseBookBindingImpl;
import easy.language.app.databinding.FragmentDoActivityBindingImpl;
import easy.language.app.databinding.FragmentDoExerciseBindingImpl;
import easy.language.app.databinding.FragmentEndLearnBindingImpl;
import easy.language.app.databinding.FragmentExerciseBindingImpl;
import easy.language.app.databinding.FragmentForgotPassword2BindingImpl;
import easy.language.app.databinding.FragmentForgotPasswordBindingImpl;
import easy.language.app.databinding.FragmentHomeBindingImpl;
import easy.language.app.databinding.FragmentLearnWordBindingImpl;
import easy.language.app.databinding.FragmentRecentLearnBindingImpl;
import easy.language.app.databinding.FragmentSignInBindingImpl;
import easy.language.app.databinding.FragmentSignUpBindingImpl;
import easy.language.app.databinding.FragmentWaitBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is
   * kept free to mean a layout that is not in this table.
   */
  private static final int LAYOUT_ACTIVITYDETAILLESSON = 1;

  private static final int LAYOUT_FRAGMENTCHANGEPROFILE = 2;

  private static final int LAYOUT_FRAGMENTCHOOSEBOOK = 3;

  private static final int LAYOUT_FRAGMENTDOACTIVITY = 4;

  private static final int LAYOUT_FRAGMENTDOEXERCISE = 5;

  private static final int LAYOUT_FRAGMENTENDLEARN = 6;

  private static final int LAYOUT_FRAGMENTEXERCISE = 7;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 8;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD2 = 9;

  private static final int LAYOUT_FRAGMENTHOME = 10;

  private static final int LAYOUT_FRAGMENTLEARNWORD = 11;

  private static final int LAYOUT_FRAGMENTRECENTLEARN = 12;

  private static final int LAYOUT_FRAGMENTSIGNIN = 13;

  private static final int LAYOUT_FRAGMENTSIGNUP = 14;

  private static final int LAYOUT_FRAGMENTWAIT = 15;

  /**
   * Keys are R.layout ids and values are the local constants above. The capacity of 15 matches the
   * fifteen entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.language.app.R.layout.activity_detail_lesson, LAYOUT_ACTIVITYDETAILLESSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.language.app.R.layout.fragment_change_profile, LAYOUT_FRAGMENTCHANGEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.language.app.R.layout.fragment_choose_book, LAYOUT_FRAGMENTCHOOSEBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.language.app.R.layout.fragment_do_activity, LAYOUT_FRAGMENTDOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.language.app.R.layout.fragment_do_exercise, LAYOUT_FRAGMENTDOEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.language.app.R.layout.fragment_end_learn, LAYOUT_FRAGMENTENDLEARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.language.app.R.layout.fragment_exercise, LAYOUT_FRAGMENTEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.language.app.R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.language.app.R.layout.fragment_forgot_password2, LAYOUT_FRAGMENTFORGOTPASSWORD2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.language.app.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.language.app.R.layout.fragment_learn_word, LAYOUT_FRAGMENTLEARNWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.language.app.R.layout.fragment_recent_learn, LAYOUT_FRAGMENTRECENTLEARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.language.app.R.layout.fragment_sign_in, LAYOUT_FRAGMENTSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.language.app.R.layout.fragment_sign_up, LAYOUT_FRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.language.app.R.layout.fragment_wait, LAYOUT_FRAGMENTWAIT);
  }

  /**
   * Adding a layout means touching three places together: the static block, a case in this switch,
   * and InnerLayoutIdLookup. The key, the case and the tag string must agree, or the binding is
   * never built.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Any id absent from the table yields 0, skips the whole block and returns null. For example,
    // passing 0 itself returns null rather than throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is only read once the layout id is recognised. A recognised layout whose root view
      // has no tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the "_0" tag of its own layout. The same layout id with any other
      // tag throws IllegalArgumentException; for example, tag "layout/fragment_home_1" arriving
      // under LAYOUT_FRAGMENTHOME throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDETAILLESSON: {
          // Calling equals on the string literal means a tag object that is not a String simply
          // fails to match and falls to the throw below.
          if ("layout/activity_detail_lesson_0".equals(tag)) {
            return new ActivityDetailLessonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_lesson is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPROFILE: {
          if ("layout/fragment_change_profile_0".equals(tag)) {
            return new FragmentChangeProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEBOOK: {
          if ("layout/fragment_choose_book_0".equals(tag)) {
            return new FragmentChooseBookBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_book is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOACTIVITY: {
          if ("layout/fragment_do_activity_0".equals(tag)) {
            return new FragmentDoActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_do_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOEXERCISE: {
          if ("layout/fragment_do_exercise_0".equals(tag)) {
            return new FragmentDoExerciseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_do_exercise is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENDLEARN: {
          if ("layout/fragment_end_learn_0".equals(tag)) {
            return new FragmentEndLearnBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_end_learn is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXERCISE: {
          if ("layout/fragment_exercise_0".equals(tag)) {
            return new FragmentExerciseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exercise is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
          if ("layout/fragment_forgot_password_0".equals(tag)) {
            return new FragmentForgotPasswordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGOTPASSWORD2: {
          if ("layout/fragment_forgot_password2_0".equals(tag)) {
            return new FragmentForgotPassword2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEARNWORD: {
          if ("layout/fragment_learn_word_0".equals(tag)) {
            return new FragmentLearnWordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_learn_word is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECENTLEARN: {
          if ("layout/fragment_recent_learn_0".equals(tag)) {
            return new FragmentRecentLearnBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recent_learn is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNIN: {
          if ("layout/fragment_sign_in_0".equals(tag)) {
            return new FragmentSignInBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUP: {
          if ("layout/fragment_sign_up_0".equals(tag)) {
            return new FragmentSignUpBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWAIT: {
          if ("layout/fragment_wait_0".equals(tag)) {
            return new FragmentWaitBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wait is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local constant is 0, because each value from 1 to 15 either returns a
    // binding or throws.
    return null;
  }

  /**
   * Entry point for bindings that span several root views. A null or empty array returns null
   * before any lookup is made.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for presence.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // None of the fifteen layouts has a case here, so a recognised id with a tagged first view
      // still ends at return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, so callers cannot tell the two
    // apart.
    if (tag == null) {
      return 0;
    }
    // Only exact keys match. For example, "layout/fragment_sign_in_0" returns
    // R.layout.fragment_sign_in, while "fragment_sign_in" without the prefix and suffix returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Yields null for any id other than 0, 1 or 2, since SparseArray.get returns null for a
    // missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds names for property ids 0 to 2. The nested class is initialised on its first access, so
   * the table is built on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "listener");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Holds the inverse of the tag checks in getDataBinder: each key is exactly the tag string the
   * matching case accepts. The table is built lazily on the first getLayoutId call with a non-null
   * tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/activity_detail_lesson_0", easy.language.app.R.layout.activity_detail_lesson);
      sKeys.put("layout/fragment_change_profile_0", easy.language.app.R.layout.fragment_change_profile);
      sKeys.put("layout/fragment_choose_book_0", easy.language.app.R.layout.fragment_choose_book);
      sKeys.put("layout/fragment_do_activity_0", easy.language.app.R.layout.fragment_do_activity);
      sKeys.put("layout/fragment_do_exercise_0", easy.language.app.R.layout.fragment_do_exercise);
      sKeys.put("layout/fragment_end_learn_0", easy.language.app.R.layout.fragment_end_learn);
      sKeys.put("layout/fragment_exercise_0", easy.language.app.R.layout.fragment_exercise);
      sKeys.put("layout/fragment_forgot_password_0", easy.language.app.R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_forgot_password2_0", easy.language.app.R.layout.fragment_forgot_password2);
      sKeys.put("layout/fragment_home_0", easy.language.app.R.layout.fragment_home);
      sKeys.put("layout/fragment_learn_word_0", easy.language.app.R.layout.fragment_learn_word);
      sKeys.put("layout/fragment_recent_learn_0", easy.language.app.R.layout.fragment_recent_learn);
      sKeys.put("layout/fragment_sign_in_0", easy.language.app.R.layout.fragment_sign_in);
      sKeys.put("layout/fragment_sign_up_0", easy.language.app.R.layout.fragment_sign_up);
      sKeys.put("layout/fragment_wait_0", easy.language.app.R.layout.fragment_wait);
    }
  }
}
