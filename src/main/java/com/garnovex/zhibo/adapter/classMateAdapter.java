/*
 * Lists classmates who are on stage, with each cell playing that user's live video through the
 * shared TRTCCloud. Binding records the user id on the holder and starts the remote view into the
 * cell's video view; recycling stops it by that stored id. setData stores the list without
 * notifying, and removeData only announces a removal, so the caller must change the list first to
 * keep getItemCount consistent.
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
import com.garnovex.zhibo.bean.ShangTaiBean;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;

import java.util.List;

public class classMateAdapter extends RecyclerView.Adapter<classMateAdapter.StudentHolder> {

    Activity activity;
    /**
     * Shared with the caller; this adapter only starts and stops remote views on it.
     */
    TRTCCloud mTRTCCloud;

    public classMateAdapter(ZhiboMainActivity activity,TRTCCloud mTRTCCloud){
        this.activity = activity;
        this.mTRTCCloud=mTRTCCloud;
    }

    List<ShangTaiBean> list;

    public void setData(List<ShangTaiBean> list){
        this.list = list;
    }
    @Override
    public StudentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.classmate_item,parent,false);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT));
        StudentHolder holder = new StudentHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(StudentHolder holder, int position) {
        // Stored so that onViewRecycled can stop the same stream once the holder no longer has a
        // position.
        holder.userId = list.get(position).getId();
        mTRTCCloud.startRemoteView(holder.userId ,holder.classmate_vedio);
        holder.name.setText(list.get(position).getName());
    }

    /**
     * A view put aside for reuse stops the stream it showed, so that it shows one user only.
     */
    @Override
    public void onViewRecycled(StudentHolder holder) {
        mTRTCCloud.stopRemoteView(holder.userId);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class StudentHolder extends RecyclerView.ViewHolder{
        TXCloudVideoView  classmate_vedio;
        TextView name;
        /**
         * Set on every bind; null until the first bind.
         */
        String userId;
        public StudentHolder(View itemView) {
            super(itemView);
            classmate_vedio= (TXCloudVideoView) itemView.findViewById(R.id.classmate_vedio);
            name = (TextView) itemView.findViewById(R.id.name);
        }
    }


    public void removeData(int position) {
        notifyItemRemoved(position);
    }
}
