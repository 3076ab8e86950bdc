/*
 * Shows a list of ClothingItem objects as rows inflated from android_layout_item, filling each
 * row's title, count text and image, and turns a tap on a row into a launch of User_Activity. The
 * Context given at construction is shared by inflation, Glide loading, intent creation and
 * finishing the screen, so it must be an Activity for taps to work. RecyclerView reads
 * getItemCount, then creates holders and binds positions into them. Binding reads the shared items
 * list by position, and a tap reads the holder's current adapter position to pick the intent
 * extras, including one entry from phoneTitles.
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
import com.dranolin.dev.koke.xiaomi.View.User_Activity;
import com.dranolin.dev.koke.xiaomi.model.ClothingItem;

import java.util.List;

/**
 * Adapter for the item grid. onCreateViewHolder and onBindViewHolder pass straight to
 * createItemViewHolder and bindItemViewHolder.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {
    /**
     * Used to inflate rows, as the context passed to Glide.with and to start User_Activity;
     * onClick casts it to Activity to call finish(), so a context that is not an Activity makes a
     * handled tap throw ClassCastException.
     */
    private Context context;
    /**
     * Kept by reference, not copied, so getItemCount and binding always see the caller's current
     * list; the caller must notify the adapter after changing it.
     */
    private List<ClothingItem> items;
    /**
     * Indexed by the tapped position in onClick: each case from 0 through 15 reads the entry at
     * its own index and sends it as the phone_title extra.
     */
    String phoneTitles[] = {"\u0627\u0646\u062f\u0631\u0648\u06cc\u062f 7", "\u0627\u0646\u062f\u0631\u0648\u06cc\u062f 6", "\u0627\u0646\u062f\u0631\u0648\u06cc\u062f 5", "\u0627\u0646\u062f\u0631\u0648\u06cc\u062f 4.3", "\u0627\u0646\u062f\u0631\u0648\u06cc\u062f 4.1", "\u0627\u0646\u062f\u0631\u0648\u06cc\u062f 4", "\u0627\u0646\u062f\u0631\u0648\u06cc\u062f 2.3", "\u0627\u0646\u062f\u0631\u0648\u06cc\u062f 2.1", "Google Nexus 5", "Huawei", "Sony", "Sony L36H", "Xiaomi", "Xiaomi 6.0", "HTC", "HTC ONEX", "HTC ONE", "LGG2", "ASUS"};
    /**
     * Neither argument is checked; a null list fails on the first getItemCount call.
     */
    public ItemAdapter(Context context, List<ClothingItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    /**
     * Holders are recycled, so every view in the row is set again here each time; a view left
     * unset would keep the value from the row it showed before.
     */
    public void bindItemViewHolder(ItemViewHolder holder, int pos) {
        ClothingItem item = items.get(pos);
        holder.title.setText(item.getTitle());
        // getCount already returns a String, and String.valueOf turns a null count, as left by
        // ItemFactory.createItems, into the text null.
        holder.viewCount.setText(String.valueOf(item.getCount()));

        // The item's Drawable is handed to Glide as the placeholder, which Glide shows in
        // holder.image; Glide.with(context) ties the request to that context's lifecycle.
        Glide.with(context).load("").placeholder(item.getImage()).into(holder.image);
    }

    /**
     * viewType is not read, so every row uses the same layout.
     */
    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Parent is passed only so the row gets the right layout params; attachToRoot is false
        // because RecyclerView adds the view itself, and attaching it here would make RecyclerView
        // throw when it adds the child.
        View v = LayoutInflater.from(context)
                .inflate(R.layout.android_layout_item, parent, false);
        ItemViewHolder holder = new ItemViewHolder(v);
        return holder;
    }

    /**
     * ViewHolder class
     *
     */

     public class ItemViewHolder extends RecyclerView.ViewHolder implements android.view.View.OnClickListener {
        /**
         * Looked up by R.id.recycler_view inside the row view, so it is null unless the row layout
         * contains that id.
         */
        public RecyclerView recyclerView;

        /**
         * The row's child views are found once in the constructor and reused on every bind, which
         * avoids a findViewById call per bind.
         */
        private ImageView image;

        private TextView title;

        private TextView viewCount;

        public ItemViewHolder(View v) {
            super(v);
            image = (ImageView) v.findViewById(R.id.clothing_image);
            viewCount = (TextView) v.findViewById(R.id.clothing_viewcount);
            title = (TextView) v.findViewById(R.id.clothing_title);
            recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
            // Registering on both the image and the row view means a tap on either one runs the
            // same onClick.
            image.setOnClickListener(this);
            v.setOnClickListener(this);
        }

        /**
         * getAdapterPosition gives the holder's current position, or RecyclerView.NO_POSITION (-1)
         * while an adapter update is not yet laid out; its String form "-1" matches no case, so
         * such a tap does nothing.
         */
        @Override
        public void onClick(View view) {
            Intent i;
            // Opens the user screen for the tapped position; other positions do nothing
            switch (String.valueOf(getAdapterPosition())) {
                // Example: tapping the first row gives position 0, its String form "0", and this
                // case.
                case "0":
                    i = new Intent(context, User_Activity.class);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a non-Activity context,
                    // but the finish() call below still requires an Activity.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("Postion", 77);
                    i.putExtra("phone_title", phoneTitles[0]);
                    // startActivity comes before finish(), so the new screen is requested first
                    // and the current one is then closed; without finish(), pressing back from
                    // User_Activity would return to this list.
                    context.startActivity(i);
                    ((Activity) context).finish();
                    break;
                // Cases 1 through 15 repeat the same steps, each passing its own position as the
                // Postion extra and the phoneTitles entry at that index.
                case "1":
                    i = new Intent(context, User_Activity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("Postion", 1);
                    i.putExtra("phone_title", phoneTitles[1]);
                    context.startActivity(i);
                    ((Activity) context).finish();
                    break;
                case "2":
                    i = new Intent(context, User_Activity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("Postion", 2);
                    i.putExtra("phone_title", phoneTitles[2]);
                    context.startActivity(i);
                    ((Activity) context).finish();
                    break;
                case "3":
                    i = new Intent(context, User_Activity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("Postion", 3);
                    i.putExtra("phone_title", phoneTitles[3]);
                    context.startActivity(i);
                    ((Activity) context).finish();
                    break;
                case "4":
                    i = new Intent(context, User_Activity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("Postion", 4);
                    i.putExtra("phone_title", phoneTitles[4]);
                    context.startActivity(i);
                    ((Activity) context).finish();
                    break;
                case "5":
                    i = new Intent(context, User_Activity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("Postion", 5);
                    i.putExtra("phone_title", phoneTitles[5]);
                    context.startActivity(i);
                    ((Activity) context).finish();
                    break;
                case "6":
                    i = new Intent(context, User_Activity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("Postion", 6);
                    i.putExtra("phone_title", phoneTitles[6]);
                    context.startActivity(i);
                    ((Activity) context).finish();
                    break;
                case "7":
                    i = new Intent(context, User_Activity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("Postion", 7);
                    i.putExtra("phone_title", phoneTitles[7]);
                    context.startActivity(i);
                    ((Activity) context).finish();
                    break;
                // The two extras are put in the other order here; Intent extras are keyed by name,
                // so the receiving screen gets the same result.
                case "8":
                    i = new Intent(context, User_Activity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("phone_title", phoneTitles[8]);
                    i.putExtra("Postion", 8);
                    context.startActivity(i);
                    ((Activity) context).finish();
                    break;
                case "9":
                    i = new Intent(context, User_Activity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("Postion", 9);
                    i.putExtra("phone_title", phoneTitles[9]);
                    context.startActivity(i);
                    ((Activity) context).finish();
                    break;
                case "10":
                    i = new Intent(context, User_Activity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("Postion", 10);
                    i.putExtra("phone_title", phoneTitles[10]);
                    context.startActivity(i);
                    ((Activity) context).finish();
                    break;
                case "11":
                    i = new Intent(context, User_Activity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("Postion", 11);
                    i.putExtra("phone_title", phoneTitles[11]);
                    context.startActivity(i);
                    ((Activity) context).finish();
                    break;
                case "12":
                    i = new Intent(context, User_Activity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("Postion", 12);
                    i.putExtra("phone_title", phoneTitles[12]);
                    context.startActivity(i);
                    ((Activity) context).finish();
                    break;
                case "13":
                    i = new Intent(context, User_Activity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("Postion", 13);
                    i.putExtra("phone_title", phoneTitles[13]);
                    context.startActivity(i);
                    ((Activity) context).finish();
                    break;
                case "14":
                    i = new Intent(context, User_Activity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("Postion", 14);
                    i.putExtra("phone_title", phoneTitles[14]);
                    context.startActivity(i);
                    ((Activity) context).finish();
                    break;
                case "15":
                    i = new Intent(context, User_Activity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("Postion", 15);
                    i.putExtra("phone_title", phoneTitles[15]);
                    context.startActivity(i);
                    ((Activity) context).finish();
                    break;



             }
            }
    }
}
