/*
 * Stand-in for Android-SpinKit's SpriteAnimatorBuilder (not on Maven Central): builds the endlessly
 * repeating key-frame animator of one sprite property.
 */
package com.github.ybq.android.spinkit.animation;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.util.Property;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.github.ybq.android.spinkit.sprite.Sprite;

import java.util.ArrayList;
import java.util.List;

public class SpriteAnimatorBuilder {

    private final Sprite sprite;
    private final List<Property<Sprite, Integer>> properties = new ArrayList<>();
    private final List<Keyframe[]> keyframes = new ArrayList<>();
    public long duration = 2000L;

    public SpriteAnimatorBuilder(Sprite sprite) {
        this.sprite = sprite;
    }

    /** The property takes values[i] at fractions[i] of each cycle. */
    public SpriteAnimatorBuilder ofInt(float[] fractions, Property<Sprite, Integer> property, int... values) {
        // Unlike SpinKit, which throws IllegalStateException when the counts differ, this stub
        // does not compare the lengths: surplus fractions are ignored, and too few throw
        // ArrayIndexOutOfBoundsException.
        Keyframe[] frames = new Keyframe[values.length];
        for (int i = 0; i < values.length; i++) {
            frames[i] = Keyframe.ofInt(fractions[i], values[i]);
        }
        properties.add(property);
        keyframes.add(frames);
        return this;
    }

    /** Each step between the given fractions speeds up, then slows down. */
    public SpriteAnimatorBuilder easeInOut(float... fractions) {
        for (Keyframe[] frames : keyframes) {
            for (Keyframe frame : frames) {
                for (float fraction : fractions) {
                    if (frame.getFraction() == fraction) frame.setInterpolator(new AccelerateDecelerateInterpolator());
                }
            }
        }
        return this;
    }

    public ObjectAnimator build() {
        PropertyValuesHolder[] holders = new PropertyValuesHolder[properties.size()];
        for (int i = 0; i < holders.length; i++) {
            holders[i] = PropertyValuesHolder.ofKeyframe(properties.get(i), keyframes.get(i));
        }
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(sprite, holders);
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        return animator;
    }
}
