package io.buildrelease.Utility;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

/**
 * One progress dialog for the requests in flight. Each show is matched by a cancel; the dialog
 * closes at the last one, and extra cancels do nothing. Both may be called from any thread: the
 * work runs on the main thread. A null or finishing activity shows nothing.
 */
public class RequestQueueService {

    private static ProgressDialog progressDialog;
    private static int openRequests = 0;

    public static void showProgressDialog(final Activity activity) {
        runOnMain(() -> {
            if (activity == null || activity.isFinishing()) return;
            if (progressDialog != null && progressDialog.getOwnerActivity() == activity && progressDialog.isShowing()) {
                openRequests++;
                return;
            }
            dismiss();
            progressDialog = new ProgressDialog(activity);
            progressDialog.setOwnerActivity(activity);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            openRequests = 1;
        });
    }

    public static void cancelProgressDialog() {
        runOnMain(() -> {
            if (openRequests > 0) openRequests--;
            if (openRequests == 0) dismiss();
        });
    }

    private static void dismiss() {
        // A dialog whose activity is already destroyed has no window left to dismiss.
        if (progressDialog != null && progressDialog.isShowing() && !progressDialog.getOwnerActivity().isDestroyed()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        openRequests = 0;
    }

    private static void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run();
        else new Handler(Looper.getMainLooper()).post(task);
    }
}
