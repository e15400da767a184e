// Stand-in for the video player library's standard player view (with a cover image view).
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class JZVideoPlayerStandard extends JZVideoPlayer {
    /** The cover (thumbnail) image view. */
    public ImageView ca;

    public JZVideoPlayerStandard(Context context) {
        super(context);
        init(context);
    }

    public JZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        ca = new ImageView(context);
        ca.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(ca, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Shows the cover image view. */
    public void setThumbImageView() {
        ca.setVisibility(View.VISIBLE);
    }

    @Override
    public void startVideo() {
        super.startVideo();
        ca.setVisibility(View.GONE);
    }
}
