/*
 * Shows a centered popup where the user toggles answer options A to D, sees the chosen ones joined
 * with "|", and submits them through a QuestionSubmit callback. The adapter reports each tap to
 * item, which flips the tapped option, rebuilds answer and shows it in qustion_name. Submit
 * refuses an empty answer with a toast. Otherwise it passes answer to the callback, resets the
 * options with createdata and closes the popup, dimming and restoring the host window the same way
 * the other popups do.
 */
package com.garnovex.zhibo.popu;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.garnovex.zhibo.R;
import com.garnovex.zhibo.adapter.QuestionAdapter;
import com.garnovex.zhibo.bean.QuestionBean;

import java.util.ArrayList;
import java.util.List;

public class QuestionPopuwin extends PopupWindow implements PopupWindow.OnDismissListener, QuestionAdapter.QuestionItem {
    TextView qustion_name;
    Activity mContext;
    View mParent;
    QuestionAdapter adapter;
    String answer;
    Button sumbit;
    public PopupWindow Popu;
    RecyclerView qustion_recy;
    public List<QuestionBean> questionList = new ArrayList<>();
    /**
     * Must be set through setQuestionSubmit before the user submits, since the submit click calls
     * it without a null check.
     */
    QuestionSubmit questionSubmit;

    public void setQuestionSubmit(QuestionSubmit questionSubmit) {
        this.questionSubmit = questionSubmit;
    }

    public interface QuestionSubmit {
        void question(String answer);
    }


    public QuestionPopuwin(Activity context, View parent) {
        this.mContext = context;
        this.mParent = parent;
        View appearView = LayoutInflater.from(context).inflate(R.layout.question_popu, null);
        qustion_recy = appearView.findViewById(R.id.qustion_recy);
        qustion_name = appearView.findViewById(R.id.qustion_name);
        sumbit = appearView.findViewById(R.id.sumbit);

        Popu = new PopupWindow(appearView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        Popu.setFocusable(true);
        Popu.setOutsideTouchable(true);
        Popu.setOnDismissListener(this);


        adapter = new QuestionAdapter(mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        qustion_recy.setLayoutManager(layoutManager);

        // The item listener is attached before createdata runs, and createdata needs the adapter
        // already built because it hands the list to it.
        adapter.setQuestionItem(this);
        qustion_recy.setAdapter(adapter);

        createdata();

        sumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answer == null || answer.isEmpty()) {
                    Toast.makeText(context, "请选择答案", Toast.LENGTH_SHORT).show();
                } else {
                    // The callback receives answer before createdata resets it to an empty string.
                    questionSubmit.question(answer);
                    createdata();
                    onDismiss();
                }
            }
        });


    }


    /**
     * Rebuilds A, B, C and D in that order, all unchecked, clears the answer and its text, then
     * hands the list to the adapter and redraws.
     */
    public void createdata() {

        questionList.clear();
        answer = "";
        qustion_name.setText(answer);
        QuestionBean questionBean = new QuestionBean();
        questionBean.setName("A");
        questionBean.setCheck(false);
        questionList.add(questionBean);

        QuestionBean questionBeanb = new QuestionBean();
        questionBeanb.setName("B");
        questionBeanb.setCheck(false);
        questionList.add(questionBeanb);

        QuestionBean questionBeanc = new QuestionBean();
        questionBeanc.setName("C");
        questionBeanc.setCheck(false);
        questionList.add(questionBeanc);

        QuestionBean questionBeand = new QuestionBean();
        questionBeand.setName("D");
        questionBeand.setCheck(false);
        questionList.add(questionBeand);

        adapter.setData(questionList);
        adapter.notifyDataSetChanged();
    }


    /**
     * Sets the activity window's alpha. Because the Float is unboxed for the comparison, exactly 1
     * counts as fully visible and clears FLAG_DIM_BEHIND; any other value, such as the 0.5 from
     * show, adds the flag.
     */
    public void backgroundAlpha(Float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mContext.getWindow().setAttributes(lp);
    }

    public void show() {
        backgroundAlpha(0.5f);
        Popu.showAtLocation(mParent, Gravity.CENTER, 0, 0);

    }

    @Override
    public void onDismiss() {
        // Popu's dismiss listener is this method, so outside touches also land here and bring the
        // window back to full brightness.
        backgroundAlpha(1f);
        Popu.dismiss();
    }

    @Override
    public void item(int position) {
        // position indexes questionList in the A to D order that createdata built, so it must be 0
        // to 3.
        questionList.get(position).setCheck(!questionList.get(position).isCheck());
        adapter.notifyDataSetChanged();
        // answer is rebuilt from scratch on every tap. With A and C checked it grows to "A|C|",
        // and the trailing separator is then cut, giving "A|C". With nothing checked it stays
        // empty, which submit rejects.
        answer = "";
        for (QuestionBean questionBean : questionList
        ) {
            if (questionBean.isCheck()) {
                answer += questionBean.getName() + "|";
            }
        }
        if (answer.length() != 0) {
            answer = answer.substring(0, answer.length() - 1);
        }
        qustion_name.setText(answer);
    }
}
