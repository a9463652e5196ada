/*
 * Fills each picture row from a SectionItem, loading the image from the file whose path is the
 * item's text and showing the mark only while the item is selected.
 */
package adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.zaldelix.scan.R;
import com.zaldelix.scan.models.SectionItem;
import com.tortazo.databinding.ui.RecyclerViewAdapter;

import java.io.File;

/**
 * The pictures of the open album, with a mark on the selected one.
 */
public class ImageAdapter extends RecyclerViewAdapter {
    public ImageAdapter(Context context) {
        super(context);
    }

    @Override
    public int layout() {
        return R.layout.item_image;
    }

    @Override
    protected void bind(View view, Object item, int position) {
        SectionItem image = (SectionItem) item;
        ((ImageView) view.findViewById(R.id.image_picture)).setImageURI(Uri.fromFile(new File(image.text)));
        // INVISIBLE rather than GONE keeps the mark's space, so selecting a picture does not shift
        // the row's layout.
        view.findViewById(R.id.image_mark).setVisibility(image.selected ? View.VISIBLE : View.INVISIBLE);
    }
}
