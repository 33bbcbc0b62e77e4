/*
 * Shows a list of sentences as rows. setItems swaps in the list and redraws every row.
 * onBindViewHolder hands each position's sentence to ViewHolder.bindData, which renders the phrase
 * and the meaning from HTML and hides the meaning view when there is none.
 */
package easy.language.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import easy.language.app.R;
import easy.language.app.model.learnonline.SectionSentence;

import java.util.ArrayList;
import java.util.List;

/**
 * The examples in context of a pronunciation word: each sentence's phrase above its meaning.
 * Both may carry HTML markup, as the means and examples shown in web views do.
 */
public class ExampleContextAdapter extends RecyclerView.Adapter<ExampleContextAdapter.ViewHolder> {
    private Context mContext;
    private List<SectionSentence> items;

    public ExampleContextAdapter(Context context) {
        this.mContext = context;
        this.items = new ArrayList<>();
    }

    /**
     * The list is kept by reference, not copied. Passing null is allowed: getItemCount then
     * reports 0, so no row is bound.
     */
    public void setItems(List<SectionSentence> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_example_context, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_phrase)
        TextView tvPhrase;
        @BindView(R.id.tv_meaning)
        TextView tvMeaning;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(SectionSentence sentence) {
            // A null phrase sets "" so a recycled row does not keep the phrase of the sentence it
            // showed before.
            tvPhrase.setText(sentence.getPhrase() == null ? "" : Html.fromHtml(sentence.getPhrase(), Html.FROM_HTML_MODE_COMPACT));
            // A sentence without a meaning shows its phrase alone.
            if (sentence.getMeaning() == null || sentence.getMeaning().isEmpty()) {
                tvMeaning.setVisibility(View.GONE);
            } else {
                // Rows are recycled, so visibility is set back explicitly. Without this, a row
                // hidden for an earlier meaningless sentence would stay hidden for one that has a
                // meaning.
                tvMeaning.setVisibility(View.VISIBLE);
                tvMeaning.setText(Html.fromHtml(sentence.getMeaning(), Html.FROM_HTML_MODE_COMPACT));
            }
        }
    }
}
