/*
 * Static one-line helpers that forward to LocaleList, SeekBar and ResultFuture calls and keep no
 * state of their own.
 */
package com.talnotec.yoga.yogadaily.utils;

import android.os.LocaleList;
import android.widget.SeekBar;

import errors.FailureException;
import future.CompletionValue;
import future.ResultFuture;

public abstract class FutureUtils {
    /**
     * list is the receiver of equals, so list must not be null, while object may be.
     */
    public static boolean equalsLocaleList(Object object, LocaleList list) {
        return list.equals(object);
    }

    public static  void noOp() {
    }

    public static void setSeekProgress(SeekBar seekBar, int progress) {
        // Uses the two-argument form with animate set to true, so the bar animates to the new
        // value.
        seekBar.setProgress(progress, true);
    }

    public static void completeExceptionally(ResultFuture future, Throwable th) {
        future.completeExceptionally(th);
    }

    public static void completeExceptionallyWithError(ResultFuture future, FailureException error) {
        future.completeExceptionally(error);
    }

    public static void completeFuture(ResultFuture future, Object obj) {
        future.complete(obj);
    }

    public static void completeWithValue(ResultFuture future, CompletionValue value) {
        future.complete(value);
    }
}
