package adapters;

import android.content.Context;

import com.zaldelix.scan.R;
import com.tortazo.databinding.ui.RecyclerViewAdapter;

/**
 * The tool rows of the home page, each a HomeItem bound to item_home.
 */
public class ListAdapter extends RecyclerViewAdapter {
    public ListAdapter(Context context) {
        super(context);
    }

    @Override
    public int layout() {
        return R.layout.item_home;
    }
}
