package com.orange.cygnus.webzine.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.orange.cygnus.webzine.R;
import com.orange.cygnus.webzine.model.Tweet;

/**
 * Composer for a comment on a tweet or a repost of it (extra is_comment), with the characters left
 * of Weibo's 140.
 */
public class CommentRepostActivity extends Activity implements View.OnClickListener {

	boolean isComment;
	ProgressDialog progressDialog;

	private Tweet tweet;
	private EditText editText;
	private TextView counterView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			tweet = (Tweet) bundle.getSerializable("tweet");
			isComment = bundle.getBoolean("is_comment");
		}
		setContentView(R.layout.activity_comment_repost);
		setTitle(isComment ? R.string.compose_comment : R.string.compose_repost);

		editText = (EditText) findViewById(R.id.tweet_edit);
		counterView = (TextView) findViewById(R.id.text_limit);
		editText.addTextChangedListener(new CommentTextWatcher(this));
		findViewById(R.id.btnSend).setOnClickListener(this);
		updateCounter();
	}

	final void updateCounter() {
		counterView.setText(String.valueOf(140 - editText.length()));
	}

	@Override
	public void onClick(View view) {
		new CommentRepostTask(this).execute(editText.getText().toString(), "" + tweet.tweetId);
	}
}
