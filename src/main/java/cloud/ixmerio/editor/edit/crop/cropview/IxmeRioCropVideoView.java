/*
 * Wraps a player view and dims everything outside a 9:16 crop window drawn over the fitted video.
 * The host passes the video's size to initBounds, and getCropArea turns the stored cropOffset into
 * pixel coordinates that dispatchDraw and callers both use. Drags move cropOffset, and taps are
 * reported to the Listener, which decides whether to call playVideo or pauseVideo. While the
 * observed encoding LiveData is true, every touch is ignored. Progress is reported every 100 ms
 * while playing, and the player, the observer and the pending callbacks are released on detach.
 */
package cloud.ixmerio.editor.edit.crop.cropview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import org.json.JSONObject;

import cloud.ixmerio.sdk.exoplayer.IxmeRioExoPlayer;

/**
 * Plays the video being edited and frames the part that is kept: the largest 9:16 area of the
 * frame, which a sideways drag moves. A tap plays or pauses.
 */
public class IxmeRioCropVideoView extends FrameLayout {

    /**
     * onPlayVideo and onPauseVideo are requests raised by a tap, not confirmations; onProgress
     * carries the player position, and onComplete fires when playback reaches its end.
     */
    public interface Listener {
        void onPlayVideo();
        void onPauseVideo();
        void onComplete();
        void onProgress(long time);
    }

    /** A crop area in the video's pixels. */
    public static class CropArea {
        private final int x;
        private final int y;
        private final int width;
        private final int height;

        CropArea(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }

        public int getX() { return x; }
        public int getY() { return y; }
        public int getWidth() { return width; }
        public int getHeight() { return height; }
    }

    private final IxmeRioExoPlayer player;
    private final Paint dimPaint = new Paint();
    /**
     * Main-thread handler that runs the progress polling loop.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Listener listener;
    private LiveData<Boolean> encodingLiveData;
    private boolean isEncoding;
    private int videoWidth;
    private int videoHeight;
    /** Where the crop area starts, as a share (0..1) of the room it can move in. */
    private float cropOffset = 0.5f;
    private float lastX;
    private boolean dragged;

    /**
     * Fed by the LiveData given to setEncodingObserver; a null value counts as not encoding.
     */
    private final Observer<Boolean> encodingObserver = value -> isEncoding = Boolean.TRUE.equals(value);

