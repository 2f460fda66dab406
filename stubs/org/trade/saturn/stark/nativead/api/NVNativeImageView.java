package org.trade.saturn.stark.nativead.api;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the ad SDK's native image view (the ad service is not served here): it shows the
 * image at a local file path or a file or content URI, and fetches nothing.
 */
public class NVNativeImageView extends ImageView {

    public NVNativeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(String url) {
        setImageURI(Uri.parse(url));
    }
}
