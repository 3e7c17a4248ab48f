/*
 * Wraps one ExoPlayer in a FrameLayout that draws it on a centered TextureView. A caller builds
 * the player with initializePlayer or lets prepareVideos build it, loads URLs with prepareVideos,
 * drives it with the play, pause, seek and volume methods, and ends with releasePlayer; the play,
 * pause, stop and seek calls do nothing while no player exists. The inner Player.Listener turns
 * media3 codes into this class's enums and JSON and passes each event to every registered
 * listener. The video size it receives is stored and used by onMeasure to size the texture.
 */
package cloud.ixmerio.sdk.exoplayer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.ExoPlayer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A video view over an ExoPlayer: it plays a list of URLs on its own texture, fits or fills its
 * bounds, and reports the player's events through {@link Listener}.
 */
public class IxmeRioExoPlayer extends FrameLayout {

    public enum State { STATE_IDLE, STATE_BUFFERING, STATE_READY, STATE_ENDED }

    public enum ResizeMode { RESIZE_MODE_FIT, RESIZE_MODE_ZOOM }

    public enum PlayWhenReadyChangeReason {
        USER_REQUEST, AUDIO_FOCUS_LOSS, AUDIO_BECOMING_NOISY, REMOTE, END_OF_MEDIA_ITEM, SUPPRESSED_TOO_LONG, UNKNOWN
    }

    /**
     * The message is the cause's message, so callers can show it without unwrapping.
     */
    public static class PlayerException extends Exception {
        public PlayerException(Throwable cause) {
            super(cause.getMessage(), cause);
        }
    }

    public interface Listener {
        void onRenderedFirstFrame();
        void onPlaybackStateChanged(@NonNull State state);
        void onPlayWhenReadyChanged(boolean playWhenReady, @NonNull PlayWhenReadyChangeReason reason);
        void onIsPlayingChanged(boolean isPlaying);
        void onVideoSizeChanged(int width, int height);
        void onSurfaceSizeChanged(int width, int height);
        void onMetadata(JSONObject jsonObject);
        void onMediaItemTransition(Uri uri);
        void onPlayerError(@NonNull PlayerException error);
    }

