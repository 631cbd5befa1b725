/* Stand-in for the YouTube player's JavaScript bridge (DispatchRunnable opcode 6/7), as far as DispatchRunnable uses it. */
package player;

import playerview.PlayerWebView;

public class PlayerBridge {
    public PlayerWebView owner;
}
