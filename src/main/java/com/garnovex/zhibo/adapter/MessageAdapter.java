/*
 * Shows a chat list in two bubble styles. getItemViewType marks each message as 1 when its sender
 * is the teacher and 2 otherwise. onCreateViewHolder inflates the right-hand layout for 1 and the
 * left-hand layout for anything else, and onBindViewHolder fills name and text the same way in
 * both. setData swaps in a new list, scrolls to its last entry and redraws.
 */
package com.garnovex.zhibo.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnovex.zhibo.R;
import com.garnovex.zhibo.ZhiboMainActivity;
import com.garnovex.zhibo.bean.MessageBean;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used only as the context for inflating rows; the constructor accepts only ZhiboMainActivity
     * but keeps it as a plain Activity.
     */
    Activity activity;

    public MessageAdapter(ZhiboMainActivity activity){
        this.activity = activity;
    }

    /**
     * Starts empty so counts work before setData is called. setData then replaces it with the
     * caller's own list reference.
     */
    List<MessageBean> messages = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType ==1){
           View view =  LayoutInflater.from(activity).inflate(R.layout.message_right,parent,false);
           // Replaces the inflated params so each row spans the full width and is as tall as its
           // text.
           view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
           holder = new MessageHolderRight(view);
        }else {
            View view =  LayoutInflater.from(activity).inflate(R.layout.message_left,parent,false);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new MessageHolderLeft(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MessageHolderRight){
            MessageHolderRight  holderRight = (MessageHolderRight) holder;
            holderRight.name.setText(messages.get(position).getName());
            holderRight.msg.setText(messages.get(position).getMsg());
        }else if (holder instanceof MessageHolderLeft){
            MessageHolderLeft  holderLeft = (MessageHolderLeft) holder;
            holderLeft.name.setText(messages.get(position).getName());
            holderLeft.msg.setText(messages.get(position).getMsg());
        }
    }

    public void setData(RecyclerView recycler , List<MessageBean> messages){
        this.messages = messages;
        // Scrolls to the last index of the new list before the whole list is redrawn; for example,
        // 12 messages give position 11.
        recycler.scrollToPosition(getItemCount()-1);
        notifyDataSetChanged();
    }
    @Override
    public int getItemViewType(int position) {
        if (messages.get(position).getIs_teacher()){
            return 1;
        }else {
            return 2;
        }
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty, so passing null to setData yields no rows.
        return messages == null ? 0 : messages.size();
    }

    class MessageHolderRight extends RecyclerView.ViewHolder{
        TextView name;
        TextView msg;
        public MessageHolderRight(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            msg = (TextView) itemView.findViewById(R.id.msg);
        }
    }
    class MessageHolderLeft extends RecyclerView.ViewHolder{
        TextView name;
        TextView msg;
        public MessageHolderLeft(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            msg = (TextView) itemView.findViewById(R.id.msg);
        }
    }
}
