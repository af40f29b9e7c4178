/*
 * Draws five dots, each turning amber once the rating covers at least half of it, unlike the
 * library, which draws touchable star images.
 */
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ScaleRatingBar library view, which no registry here serves: draws five
 * stars as dots, filled up to the rating set with setRating.
 */
public class ScaleRatingBar extends View {

    private static final int STARS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float rating;

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(STARS, rating));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getHeight(), getWidth() / (float) STARS);
        for (int i = 0; i < STARS; i++) {
            float fill = Math.max(0, Math.min(1, rating - i));
            paint.setColor(fill >= 0.5f ? 0xFFFFB300 : 0xFFE0E0E0);
            canvas.drawCircle(size * i + size / 2, size / 2, size * 0.4f, paint);
        }
    }
}
