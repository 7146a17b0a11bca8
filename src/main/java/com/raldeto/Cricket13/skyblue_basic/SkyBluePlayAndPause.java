/*
 * Draws an animated play/pause icon as a custom View. onDraw reads iconState, playState,
 * leftZoomValue and the two progress fields, then strokes either two vertical bars or a rounded
 * triangle and a U-shaped ring, each cut to a moving window with PathMeasure. The constructor
 * builds the toPlayAnimator and toPauseAnimator chains, and togglePlayPause flips playState
 * between 1 and 2 and starts the matching one. ObjectAnimators drive leftZoomValue through
 * setLeftZoomValue, which schedules the redraw; the ValueAnimators report to listener objects
 * built with this view.
 */
package com.raldeto.Cricket13.skyblue_basic;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;

import base.app.core.listeners.PlayPauseChainListener;
import app.support.PlayPauseIconListener;
import app.support.PlayPauseRingListener;
import base.app.core.listeners.PlayPauseSetListener;

import app.util.StringHelper;

import common.display.DisplayUtils;

import livethop.livecrickettv.thopguidej13.R;

public class SkyBluePlayAndPause extends View {

    /**
     * 1 draws two bars, 2 draws the triangle and ring paths, and other values draw nothing; no
     * code in this class assigns it after initialisation.
     */
    public int iconState = 1;

    public int playState = 1;

    public long mainDuration = 1000;
    /**
     * Integer arithmetic: 2000 / 3 gives 666 ms.
     */
    public long subDuration = 2 * 1000 / 3;

    public float iconWidth = DisplayUtils.dpToPx(15);
    public float iconHeight = DisplayUtils.dpToPx(18);
    public float strokeWidth = DisplayUtils.dpToPx(4);

    /**
     * ObjectAnimator finds setLeftZoomValue by the property name "leftZoomValue", so renaming the
     * setter breaks every zoom animation.
     */
    public float leftZoomValue;
    public float rightZoomValue;

    public Paint paint;

    public AnimatorSet toPlayAnimator;
    public AnimatorSet toPauseAnimator;

    public Path leftPath = new Path();
    public Path rightPath = new Path();

    public float leftProgress;
    public float rightProgress;
    public Path leftSegment = new Path();
    public Path rightSegment = new Path();

    public PathMeasure leftMeasure = new PathMeasure();
    public PathMeasure rightMeasure = new PathMeasure();

