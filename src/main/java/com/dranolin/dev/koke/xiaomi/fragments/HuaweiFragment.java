/*
 * Shows a two-column grid of the blank sample items from ItemFactory in a RecyclerView, bound
 * through DeviceAdapter. The adapter is built each time the view is created and is held only by
 * the RecyclerView, so this fragment has no search or filtering.
 */
package com.dranolin.dev.koke.xiaomi.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranolin.dev.koke.xiaomi.R;
import com.dranolin.dev.koke.xiaomi.adapter.DeviceAdapter;
import com.dranolin.dev.koke.xiaomi.model.ItemFactory;

public class HuaweiFragment extends Fragment
{
    private View rootView;
    Toolbar toolbar;

    private RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_huawei, container, false);
        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar_search);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.Rec_Phone);

        // The adapter gets its items straight from createBlankItems and is not kept in a field.
        DeviceAdapter adapter = new DeviceAdapter( getActivity(), ItemFactory.createBlankItems(getActivity()));
        // Two vertical spans, so items sit in two columns and the list scrolls
        // vertically.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);

        // No onCreateOptionsMenu is overridden here, so this flag adds no menu items from this
        // fragment.
        setHasOptionsMenu(true);

        return rootView;
    }
}
