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
import com.garnovex.zhibo.adapter.QustionAdapter;
import com.garnovex.zhibo.bean.QustionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer picker for options A to D, where several options can be checked at once. The window
 * actually shown is Popu.
 */
public class QuestionPopuwin extends PopupWindow implements PopupWindow.OnDismissListener, QustionAdapter.QustionItem {
    TextView qustion_name;
    Activity mContext;
    View mParent;
    QustionAdapter adapter;
    String answer;
    Button sumbit;
    public PopupWindow Popu;
    RecyclerView qustion_recy;
    public List<QustionBean> qustionList = new ArrayList<>();
    QuestionSumbit questionSumbit;

    /**
     * Must be set before submit is tapped, because the submit handler calls it without a null
     * check.
     */
    public void setQuestionSumbit(QuestionSumbit questionSumbit) {
        this.questionSumbit = questionSumbit;
    }

    public interface QuestionSumbit {
        void qustion(String name);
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


        adapter = new QustionAdapter(mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Options are laid out in one horizontal row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        qustion_recy.setLayoutManager(layoutManager);

        adapter.setQustionItem(this);
        qustion_recy.setAdapter(adapter);

        // Fills the list once so the adapter has the four options before the first show.
        createdata();

        sumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks submitting until at least one option is checked.
                if (answer == null || answer.isEmpty()) {
                    Toast.makeText(context, "请选择答案", Toast.LENGTH_SHORT).show();
                } else {
                    questionSumbit.qustion(answer);
                    // Resets every option to unchecked after a submit.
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

        qustionList.clear();
        answer = "";
        qustion_name.setText(answer);
        QustionBean qustionBean = new QustionBean();
        qustionBean.setName("A");
        qustionBean.setCheck(false);
        qustionList.add(qustionBean);

        QustionBean qustionBeanb = new QustionBean();
        qustionBeanb.setName("B");
        qustionBeanb.setCheck(false);
        qustionList.add(qustionBeanb);

        QustionBean qustionBeanc = new QustionBean();
        qustionBeanc.setName("C");
        qustionBeanc.setCheck(false);
        qustionList.add(qustionBeanc);

        QustionBean qustionBeand = new QustionBean();
        qustionBeand.setName("D");
        qustionBeand.setCheck(false);
        qustionList.add(qustionBeand);

        adapter.setData(qustionList);
        adapter.notifyDataSetChanged();
    }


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
        backgroundAlpha(1f);
        Popu.dismiss();
    }

    @Override
    public void item(int position) {
        qustionList.get(position).setCheck(!qustionList.get(position).isCheck());
        adapter.notifyDataSetChanged();
        answer = "";
        for (QustionBean qustionBean : qustionList
        ) {
            if (qustionBean.isCheck()) {
                answer += qustionBean.getName() + "|";
            }
        }
        // Drops the trailing separator. It is skipped when answer is empty, so substring never
        // gets -1.
        if (answer.length() != 0) {
            answer = answer.substring(0, answer.length() - 1);
        }
        qustion_name.setText(answer);
    }
}
