package binding;

import android.widget.ImageView;

/**
 * Binding adapters of image views.
 */
public class ImageViewBindingAdapter {
    /**
     * Turns the image to the angle, in degrees.
     */
    public static void setImageRotation(ImageView view, float angle) {
        view.setRotation(angle);
    }
}
