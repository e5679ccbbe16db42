/*
 * Weex module that lets JavaScript open a live class. show toggles a dialog on the calling
 * activity and then starts the class screen that matches classType, passing the whole options
 * object along as a JSON string.
 */
package com.garnovex.zhibo;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.garnovex.zhibo.popu.dialogPopu;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.annotation.JSMethod;

public class zhiboActicty extends WXSDKEngine.DestroyableModule {

    int classType;
    String studentid;
    Activity activity;
    dialogPopu dialogPopus;
    JSONObject options;

  @JSMethod(uiThread = true)
    public void show( JSONObject optionss) {
       // Does nothing unless the Weex instance runs inside an Activity, since the dialog and the
       // launch both need one.
       if (mWXSDKInstance.getContext() instanceof Activity){
           activity = (Activity) mWXSDKInstance.getContext();
           classType=optionss.getIntValue("classType");
           options=optionss;
           studentid=optionss.getString("account_id");
           activity.runOnUiThread(new Runnable() {
               @Override
               public void run() {
                   if(dialogPopus==null){
                       dialogPopus= new dialogPopu(activity,activity.getWindow().getDecorView());
                   }
                   if(dialogPopus.isShowing()){
                       dialogPopus.dismiss();
                   }else {
                       dialogPopus.show();
                   }
               }
           });
           // Runs on every call, whether the runnable above showed or dismissed the dialog.
           inter();
       }


    }

    public void inter(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialogPopus.onDismiss();
            }
        });



        Intent intent=null;
        // classType 2 or 3 opens the one-to-one screen, 1 opens ZhiboMainActivity, and any other
        // value launches nothing.
        if(classType==2||classType==3){
            intent  =   new Intent(activity, ZhiboMainOntoOneActivity.class);
        }else if(classType==1){
            intent  =   new Intent(activity, ZhiboMainActivity.class);
        }

        if(intent!=null){
            // ZhiboMainOntoOneActivity parses this extra for account_id, roomId, token and
            // classType.
            intent.putExtra("option", options.toString());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
        }

    }


      @Override
    public void destroy() {

    }
}
