/*
 * Draws each question option as a button whose colours follow the item's check flag, and reports
 * taps by position to a QuestionItem listener. setQuestionItem must be called before any tap,
 * because onClick calls the listener without a null check. setData only stores the list, so the
 * caller must notify the adapter afterwards.
 */
package com.garnovex.zhibo.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.garnovex.zhibo.R;
import com.garnovex.zhibo.bean.QuestionBean;

import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.StudentHolder> {
    QuestionItem questionItem;
    public void setQuestionItem(QuestionItem questionItem) {
        this.questionItem = questionItem;
    }

    Activity activity;

    public QuestionAdapter(Activity activity){
        this.activity = activity;
    }
    List<QuestionBean> list;

    public void setData(List<QuestionBean> list){
        this.list = list;
    }
    @Override
    public StudentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.qustion_item,parent,false);
        // Each row is as wide as its label and fills the parent's height, which suits a horizontal
        // list.
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT));
        StudentHolder holder = new StudentHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(StudentHolder holder, final int position) {
        holder.btn.setText(list.get(position).getName());
        // The adapter never changes the check flag itself; it paints one colour pair for checked
        // items and another for unchecked ones.
        if (list.get(position).isCheck()  ){
            holder.btn.setBackgroundColor(Color.parseColor("#ff921e"));
            holder.btn.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.btn.setTextColor(Color.parseColor("#333333"));
            holder.btn.setBackgroundColor(Color.parseColor("#d9d9d9"));
        }
        holder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured when this row was bound, which stays current as
                // long as the list is rebound after each change.
                questionItem.item(position);
            }
        });

    }

    public interface QuestionItem {
        void item(int position);
    }



    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class StudentHolder extends RecyclerView.ViewHolder{
        Button btn;
        public StudentHolder(View itemView) {
            super(itemView);
            btn = (Button) itemView.findViewById(R.id.btn);

        }
    }
}
