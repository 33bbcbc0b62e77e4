/*
 * Shows a list of exams in a RecyclerView, one row each, with title, description, latest attempt
 * status, a score bar, the question count and the duration. Rows can be narrowed by attempt status
 * or by year. items holds the full list and itemsFilters the rows on screen; the constructor and
 * setItems point both at the same list, while the filter builds new lists only from items.
 * flagStatus and flagYear persist between filter calls, so a status choice and a year choice
 * combine. Row taps go to the listener passed to setListener.
 */
package easy.language.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.moos.library.HorizontalProgressView;

import easy.language.app.R;
import easy.language.app.inteface.OnClickListenerWithType;
import easy.language.app.model.exercise.Exam;
import easy.language.app.model.exercise.LastTime;
import easy.language.app.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class ExerciseAdapter extends RecyclerView.Adapter<ExerciseAdapter.ViewHolder> implements Filterable {

    /**
     * The full exam list, always the source the filter scans.
     */
    private List<Exam> items;
    /**
     * The rows currently shown. Adapter positions index this list, not items.
     */
    private List<Exam> itemsFilters;
    private OnClickListenerWithType<Exam> listener;

    private Context context;
    /**
     * Status filter code, as read by the filter's switch: 0 all, 1 no attempt yet, 2 last attempt
     * "in-progress", 3 last attempt "completed".
     */
    private int flagStatus = 0;
    /**
     * Year filter, where -1 means every year is kept.
     */
    private int flagYear = -1;

    private static final String TAG = "ExerciseAdapter";
    public ExerciseAdapter(Context context,List<Exam> items) {
        this.items = items;
        this.context=context;
        this.itemsFilters = items;
    }

    public void setListener(OnClickListenerWithType<Exam> listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exercise_with_book, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position refers to the filtered list.
        Exam data =itemsFilters.get(position);
        holder.tvNameTopic.setText(data.getTitle());
        // The description is wrapped in parentheses. When it is null the text is set to empty, so
        // a recycled row does not keep the previous exam's description.
        if(data.getDescription()!=null){
            holder.tvDescription.setText("("+data.getDescription()+")");
        }else{
            holder.tvDescription.setText("");
        }

        if (data.getLastTime()!=null){
            LastTime lastTime=data.getLastTime();

            // Only "in-progress" and "completed" get their own badge and bar colour. Any other
            // status string shows the not-started badge.
            switch (lastTime.getStatus()){
                case "in-progress":
                    holder.tvStatus.setBackgroundResource(R.drawable.bg_text_in_process);
                    holder.tvStatus.setText(context.getString(R.string.text_in_process));
                    holder.mProgress.setStartColor(context.getResources().getColor(R.color.orange));
                    holder.mProgress.setEndColor(context.getResources().getColor(R.color.orange));
                    break;
                case "completed":
                    holder.tvStatus.setBackgroundResource(R.drawable.bg_text_done);
                    holder.tvStatus.setText(context.getString(R.string.text_done));
                    holder.mProgress.setStartColor(context.getResources().getColor(R.color.green));
                    holder.mProgress.setEndColor(context.getResources().getColor(R.color.green));
                    break;
                default:
                    holder.tvStatus.setBackgroundResource(R.drawable.bg_text_not_start);
                    holder.tvStatus.setText(context.getString(R.string.text_not_start));
            }
            holder.mProgress.setStartProgress(0);
            // The score is a percentage of questions answered right, computed in floating point
            // because of the 1.0 factor. For example, 7 right out of 10 questions gives 70.0.
            holder.mProgress.setEndProgress((float) (1.0*data.getLastTime().getRights() *100.0/(data.getNQuestions().intValue())));
            // A zero duration makes the bar appear at its end value without a visible animation.
            holder.mProgress.setProgressDuration(0);
            holder.mProgress.startProgressAnimation();
            // createdAt is parsed as an ISO-8601 UTC timestamp with milliseconds before it is
            // shown.
            holder.tvTimeRecent.setText(DateUtil.convertTime(lastTime.getCreatedAt(),"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
            holder.tvNumberQuestion.setText(lastTime.getRights()+"/"+data.getNQuestions());
        }else{
            holder.tvStatus.setBackgroundResource(R.drawable.bg_text_not_start);
            holder.tvStatus.setText(context.getString(R.string.text_not_start));
            holder.tvTimeRecent.setText("Ch\u01b0a b\u0103\u0301t \u0111\u00e2\u0300u");
            holder.tvNumberQuestion.setText("0/"+data.getNQuestions());
        }
        holder.tvTimer.setText("Th\u01a1\u0300i gian: "+data.getLength()+" phu\u0301t");
        // The lambda captures this row's exam, so the listener gets the exam that was bound here.
        holder.rlContainerTopic.setOnClickListener( view -> listener.onClick(data)
        );


    }



    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        if (itemsFilters == null) {
            return 0;
        }
        return itemsFilters.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // check becomes 1 when the key repeats the flag that is already set. The displayed
                // list is then returned unchanged.
                int check=0;
                List<Exam> result=itemsFilters;
                // The constraint must be a decimal integer, possibly with spaces around it.
                // Integer.parseInt throws on anything else, including an empty string.
                int keySearch=Integer.parseInt(charSequence.toString().trim());
                // The values 0 to 3 are read as status codes and any other integer as a year. For
                // example, "2" sets flagStatus, while "2020" sets flagYear.
                if(keySearch==0||keySearch==1||keySearch==2||keySearch==3){
                    if(keySearch!=flagStatus){
                        flagStatus=keySearch;
                    }else{
                        check=1;
                    }
                }else{
                    if(keySearch!=flagYear){
                        flagYear=keySearch;
                    }else{
                        check=1;
                    }
                }
                if(check==0){
                    List<Exam> filteredList=new ArrayList<>();
                    // Example: with flagStatus 3 and key "2020", flagYear becomes 2020. Only exams
                    // from 2020 whose last attempt is "completed" are kept.
                    for (Exam item: items){

                        // The year check runs first, so status matching only sees exams from the
                        // chosen year.
                        if(flagYear!=-1 &&item.getYear().intValue()!=flagYear){
                            continue;
                        }
                        switch (flagStatus){
                            case 0:
                                filteredList.add(item);
                                break;
                            case 1:
                                //chua bat dau
                                if(item.getLastTime()==null){

                                    filteredList.add(item);
                                }
                                break;
                            case 2:
                                //dang lam
                                if(item.getLastTime()!=null){
                                    if(item.getLastTime().getStatus().equals("in-progress")){

                                        filteredList.add(item);
                                    }
                                }
                                break;
                            case 3:
                                //hoan thanh
                                if(item.getLastTime()!=null){
                                    if(item.getLastTime().getStatus().equals("completed")){

                                        filteredList.add(item);
                                    }
                                }
                                break;
                        }
                    }
                    result=filteredList;
                }

                Log.d(TAG,"performFiltering: " +result);
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the shown rows and redraws the whole list.
                itemsFilters = (ArrayList<Exam>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name_topic)
        TextView tvNameTopic;
        @BindView(R.id.tv_description)
        TextView tvDescription;
        @BindView(R.id.tv_time_recent)
        TextView tvTimeRecent;
        @BindView(R.id.pb_progress)
        HorizontalProgressView mProgress;
        @BindView(R.id.tv_number_question)
        TextView tvNumberQuestion;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_timer)
        TextView tvTimer;
        @BindView(R.id.rl_container_topic)
        RelativeLayout rlContainerTopic;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }
    /**
     * Resets both lists to the new data but leaves flagStatus and flagYear as they were, so the
     * next filter call still applies them.
     */
    public void setItems(List<Exam> items) {
        this.items = items;
        this.itemsFilters=items;
        notifyDataSetChanged();

    }
}
