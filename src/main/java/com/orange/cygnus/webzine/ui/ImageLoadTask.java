package com.orange.cygnus.webzine.ui;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.orange.cygnus.webzine.model.CacheFileStore;
import com.orange.cygnus.webzine.util.ImageUtils;

import java.io.File;
import java.io.IOException;

/**
 * Loads a picture into an ImageView off the main thread. Run with a picture URL and a book id, it
 * takes the book's cached copy, caching it first when missing; run with a local file path alone
 * (the main cover), it reads that file. The picture is decoded within the pixel budget and set
 * only if the view's tag is still this task.
 */
public class ImageLoadTask extends AsyncTask<String, Void, Bitmap> {

	private final ImageView imageView;
	private final int maxPixels;

	/** No budget of its own: the decoder's cap applies. */
	public ImageLoadTask(ImageView imageView) {
		// 1024 * 1024 = 1,048,576 pixels, for example a 1024x1024 picture.
		this(imageView, 1024 * 1024);
	}

	public ImageLoadTask(ImageView imageView, int maxPixels) {
		this.imageView = imageView;
		this.maxPixels = maxPixels;
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		File file;
		if (params.length > 1) {
			try {
				// A failed save is only logged, and the cache file is still looked up and decoded.
				CacheFileStore.saveToFile(params[1], params[0]);
			} catch (IOException e) {
				e.printStackTrace();
			}
			file = CacheFileStore.getCacheFile(params[1], params[0]);
		} else {
			file = new File(params[0]);
		}
		// A task cancelled while caching skips the decode and returns null.
		return isCancelled() ? null : ImageUtils.decodeFile(file, maxPixels, 1);
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		// A recycled view carries a newer task as its tag, so a late result for an earlier item is
		// dropped.
		if (imageView.getTag() == this) {
			imageView.setImageBitmap(bitmap);
		}
	}
}
