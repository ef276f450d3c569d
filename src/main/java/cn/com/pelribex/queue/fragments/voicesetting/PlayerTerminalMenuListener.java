/*
 * Handles the player-terminal popup menu by putting the chosen option's label on the fragment and
 * setting the fragment's numeric playType field to match.
 */
package cn.com.pelribex.queue.fragments.voicesetting;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import cn.com.pelribex.queue.R;

class PlayerTerminalMenuListener implements PopupMenu.OnMenuItemClickListener {
    final SettingVoiceFragmentPort port;

    PlayerTerminalMenuListener(SettingVoiceFragmentPort port) {
        this.port = port;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The main-terminal item sets playType to 1 and the browser item sets 3; any other item
        // leaves both the label and playType unchanged.
        switch (item.getItemId()) {
            case R.id.menu_player_terminal_main:
                port.mTvPlayerTerminal.setText(R.string.voice_play_from_terminal);
                port.playType = 1;
                break;
            case R.id.menu_player_terminal_browser:
                port.mTvPlayerTerminal.setText(R.string.voice_play_from_browser);
                port.playType = 3;
                break;
        }
        return false;
    }
}
