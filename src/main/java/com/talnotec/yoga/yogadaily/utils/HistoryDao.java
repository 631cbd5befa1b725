/*
 * Room DAO of the workout history: HistoryItem rows (one per workout) grouped under HistoryDate
 * rows (one per day). app.history.HistoryDaoImpl is its implementation.
 */
package com.talnotec.yoga.yogadaily.utils;

import androidx.lifecycle.LiveData;

import com.talnotec.yoga.yogadaily.model.DailyHistory;
import com.talnotec.yoga.yogadaily.model.HistoryDate;
import com.talnotec.yoga.yogadaily.model.HistoryItem;

import java.util.List;

public interface HistoryDao {
    void insertHistory(HistoryItem historyItem);

    void insertHistory(HistoryItem... historyItems);

    void insertHistoryDate(HistoryDate historyDate);

    void update(HistoryItem... historyItems);

    void delete(HistoryItem... historyItems);

    void deleteAllHistoryItem();

    void deleteAllHistoryDate();

    LiveData<List<DailyHistory>> findHistoryDateItemFromTo(long from, long to);

    LiveData<DailyHistory> findHistoryDateItemOnDay(long day);

    LiveData<List<HistoryItem>> findHistoryFromTo(long from, long to);

    LiveData<List<DailyHistory>> getAllHistoryByDate();

    LiveData<List<HistoryItem>> getAllHistoryItem();

    LiveData<HistoryItem> getHistoryById(int id);
}