    private final TextureView textureView;
    /**
     * Registration order is dispatch order; addListener keeps duplicates out.
     */
    private final List<Listener> listeners = new ArrayList<>();
    private ExoPlayer player;
    /**
     * Whether playback starts once the view is on a window; set by initializePlayer and read by
     * prepareVideos and onAttachedToWindow.
     */
    private boolean playOnAttach;
    /**
     * Kept here so a player built later starts at the last volume set.
     */
    private float volume = 1f;
    /**
     * ZOOM by default, so the texture covers the view unless FIT is set.
     */
    private ResizeMode resizeMode = ResizeMode.RESIZE_MODE_ZOOM;
    private int videoWidth;
    private int videoHeight;

    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            State state;
            // Player.STATE_IDLE and any code not listed fall to STATE_IDLE.
            switch (playbackState) {
                case Player.STATE_BUFFERING: state = State.STATE_BUFFERING; break;
                case Player.STATE_READY: state = State.STATE_READY; break;
                case Player.STATE_ENDED: state = State.STATE_ENDED; break;
                default: state = State.STATE_IDLE;
            }
            // Each dispatch walks a copy of the list, so a listener may add or clear listeners
            // during the call without breaking the loop.
            for (Listener l : new ArrayList<>(listeners)) l.onPlaybackStateChanged(state);
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            PlayWhenReadyChangeReason value;
            switch (reason) {
                case Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST: value = PlayWhenReadyChangeReason.USER_REQUEST; break;
                case Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_FOCUS_LOSS: value = PlayWhenReadyChangeReason.AUDIO_FOCUS_LOSS; break;
                case Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_BECOMING_NOISY: value = PlayWhenReadyChangeReason.AUDIO_BECOMING_NOISY; break;
                case Player.PLAY_WHEN_READY_CHANGE_REASON_REMOTE: value = PlayWhenReadyChangeReason.REMOTE; break;
                case Player.PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM: value = PlayWhenReadyChangeReason.END_OF_MEDIA_ITEM; break;
                case Player.PLAY_WHEN_READY_CHANGE_REASON_SUPPRESSED_TOO_LONG: value = PlayWhenReadyChangeReason.SUPPRESSED_TOO_LONG; break;
                // Any reason code not listed becomes UNKNOWN.
                default: value = PlayWhenReadyChangeReason.UNKNOWN;
            }
            for (Listener l : new ArrayList<>(listeners)) l.onPlayWhenReadyChanged(playWhenReady, value);
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            for (Listener l : new ArrayList<>(listeners)) l.onIsPlayingChanged(isPlaying);
        }

        @Override
        public void onRenderedFirstFrame() {
            for (Listener l : new ArrayList<>(listeners)) l.onRenderedFirstFrame();
        }

        @Override
        public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
            // The size is stored before requestLayout so the next onMeasure sizes the texture to
            // it; listeners hear of it after.
            videoWidth = videoSize.width;
            videoHeight = videoSize.height;
            requestLayout();
            for (Listener l : new ArrayList<>(listeners)) l.onVideoSizeChanged(videoSize.width, videoSize.height);
        }

        @Override
        public void onSurfaceSizeChanged(int width, int height) {
            for (Listener l : new ArrayList<>(listeners)) l.onSurfaceSizeChanged(width, height);
        }

        @Override
        public void onMetadata(@NonNull Metadata metadata) {
            JSONObject json = new JSONObject();
            JSONArray entries = new JSONArray();
            // Each metadata entry becomes its toString text, giving {"entries": [...]}; with no
            // entries the array is empty.
            for (int i = 0; i < metadata.length(); i++) entries.put(metadata.get(i).toString());
            try {
                json.put("entries", entries);
            } catch (JSONException ignored) {
            }
            for (Listener l : new ArrayList<>(listeners)) l.onMetadata(json);
        }

        @Override
        public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {
            // Listeners get null when the item or its local configuration is missing.
            Uri uri = mediaItem != null && mediaItem.localConfiguration != null ? mediaItem.localConfiguration.uri : null;
            for (Listener l : new ArrayList<>(listeners)) l.onMediaItemTransition(uri);
        }

        @Override
        public void onPlayerError(@NonNull PlaybackException error) {
            // Each listener gets its own wrapper around the same PlaybackException.
            for (Listener l : new ArrayList<>(listeners)) l.onPlayerError(new PlayerException(error));
        }
    };

    public IxmeRioExoPlayer(@NonNull Context context) {
        this(context, null);
    }

    public IxmeRioExoPlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        // Gravity.CENTER centers the texture, so when onMeasure makes it larger than the frame the
        // overflow is split evenly on both sides.
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void initializePlayer() {
        initializePlayer(false, false);
    }

    public void initializePlayer(boolean playOnAttach) {
        initializePlayer(playOnAttach, false);
    }

    /**
     * Builds a new player when none is there. Unless mixWithOthers is set, the player takes audio
     * focus, so other apps' sound pauses while it plays.
     */
    public void initializePlayer(boolean playOnAttach, boolean mixWithOthers) {
        // The flag is stored before the early return, so a repeat call changes it without building
        // a second player.
        this.playOnAttach = playOnAttach;
        if (player != null) return;
        player = new ExoPlayer.Builder(getContext()).build();
        player.setAudioAttributes(
                new AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).build(),
                !mixWithOthers);
        // Each new player gets this view's texture and the stored volume.
        player.setVideoTextureView(textureView);
        player.setVolume(volume);
        player.addListener(playerListener);
    }

    public boolean isInitPlayer() {
        return player != null;
    }

    public void prepareVideo(String url) {
        List<String> urls = new ArrayList<>();
        urls.add(url);
        prepareVideos(urls);
    }

    public void prepareVideos(List<String> urls) {
        // Without a player one is built here, with the current playOnAttach and audio focus taken.
        if (player == null) initializePlayer(playOnAttach);
        List<MediaItem> items = new ArrayList<>();
        for (String url : urls) items.add(MediaItem.fromUri(url));
        // setMediaItems replaces the whole playlist, so an earlier list is dropped.
        player.setMediaItems(items);
        // Playback starts after preparation only if playOnAttach is set and the view is already
        // attached; otherwise onAttachedToWindow starts it later.
        player.setPlayWhenReady(playOnAttach && isAttachedToWindow());
        player.prepare();
    }

    public void playVideo() {
        if (player != null) player.play();
    }

    public void pauseVideo() {
        if (player != null) player.pause();
    }

    public void stopVideo() {
        if (player != null) player.stop();
    }

    public void releasePlayer() {
        releasePlayer(null);
    }

    /** Releases the player, then runs onReleased (also when there was no player). */
    public void releasePlayer(@Nullable Runnable onReleased) {
        if (player != null) {
            // The listener is removed before release so no further events from this player reach
            // the registered listeners.
            player.removeListener(playerListener);
            player.release();
            // Null marks the view as having no player: isInitPlayer turns false and the control
            // calls do nothing until initializePlayer or prepareVideos builds a new one.
            player = null;
        }
        if (onReleased != null) onReleased.run();
    }

    public void seekTo(long positionMs) {
        if (player != null) player.seekTo(positionMs);
    }

    public void seekTo(int mediaItemIndex, long positionMs) {
        if (player != null) player.seekTo(mediaItemIndex, positionMs);
    }

    public void setVolume(float volume) {
        this.volume = volume;
        // Without a player the value is only stored, and it is applied when one is built.
        if (player != null) player.setVolume(volume);
    }

    public void setResizeMode(ResizeMode resizeMode) {
        this.resizeMode = resizeMode;
        // Relayout reruns onMeasure with the new mode.
        requestLayout();
    }

    public void addListener(Listener listener) {
        // Uses equals, so adding the same listener twice registers it once.
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void clearListener() {
        listeners.clear();
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public long getDuration() {
        if (player == null) return 0;
        long duration = player.getDuration();
        // TIME_UNSET, returned while the length is unknown, is reported as 0.
        return duration == C.TIME_UNSET ? 0 : duration;
    }

    public long getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    public int getCurrentMediaItemIndex() {
        return player == null ? 0 : player.getCurrentMediaItemIndex();
    }

    public View getVideoSurfaceView() {
        return textureView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Completes the deferred start from prepareVideos when the view reaches a window after
        // preparation.
        if (player != null && playOnAttach) player.setPlayWhenReady(true);
    }

    /**
     * Sizes the texture to the video's aspect ratio: inside the bounds for FIT, covering them (and
     * cropped) for ZOOM.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        LayoutParams params = (LayoutParams) textureView.getLayoutParams();
        // Until both video and view sizes are known, the texture just fills the frame.
        if (videoWidth > 0 && videoHeight > 0 && width > 0 && height > 0) {
            // Example: view 1080x1920, video 1920x1080. FIT takes min(0.5625, 1.778) = 0.5625,
            // giving 1080x608; ZOOM takes 1.778, giving 3413x1920, centered and cut at the sides.
            float scale = resizeMode == ResizeMode.RESIZE_MODE_FIT
                    ? Math.min(width / (float) videoWidth, height / (float) videoHeight)
                    : Math.max(width / (float) videoWidth, height / (float) videoHeight);
            params.width = Math.round(videoWidth * scale);
            params.height = Math.round(videoHeight * scale);
        } else {
            params.width = LayoutParams.MATCH_PARENT;
            params.height = LayoutParams.MATCH_PARENT;
        }
        // The params are changed before super.onMeasure so the FrameLayout measures the texture at
        // its new size in this same pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
