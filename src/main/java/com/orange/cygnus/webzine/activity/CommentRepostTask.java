/*
 * Sends a comment or a repost through WeiboClient on a background thread, choosing between them by
 * the activity's isComment flag. A progress dialog with a matching message is stored in the
 * activity before the call and dismissed afterwards. A toast reports success or failure, and on
 * success the activity returns RESULT_OK and finishes.
 */
package com.orange.cygnus.webzine.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.orange.cygnus.webzine.R;
import com.orange.cygnus.webzine.web.weibo.WeiboClient;
import com.weibo.net.WeiboException;

class CommentRepostTask extends AsyncTask<String, Integer, Boolean> {

    final CommentRepostActivity activity;
    CommentRepostTask(CommentRepostActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        return sendComment(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        onCommentSent(result);
    }

    /**
     * params must hold the text first and the target tweet id second, in both modes.
     */
    protected Boolean sendComment(String... params) {
        Boolean result = true;
        try {
            if (activity.isComment) {
                String comment = params[0];
                String id = params[1];
                WeiboClient.comment(comment, id);
            }
            else {
                String status = params[0];
                String id = params[1];
                // repost takes the id before the text, the reverse of comment, plus a third
                // argument of 0.
                WeiboClient.repost(id, status, 0);
            }
        } catch (WeiboException e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    @Override
    protected void onPreExecute() {
        final String text = activity.getResources().getString(
            activity.isComment ? R.string.info_commenting : R.string.info_reposting
        );
        // The dialog is not marked cancelable, so the back key does not close it.
        activity.progressDialog = ProgressDialog.show(
            activity,
            null,
            text,
            true
        );
    }

    protected void onCommentSent(Boolean success) {

        activity.progressDialog.dismiss();

        final int resID = success ? R.string.info_success : R.string.info_failure;
        Toast.makeText(
            activity,
            resID,
            Toast.LENGTH_SHORT
        ).show();
        // On failure the activity stays open and no result is set.
        if (success) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

}
