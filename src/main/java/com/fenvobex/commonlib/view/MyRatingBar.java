/*
 * Builds five star TextViews in a row. A star's click sets the rating to its 1-based number, and
 * setRating colours the first rating stars orange and the rest gray.
 */
package com.fenvobex.commonlib.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Five stars; tapping the n-th sets the rating to n (0 = not rated yet).
 */
public class MyRatingBar extends LinearLayout {
    private int rating;

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < 5; i++) {
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(30);
            star.setPadding(8, 0, 8, 0);
            // Copied into a final local so each listener keeps its own number, 1 to 5.
            final int n = i + 1;
            star.setOnClickListener(v -> setRating(n));
            addView(star);
        }
        setRating(0);
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
        // Rating 3 colours stars 0 to 2 orange and 3 to 4 gray; rating 0 greys them all.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < rating ? Color.parseColor("#FF8C00") : Color.parseColor("#DDDDDD"));
        }
    }
}
