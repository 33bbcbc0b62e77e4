/*
 * Shows one lesson's tasks one at a time and picks the screen layout from each task's type.
 * initView starts getTasks, whose reply fills list and calls loadData for the first task. The
 * previous and next buttons move currentPos, a 1-based index into list, and call loadData again.
 * Video tasks play through the ExoPlayer kept in player, and audio tasks go through the static
 * MusicHandle helper; both are stopped before each move, on back press and when the view is
 * destroyed. Pressing next on the last task reports the lesson as finished to the server, and a
 * 200 reply tells the listener.
 */
package easy.language.app.view.fragment.home;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.squareup.picasso.Picasso;

import easy.language.app.R;
import easy.language.app.base.view.BaseFragmentBinding;
import easy.language.app.base.vm.BaseViewModel;
import easy.language.app.databinding.FragmentDoActivityBinding;
import easy.language.app.inteface.IOnBackPressed;
import easy.language.app.inteface.OnClickListener;
import easy.language.app.model.notused.ResultResponse;
import easy.language.app.model.taskmodel.Task;
import easy.language.app.model.taskmodel.TaskResponse;
import easy.language.app.network.NetworkModule;
import easy.language.app.util.AppUtil;
import easy.language.app.util.MusicHandle;
import easy.language.app.util.PrefUtil;
import easy.language.app.util.RetrofitCallBack;
import easy.language.app.view.activity.DetailLessonActivity;
import easy.language.app.view.adapter.WordAdapter;
import easy.language.app.view.adapter.WordTableAdapter;
import easy.language.app.viewmodel.fragment.LearnVideoVM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class DoActivityFragment extends BaseFragmentBinding implements IOnBackPressed {
  private static final String TAG = "DoActivityFragment";
  private LearnVideoVM viewModel;
  private FragmentDoActivityBinding binding;
  /**
   * Host activity, cast in onAttach and used as the Context for network callbacks, preferences,
   * image loading and media playback.
   */
  DetailLessonActivity main;
  private SimpleExoPlayer player;
  private List<Task> list = new ArrayList<>();
  /**
   * 1-based position of the shown task, which loadData reads as list.get(currentPos - 1); with
   * three tasks it ranges from 1 to 3.
   */
  private int currentPos = 1;
  private String lesson_id;
  /**
   * Receives onFinishLearnWord once the finish request returns 200, so it has to be set through
   * setListener before the last task is passed.
   */
  private LearnWordFragment.Listener listener;
  WordAdapter wordAdapter;
  WordTableAdapter wordTableAdapter;

  /**
   * initView reads the "lesson_id" string from these arguments, which are created empty here, so
   * the caller adds that key before the view is built.
   */
  public static DoActivityFragment newInstance(){
    Bundle bundle = new Bundle();
    DoActivityFragment fragment = new DoActivityFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  public void setListener(LearnWordFragment.Listener listener) {
    this.listener = listener;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The cast means this fragment can only be attached to a DetailLessonActivity; any other host
    // throws ClassCastException here.
    main = (DetailLessonActivity) context;
  }

  @Override
  protected BaseViewModel getViewModel() {
    viewModel = new LearnVideoVM(self);
    return viewModel;
  }

  @Override
  protected void setViewDataBinding(ViewDataBinding viewDataBinding) {
    binding = (FragmentDoActivityBinding) viewDataBinding;
  }

  @Override
  protected void initView(View view) {
    // The same lesson id is used both to fetch the tasks and later to mark the lesson finished.
    lesson_id = getArguments().getString("lesson_id");
    getTasks(lesson_id);

    binding.ivRepeat.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Flips the shared static AppUtil.isRepeat flag and shows the icon for the new state;
        // loadData sets the flag back to false and resets the icon for every task.
        if(AppUtil.isRepeat ) {
          binding.ivRepeat.setImageResource(R.drawable.ic_repeat);
        } else {
          binding.ivRepeat.setImageResource(R.drawable.ic_repeat_active);
        }
        AppUtil.isRepeat = !AppUtil.isRepeat;
      }
    });

    binding.ivPre.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Audio and video are stopped before the bounds check, so on the first task (currentPos 1)
        // playback still stops but no task is loaded.
        MusicHandle.clearMusic();
        if (player != null) {
          player.release();
        }
        if(currentPos > 1) {
          currentPos --;
          loadData();
        }
      }
    });

    binding.ivNext.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        MusicHandle.clearMusic();
        if (player != null) {
          player.release();
        }
        // With three tasks, next from positions 1 or 2 advances; at position 3 it sends the finish
        // request instead.
        if(currentPos < list.size()) {
          currentPos ++;
          loadData();
        } else {

          // The progress bar stays visible until one of the two callbacks hides it, whatever the
          // outcome.
          binding.pbLoading.setVisibility(View.VISIBLE);
          NetworkModule.getService().putFinishLearn(PrefUtil.getString(main, "token"), lesson_id)
                  .enqueue(new RetrofitCallBack<ResultResponse>(main, new RetrofitCallBack.ListenerWithFailed<ResultResponse>() {
                    @Override
                    public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {
                      // Only a 200 reply counts as finished; any other code just hides the
                      // progress bar and leaves the last task on screen.
                      if(response.code() == 200) {
                        MusicHandle.clearMusic();
                        listener.onFinishLearnWord();
                      }
                      binding.pbLoading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<ResultResponse> call, Throwable t) {
                      binding.pbLoading.setVisibility(View.GONE);
                    }
                  }));
        }
      }
    });
  }

  /**
   * The fetched tasks are appended to list rather than replacing it. loadData runs only when the
   * list is not empty, so a lesson with no tasks leaves the screen as inflated.
   */
  private void getTasks(String lesson_id) {
    NetworkModule.getService().getListTask(PrefUtil.getString(main,"token"), lesson_id)
            .enqueue(new RetrofitCallBack<TaskResponse>(main, new RetrofitCallBack.Listener<TaskResponse>() {
              @Override
              public void onResponse(Call<TaskResponse> call, Response<TaskResponse> response) {
                list.addAll(response.body().getTasks());
                if(!list.isEmpty()) {
                  loadData();
                }
              }
            }));
  }


  private void loadData() {
    // Requires 1 <= currentPos <= list.size(); the navigation buttons and getTasks keep currentPos
    // in that range.
    final Task task = list.get(currentPos - 1);
    AppUtil.isRepeat = false;
    binding.tvTitle.setText(task.getActivity().getTitle());
    binding.tvDescription.setText(task.getActivity().getDescription());
    binding.tvSubTitle.setText(task.getTitle()+":");
    binding.tvSubDescription.setText(task.getDescription());
    binding.ivRepeat.setImageResource(R.drawable.ic_repeat);
    // Every type-specific layout is hidden first so that only the one for the current type becomes
    // visible; a type that matches no case leaves them all hidden.
    binding.layoutVideo.setVisibility(View.GONE);
    binding.layoutMedia.setVisibility(View.GONE);
    binding.layoutRowColumn.setVisibility(View.GONE);
    binding.layoutChooseWord.setVisibility(View.GONE);
    binding.layoutTableChooseWord.setVisibility(View.GONE);
    binding.ivLearnWord.setVisibility(View.INVISIBLE);
    binding.ivLearnWordCircle.setVisibility(View.INVISIBLE);

    String type = task.getType();
    switch (type) {
      case "video_1":
        binding.layoutVideo.setVisibility(View.VISIBLE);
        binding.btnCheck.setVisibility(View.GONE);

        // init the content data.
        binding.videoView.requestFocus();
        // The player uses adaptive track selection over a default bandwidth meter and is prepared
        // but paused, because play-when-ready is set to false.
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(new DefaultBandwidthMeter());
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        player = ExoPlayerFactory.newSimpleInstance(main, trackSelector);
        binding.videoView.setPlayer(player);
        player.setPlayWhenReady(false);
        DefaultExtractorsFactory defaultExtractorsFactory = new DefaultExtractorsFactory();
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(main, Util.getUserAgent(main, "mediaPlayerSample"));

        // The media address is the fixed static host prefix followed by the video path from the
        // task content.
        ExtractorMediaSource audioSource = new ExtractorMediaSource(Uri.parse("https://statics.example" + task.getContent().getVideo()), dataSourceFactory, defaultExtractorsFactory, null, null);
        player.prepare(audioSource);

        break;
      case "audio_1":
        binding.layoutMedia.setVisibility(View.VISIBLE);
        binding.ivLearnWord.setVisibility(View.VISIBLE);
        binding.btnCheck.setVisibility(View.GONE);
        Picasso.get().load("https://statics.example" + task.getContent().getImage()).into(binding.ivLearnWord);
        // The play/pause listener is set again on each audio task, replacing the one left by the
        // previous task.
        binding.ivPlayPause.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            MusicHandle.playPause();
          }
        });
        // The elapsed-time label starts at 0:00. playSong gets the end-time label, and
        // updateRealtimeUI gets the seek bar, the button and the start label.
        binding.tvTimeStart.setText("0:00");
        MusicHandle.playSong(main, "https://statics.example" + task.getContent().getAudio(), binding.tvTimeEnd);
        MusicHandle.updateRealtimeUI(binding.sbMain, binding.ivPlayPause, binding.tvTimeStart);

        break;

      case "audio_2":
        binding.layoutMedia.setVisibility(View.VISIBLE);
        binding.ivLearnWordCircle.setVisibility(View.VISIBLE);
        binding.btnCheck.setVisibility(View.GONE);
        Picasso.get().load("https://statics.example" + task.getContent().getImage()).into(binding.ivLearnWordCircle);

        binding.ivPlayPause.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            MusicHandle.playPause();
          }
        });
        binding.tvTimeStart.setText("0:00");
        MusicHandle.playSong(main, "https://statics.example" + task.getContent().getAudio(), binding.tvTimeEnd);
        // Differs from audio_1 by showing the round image view and passing it to updateRealtimeUI
        // as well.
        MusicHandle.updateRealtimeUI(binding.sbMain, binding.ivPlayPause, binding.tvTimeStart, binding.ivLearnWordCircle);
        break;

      case "crossword_1":
        binding.layoutRowColumn.setVisibility(View.VISIBLE);
        binding.btnCheck.setVisibility(View.VISIBLE);
        // Builds two text blocks, each a fixed label followed by one entry per line; for example,
        // columns ["A","B"] give the label + "\nA\nB".
        String part2 = "Ha\u0300ng do\u0323c";
        for(String col : task.getContent().getColumns()) {
          part2 = part2 +"\n"+ col;
        }
        String part1 = "Ha\u0300ng ngang ";
        for(String row : task.getContent().getRows()) {
          part1 = part1 +"\n"+ row;
        }
        binding.tvPart1.setText(part1);
        binding.tvPart2.setText(part2);
        binding.btnCheck.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The check button plays the task's audio through the playSong overload that takes a
            // boolean flag, here true.
            MusicHandle.playSong(main, "https://statics.example" + task.getContent().getAudio(), true);
          }
        });
        break;

      case "word_list_1":
        binding.layoutChooseWord.setVisibility(View.VISIBLE);
        binding.btnCheck.setVisibility(View.GONE);

        // A new adapter is created empty for each such task and then filled with the task's word
        // list; its item click listener does nothing.
        wordAdapter = new WordAdapter(main, new ArrayList<>());
        wordAdapter.setListener(new OnClickListener() {
          @Override
          public void onClick(int position) {

          }
        });
        binding.rcvWord.setAdapter(wordAdapter);
        wordAdapter.setData(task.getContent().getWords());
        break;

      case "word_table_1":
        binding.layoutTableChooseWord.setVisibility(View.VISIBLE);
        binding.btnCheck.setVisibility(View.GONE);

        wordTableAdapter = new WordTableAdapter(main, new ArrayList<>());
        // Shows a two-column grid of the row and column words merged and sorted in natural String
        // order, so rows ["cat"] and columns ["apple"] show apple, then cat.
        binding.rcvWordTable.setLayoutManager(new GridLayoutManager(main, 2));
        binding.rcvWordTable.setAdapter(wordTableAdapter);
        List<String> words = new ArrayList<>();
        words.addAll(task.getContent().getRows());
        words.addAll(task.getContent().getColumns());
        Collections.sort(words);
        wordTableAdapter.setData(words);
        break;
    }
  }

  @Override
  protected int getLayoutInflate() {
    return R.layout.fragment_do_activity;
  }

  @Override
  public boolean onBackPressed() {
    if (player != null) {
      player.release();
    }
    MusicHandle.clearMusic();
    return false;
  }

  @Override
  public void onDestroyView() {
    // Does the same cleanup as onBackPressed before the base class tears down the view.
    if (player != null) {
      player.release();
    }
    MusicHandle.clearMusic();
    super.onDestroyView();
  }
}
