/*
 * Shows a list of Listdetail playlists kept as favorites in rows of the item_video layout, with
 * the list ID, the name, the video count and a YouTube thumbnail built from the image key. Tapping
 * the thumbnail or the name opens ListVideo for that list. The menu button opens a popup that can
 * clear every favorite, remove this one, share the app, or by default open the list. Both removals
 * ask for confirmation in an AlertDialog; on yes they call BFavorite first, then change dataSet
 * and notify the adapter so the rows redraw. Popups, dialogs and toasts all use the context
 * captured in onCreateViewHolder.
 */
package com.dranoro.LearnWithVideos.spanish.Adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.dranoro.LearnWithVideos.spanish.BLL.BFavorite;
import com.dranoro.LearnWithVideos.spanish.DTO.favorite;
import com.dranoro.LearnWithVideos.spanish.Data.model.Listdetail;
import com.dranoro.LearnWithVideos.spanish.ListVideo;
import com.dranoro.LearnWithVideos.spanish.R;
import com.dranoro.LearnWithVideos.spanish.service.QText;
import com.loopj.android.image.SmartImageView;

import java.util.List;

/**
 * The list given to the constructor is kept as the same object, not copied, so the removals below
 * also change the caller's list.
 */
public class AdapterFavorite_Recycle extends RecyclerView.Adapter<AdapterFavorite_Recycle.MyViewHolder> {
    /**
     * Rows shown by the adapter; getItemCount reads its size, so it must not be null.
     */
    private List<Listdetail> dataSet;
    /**
     * Set from the parent in onCreateViewHolder and null until the first holder is made; the
     * popup, the dialogs and the error toast below all depend on it.
     */
    Context mContext;
    /**
     * These view fields are overwritten on every bind, so they only point at the views of the row
     * bound last; the listeners use the holder's views and captured locals instead.
     */
    TextView keyText;
    TextView timeText;
    TextView nameText;
    ImageView menuButton;
    SmartImageView thumbnailView;
    public AdapterFavorite_Recycle(List<Listdetail> data) {
        dataSet = data;
    }
    @Override
    public int getItemCount() {
        // An empty list gives zero rows and no calls to onBindViewHolder.
        return dataSet.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        mContext = viewGroup.getContext();

        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it, because RecyclerView adds the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video, viewGroup, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, final int i) {
        // Any exception while binding is caught and shown as a toast instead of ending the app,
        // and the row may stay partly bound.
        try {

            keyText = viewHolder.keyView;
            nameText = viewHolder.nameView;
            timeText = viewHolder.timeView;
            thumbnailView = viewHolder.thumbnailView;
            menuButton = viewHolder.menuButton;

            // item and i are final so the listeners set below keep this row's object and its
            // position at bind time, even after the holder is reused for another row.
            final Listdetail item=dataSet.get(i);

            keyText.setText(item.getListID());
            nameText.setText(item.getListName());
            // A count of 12, for example, shows "12 Videos".
            timeText.setText(item.getCountVideos()+" Videos");
            thumbnailView.setImageUrl("https://i.ytimg.com/vi/"+item.getImageKey()+"/mqdefault.jpg");


            // Setting the listener on each bind replaces the one from the row this holder showed
            // before, so the menu always acts on the current item.
            viewHolder.menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    if(view.getId()==R.id.imgMenu){
                        PopupMenu popupMenu= new PopupMenu(mContext,view);
                        popupMenu.getMenuInflater().inflate(R.menu.menu_in_list_video_adapterfavorite_recycle,popupMenu.getMenu());


                        // The item listener is set after show(); this still works because a menu
                        // item can only be picked later, on a user tap.
                        popupMenu.show();
                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem menuItem) {
                                int id=menuItem.getItemId();
                                switch (id){
                                    // Clear asks for confirmation, then empties every favorite at
                                    // once.
                                    case R.id.clear:
                                        AlertDialog.Builder builder1 = new AlertDialog.Builder(mContext);
                                        builder1.setTitle(view.getResources().getString(R.string.AlertDialog_title));
                                        builder1.setMessage(view.getResources().getString(R.string.AlertDialog_message));
                                        builder1.setPositiveButton(
                                                view.getResources().getString(R.string.AlertDialog_yes),
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int ii) {
                                                        BFavorite bFavorite=new BFavorite(mContext);
                                                        bFavorite.clear();
                                                        dataSet.clear();
                                                        // Every row is gone, so the whole data set is
                                                        // redrawn rather than single items.
                                                        notifyDataSetChanged();
                                                        Toast.makeText(mContext, view.getResources().getString(R.string.AlertDialog_message_removed_all), Toast.LENGTH_SHORT).show();
                                                        dialog.dismiss();
                                                    }
                                                });

                                        builder1.setNegativeButton(
                                                view.getResources().getString(R.string.AlertDialog_no),
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int ii) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                        AlertDialog alert11 = builder1.create();
                                        alert11.show();

                                        // break leaves the switch and reaches the return true
                                        // after it.
                                        break;
                                    // Removes only this row's favorite, after the same
                                    // confirmation dialog.
                                    case R.id.favorite:

                                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                        builder.setTitle(view.getResources().getString(R.string.AlertDialog_title));
                                        builder.setMessage(view.getResources().getString(R.string.AlertDialog_message));
                                        builder.setPositiveButton(
                                                view.getResources().getString(R.string.AlertDialog_yes),
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int ii) {
                                                        BFavorite bFavorite=new BFavorite(mContext);
                                                        // The favorite is matched by the list's id as a
                                                        // string, so an id of 7 is passed as "7".
                                                        bFavorite.delete(new favorite(0,""+item.getId()));
                                                        // Removes by object rather than by index, then
                                                        // notifies with the position captured at bind time.
                                                        dataSet.remove(item);
                                                        AdapterFavorite_Recycle.this.notifyItemRemoved(i);
                                                        // Rebinds the rows from i to the end so they show
                                                        // their new positions; with five rows and row 1
                                                        // removed, size is 4 and rows from 1 onward are
                                                        // redrawn.
                                                        AdapterFavorite_Recycle.this.notifyItemRangeChanged(i, dataSet.size());
                                                        Toast.makeText(mContext, view.getResources().getString(R.string.AlertDialog_message_removed), Toast.LENGTH_SHORT).show();
                                                        dialog.dismiss();
                                                    }
                                                });


