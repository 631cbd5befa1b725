/*
 * Single-method callback interface that receives one HistoryItem per call.
 */
package adapters;

import com.talnotec.yoga.yogadaily.model.HistoryItem;

public interface HistoryClickListener {
    public void onHistoryItemClick(HistoryItem historyItem);
}
