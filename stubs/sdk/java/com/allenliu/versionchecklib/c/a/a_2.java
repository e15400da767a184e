// Stand-in for the version-check library's download/update builder (outside SDK; not served by any registry).
package com.allenliu.versionchecklib.c.a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;
import com.allenliu.versionchecklib.c.b.e;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class a_2 {
    private final c_2 request;
    private final e requestListener;
    private boolean showDownloadingDialog;
    private boolean directDownload;
    private boolean forceRedownload;
    private boolean showDownloadFailed;
    private boolean force;
    private com.allenliu.versionchecklib.c.b.c_2 updateDialogFactory;
    private com.allenliu.versionchecklib.c.b.b_2 progressDialogFactory;
    private com.allenliu.versionchecklib.a.f cancelListener;
    private com.allenliu.versionchecklib.a.b_2 commitListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The update dialog shown by the last {@link #a(Context)} call. */
    public Dialog lastDialog;
    /** The progress dialog of the current or last download. */
    public Dialog progressDialog;
    /** The file of the last finished download. */
    public volatile File lastDownload;

    a_2(c_2 request, e requestListener) {
        this.request = request;
        this.requestListener = requestListener;
    }

    /** Show a progress dialog while downloading. */
    public a_2 a(boolean showDownloadingDialog) {
        this.showDownloadingDialog = showDownloadingDialog;
        return this;
    }

    /** Download straight away, without the update dialog. */
    public a_2 b(boolean directDownload) {
        this.directDownload = directDownload;
        return this;
    }

    /** Download again even if the file is already cached. */
    public a_2 c(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    /** Tell the user when the download fails. */
    public a_2 d(boolean showDownloadFailed) {
        this.showDownloadFailed = showDownloadFailed;
        return this;
    }

    /** Forced update: the dialog cannot be cancelled. */
    public a_2 e(boolean force) {
        this.force = force;
        return this;
    }

    public a_2 a(com.allenliu.versionchecklib.c.b.c_2 factory) {
        this.updateDialogFactory = factory;
        return this;
    }

    public a_2 a(com.allenliu.versionchecklib.c.b.b_2 factory) {
        this.progressDialogFactory = factory;
        return this;
    }

    public a_2 a(com.allenliu.versionchecklib.a.f listener) {
        this.cancelListener = listener;
        return this;
    }

    public a_2 a(com.allenliu.versionchecklib.a.b_2 listener) {
        this.commitListener = listener;
        return this;
    }

    public c_2 getRequest() {
        return request;
    }

    /** Runs the check (the request url is not fetched) and shows the update dialog. */
    public void a(final Context context) {
        if (requestListener == null || context == null) {
            return;
        }
        // The listener never sees a server reply here. In the library it receives the body fetched
        // from the request url.
        final d info = requestListener.a("");
        if (info == null) {
            return;
        }
        runOnMain(new Runnable() {
            public void run() {
                if (directDownload) {
                    startDownload(context, info);
                } else {
                    showUpdateDialog(context, info);
                }
            }
        });
    }

    private void showUpdateDialog(final Context context, final d info) {
        final Dialog dialog;
        if (updateDialogFactory != null) {
            dialog = updateDialogFactory.a(context, info);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(info.d())
                    .setMessage(info.b())
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface d, int which) {
                            commit(context, (Dialog) d, info);
                        }
                    });
            if (!force) {
                builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int which) {
                        cancel((Dialog) d);
                    }
                });
            }
            dialog = builder.create();
        }
        if (dialog == null) {
            return;
        }
        dialog.setCancelable(!force);
        dialog.setCanceledOnTouchOutside(!force);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface d) {
                notifyCancel();
            }
        });
        lastDialog = dialog;
        dialog.show();
        View commitView = findView(context, dialog, "versionchecklib_version_dialog_commit");
        if (commitView != null) {
            commitView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    commit(context, dialog, info);
                }
            });
        }
        View cancelView = findView(context, dialog, "versionchecklib_version_dialog_cancel");
        if (cancelView != null) {
            cancelView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    cancel(dialog);
                }
            });
        }
    }

    private static View findView(Context context, Dialog dialog, String idName) {
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        return id == 0 ? null : dialog.findViewById(id);
    }

    private void commit(Context context, Dialog dialog, d info) {
        if (commitListener != null) {
            commitListener.a(context);
        }
        dialog.dismiss();
        startDownload(context, info);
    }

    private void cancel(Dialog dialog) {
        dialog.dismiss();
        notifyCancel();
    }

    private void notifyCancel() {
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }

    private void startDownload(final Context context, final d info) {
        final String url = info.e();
        if (url == null || url.isEmpty()) {
            return;
        }
        if (showDownloadingDialog && progressDialogFactory != null) {
            progressDialog = progressDialogFactory.a(context, 0, info);
            if (progressDialog != null) {
                progressDialog.show();
            }
        }
        final File target = new File(context.getCacheDir(), fileName(url));
        new Thread(new Runnable() {
            public void run() {
                boolean ok;
                try {
                    if (forceRedownload || !target.exists()) {
                        download(url, target, info);
                    }
                    // Nothing is installed once the file is in place. The library, by contrast,
                    // starts the package installer after a finished download.
                    lastDownload = target;
                    ok = true;
                } catch (Exception ex) {
                    ok = false;
                }
                final boolean success = ok;
                runOnMain(new Runnable() {
                    public void run() {
                        if (progressDialog != null) {
                            if (success) {
                                progressDialogFactory.a(progressDialog, 100, info);
                            }
                            progressDialog.dismiss();
                        }
                        if (!success && showDownloadFailed) {
                            Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }, "version-download").start();
    }

    private void download(String url, File target, final d info) throws Exception {
        File temp = new File(target.getPath() + ".tmp");
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        try {
            if (conn.getResponseCode() / 100 != 2) {
                throw new java.io.IOException("HTTP " + conn.getResponseCode());
            }
            long total = conn.getContentLength();
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(temp);
            try {
                byte[] buf = new byte[8192];
                long done = 0;
                int lastPercent = -1;
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    done += n;
                    if (total > 0) {
                        final int percent = (int) (done * 100 / total);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            postProgress(percent, info);
                        }
                    }
                }
            } finally {
                out.close();
                in.close();
            }
        } finally {
            conn.disconnect();
        }
        if (target.exists()) {
            target.delete();
        }
        if (!temp.renameTo(target)) {
            throw new java.io.IOException("rename failed");
        }
    }

    private void postProgress(final int percent, final d info) {
        runOnMain(new Runnable() {
            public void run() {
                if (progressDialog != null) {
                    progressDialogFactory.a(progressDialog, percent, info);
                }
            }
        });
    }

    private static String fileName(String url) {
        String path = url;
        int cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        return name.isEmpty() || name.contains(":") ? "update.apk" : name;
    }

    private void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }
}