                                        builder.setNegativeButton(
                                                view.getResources().getString(R.string.AlertDialog_no),
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int ii) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                        AlertDialog alert = builder.create();
                                        alert.show();
                                        return true;
                                    // Share hands the clicked view's context to QText, which does
                                    // not depend on the item.
                                    case R.id.share:
                                        QText qText=new QText();
                                        qText.shareforFriend(view.getContext());
                                        return true;
                                    // Any other menu entry opens the list, just like tapping the
                                    // row.
                                    default:
                                        goToListVideo(view,item);
                                        return true;
                                }
                                return true;
                            }
                        });
                    }



                }
            });
            // The thumbnail and the name both open the list for this row.
            viewHolder.thumbnailView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goToListVideo(view,item);
                }
            });
            viewHolder.nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goToListVideo(view,item);
                }
            });
        } catch (Exception e) {
            // Uses mContext, which is already set once any holder has been created.
            Toast.makeText(mContext, "Error, Please restart app :" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Puts the whole Listdetail under "obj" and the string "2" under "variable", the same extras
     * AdapterListDetail_Recycle sends, and starts ListVideo from the clicked view's context.
     */
    public final void goToListVideo(View view,Listdetail item){
        //Mở 1 Activity mới
        Intent intent = new Intent(view.getContext(), ListVideo.class);
        intent.putExtra("obj",item);
        intent.putExtra("variable","2");
        view.getContext().startActivity(intent);
    }
    /**
     * Looks up the five row views once when the holder is made, so binding does not search the
     * layout again.
     */
    static public class MyViewHolder extends RecyclerView.ViewHolder{

        TextView keyView;
        TextView timeView;
        TextView nameView;
        ImageView menuButton;
        SmartImageView thumbnailView;
        public MyViewHolder(View view) {
            super(view);
            keyView =  view.findViewById(R.id.txtKey);
            nameView =  view.findViewById(R.id.txtNameVideo);
            timeView=view.findViewById(R.id.txtTimeVideo);
            thumbnailView =  view.findViewById(R.id.imageView);

            menuButton=view.findViewById(R.id.imgMenu);

        }
    }
}
