/*
 * Singleton that turns app calls into queued HTTP tasks, shows a loading dialog while they run,
 * builds final URLs from the stored user, and interprets JSON replies. The public entry points
 * check the network, may show the shared progress dialog, then wrap their arguments, together with
 * this manager, in task objects added to RequestExecutor priority queues. buildUrl, handleResponse
 * and downloadFile are package-level steps that those tasks call back into. State is shared across
 * all requests: the last context, one progressDialog/progressView pair, and the static client and
 * userDb. buildUrl only prefixes service URLs and mds values once initUserDb has set userDb, and
 * handleResponse resumes the queues after most outcomes.
 */
package com.calrolix.ffb.libhttpclient.request;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calrolix.ffb.lib_common_utils.LogUtils;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libcomentity.UserKeyBuilder;
import com.calrolix.ffb.libhttpclient.ElasticInterpolator;
import com.calrolix.ffb.libhttpclient.R;
import com.calrolix.ffb.libhttpclient.api.LoginRequest;
import com.calrolix.ffb.libhttpclient.callback.HttpClientInterface;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback2;
import com.calrolix.ffb.libhttpclient.callback.RequestCallbackBase;
import com.calrolix.ffb.libhttpclient.callback.RequestTask;
import com.calrolix.ffb.libhttpclient.entity.FormFilePart;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.errors.ErrorMessages;
import com.calrolix.ffb.libhttpclient.errors.NetworkUtils;
import com.calrolix.ffb.libhttpclient.errors.RequestExecutor;
import com.galdeno.orm.helper.DatabaseHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequestManager implements RequestCallbackBase{
    /**
     * Appended with an "_android" suffix to every URL buildUrl returns, so the default yields
     * bundle_id=xy_Basename_android; setBundleId changes it for all later requests.
     */
    private String bundleId="xy_Basename";
    /**
     * Overwritten by every entry point. handleResponse reads it for strings and re-login, so a
     * reply is resolved with the most recent caller's context, not necessarily its own.
     */
    Context context;

    private static HttpRequestManager instance;
    Map<String, Object> params;
    String url;
    Priorities priority;
    boolean withMds;
    boolean showLoading;
    private String tag="";
    /**
     * The single tracked loading dialog. showProgress only builds a new one while this is null,
     * and dismissProgress resets it to null.
     */
    Dialog progressDialog = null;
    View progressView;
    /**
     * Bound to the main looper; cancelProgress posts message 1 here after each dismissal attempt.
     */
    Handler handler = new TaskHandler(this, Looper.getMainLooper());
    View messageProgressView = null;
    private Map<String, Object> pendingRequests = new HashMap<String, Object>();
    static  HttpClientInterface client;
    private static UserKeyBuilder userDb;
    /**
     * Default queue used by doGet and doPost. resume and cancelAll act on it; enqueueRequest,
     * enqueueMultipart and download use other queues.
     */
    RequestExecutor.LoadingIndicator requestQueue = RequestExecutor.getDefaultQueue();
    private TextView tvMessageView;
    RequestTask requestTask;
    RequestCallback2 responseHandler;
    /**
     * Static, so createDialog is serialised across threads even though the manager itself is a
     * singleton.
     */
    static ReentrantReadWriteLock dialogLock = new ReentrantReadWriteLock();

    /**
     * 构造器
     */
    private HttpRequestManager() {

    }

    /**
     * The null check runs under the class lock on every call, so concurrent first calls still
     * create exactly one instance.
     */
    public static HttpRequestManager getInstance() {
        synchronized (HttpRequestManager.class) {
            if (instance == null) {
                instance = new HttpRequestManager();

            }
        }
        return instance;
    }

    /**
     * Finds the dialog through the tag that showProgress stored on progressView, and dismisses it
     * only while the view is still attached to a parent. progressDialog is cleared either way so
     * the next showProgress builds a fresh dialog.
     */
    final void dismissProgress() {
        if (progressView != null) {
            ViewGroup parent = (ViewGroup) progressView.getParent();
            if (parent != null) {
                Dialog dialog=(Dialog)progressView.getTag();
                dialog.dismiss();
                parent.removeView(progressView);
            }
        }
        progressDialog = null;

    }
    public TextView getTvMessageView(){
        return  tvMessageView;
    }
    /**
     * Skips dismiss when the dialog's base context is an Activity that is finishing or destroyed,
     * because dismissing a window whose activity is gone can throw. The cast to ContextWrapper
     * assumes the dialog context is a wrapper; any failure is only printed. The field is not
     * cleared here.
     */
    @SuppressLint("NewApi")
    public synchronized void cancelProgress() {

        try {
            if (progressDialog != null) {

                if (progressDialog.isShowing() ) {

                    ContextWrapper context1 = (ContextWrapper) progressDialog.getContext();
                    Context baseContext = context1.getBaseContext();
                    if (baseContext instanceof Activity) {
                        if(!((Activity) baseContext).isFinishing()&&!((Activity) baseContext).isDestroyed()){
                            progressDialog.dismiss();
                        }
                    } else {
                        progressDialog.dismiss();
                    }
                    progressDialog.cancel();
                }
            }


        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Runs whether or not a dialog existed. Removing first keeps at most one pending
            // message 1 in the handler.
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 0);
        }

    }


    /**
     * Reads the url, params, withMds and responseHandler fields rather than arguments. An empty
     * result from buildUrl means the withMds check aborted, so nothing is sent to client.
     */
    public void fetchUrl() {

        String urls = buildUrl(url, params, withMds);
        LogUtils.log("finalUrl","finalUrl="+urls);
        if (TextUtils.isEmpty(urls)) {
            return;
        }

        client.execute(urls,responseHandler);



    }


    /**
     * The method and priorities arguments are ignored: the task always goes to the high-priority
     * queue at HIGH and receives that queue. context is dereferenced by the network check before
     * the later null test, so it must be non-null.
     */
    public synchronized void enqueueRequest(Context context, String url, boolean showLoading, RequestMethod method, Priorities priorities, Map<String, Object> params, boolean withMds, boolean forceRefresh, final RequestCallback requestCallback) {
        this.context = context;
        if (!NetworkUtils.isNetworkAvailable(context)) {
            String string = context.getString(R.string.str_disconnect);
            requestCallback.onFailure(NetworkReasonEnums.NETWORK_IS_UNAVAILABLE, string);
            return;
        }

        if (context != null && context instanceof Activity && showLoading) {
            showProgress((Activity) context);
        }

        RequestExecutor.LoadingIndicator requestQueue = RequestExecutor.getHighPriorityQueue();

        requestQueue.add(new RequestExecutor.PriorityRequest(Priorities.HIGH,
                new HighPriorityRequestTask(this, url, params, withMds, requestQueue, requestCallback, forceRefresh, context)));
    }

    /**
     * A null priority falls back to NORMAL. Only GET and POST put a task on a queue, and both go
     * to the default queue.
     */
    public void request(Context context, String url, boolean showLoading, RequestMethod method, Priorities priorities, Map<String, Object> params, boolean withMds, boolean forceRefresh, final RequestCallback requestCallback) {
        this.context = context;
        if (!NetworkUtils.isNetworkAvailable(context)) {
            String string = context.getString(R.string.str_disconnect);
            requestCallback.onFailure(NetworkReasonEnums.NETWORK_IS_UNAVAILABLE, string);
            return;
        }

        if (context != null && context instanceof Activity && showLoading) {
            showProgress((Activity) context);
        }

        Priorities requestPriority;
        if (priorities == null) {
            requestPriority = Priorities.NORMAL;
        } else {
            requestPriority = priorities;
        }
        if (method == RequestMethod.GET) {
            doGet(url, requestPriority, params, withMds, forceRefresh, requestCallback);
        } else if (method == RequestMethod.POST) {
            doPost(url, requestPriority, params, withMds, forceRefresh, requestCallback);
        } else {
            RequestMethod downloadMethod = RequestMethod.DOWNLOAD;
        }
    }

    /**
     * Does no network check and shows no dialog; callers that need those go through request.
     */
    public void doGet(String url, Priorities priorities, Map<String, Object> params, boolean withMds, boolean forceRefresh, final RequestCallback requestCallback) {
        RequestExecutor.PriorityRequest priorityRequest = new RequestExecutor.PriorityRequest(priorities, new PrioritizedGetTask(this, priorities, url, params, withMds, forceRefresh, requestCallback));
        requestQueue.add(priorityRequest);
    }

    /**
     * Same flow as enqueueRequest with file parts added: the network check, an optional dialog,
     * then HIGH on the high-priority queue.
     */
    public synchronized void enqueueMultipart(Context context, String url, boolean showLoading, Priorities priorities, Map<String, Object> params, List<FormFilePart> formFileParts, boolean withMds, boolean forceRefresh, RequestCallback requestCallback) {
        this.context = context;
        if (!NetworkUtils.isNetworkAvailable(context)) {
            String string = context.getString(R.string.str_disconnect);
            requestCallback.onFailure(NetworkReasonEnums.NETWORK_IS_UNAVAILABLE, string);
            return;
        }

        if (context != null && context instanceof Activity && showLoading) {
            showProgress((Activity) context);
        }

        RequestExecutor.LoadingIndicator requestQueue = RequestExecutor.getHighPriorityQueue();

        requestQueue.add(new RequestExecutor.PriorityRequest(Priorities.HIGH,
                new HighPriorityListRequestTask(this, url, params, withMds, requestQueue, formFileParts, requestCallback, forceRefresh, context)));

    }

    /**
     * Queued like doGet, with the params sent in the body instead of the query string.
     */
    public void doPost(String url, Priorities priorities, Map<String, Object> params, boolean withMds, boolean forceRefresh, final RequestCallback requestCallback) {
        requestQueue.add(new RequestExecutor.PriorityRequest(priorities, new EmptyCallbackTask(this, priorities, url, params, withMds, forceRefresh, requestCallback)));
    }

    /**
     * Shows no dialog itself; showLoading, path and fileName are handed to DialogRequestTask,
     * which runs on the separate download queue at HIGH.
     */
    public synchronized void download(Context context, String url, boolean showLoading, final String path, final String fileName, Priorities priorities, Map<String, Object> params, boolean withMds, boolean forceRefresh, final RequestCallback requestCallback) {
        this.context = context;
        if (!NetworkUtils.isNetworkAvailable(context)) {
            String string = context.getString(R.string.str_disconnect);
            requestCallback.onFailure(NetworkReasonEnums.NETWORK_IS_UNAVAILABLE, string);
            return;
        }

        RequestExecutor.LoadingIndicator downloadQueue = RequestExecutor.getDownloadQueue();
        Priorities downloadPriority = Priorities.HIGH;
        DialogRequestTask downloadTask = new DialogRequestTask(this, url, params, withMds, downloadQueue, context, showLoading, path, fileName, requestCallback);
        downloadQueue.add(new RequestExecutor.PriorityRequest(downloadPriority, downloadTask));
    }

    /**
     * Only constructs the dialog under the write lock; showing, content and listeners are set by
     * showProgress.
     */
    public Dialog createDialog(Activity acty) {
        synchronized (dialogLock.writeLock()) {
            try {
                dialogLock.writeLock().lock();

                Dialog progressDialog=new Dialog(acty, R.style.mydialogstyle_duan_oil);

                return progressDialog;
            } finally {
                dialogLock.writeLock().unlock();
            }
        }
    }

    final String buildUrl(String strUrl, Map<String, Object> params, boolean withMds) {
        StringBuilder builder = new StringBuilder();
        User user = null;
        if (userDb != null) {
            // No filter arguments, so this takes the first row the DAO returns as the current
            // user.
            List<User> list = userDb.queryWhere(new User(), null, null, null, null, null);
            if (list != null && list.size() > 0) {
                user = list.get(0);
                // relative paths are resolved against the stored user's service URL
                if (!strUrl.contains("http://") && !strUrl.contains("https://")) {
                    builder.append(user.getServiceUrl());
                }
            }
            // A user who exists but has an empty id blocks mds requests: the dialog is cancelled,
            // the default queue resumed, and "" returned for callers to treat as nothing to send.
            // With no stored user at all, the URL is still built with an empty mds.
            if (withMds && (user != null && TextUtils.isEmpty(user.getUserId()))) {
                cancelProgress();
                requestQueue.resume();
                return "";
            }
        }

        builder.append(strUrl);
        if (params != null) {
            if (!strUrl.contains("?")) {
                builder.append("?");
            } else if (params.size() > 0) {
                builder.append("&");
            }
            StringBuilder encodedParams = builder;
            Set<Map.Entry<String, Object>> paramSet = params.entrySet();
            Iterator<Map.Entry<String, Object>> iterator = paramSet.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = iterator.next();
                try {
                    String paramName = URLEncoder.encode(entry.getKey(), "UTF-8");
                    encodedParams.append(paramName).append('=');
                    // A non-String value throws ClassCastException, which the catch below absorbs,
                    // leaving "name=" with no value. Null or empty values also produce just
                    // "name=".
                    String paramValue = (String) entry.getValue();
                    if (!TextUtils.isEmpty(paramValue)) {
                        paramValue = URLEncoder.encode(paramValue, "UTF-8");
                        encodedParams.append(paramValue);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Separators go only between entries, so the last pair has no trailing '&'.
                if (iterator.hasNext()) {
                    encodedParams.append('&');
                }
            }


            // The leading '&' is added even when params was empty, giving "?&mds=" in that case.
            if (withMds) {
                encodedParams.append("&");
                encodedParams.append("mds=");
                if (user != null&&!TextUtils.isEmpty(user.getMds())) {
                    encodedParams.append(user.getMds());
                }
            }


        } else if (withMds) {
            if (!strUrl.contains("?")) {
                builder.append("?");
                builder.append("mds=");
                if (user != null&&!TextUtils.isEmpty(user.getMds())) {
                    builder.append(user.getMds());
                }
            } else {
                builder.append("&");
                builder.append("mds=");
                if (user != null&&!TextUtils.isEmpty(user.getMds())) {
                    builder.append(user.getMds());
                }
            }
        }


        // bundle_id is always the final parameter, whichever branches ran above.
        if (!builder.toString().contains("?")) {
            builder.append("?bundle_id="+bundleId+"_android");
        } else {
            builder.append("&bundle_id="+bundleId+"_android");
        }
        return builder.toString();
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    /**
     * While a tracked dialog exists, further calls do nothing, so overlapping requests share one
     * dialog. The dialog is stored as progressView's tag so dismissProgress can reach it from the
     * view.
     */
    public synchronized void showProgress(final Activity activity) {

        if (progressDialog == null && !activity.isFinishing()) {
            progressDialog = createDialog(activity);
            progressView = LayoutInflater.from(activity).inflate(R.layout.layout_progress, null);
            progressDialog.setContentView(progressView);
            animateView(progressView);
            progressDialog.show();
            progressView.setTag(progressDialog);
            progressDialog.setOnDismissListener(new DismissClearListener(this));
        }
    }
    /**
     * Builds a separate dialog that is not stored in progressDialog, so cancelProgress and
     * dismissProgress never close it; the caller owns the returned Dialog. The message view stays
     * reachable through getTvMessageView for later text updates.
     */
    public Dialog showProgressWithMessage(final Activity activity,String message){
        if(activity.isFinishing()){
            return null;
        }
        final Dialog progressDialog = new Dialog(activity, R.style.mydialogstyle_duan_oil);
        messageProgressView = LayoutInflater.from(activity).inflate(R.layout.layout_progress_has_mgs, null);
        progressDialog.setContentView(messageProgressView);
        progressDialog.show();

        tvMessageView=(TextView)messageProgressView.findViewById(R.id.tv_msg);
        ProgressBar progressBarView=(ProgressBar)messageProgressView.findViewById(R.id.progressBar2);
        // The bar is set to a fixed 50 of 100 and is not updated anywhere here.
        progressBarView.setMax(100);
        progressBarView.setProgress(50);
        tvMessageView.setText(message);
        animateView(messageProgressView.findViewById(R.id.ll_progres));
        return progressDialog;
    }
    /**
     * Scales the view from half to full size over 2000 ms. A repeat count of 2 means three runs,
     * about six seconds, shaped by ElasticInterpolator.
     */
    private void animateView(View view) {
        PropertyValuesHolder animatorScaleX =
                PropertyValuesHolder.ofFloat("scaleX", 0.5f, 1f);
        PropertyValuesHolder animatorScaleY =
                PropertyValuesHolder.ofFloat("scaleY", 0.5f, 1f);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, animatorScaleX, animatorScaleY);
        objectAnimator.setDuration(2000);
        objectAnimator.setRepeatCount(2);
        objectAnimator.setInterpolator(new ElasticInterpolator());
        objectAnimator.start();
    }

    /**
     * Resumes the default and high-priority queues; the download queue is not touched.
     */
    public void resume() {
        LogUtils.log("resume", "resume");
        requestQueue.resume();
        RequestExecutor.LoadingIndicator requestQueue = RequestExecutor.getHighPriorityQueue();
        requestQueue.resume();
    }

    /**
     * Only the default queue is paused, cleared and resumed; tasks on the high-priority and
     * download queues are kept.
     */
    public void cancelAll() {
        if (requestQueue != null) {
            requestQueue.pause();
            requestQueue.clear();
            requestQueue.resume();

        }
    }




    /**
     * Checks run in this order: HTML markers first, then the raw pass-through when withoutRestrict
     * is set, then the JSON "success" flag. A missing "success" or "errorCode" key throws
     * JSONException and ends in the DATA_ERROR branch below.
     */
    void handleResponse(String url, String response, RequestCallback requestCallback, boolean withoutRestrict) {
        LogUtils.log("onSuccess", "onSuccess=" + response);
        // An HTML page (for example a proxy or error page) is reported as DATA_ERROR. The queues
        // are resumed before the callback runs here, but after it on the success paths.
        if (response.contains("</html>") || response.contains("</body>")) {
            resume();
            String toString = context.getString(R.string.str_data_format_error);
            requestCallback.onFailure(NetworkReasonEnums.DATA_ERROR, toString);
            return;
        }
        if (withoutRestrict) {
            requestCallback.onSuccess(url, response);
            resume();
            RequestExecutor.LoadingIndicator requestQueue = RequestExecutor.getHighPriorityQueue();
            requestQueue.resume();
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(response);
            boolean success = jsonObject.getBoolean("success");
            if (success) {
                requestCallback.onSuccess(url, response);
                getInstance().resume();
            } else {
                String errorCode = jsonObject.getString("errorCode");
                Context context = this.context;
                // 403 triggers a silent re-login with the first stored user. A failed re-login, or
                // no stored user, is reported to the original callback; the queue is not resumed on
                // this path.
                if (errorCode.equals("403")) {
                    List<User> list = initUserDb(context).queryWhere(new User(), null, null, null, null, null);
                    if (list != null && !list.isEmpty()) {

                        User u = list.get(0);
                        LoginRequest.login(context, false, u, tag, new ResponseCallbackAdapter(this, requestCallback));
                    } else {
                        requestCallback.onFailure(NetworkReasonEnums.RETURNFALSE, String.format(context.getString(R.string.str_get_fail), context.getString(R.string.str_please_try_again)));
                    }
                } else if (errorCode.equals("509")) {
                    requestCallback.onSuccess(url, response);
                    getInstance().resume();
                } else {
                    // Codes without a mapped message fall back to the generic "get failed, try
                    // again" text.
                    String errorMessage = ErrorMessages.getErrorMessage(context, errorCode);
                    String errorMsg = TextUtils.isEmpty(errorMessage) ? String.format(context.getString(R.string.str_get_fail), context.getString(R.string.str_please_try_again)) : errorMessage;
                    requestCallback.onFailure(NetworkReasonEnums.RETURNFALSE, errorMsg);
                   // Failures from URLs containing "loginSystem" leave the queues paused.
                   if(!url.contains("loginSystem")){
                       getInstance().resume();
                   }
                }

            }
        } catch (JSONException e) {
            // Unparseable JSON both resumes the queues and dismisses the dialog, so a bad reply
            // does not leave the UI blocked.
            e.printStackTrace();
            requestCallback.onFailure(NetworkReasonEnums.DATA_ERROR, context.getString(R.string.str_data_format_error));
            getInstance().resume();
            cancelProgress();
        }
    }

    /**
     * Streams the URL to dirPath/fileName through callbacks: onStart once the response stream is
     * open, onProgress per chunk, then onSuccess with the file path. The File is returned whatever
     * happened, so callers cannot tell success or a partial file from the return value.
     */
    File downloadFile(String url, String dirPath, String fileName, RequestCallback requestCallback) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String filePath = dirPath + "/" + fileName;
        File file = new File(filePath);
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
            inputStream = httpURLConnection.getInputStream();
            int contentLength = httpURLConnection.getContentLength();
            requestCallback.onStart();
            fileOutputStream = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            httpURLConnection.connect();
            long startTime = System.currentTimeMillis();
            int totalRead = 0;
            while (true) {
                if (inputStream != null) {
                    int read = inputStream.read(buffer);
                    totalRead += read;
                    // A read of zero or -1 ends the loop, so the stream is drained to its end.
                    if (read <= 0) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                    long currentTime = System.currentTimeMillis();
                    double seconds = ((double) (currentTime - startTime)) / 1000.0d;
                    // No progress is reported until at least one millisecond has passed since the
                    // start, which avoids dividing by zero seconds.
                    if (seconds != 0.0d) {
                        // progress values: speed in KB/s, percent done, elapsed seconds
                        Message message = new Message();
                        // Percent comes from bytes already written to the file: with 1024 of 2048
                        // bytes written it is 50. A Content-Length of 0 makes this division throw,
                        // which lands in the catch as DATA_ERROR.
                        int percent = (int) ((file.length() * 100) / ((long) contentLength));
                        double kilobytes = (double) (file.length() / 1024);
                        int elapsedSeconds = ((int) (currentTime - startTime)) / 1000;
                        message.what = 2;
                        message.obj = Integer.valueOf((int) (kilobytes / seconds));
                        message.arg1 = percent;
                        message.arg2 = elapsedSeconds;
                        // onSuccess fires on the chunk that brings the file to the full
                        // Content-Length; earlier chunks report the chunk size and running total
                        // instead.
                        if (percent >= 100) {
                            requestCallback.onSuccess(url, filePath);
                        } else {
                            requestCallback.onProgress((long) contentLength, read, totalRead, true);
                        }
                    }
                }
            }
            httpURLConnection.disconnect();
            fileOutputStream.close();
            inputStream.close();
            // An unknown length (-1) gives a negative percent that never reaches 100, so success
            // is reported here after the loop.
            if (contentLength < 0) {
                requestCallback.onSuccess(url, filePath);
            }
        } catch (Exception e) {
            e.printStackTrace();
            requestCallback.onFailure(NetworkReasonEnums.DATA_ERROR, e.getMessage());
        } finally {
            // The streams are closed a second time here to cover the exception path; a close
            // failure is reported as a separate onFailure.
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                requestCallback.onFailure(NetworkReasonEnums.DATA_ERROR, e.getMessage());
            }
        }
        return file;
    }



    /**
     * Replaces the static userDb that buildUrl reads, so until this runs URLs get no service-URL
     * prefix or mds value. handleResponse calls it again on a 403.
     */
    public static UserKeyBuilder initUserDb(Context context) {
        userDb = DatabaseHelper.getInstance(context).getDao(UserKeyBuilder.class, User.class, "lastLogin");
        return userDb;
    }



    /**
     * Returns a DAO built without the extra argument and does not store it, so buildUrl is
     * unaffected.
     */
    public static UserKeyBuilder createUserDb(Context context) {
        return DatabaseHelper.getInstance(context).getDao(UserKeyBuilder.class, User.class);
    }


    /**
     * Static and shared by every caller; it must be set before fetchUrl runs, since fetchUrl calls
     * it with no null check.
     */
    public static void setClient(HttpClientInterface client) {
        HttpRequestManager.client = client;
    }
}
