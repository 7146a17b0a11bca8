/*
 * Shows a numbered list of guide questions. Each item's number and question text go into a row,
 * and the row's question layout gets a GuideInfoClickListener built from this adapter and the
 * bound position.
 */
package app.cricket.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.StringHelper;

import app.model.QuestionItem;

import java.util.ArrayList;
import java.util.List;

import livethop.livecrickettv.thopguidej13.R;

public class QuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;

    /**
     * The constructor replaces this initial empty list with its argument, which is kept as given.
     */
    public List<QuestionItem> questions = new ArrayList<>();

    public QuestionAdapter(List<QuestionItem> questions, Context context){
        this.questions = questions;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        QuestionHolder myHolder = (QuestionHolder) holder;
        // The number goes through String.valueOf because TextView.setText with an int would look
        // it up as a string resource id.
        myHolder.numberView.setText(String.valueOf(questions.get(position).number));
        myHolder.questionView.setText(questions.get(position).question);
        // Selecting the view lets a marquee-ellipsized TextView scroll its text.
        myHolder.questionView.setSelected(true);
        myHolder.questionLayout.setOnClickListener(new GuideInfoClickListener(this,position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = StringHelper.inflateView(parent,R.layout.skyblue_item_guidelines, parent, false);
        return new QuestionHolder(v);
    }

    public class QuestionHolder extends RecyclerView.ViewHolder{
        public TextView numberView;
        public TextView questionView;
        public LinearLayout questionLayout;
        public QuestionHolder(View itemView) {
            super(itemView);
            numberView = itemView.findViewById(R.id.tv_number);
            questionView = itemView.findViewById(R.id.tv_question);
            questionLayout = itemView.findViewById(R.id.ll_que);
        }
    }
}
