/*
 * Shows a two-column list of items and filters it by title as the user types in a search box in
 * the options menu. onCreateView builds the full list and its adapter and asks for an options
 * menu, and onCreateOptionsMenu then adds a SearchView wired back to this fragment. Each text
 * change scans the full list and hands a new filtered list to the adapter, so the full list is
 * never changed and clearing the query shows every item again.
 */
package com.dranolin.dev.koke.xiaomi.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.dranolin.dev.koke.xiaomi.R;
import com.dranolin.dev.koke.xiaomi.adapter.PhoneAdapter;
import com.dranolin.dev.koke.xiaomi.model.ClothingItem;
import com.dranolin.dev.koke.xiaomi.model.ItemFactory;

import java.util.ArrayList;

public class AndroidPhonesFragment extends Fragment implements SearchView.OnQueryTextListener
{
    private View rootView;
    private RecyclerView recyclerView;

    /**
     * Kept apart from the adapter's current list so each search starts from every item, not from
     * the last filter result.
     */
    public ArrayList<ClothingItem> phones ;
    public PhoneAdapter adapter;

    String[] models = {"گلکسی نکسوز 5" , "اندروید 5" , "اندروید 7" , "HTC OneX" , "HTC One" , "اندروید 2.2" ,
            "اندروید 2.3" , "اندروید 6" , "اندروید 4.1 و 4.3" , "اندروید 4.0" , "Asus" , "Sony" , "Sony L36H" ,
            "LG G2" , "Xiaomi" , "Xiaomi 6.0" , "Huwawei" , "انتخاب"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_android, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.Rec_Android);

        phones = new ArrayList<>(ItemFactory.createSampleItems(getActivity()));
        adapter = new PhoneAdapter(getActivity(), phones);

        // Two vertical spans, so items sit in two columns and the list scrolls
        // vertically.
        recyclerView.setLayoutManager( new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);

        // Without this, onCreateOptionsMenu is never called and no search box appears.
        setHasOptionsMenu(true);

        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        SearchView searchView = new SearchView(getActivity());
        searchView.setOnQueryTextListener(this);
        // SHOW_AS_ACTION_ALWAYS keeps the search view in the action bar instead of the overflow
        // menu.
        menu.add("Search").setActionView(searchView).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }



    @Override
    public boolean onQueryTextSubmit(String query)
    {
        // Returning false leaves submit handling to the SearchView, since filtering already
        // happens on each change.
        return false;
    }

    // Filters the list by title, ignoring case, and hands the result to the adapter
    @Override
    public boolean onQueryTextChange(String newText)
    {
        // Query and title are both lowercased, so "mi" matches a title "Xiaomi". An empty query is
        // contained in every title, so all items are kept.
        newText = newText.toLowerCase();
        ArrayList<ClothingItem> filteredModelList = new ArrayList<>();
        for (ClothingItem model : phones)
        {
            final String text = model.getTitle().toLowerCase();
            if (text.contains(newText))
            {
                filteredModelList.add(model);
            }

        }

        adapter.setItems( filteredModelList);
        return true;
    }
}
