/*
 * Deletes a Weibo status by id on a background thread for BookPageActivity. It shows a progress
 * dialog while the deletion runs and a success or failure toast afterwards.
 */
package com.orange.cygnus.webzine.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.orange.cygnus.webzine.R;
import com.orange.cygnus.webzine.web.weibo.WeiboClient;
import com.weibo.net.WeiboException;

class WeiboDeleteTask extends AsyncTask<Long, Integer, Boolean> {

    final BookPageActivity activity;
    WeiboDeleteTask(BookPageActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(Long... params) {
        return deleteWeibo(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        showDeleteResult(result);
    }

    /**
     * The first param is the status id and must not be null, since it is unboxed to a long.
     */
    protected Boolean deleteWeibo(Long... params) {
        Boolean result = true;
        try {
            long id = params[0];
            WeiboClient.deleteStatus(id);
        } catch (WeiboException e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    @Override
    protected void onPreExecute() {
        // The trailing true arguments make the dialog indeterminate and cancelable by the user.
        activity.progressDialog = ProgressDialog.show(
            activity,
            null,
            activity.getResources().getString(R.string.info_deleting),
            true,
            true
        );
    }

    /**
     * The toast is the only outcome; the activity's content is not changed here whatever the
     * result.
     */
    protected void showDeleteResult(Boolean success) {

        activity.progressDialog.dismiss();

        int textResID = success ? R.string.info_success : R.string.info_failure;
        Toast.makeText(
            activity,
            textResID,
            Toast.LENGTH_SHORT
        ).show();
    }
}
