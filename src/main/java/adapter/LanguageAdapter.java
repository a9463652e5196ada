/*
 * Shows each language name, held as a String item, as the text of its row.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zaldelix.scan.R;
import com.tortazo.databinding.ui.RecyclerViewAdapter;

/**
 * The language names of a dropdown.
 */
public class LanguageAdapter extends RecyclerViewAdapter {
    public LanguageAdapter(Context context) {
        super(context);
    }

    @Override
    public int layout() {
        return R.layout.item_language;
    }

    /**
     * Narrows the base getItem to String, so a non-String item added to this adapter fails here
     * with a ClassCastException.
     */
    @Override
    public String getItem(int position) {
        return (String) super.getItem(position);
    }

    /**
     * The row's root view must itself be a TextView, because it is cast directly.
     */
    @Override
    protected void bind(View view, Object item, int position) {
        ((TextView) view).setText((String) item);
    }
}