    public SkyBluePlayAndPause(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getResources().getColor(R.color.colorWhite));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);

        leftProgress = 1f;
        rightProgress = 1f;

        // No duration is set, so the 300 ms default applies; it joins no set and is only handed to
        // the chain listener on zoomOutAnimator.
        ObjectAnimator zoomInAnimator = ObjectAnimator.ofFloat(
                this,
                "leftZoomValue",
                0,
                1
        );
        ObjectAnimator zoomOutAnimator = ObjectAnimator.ofFloat(
                this,
                "leftZoomValue",
                0,
                0.2F
        );
        zoomOutAnimator.setDuration(500);
        zoomOutAnimator.addListener(new PlayPauseChainListener(
                this,
                zoomInAnimator));

        // The two 0-to-1 animators run together for 1000 and 666 ms, so the set lasts 1000 ms.
        ValueAnimator playToMiddleAnimator = ValueAnimator.ofFloat(0, 1);
        playToMiddleAnimator.addUpdateListener(new PlayPauseIconListener(this));
        playToMiddleAnimator.setDuration(mainDuration);

        ValueAnimator playToLeftAnimator = ValueAnimator.ofFloat(0, 1);
        playToLeftAnimator.addUpdateListener(new PlayPauseRingListener(this));
        playToLeftAnimator.setDuration(subDuration);

        AnimatorSet playToLeftSet = new AnimatorSet();
        playToLeftSet.playTogether(playToMiddleAnimator, playToLeftAnimator);
        // Started once here at construction, and also the second step of toPauseAnimator after
        // zoomOutAnimator's 500 ms, about 1500 ms in all.
        playToLeftSet.start();

        toPauseAnimator = new AnimatorSet();
        toPauseAnimator.playSequentially(
                zoomOutAnimator,
                playToLeftSet
        );

        // Returns the zoom from 0.2 to 0 over 1000 ms after toPlaySet, making toPlayAnimator about
        // 2000 ms long.
        ObjectAnimator toPlayZoomAnimator = ObjectAnimator.ofFloat(
                this,
                "leftZoomValue",
                0.2f,
                0
        );
        toPlayZoomAnimator.setDuration(mainDuration);

        ValueAnimator toPlayMiddleAnimator = ValueAnimator.ofFloat(0, 1);
        toPlayMiddleAnimator.addUpdateListener(new PlayPauseIconListener(this));
        toPlayMiddleAnimator.setDuration(mainDuration);

        ValueAnimator toPlayLeftAnimator = ValueAnimator.ofFloat(0, 1);
        toPlayLeftAnimator.addUpdateListener(new PlayPauseRingListener(this));
        toPlayLeftAnimator.setDuration(mainDuration);

        AnimatorSet toPlaySet = new AnimatorSet();
        toPlaySet.playTogether(toPlayMiddleAnimator, toPlayLeftAnimator);
        toPlaySet.addListener(new PlayPauseSetListener(this));
        toPlaySet.start();

        toPlayAnimator = new AnimatorSet();
        toPlayAnimator.playSequentially(
                toPlaySet,
                toPlayZoomAnimator
        );
    }

    /**
     * playState flips before the animator starts, so onDraw already uses the new segment formulas
     * on the first frame; states other than 1 or 2 do nothing.
     */
    public void togglePlayPause() {
        if (playState == 1) {
            playState = 2;
            toPlayAnimator.start();
        } else if (playState == 2) {
            playState = 1;
            toPauseAnimator.start();
        }
    }

    public float getLeftZoomValue() {
        return leftZoomValue;
    }

    /**
     * postInvalidate allows a call from any thread; the redraw comes on a later frame.
     */
    public void setLeftZoomValue(float value) {
        leftZoomValue = value;
        postInvalidate();
    }

    public float getRightZoomValue() {
        return rightZoomValue;
    }

    public void setRightZoomValue(float value) {
        rightZoomValue = value;
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Centres the icon box shifted right by strokeWidth: a 100 px view with iconWidth 15 and
        // strokeWidth 4 gives startX = (100 - 15 + 8) / 2 = 46.5.
        float startX = (getWidth() - iconWidth + strokeWidth * 2) / 2;
        float startY = (getHeight() - iconHeight) / 2;

        if (iconState == 1) {
            // The bar top drops by leftZoomValue of the height: at 0.2 with an 18 px icon it
            // starts 3.6 px below startY.
            float leftLineStartY = leftZoomValue * iconHeight + startY;
            canvas.drawLine(
                    startX,
                    leftLineStartY,
                    startX,
                    startY + iconHeight,
                    paint
            );

            // The right bar rises above startY by the same fraction; its lower end comes from
            // StringHelper.lerpScaled.
            float rightLineStartY = startY - iconHeight * leftZoomValue;
            canvas.drawLine(
                    startX + iconWidth,
                    rightLineStartY,
                    startX + iconWidth,
                    StringHelper.lerpScaled(
                            1f,
                            leftZoomValue,
                            iconHeight,
                            startY
                    ),
                    paint
            );
        }

        if (iconState == 2) {
            // Rounded triangle: up the left edge, round top corner, to the right tip near
            // mid-height, round tip, down to a round bottom corner, then up to mid-left. With
            // leftZoomValue in 0..1 the first lineTo lands on the left edge and leaves the shape
            // unchanged.
            leftPath.reset();
            leftPath.moveTo(
                    startX,
                    startY + iconHeight
            );
            leftPath.lineTo(
                    startX,
                    startY + iconHeight * (1 - leftZoomValue)
            );
            leftPath.lineTo(
                    startX,
                    startY
            );
            leftPath.cubicTo(
                    startX,
                    startY,
                    startX + DisplayUtils.dpToPx(1),
                    startY - DisplayUtils.dpToPx(2),
                    startX + DisplayUtils.dpToPx(4),
                    startY - DisplayUtils.dpToPx(1)
            );
            leftPath.lineTo(
                    startX + iconWidth,
                    startY + iconHeight / 2 - DisplayUtils.dpToPx(1)
            );
            leftPath.cubicTo(
                    startX + iconWidth,
                    startY + iconHeight / 2 - DisplayUtils.dpToPx(1),
                    startX + iconWidth + DisplayUtils.dpToPx(2),
                    startY + iconHeight / 2 - DisplayUtils.dpToPx(1) + DisplayUtils.dpToPx(2),
                    startX + iconWidth,
                    startY + iconHeight / 2 - DisplayUtils.dpToPx(1) + DisplayUtils.dpToPx(4)
            );
            leftPath.lineTo(
                    startX + DisplayUtils.dpToPx(4),
                    startY + iconHeight + DisplayUtils.dpToPx(1)
            );
            leftPath.cubicTo(
                    startX + DisplayUtils.dpToPx(4),
                    startY + iconHeight + DisplayUtils.dpToPx(1),
                    startX + DisplayUtils.dpToPx(1),
                    startY + iconHeight + DisplayUtils.dpToPx(2),
                    startX,
                    startY + iconHeight
            );
            leftPath.lineTo(
                    startX,
                    startY + iconHeight / 2
            );

            leftMeasure.setPath(leftPath, false);

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);

            leftSegment.reset();

            // getSegment clamps distances to 0..length and leaves the segment empty if start
            // reaches stop. In state 1, leftProgress 1 shows iconHeight/2 to the end and 0 shows
            // the first iconHeight, the left edge; state 2 reverses this.
            float length = leftMeasure.getLength();
            if (playState == 1) {
                leftMeasure.getSegment(iconHeight / 2 * leftProgress, length * leftProgress + iconHeight, leftSegment, true);
            } else {
                leftMeasure.getSegment((1 - leftProgress) * (iconHeight / 2), length - leftProgress * length + iconHeight, leftSegment, true);
            }

            canvas.drawPath(leftSegment, paint);

            // U-shaped ring: down the right edge from 0.2 of the height above the top, a half-oval
            // under the bottom from right to left, then up the left edge.
            rightPath.reset();
            rightPath.moveTo(startX + iconWidth, (float) (startY - iconHeight * 0.2));
            rightPath.lineTo(startX + iconWidth, startY + iconHeight);
            rightPath.arcTo(startX, startY + iconHeight - DisplayUtils.dpToPx(8), startX + iconWidth, startY + iconHeight + DisplayUtils.dpToPx(8), 0, 180, false);
            rightPath.lineTo(startX, startY);

            rightMeasure.setPath(rightPath, false);

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);

            // State 1 slides an iconHeight-long window from start to end as rightProgress goes 0
            // to 1, empty at 1; state 2 grows it from empty at the end to the first iconHeight at
            // 1.
            float rightLength = rightMeasure.getLength();
            rightSegment.reset();
            if (playState == 1) {
                rightMeasure.getSegment(rightLength * rightProgress, rightLength * rightProgress + iconHeight, rightSegment, true);
            } else {
                rightMeasure.getSegment(rightLength - rightLength * rightProgress, iconHeight * rightProgress + (rightLength - rightLength * rightProgress), rightSegment, true);
            }


            canvas.drawPath(rightSegment, paint);
        }
    }
}
