package com.solbero.cartoonguide;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * Holds one looping MediaPlayer for the background music and the position where it was paused.
 */
public class LaunchMusic {

    private MediaPlayer player;
    /**
     * Playback position in milliseconds. stopmusic and pausemusic save it, and startmusic seeks to
     * it.
     */
    int paused;
    private Context context;

    /**
     * The context is used only to create the player.
     */
    LaunchMusic(Context context){
        this.context = context;
    }

    public void startmusic(){
        // In test mode all three methods do nothing, so player may stay null; with player null,
        // stopmusic and pausemusic do nothing.
        if (Page_TheSplteamhaloash.teststatus.equals("true")) {

        }else {
        // The first call creates and starts the player; later calls resume from the saved position
        // only if it is not already playing. Music that can't be played leaves player null, and
        // the next call tries again.
        if (player == null) {
            Uri uri = Uri.parse(Page_TheSplteamhaloash.music);
            player = MediaPlayer.create(context, uri);
            if (player == null) return;
            player.setLooping(true);
            player.start();
            // Volume 1 on the left channel and 0 on the right.
            player.setVolume(1f, 0f);
        } else if (!player.isPlaying()) {
            player.seekTo(paused);
            player.start();
            player.setVolume(1f, 0f);
        }
    }
}

    /**
     * stopmusic and pausemusic do the same thing: they pause and keep the position, so startmusic
     * resumes rather than restarts.
     */
    public void stopmusic() {
        if (Page_TheSplteamhaloash.teststatus.equals("true") || player == null) {

        }else {
            player.pause();
            paused = player.getCurrentPosition();
        }
    }

    public void pausemusic() {
        if (Page_TheSplteamhaloash.teststatus.equals("true") || player == null) {

        }else {
            player.pause();
            paused = player.getCurrentPosition();
        }
    }
}
