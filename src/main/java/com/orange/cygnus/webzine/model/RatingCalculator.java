/*
 * Scores a tweet from its comment and repost counts, its source channel's rating and its age, for
 * FeedLoader to store.
 */
package com.orange.cygnus.webzine.model;

import android.text.format.DateUtils;

import java.util.Date;

public class RatingCalculator {
    static int computeRank(Date createdAt, long commentCount, long repostCount, String sourceName) {
        int rating = (int) (Math.log(commentCount + 1) + 3.0 * Math.log(repostCount + 1));
        if (rating < 0) rating = 0;
        Channel channel = ChannelManager.getInstance().findChannel(sourceName);
        if (channel != null) rating += channel.getRating();
        //add time value
        long timeSpan = System.currentTimeMillis() - createdAt.getTime();
        if (timeSpan <= 0) timeSpan = 1;
        // Two hours divided by age, capped at 10: 30 minutes gives 4, past two hours 0, and a zero
        // or future age counts as 1 ms.
        int freshness = (int)(2 * DateUtils.HOUR_IN_MILLIS / timeSpan);
        if( freshness > 10 ) freshness = 10;
        rating += freshness;
        return rating;
    }
}
