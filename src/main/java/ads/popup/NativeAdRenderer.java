package ads.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import zenleVan.signalInitializationFlu.util.logging.ScreenUtils;

/**
 * Draws a native ad: a media image (a solid placeholder), a pulsing call-to-action button, and a close
 * icon in a corner frame that is dropped when it covers the media. A tap anywhere on the ad taps the button.
 */
public class NativeAdRenderer extends AdBanner {
    private RelativeLayout container;
    private boolean rendered;

    public NativeAdRenderer(Context context, int position) {
        super(context, position);
    }

    public View getView() {
        return container;
    }

    public void render() {
        if (rendered) {
            return;
        }
        if (container == null) {
            container = new RelativeLayout(context);
            container.setBackgroundColor(Color.WHITE);
        } else {
            // a refresh draws the new ad in the view already placed
            container.removeAllViews();
            childViews.clear();
        }
        ImageView image = new ImageView(context);
        image.setId(View.generateViewId());
        image.setBackgroundColor(Color.rgb(51, 102, 153));
        container.addView(image, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(context, 120)));
        Button button = new Button(context);
        button.setText("Open");
        button.setOnClickListener(clickListener);
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.addRule(RelativeLayout.BELOW, image.getId());
        buttonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        container.addView(button, buttonParams);
        int size = ScreenUtils.dpToPx(context, defaultSize);
        FrameLayout frame = new FrameLayout(context);
        frame.addView(createCloseIcon(context, size));
        RelativeLayout.LayoutParams frameParams = new RelativeLayout.LayoutParams(size, size);
        frameParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        container.addView(frame, frameParams);
        container.setOnClickListener(new ButtonClickListener(this, button));
        childViews.add(image);
        childViews.add(button);
        adView = container;
        closeButton = frame;
        pulseView(button);
        container.post(new OverlayRemover(this, image, frame, container));
        rendered = true;
    }

    public void resetFlag() {
        rendered = false;
    }
}
