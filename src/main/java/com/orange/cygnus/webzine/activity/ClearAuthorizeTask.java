/*
 * Clears the stored authorization and removes the Weibo book through ClearAuthorizeActivity on a
 * background thread, showing a progress dialog during the work. When done it dismisses the dialog
 * and, on success, finishes the activity.
 */
package com.orange.cygnus.webzine.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.orange.cygnus.webzine.R;

class ClearAuthorizeTask extends AsyncTask<Void, Integer, Boolean> {

    final ClearAuthorizeActivity activity;
    ClearAuthorizeTask(ClearAuthorizeActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return clearAuthorization(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        onClearFinished(result);
    }

    protected Boolean clearAuthorization(Void... params) {
        activity.clearAuthorization();
        activity.removeWeiboBook();
        // The result is always true, so onClearFinished always finishes the activity.
        return true;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        String message = activity.getResources().getString(R.string.info_clearing_all_data);
        // This three-argument form gives a dialog that is not cancelable, so it stays until
        // onClearFinished dismisses it.
        activity.progressDialog = ProgressDialog.show(
            activity,
            null,
            message
        );
    }

    protected void onClearFinished(Boolean result) {
        super.onPostExecute(result);
        activity.progressDialog.dismiss();
        if (result)
            activity.finish();
    }

}
