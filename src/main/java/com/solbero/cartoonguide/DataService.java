package com.solbero.cartoonguide;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Thin wrapper over Volley for fetching one JSON object with GET.
 */
public class DataService {



    Context ctx;

    public DataService(Context ctx){
        this.ctx=ctx;
    }



    /**
     * Each call creates a new request queue from the stored context and stops it once its one
     * request is answered; the listener is called on Volley's response thread.
     */
    public void getData( String JsonUrl, final OnDataResponse onDataResponse){

        // A new queue per call means callers never share one. Stopping it in both listeners ends
        // that queue's dispatcher threads.
        final RequestQueue queue= Volley.newRequestQueue(ctx);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, JsonUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The queue is stopped before the caller's handler runs, so a handler that throws
                // still leaves it stopped.
                queue.stop();
                // JSON errors thrown by the caller's handler are caught and printed here, then
                // passed on to onError.
                try {
                    onDataResponse.onResponse(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                    onDataResponse.onError(e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                queue.stop();
                // The message can be null when Volley has no localized text for the error.
                onDataResponse.onError(error.getLocalizedMessage());

            }
        });
        // Returns at once; the answer arrives later through onDataResponse.
        queue.add(jsonObjectRequest);


    }


    /**
     * onResponse may throw JSONException so implementations can parse without their own try block.
     */
    public interface OnDataResponse{
        void onResponse (JSONObject jsonObject) throws JSONException;
        /**
         * Called for Volley errors and for a JSONException thrown by onResponse.
         */
        void onError(String message);
    }



}
