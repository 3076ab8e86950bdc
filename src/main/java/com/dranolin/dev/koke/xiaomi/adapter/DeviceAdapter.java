/*
 * Lists ClothingItem rows in a RecyclerView, and the item count and each bound row come from the
 * list given to the constructor. Each row shows the title, the count as text, and item.getImage()
 * as the Glide placeholder. The row view and its image share one click listener in
 * DeviceViewHolder. A click at adapter positions 0 to 9 starts User_Activity with a number and a
 * title picked from deviceNames at that position plus nine, then finishes the hosting activity.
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

public class DeviceAdapter extends RecyclerView.Adapter {
    /**
     * Used for inflating, for Glide and for starting activities; onClick casts it to Activity, so
     * it must be one when rows are clicked.
     */
    private Context context;
    /**
     * Held by reference: getItemCount and bindHolder read the caller's list directly, so it must
     * cover every position the RecyclerView asks for.
     */
    private List<ClothingItem> items;
    public DeviceAdapter(Context context, List<ClothingItem> items) {
        this.context = context;
        this.items = items;
    }
    @Override
    public int getItemCount() {
        // Counts the constructor's list, the same list bindHolder indexes, so every bound position
        // is valid for items.
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The viewType is passed on but ignored, since every row uses android_layout_item.
        return createHolder(viewGroup, viewType);
    }
    /**
     * Holds 19 names at indexes 0 to 18; onClick reads index position plus 9, so adding or
     * removing an entry before index 18 shifts the title each click sends.
     */
    String[] deviceNames = {"\u0627\u0646\u062f\u0631\u0648\u06cc\u062f 7", "\u0627\u0646\u062f\u0631\u0648\u06cc\u062f 6", "\u0627\u0646\u062f\u0631\u0648\u06cc\u062f 5", "\u0627\u0646\u062f\u0631\u0648\u06cc\u062f 4.3",
            "\u0627\u0646\u062f\u0631\u0648\u06cc\u062f 4.1", "\u0627\u0646\u062f\u0631\u0648\u06cc\u062f 4" , "\u0627\u0646\u062f\u0631\u0648\u06cc\u062f 2.3" , "\u0627\u0646\u062f\u0631\u0648\u06cc\u062f 2.1"
            ,"Google Nexus 5","Huawei","Sony","Sony L36H","Xiaomi","Xiaomi 6.0","HTC","HTC ONEX","HTC ONE","LGG2","ASUS"};


    public DeviceViewHolder createHolder(ViewGroup parent, int type) {
        View view = LayoutInflater
                .from(context)
                .inflate(R.layout.android_layout_item, parent, false);
        return new DeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because createHolder is the only place holders are made for this adapter.
        bindHolder((DeviceViewHolder) viewHolder, position);
    }

    public void bindHolder(DeviceViewHolder holder, int position) {
        // Reads the item at the bound position and fills the three views from it; the image view
        // gets item.getImage() as Glide's placeholder.
        ClothingItem item = items.get(position);
        holder.title.setText(item.getTitle());
        holder.viewCount.setText(String.valueOf(item.getCount()));
        Glide.with(context).load("").placeholder(item.getImage()).into(holder.image);
    }

    public class DeviceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView image;
        private TextView title, viewCount;
        public RecyclerView recyclerView;


        public DeviceViewHolder(View view) {
            super(view);

            image = (ImageView) view.findViewById(R.id.clothing_image);
            viewCount = (TextView) view.findViewById(R.id.clothing_viewcount);
            title = (TextView) view.findViewById(R.id.clothing_title);
            recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

            // Both the image and the whole row call onClick, so a tap on either opens the same
            // screen.
            image.setOnClickListener(this);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Intent intent;
            // The switch compares the decimal string of getAdapterPosition(). Values outside "0" to
            // "9" match no case and do nothing.
            String position = String.valueOf(getAdapterPosition());
            switch (position) {
                case "0":
                    intent = new Intent(context, User_Activity.class);
                    // setFlags replaces all flags on the intent with FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                    // For case 0 the extras are "Postion" 9 and deviceNames[9]; each later case
                    // adds one to both, so case 9 sends 18 and deviceNames[18], the last entry.
                    intent.putExtra("Postion", 9);
                    intent.putExtra("phone_title", deviceNames[9]);
                    // The activity is started before the host is finished, so the host leaves the
                    // back stack and Back from User_Activity does not return to this list; the
                    // cast throws if context is not an Activity.
                    context.startActivity(intent);
                    ((Activity)context).finish();
                    break;
                case "1":

                    intent = new Intent(context, User_Activity.class);
                    intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("Postion", 10);
                    intent.putExtra("phone_title", deviceNames[10]);
                    context.startActivity(intent);
                    ((Activity)context).finish();
                    break;

                case "2":
                    intent = new Intent(context, User_Activity.class);
                    intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("Postion", 11);
                    intent.putExtra("phone_title", deviceNames[11]);
                    context.startActivity(intent);
                    ((Activity)context).finish();
                    break;

                case "3":

                    intent = new Intent(context, User_Activity.class);
                    intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("Postion", 12);
                    intent.putExtra("phone_title", deviceNames[12]);
                    context.startActivity(intent);
                    ((Activity)context).finish();
                    break;

                case "4":

                    intent = new Intent(context, User_Activity.class);
                    intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("Postion", 13);
                    intent.putExtra("phone_title", deviceNames[13]);
                    context.startActivity(intent);
                    ((Activity)context).finish();
                    break;

                case "5":

                    intent = new Intent(context, User_Activity.class);
                    intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("Postion", 14);
                    intent.putExtra("phone_title", deviceNames[14]);
                    context.startActivity(intent);
                    ((Activity)context).finish();
                    break;

                case "6":

                    intent = new Intent(context, User_Activity.class);
                    intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("Postion", 15);
                    intent.putExtra("phone_title", deviceNames[15]);
                    context.startActivity(intent);
                    ((Activity)context).finish();
                    break;

                case "7":
                    intent = new Intent(context, User_Activity.class);
                    intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("Postion", 16);
                    intent.putExtra("phone_title", deviceNames[16]);
                    context.startActivity(intent);
                    ((Activity)context).finish();
                    break;
                case "8":
                    intent = new Intent(context, User_Activity.class);
                    intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("Postion", 17);
                    intent.putExtra("phone_title", deviceNames[17]);
                    context.startActivity(intent);
                    ((Activity)context).finish();
                    break;
                case "9":
                    intent = new Intent(context, User_Activity.class);
                    intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("Postion", 18);
                    intent.putExtra("phone_title", deviceNames[18]);
                    context.startActivity(intent);
                    ((Activity)context).finish();
                    // The last case; positions above 9 never reach deviceNames, so no index beyond
                    // 18 is read.
                    break;
            }
        }

    }
}
