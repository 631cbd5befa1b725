/*
 * What the unlock dialog of a pro plan asks of its host: leave, play the rewarded video, or open
 * the premium screen.
 */
package app.dialog;

public interface UnlockTrainingListener {
    void closeActivity();

    void showRewardVideo();

    void openPremium();
}
