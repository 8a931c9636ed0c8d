// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: a plain view that shows the title, the
// URL it was given and whether it is playing or paused. It decodes and plays nothing.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends LinearLayout {

    private static final String STATE_READY = "ready";
    private static final String STATE_PLAYING = "playing";
    private static final String STATE_PAUSED = "paused";

    private ImageView backButton;
    private TextView titleView;
    private TextView urlView;
    private TextView stateView;
    private ImageView fullscreenButton;
    private String state = STATE_READY;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        build(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        build(context);
    }

    private void build(Context context) {
        setOrientation(VERTICAL);

        LinearLayout topBar = new LinearLayout(context);
        topBar.setOrientation(HORIZONTAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        topBar.addView(backButton);
        titleView = new TextView(context);
        topBar.addView(titleView);
        addView(topBar);

        urlView = new TextView(context);
        addView(urlView);

        stateView = new TextView(context);
        stateView.setText(state);
        addView(stateView);

        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(fullscreenButton);
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        urlView.setText(url);
        titleView.setText(title);
        setState(STATE_READY);
        return true;
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public void startPlayLogic() {
        setState(STATE_PLAYING);
    }

    public void onVideoPause() {
        if (STATE_PLAYING.equals(state)) {
            setState(STATE_PAUSED);
        }
    }

    public void onVideoResume() {
        if (STATE_PAUSED.equals(state)) {
            setState(STATE_PLAYING);
        }
    }

    // Accepted for the callers' sake; with nothing decoded there are no events to report.
    public void setVideoAllCallBack(VideoAllCallBack callBack) {
    }

    private void setState(String state) {
        this.state = state;
        stateView.setText(state);
    }
}
