/*
 * Fills each album row from a SectionData. The cover is loaded from the file whose path is the
 * text of the album's first item, the name comes from subtitle and the count from count, and the
 * mark shows only while enabled is set.
 */
package adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldelix.scan.R;
import com.zaldelix.scan.models.SectionData;
import com.tortazo.databinding.ui.RecyclerViewAdapter;

import java.io.File;

/**
 * The albums of the picker: first picture, name, count, and a mark on the open one.
 */
public class AlbumAdapter extends RecyclerViewAdapter {
    public AlbumAdapter(Context context) {
        super(context);
    }

    @Override
    public int layout() {
        return R.layout.item_album;
    }

    @Override
    protected void bind(View view, Object item, int position) {
        // An album with a null or empty item list gets a null image, which clears any cover left
        // over from a recycled row.
        SectionData album = (SectionData) item;
        ((ImageView) view.findViewById(R.id.album_cover)).setImageURI(album.items == null || album.items.isEmpty()
                ? null : Uri.fromFile(new File(album.items.get(0).text)));
        ((TextView) view.findViewById(R.id.album_name)).setText(album.subtitle);
        ((TextView) view.findViewById(R.id.album_count)).setText(String.valueOf(album.count));
        view.findViewById(R.id.album_mark).setVisibility(album.enabled ? View.VISIBLE : View.INVISIBLE);
    }
}
