/*
 * Fills a grid of categories. Each cell shows the category name, an image loaded from a URL built
 * from the category's image name, and a cleared badge. A tap on a cell's image is routed by
 * position: 0 opens the watched list when the history has rows, 1 opens today's videos, 31 shows
 * the app's version in a toast, and every other position opens ListVideoWithTabs for that
 * category. Both list screens are ListVideo, told apart by the variable extra, "0" for watched and
 * "1" for today.
 */
package com.dranoro.LearnWithVideos.spanish.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.dranoro.LearnWithVideos.spanish.BLL.BHistory;
import com.dranoro.LearnWithVideos.spanish.Data.model.Category;
import com.dranoro.LearnWithVideos.spanish.DTO.history;
import com.dranoro.LearnWithVideos.spanish.ListVideo;
import com.dranoro.LearnWithVideos.spanish.ListVideoWithTabs;
import com.dranoro.LearnWithVideos.spanish.R;
import com.loopj.android.image.SmartImageView;
import com.nex3z.notificationbadge.NotificationBadge;

import java.util.List;

public class GridAdapter extends BaseAdapter {

    private Context context;
    private String[] letters;
    private NotificationBadge mBadge;
    private String[] NotificationBadgeText;
    private int[] icons;
    private LayoutInflater inflater;
    List<Category> categories;
    Category currentCategory;

    /**
     * Keeps the caller's category list by reference; updateNew later swaps it and redraws.
     */
    public GridAdapter(Context context, List<Category> categories, String[] notificationBadgeText) {
        this.context = context;
        this.categories = categories;
        this.NotificationBadgeText = notificationBadgeText;
    }


    public void MoveIntent(Category category) {
        Intent mainIntent = new Intent(context, ListVideoWithTabs.class);
        mainIntent.putExtra("category", category);
        context.startActivity(mainIntent);
    }

    /**
     * Positions map straight onto the category list, so position i opens categories.get(i).
     */
    public void MoveListVideo(int i) {
        Category category = categories.get(i);
        MoveIntent(category);
    }

    public void MoveTodayVideos() {
        Intent mainIntent = new Intent(context, ListVideo.class);
        mainIntent.putExtra("variable", "1");
        context.startActivity(mainIntent);
    }

    /**
     * Reads up to 10 history rows only to see whether any exist; an empty result and any exception
     * from BHistory both show the same toast instead of opening an empty list.
     */
    public void MoveWatchedVideos() {
        try {
            BHistory bHistory = new BHistory(context);
            List<history> histories = bHistory.getAllLimit(10);
            if (histories.size() != 0) {
                Intent mainIntent = new Intent(context, ListVideo.class);
                mainIntent.putExtra("variable", "0");
                context.startActivity(mainIntent);
            } else {
                Toast.makeText(context, "You don't have watched Videos right now", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            Toast.makeText(context, "You don't have watched Videos right now", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getCount() {
        return categories.size();
    }


    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids refer to slots and not to particular categories
        // after updateNew.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled view is offered; a reused view has its badge, image, name
        // and listener reset below, so it shows this position's category.
        if (convertView == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so the grid does not apply the layout params of the XML
            // root.
            convertView = inflater.inflate(R.layout.item_gridview, null);
        }

        SmartImageView imageView = convertView.findViewById(R.id.icons);
        NotificationBadge mBadge = convertView
                .findViewById(R.id.badge);
        TextView txtName = convertView
                .findViewById(R.id.txtName);
        // Clears the badge in every cell, so a recycled view does not keep text from an earlier
        // cell.
        mBadge.setText("");
        String url = "https://images.example/images/master/" + categories.get(position).getImage() + ".png";
        imageView.setImageUrl(url);
        Log.d("ContentValues", " getView: " + categories.get(position).getImage() + ".png");
        currentCategory = categories.get(position);
        txtName.setText(categories.get(position).getCategoryName());
        // A new listener is set on every getView, so the final position it captures matches the
        // cell now shown.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Case order does not matter in a switch: 31 is matched like any other label, and
                // default covers every position other than 0, 1 and 31.
                switch (position) {
                    case 0:
                        MoveWatchedVideos();
                        break;
                    case 1:
                        MoveTodayVideos();
                        break;
                    default:
                        MoveListVideo(position);
                        break;
                    case 31:
                        PackageInfo pInfo = null;
                        try {
                            // Looks up this app's own package; NameNotFoundException is a checked
                            // exception, so it must be caught and is answered with the install
                            // error text.
                            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                            String version = pInfo.versionName;
                            int verCode = pInfo.versionCode;
                            Toast.makeText(context, "Version name:" + version + "\n Version Code: " + verCode + "\n\n Thanks for using!!", Toast.LENGTH_SHORT).show();
                        } catch (PackageManager.NameNotFoundException e) {
                            Toast.makeText(context, context.getString(R.string.error_install), Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        });
        return convertView;
    }

    /**
     * Replaces the list reference and redraws, so getCount and getView read the new list from then
     * on.
     */
    public void updateNew(List<Category> categories) {
        this.categories = categories;
        this.notifyDataSetChanged();
    }
}
