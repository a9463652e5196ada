/*
 * Lists link entries from WebLinksViewModel in a RecordAdapter and opens a tapped entry's action
 * string as a view intent. Any URI that an installed app can handle may therefore be launched. The
 * view model is obtained in initFragmentViewModel, and its load() is called at the end of
 * initOthers, after the adapter and click listener exist. A separate bound button opens the pay
 * URL stored in UserPrefs.
 */
package com.zaldelix.scan.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModelProvider;

import app.config.UserPrefs;

import com.zaldelix.scan.R;
import com.zaldelix.scan.models.MenuItem;
import com.zaldelix.scan.viewmodel.WebLinksViewModel;
import com.zaldelix.trackingio.ChannelTracker;
import com.tortazo.databinding.BindData;
import com.tortazo.databinding.ui.BaseFragment;
import com.tortazo.databinding.ui.RecyclerViewAdapter;
import com.tortazo.utils.ObjectUtil;

import java.util.List;

import adapters.RecordAdapter;

public class WebLinksFragment extends BaseFragment implements BindData.OnClickListener {
    public RecordAdapter adapter;
    private WebLinksViewModel viewModel;

    /**
     * Computed once when the fragment is constructed. The link is hidden when the tracker's
     * channel equals "organic" and shown for any other value, including null, because
     * "organic".equals(null) is false.
     */
    public ObservableInt linkVisibility = new ObservableInt("organic".equals(ChannelTracker.getInstance().getChannel())?View.GONE:View.VISIBLE) ;
    public ObservableInt loadingVisibility = new ObservableInt(View.VISIBLE) ;

    @Override
    public int layout() {
        return R.layout.fragment_weblinks;
    }

    private void showItems(List<MenuItem> data) {
        // Data passes straight to the adapter, which initOthers creates before calling load().
        adapter.addItem(data);
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        // binding variable id of the click handler
        bindModel(4, this);
    }

    @Override
    protected void initFragmentViewModel(@NonNull ViewModelProvider provider) {
        super.initFragmentViewModel(provider);
        viewModel = provider.get(WebLinksViewModel.class);
        viewModel.getItems().observe(this, data->showItems(data));
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        adapter = new RecordAdapter(getContext());
        adapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos, long id) {
                MenuItem channel = (MenuItem) adapter.getItem(pos) ;
                String url = channel.action ;
                // Entries with an empty action are ignored.
                if(ObjectUtil.isEmpty(url))
                    return ;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                // startActivity throws ActivityNotFoundException when no app handles the URI;
                // catching it keeps one bad link from crashing the fragment.
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        viewModel.load();
    }

    @Override
    public void onClick(int widgetId) {
        if(widgetId == 0) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The URL is read from UserPrefs at click time, so the latest stored value is used.
            intent.setData(Uri.parse(UserPrefs.getInstance().getPayUrl()));
            startActivity(intent);
        }
    }
}
