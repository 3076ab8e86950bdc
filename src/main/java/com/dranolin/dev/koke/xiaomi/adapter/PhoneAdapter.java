/*
 * Lists ClothingItem rows that can be replaced, for example by a search, while clicks stay tied to
 * each item's place in the first list. phones is what getItemCount and bindHolder read and what
 * setItems swaps out; items is a copy filled by the constructor and left alone by setItems. A
 * click finds the tapped item's index in items, requests an interstitial through AdManager, starts
 * User_Activity with a number and a title from titles, and finishes the hosting activity.
 */
package com.dranolin.dev.koke.xiaomi.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dranolin.dev.koke.xiaomi.R;
import com.dranolin.dev.koke.xiaomi.View.AdManager;
import com.dranolin.dev.koke.xiaomi.View.User_Activity;
import com.dranolin.dev.koke.xiaomi.model.ClothingItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Counting and binding read phones, the list that setItems replaces; clicks look the tapped item
 * up in items, the full list the adapter was made with.
 */
public class PhoneAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Until setItems runs this is the caller's own list, not a copy, so changes to it reach
     * getItemCount and bindHolder but not items.
     */
    private List<ClothingItem> phones;
    ArrayList<ClothingItem> items = new ArrayList<>();
    public PhoneAdapter(Context context, List<ClothingItem> phones) {
        this.context = context;
        this.phones = phones;
        // A separate copy made here keeps the original order for onClick's indexOf lookup, even
        // after phones is swapped.
        items.addAll(phones);
    }
    @Override
    public int getItemCount() {
        // The displayed count follows phones, so after setItems it can differ from items.size().
        return phones.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }
    /**
     * Ten titles at indexes 0 to 9, one per switch case; onClick sends titles[n] for index n.
     */
    private String[] titles = {"Girlfriend 1", "Girlfriend 2", "Girlfriend 3", "Girlfriend 4", "Police Kids", "Police", "Ghost 1", "Ghost 2" , "Ghost 3" , "Ghost 4"};


    public PhoneViewHolder createHolder(ViewGroup parent, int type) {
        View view = LayoutInflater
                .from(context)
                .inflate(R.layout.android_layout_item, parent, false);
        return new PhoneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindHolder((PhoneViewHolder) viewHolder, position);
    }

    public void bindHolder(PhoneViewHolder holder, int position) {
        // position comes from the RecyclerView and is below phones.size(), the count getItemCount
        // reports; the row shows the title, the count as text and item.getImage() as Glide's
        // placeholder.
        ClothingItem item = phones.get(position);
        holder.title.setText(item.getTitle());
        holder.viewCount.setText(String.valueOf(item.getCount()));
        Glide.with(context).load("").placeholder(item.getImage()).into(holder.image);
    }

    public class PhoneViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView image;
        private TextView title, viewCount;
        public RecyclerView recyclerView;


        public PhoneViewHolder(View view) {
            super(view);

            image = (ImageView) view.findViewById(R.id.clothing_image);
            viewCount = (TextView) view.findViewById(R.id.clothing_viewcount);
            title = (TextView) view.findViewById(R.id.clothing_title);
            recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

            // Taps on the image or anywhere else in the row go to the same onClick.
            image.setOnClickListener(this);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Intent intent;
            // The switch compares the decimal string of the tapped item's place in items, the full
            // list the adapter was made with, so a search keeps each picture's values. Any value
            // other than "0" to "9" matches no case, and the click does nothing.
            String position = String.valueOf(items.indexOf(phones.get(getAdapterPosition())));
            // Example: after setItems leaves only the item that was fifth in the constructor's
            // list, row 0 holds it, indexOf returns 4, and case "4" sends Postion 4 and titles[4].
            // indexOf matches by equals and returns the first hit, so equal duplicates resolve to
            // the lower index.
            switch (position) {
                case "0":

                    // Each case requests an interstitial before starting User_Activity, so every
                    // click makes a fresh request through the shared AdManager.
                    AdManager.getInstance().loadAds(context);
                    intent = new Intent(context, User_Activity.class);
                    intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                    // Index 0 is the only case whose Postion differs from its index: it sends 77,
                    // while cases 1 to 9 send their own index.
                    intent.putExtra("Postion", 77);
                    intent.putExtra("phone_title", titles[0]);

                    // Starting first and then finishing the host removes the list from the back
                    // stack; the cast fails with ClassCastException if context is not an Activity.
                    context.startActivity(intent);
                    ((Activity)context).finish();
                    break;
                case "1":
                    AdManager.getInstance().loadAds(context);
                    intent = new Intent(context, User_Activity.class);
                    intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("Postion", 1);
                    intent.putExtra("phone_title", titles[1]);
                    context.startActivity(intent);
                    ((Activity)context).finish();
                    break;

                case "2":
                    AdManager.getInstance().loadAds(context);

                    intent = new Intent(context, User_Activity.class);
                    intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("Postion", 2);
                    intent.putExtra("phone_title", titles[2]);
                    context.startActivity(intent);
                    ((Activity)context).finish();
                    break;

                case "3":
                    AdManager.getInstance().loadAds(context);
                    intent = new Intent(context, User_Activity.class);
                    intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("Postion", 3);
                    intent.putExtra("phone_title", titles[3]);
                    context.startActivity(intent);
                    ((Activity)context).finish();
                    break;

                case "4":
                    AdManager.getInstance().loadAds(context);

                    intent = new Intent(context, User_Activity.class);
                    intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("Postion", 4);
                    intent.putExtra("phone_title", titles[4]);
                    context.startActivity(intent);
                    ((Activity)context).finish();
                    break;

                case "5":
                    AdManager.getInstance().loadAds(context);

                    intent = new Intent(context, User_Activity.class);
                    intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("Postion", 5);
                    intent.putExtra("phone_title", titles[5]);
                    context.startActivity(intent);
                    ((Activity)context).finish();
                    break;

                case "6":
                    AdManager.getInstance().loadAds(context);
                    intent = new Intent(context, User_Activity.class);
                    intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("Postion", 6);
                    intent.putExtra("phone_title", titles[6]);
                    context.startActivity(intent);
                    ((Activity)context).finish();
                    break;

                case "7":
                    AdManager.getInstance().loadAds(context);
                    intent = new Intent(context, User_Activity.class);
                    intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("Postion", 7);
                    intent.putExtra("phone_title", titles[7]);
                    context.startActivity(intent);
                    ((Activity)context).finish();
                    break;
                case "8":
                    AdManager.getInstance().loadAds(context);
                    intent = new Intent(context, User_Activity.class);
                    intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                    // Here the title is put before Postion; the order of putExtra calls does not
                    // change the extras.
                    intent.putExtra("phone_title", titles[8]);
                    intent.putExtra("Postion", 8);
                    context.startActivity(intent);
                    ((Activity)context).finish();
                    break;
                case "9":
                    AdManager.getInstance().loadAds(context);
                    intent = new Intent(context, User_Activity.class);
                    intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("Postion", 9);
                    intent.putExtra("phone_title", titles[9]);
                    context.startActivity(intent);
                    ((Activity)context).finish();
                    break;
            }
        }

    }

    /**
     * The argument is copied into a fresh list, so later changes to the caller's list do not
     * affect phones.
     */
    public void setItems(ArrayList<ClothingItem> items) {
        // A new list replaces phones; items keeps the constructor's copy, so clicks after a filter
        // still map to the original indexes.
        this.phones = new ArrayList<>();
        this.phones.addAll(items);
        // notifyDataSetChanged makes the RecyclerView redraw every row from the new phones, since
        // no per-row change is reported.
        notifyDataSetChanged();
    }




}