    /**
     * Reports the position, then reposts itself after 100 ms only while the player is playing, so
     * the loop stops by itself on pause and is started again by onIsPlayingChanged.
     */
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (listener != null && player.isPlaying()) listener.onProgress(player.getCurrentPosition());
            if (player.isPlaying()) handler.postDelayed(this, 100);
        }
    };

    public IxmeRioCropVideoView(@NonNull Context context) {
        this(context, null);
    }

    public IxmeRioCropVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // Translucent black (alpha 150 of 255) for the area outside the crop.
        dimPaint.setColor(Color.argb(150, 0, 0, 0));
        player = new IxmeRioExoPlayer(context);
        player.setResizeMode(IxmeRioExoPlayer.ResizeMode.RESIZE_MODE_FIT);
        addView(player, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        player.addListener(new IxmeRioExoPlayer.Listener() {
            @Override public void onRenderedFirstFrame() {}
            @Override public void onPlaybackStateChanged(@NonNull IxmeRioExoPlayer.State state) {
                if (state == IxmeRioExoPlayer.State.STATE_ENDED && listener != null) listener.onComplete();
            }
            @Override public void onPlayWhenReadyChanged(boolean playWhenReady, @NonNull IxmeRioExoPlayer.PlayWhenReadyChangeReason reason) {}
            @Override public void onIsPlayingChanged(boolean isPlaying) {
                // Restarts the polling loop each time playback begins; progressTick ends the loop
                // itself.
                if (isPlaying) handler.post(progressTick);
            }
            @Override public void onVideoSizeChanged(int width, int height) {}
            @Override public void onSurfaceSizeChanged(int width, int height) {}
            @Override public void onMetadata(JSONObject jsonObject) {}
            @Override public void onMediaItemTransition(Uri uri) {}
            @Override public void onPlayerError(@NonNull IxmeRioExoPlayer.PlayerException error) {}
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setEncodingObserver(LiveData<Boolean> encoding) {
        // Detaches from the previous LiveData first, so only one source drives isEncoding.
        // observeForever has no lifecycle, so the observer stays attached until it is removed here
        // or in onDetachedFromWindow.
        if (encodingLiveData != null) encodingLiveData.removeObserver(encodingObserver);
        encodingLiveData = encoding;
        encoding.observeForever(encodingObserver);
    }

    public void setVideoUri(Uri uri) {
        player.initializePlayer();
        player.prepareVideo(uri.toString());
    }

    /** The video's size as shown, with width and height swapped for a video turned by 90 or 270 degrees. */
    public void initBounds(int width, int height, int rotationDegrees) {
        // For example, 1920x1080 with rotation 90 becomes 1080 wide and 1920 high, while rotation
        // 180 keeps the sizes as they are.
        boolean turned = rotationDegrees % 180 != 0;
        videoWidth = turned ? height : width;
        videoHeight = turned ? width : height;
        invalidate();
    }

    public CropArea getCropArea() {
        // Before initBounds the sizes are zero, which gives an empty area at the origin.
        if (videoWidth <= 0 || videoHeight <= 0) return new CropArea(0, 0, videoWidth, videoHeight);
        // Frames wider than 9:16 keep their full height, and the width is cut to 9/16 of the
        // height and placed along the spare width by cropOffset. For 1920x1080: width = 1080*9/16
        // = 607, made even as 606, and with offset 0.5, x = round(1314*0.5) = 657.
        if (videoWidth * 16 > videoHeight * 9) {
            // & ~1 clears the lowest bit, so every size comes out even.
            int width = (videoHeight * 9 / 16) & ~1;
            return new CropArea(Math.round((videoWidth - width) * cropOffset), 0, width, videoHeight & ~1);
        }
        // Frames taller than 9:16, or exactly 9:16, keep their full width, and cropOffset places
        // the cut height vertically. For 1080x1920 the height stays 1920, so y is 0 whatever the
        // offset.
        int height = (videoWidth * 16 / 9) & ~1;
        return new CropArea(0, Math.round((videoHeight - height) * cropOffset), videoWidth & ~1, height);
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public void seekTo(long positionMs) {
        player.seekTo(positionMs);
    }

    public void reset(long positionMs) {
        player.seekTo(positionMs);
    }

    public void playVideo() {
        player.playVideo();
    }

    public void pauseVideo() {
        player.pauseVideo();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While encoding, touches are not consumed, so drags and taps have no effect.
        if (isEncoding) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // DOWN is consumed so that the view keeps receiving the MOVE and UP events of this
                // gesture.
                lastX = event.getX();
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastX;
                // A move of 8 px or less from the last point does not start a drag, so a slightly
                // shaky tap still counts as a tap; once a drag has started, every move counts.
                if (Math.abs(dx) > 8 || dragged) {
                    dragged = true;
                    lastX = event.getX();
                    // The offset changes by the finger's movement as a share of the view width,
                    // clamped to 0..1. For example, a 108 px drag on a 1080 px view adds 0.1. The
                    // width is taken as at least 1, so the division never divides by zero.
                    cropOffset = Math.max(0f, Math.min(1f, cropOffset + dx / Math.max(1, getWidth())));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A tap only asks the listener to pause when playing, or to play otherwise; the
                // view does not toggle the player itself.
                if (!dragged && listener != null) {
                    if (player.isPlaying()) listener.onPauseVideo();
                    else listener.onPlayVideo();
                }
                return true;
            default:
                return false;
        }
    }

    /** Dims what falls outside the crop area. */
    @Override
    protected void dispatchDraw(@NonNull Canvas canvas) {
        super.dispatchDraw(canvas);
        if (videoWidth <= 0 || videoHeight <= 0 || getWidth() == 0 || getHeight() == 0) return;
        // Fits the video the same way RESIZE_MODE_FIT does: it is scaled by the smaller ratio and
        // centered, so left and top are the letterbox margins.
        float scale = Math.min(getWidth() / (float) videoWidth, getHeight() / (float) videoHeight);
        float left = (getWidth() - videoWidth * scale) / 2;
        float top = (getHeight() - videoHeight * scale) / 2;
        CropArea area = getCropArea();
        float cropLeft = left + area.getX() * scale;
        float cropTop = top + area.getY() * scale;
        float cropRight = cropLeft + area.getWidth() * scale;
        float cropBottom = cropTop + area.getHeight() * scale;
        // Four rectangles: strips to the left and right of the crop over the full video height,
        // then strips above and below the crop only between its edges, so no area is dimmed twice.
        canvas.drawRect(left, top, cropLeft, top + videoHeight * scale, dimPaint);
        canvas.drawRect(cropRight, top, left + videoWidth * scale, top + videoHeight * scale, dimPaint);
        canvas.drawRect(cropLeft, top, cropRight, cropTop, dimPaint);
        canvas.drawRect(cropLeft, cropBottom, cropRight, top + videoHeight * scale, dimPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops polling, removes the forever observer and releases the player, so the LiveData no
        // longer holds this view's observer.
        handler.removeCallbacks(progressTick);
        if (encodingLiveData != null) encodingLiveData.removeObserver(encodingObserver);
        player.releasePlayer();
    }
}
