/*
 * Shows classmates as cells with a name and a round avatar. setData stores the list reference
 * without notifying. Each bind sets the user name and loads the avatar URL through Glide, cropped
 * to a circle.
 */
package com.garnovex.zhibo.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.garnovex.zhibo.R;
import com.garnovex.zhibo.ZhiboMainActivity;
import com.garnovex.zhibo.bean.ClassMateBean;

import java.util.List;

public class StudentAdapter extends RecyclerView.Adapter<StudentAdapter.StudentHolder> {
    Activity activity;

    public StudentAdapter(ZhiboMainActivity activity){
        this.activity = activity;
    }
    List<ClassMateBean> list;

    public void setData(List<ClassMateBean> list){
        this.list = list;
    }
    @Override
    public StudentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.student_item,parent,false);
        // Each cell is only as wide as its content and as tall as the list.
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT));
        StudentHolder holder = new StudentHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(StudentHolder holder, int position) {
        holder.name.setText(list.get(position).userName);
       // Glide.with(activity) ties the load to the activity's lifecycle. Loading into a recycled
       // ImageView replaces any earlier request for it, so a reused cell does not show the
       // previous student's picture.
       Glide.with(activity).load(list.get(position).avatar).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.image);
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as zero rows.
        return list == null ? 0 : list.size();
    }

    class StudentHolder extends RecyclerView.ViewHolder{
        TextView name;
        ImageView image;
        public StudentHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            image = (ImageView) itemView.findViewById(R.id.image);
        }
    }
}
