/*
 * Wraps the app's POST calls to the server behind one Volley queue. Each public method builds a
 * form request to Param.baseUrl plus an endpoint name and adds Param.token to its fields. On
 * success it wraps the raw response string in a Message whose what code, 1 to 6, names the call,
 * and sends it to the caller's Handler. The Handler is the only way results come back, so it must
 * switch on what. Failures send nothing, and some only write a log line.
 */
package com.garnovex.zhibo.http.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.garnovex.zhibo.http.Param;

import java.util.HashMap;
import java.util.Map;

public class HttpRequest {

    /**
     * One queue per instance, created from the activity; every request method adds to it and
     * returns at once.
     */
    RequestQueue requestQueue;
    Handler handler;
    Activity activity;
    /**
     * Volley delivers listener callbacks on the main thread, and this class only forwards them, so
     * the handler should belong to the thread that updates views.
     */
    public HttpRequest(Handler handler,Activity activity){
        this.activity = activity;
        this.handler = handler;
        requestQueue = Volley.newRequestQueue(activity);
    }

    public void LoadRoom(final String roomId, final String class_type) {
        Log.d("是",roomId+":"+class_type);
        StringRequest request = new StringRequest(Request.Method.POST, Param.baseUrl + "loadRoom",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("什么",response);
                        // A new Message is made for each reply, since a Message can be queued only
                        // once.
                        Message message = new Message();
                        // what 1 marks a loadRoom reply; the text in obj is left unparsed for the
                        // handler.
                        message.what = 1;
                        message.obj = response;
                        // sendMessage queues the message on the handler's looper, so the handler
                        // runs later rather than inside this callback.
                        handler.sendMessage(message);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On failure only a log line is written and the handler gets no message, so it
                // cannot tell a failed load from a pending one.
                Log.d("什么",volleyError.toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("roomId", roomId);
                map.put("class_type", class_type);
                map.put("token", Param.token);
                return map;
            }
        };
        // This only queues the request; the network call and the callback happen later.
        requestQueue.add(request);
    }

    /**
     * Posts the student and room ids plus the class id as text; the reply arrives as what 2.
     */
    public void GetUserSig(final String studentId, final String teacherId, final String roomId, final int classId) {
        Log.d("你妹",studentId+":"+teacherId+"::"+roomId);
        StringRequest request = new StringRequest(Request.Method.POST, Param.baseUrl + "getUserSig",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("你说2",response);
                        Message message = new Message();
                        message.what = 2;
                        message.obj = response;
                        handler.sendMessage(message);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("studentId",studentId);
                map.put("teacherId","");
                map.put("roomId",roomId);
                map.put("token", Param.token);
                // classId is sent as decimal text; for example, 42 becomes "42".
                map.put("classId", String.valueOf(classId));
                return map;
            }
        };
        requestQueue.add(request);
    }

    /**
     * Sends the account, the room id as text and a fixed handsUp notice; the reply arrives as what
     * 3, and a failure is only logged.
     */
    public void SendGroupMsg(final String account, final int roomId) {
        Log.d("什么数据",account+":"+roomId);
        StringRequest request = new StringRequest(Request.Method.POST, Param.baseUrl + "getUserSig",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("什么数据",response);
                        Message message = new Message();
                        message.what = 3;
                        message.obj = response;
                        handler.sendMessage(message);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d("什么数据",String.valueOf(volleyError.getMessage()));
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("account",account);
                // roomId is an int here, unlike the String used by the other calls, so it is
                // turned into text.
                map.put("roomId", String.valueOf(roomId));
                map.put("notice","handsUp");
                map.put("token",Param.token);
               return map;
            }
        };
        requestQueue.add(request);
    }
    /**
     * Asks for the classmates of account in roomId, with isMyClassMates fixed to 1; the reply
     * arrives as what 4, and failures produce neither a message nor a log line.
     */
    public void GetClassMates(final String roomId,final String account){
        StringRequest request = new StringRequest(Request.Method.POST, Param.baseUrl + "getClassMates",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Message message = new Message();
                        message.what = 4;
                        message.obj = response;
                        handler.sendMessage(message);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("roomId",roomId);
                map.put("isMyClassMates","1");
                map.put("account",account);
                map.put("token",Param.token);
                return map;
            }
        };
        requestQueue.add(request);
    }

    /**
     * Posts a sign-in for account in roomId and logs the reply before sending it as what 5.
     */
    public void SignIn(final String account,final String roomId) {
        StringRequest request = new StringRequest(Request.Method.POST, Param.baseUrl + "signIn",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("签到",response);
                        Message message = new Message();
                        message.what = 5;
                        message.obj = response;
                        handler.sendMessage(message);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("roomId",roomId);
                map.put("account", account);
                map.put("token",Param.token);
                return map;
            }
        };
        requestQueue.add(request);

    }
    /**
     * Submits answer as given, with no checks, for account in roomId; the reply arrives as what 6,
     * and a failure is only logged.
     */
    public void AnswerQuestion(final String account, final String roomId, final String answer) {
        StringRequest request = new StringRequest(Request.Method.POST, Param.baseUrl + "answerQuestion",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Message message = new Message();
                        message.what = 6;
                        message.obj = response;
                        handler.sendMessage(message);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d("答题",String.valueOf(volleyError.getMessage()));
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("roomId",roomId);
                map.put("account",account);
                map.put("answer",answer);
                map.put("token",Param.token);

                return map;
            }
        };
        requestQueue.add(request);
    }
}
