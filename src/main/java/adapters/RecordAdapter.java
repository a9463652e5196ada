/*
 * Fills each link row from a MenuItem, parsing its image string as a URI and writing its name
 * beside the picture.
 */
package adapters;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldelix.scan.R;
import com.zaldelix.scan.models.MenuItem;
import com.tortazo.databinding.ui.RecyclerViewAdapter;

/**
 * The link rows of the second tab: a MenuItem's image and name.
 */
public class RecordAdapter extends RecyclerViewAdapter {
    public RecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int layout() {
        return R.layout.item_record;
    }

    @Override
    protected void bind(View view, Object item, int position) {
        // A null image string gives a null URI, which clears the picture left by a recycled row
        // rather than keeping it.
        MenuItem menuItem = (MenuItem) item;
        ((ImageView) view.findViewById(R.id.record_image)).setImageURI(menuItem.image == null ? null : Uri.parse(menuItem.image));
        ((TextView) view.findViewById(R.id.record_name)).setText(menuItem.name);
    }
}
