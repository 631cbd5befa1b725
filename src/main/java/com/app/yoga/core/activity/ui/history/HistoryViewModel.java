/*
 * View model of the history screens: holds the history repository (utils.DataWriter), whose dao
 * the screens observe and whose clearHistory resets the log.
 */
package com.app.yoga.core.activity.ui.history;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.talnotec.yoga.yogadaily.utils.DataWriter;

public class HistoryViewModel extends AndroidViewModel {
    public final DataWriter repository;

    public HistoryViewModel(Application application) {
        super(application);
        repository = new DataWriter(application);
    }
}
