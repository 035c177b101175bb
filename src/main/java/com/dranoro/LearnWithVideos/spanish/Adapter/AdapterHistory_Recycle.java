/*
 * Shows watch history as Videodetail rows in the item_video layout, with the video ID, the name,
 * the duration and a YouTube thumbnail built from the video ID. Tapping the thumbnail or the name
 * opens PlaySingle for that video. The menu button opens a popup that can clear all history,
 * remove this entry, send a report for the video through SyncData, share the app, or by default
 * play it. Both removals ask for confirmation in an AlertDialog; on yes they call BHistory first,
 * then change dataSet and notify the adapter. The context for popups, dialogs and toasts comes
 * from onCreateViewHolder.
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

import com.dranoro.LearnWithVideos.spanish.BLL.BHistory;
import com.dranoro.LearnWithVideos.spanish.Data.model.Videodetail;
import com.dranoro.LearnWithVideos.spanish.PlaySingle;
import com.dranoro.LearnWithVideos.spanish.R;
import com.dranoro.LearnWithVideos.spanish.service.QText;
import com.dranoro.LearnWithVideos.spanish.service.SyncData;
import com.loopj.android.image.SmartImageView;

import java.util.List;

/**
 * The constructor keeps the given list as the same object, so the removals in the dialogs also
 * change the caller's list.
 */
public class AdapterHistory_Recycle extends RecyclerView.Adapter<AdapterHistory_Recycle.MyViewHolder> {
    private List<Videodetail> dataSet;
    /**
     * Taken from the parent in onCreateViewHolder; every popup, dialog, toast, BHistory and
     * SyncData call below uses it.
     */
    Context mContext;
    /**
     * Overwritten on every bind, so these fields only hold the views of the row bound last; the
     * listeners do not read them.
     */
    TextView keyText;
    TextView timeText;
    TextView nameText;
    ImageView menuButton;
    SmartImageView thumbnailView;
    public AdapterHistory_Recycle(List<Videodetail> data) {
        dataSet = data;
    }
    @Override
    public int getItemCount() {
        // An empty history gives zero rows.
        return dataSet.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        mContext = viewGroup.getContext();

        // attachToRoot is false because RecyclerView adds each row itself; the parent is still
        // passed so the row gets its layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video, viewGroup, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, final int i) {

        keyText = viewHolder.keyView;
        nameText = viewHolder.nameView;
        timeText = viewHolder.timeView;
        thumbnailView = viewHolder.thumbnailView;
        menuButton = viewHolder.menuButton;
        // item and i are final so the listeners keep this row's video and its position at bind
        // time after the holder is reused.
        final Videodetail item=dataSet.get(i);
        // Each getter must return non-null, because toString on null throws, and unlike the
        // favorites adapter this bind has no catch.
        keyText.setText(item.getVideoID().toString());
        nameText.setText(item.getVideosName().toString());
        timeText.setText(item.getVideoDuration().toString());
        thumbnailView.setImageUrl("https://i.ytimg.com/vi/"+item.getVideoID().toString()+"/mqdefault.jpg");


        // Set again on each bind so a reused holder's menu acts on its current video.
        viewHolder.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if(v.getId()==R.id.imgMenu){
                    PopupMenu popupMenu= new PopupMenu(mContext,v);
                    popupMenu.getMenuInflater().inflate(R.menu.menu_in_list_video_adapterhistory_recycle,popupMenu.getMenu());


                    // The item listener is attached after show(); a menu item can only be picked
                    // by a later tap, so this still takes effect.
                    popupMenu.show();
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {
                            int id=menuItem.getItemId();
                            switch (id){
                                // Clear asks for confirmation, then empties all history.
                                case R.id.clear:
                                    AlertDialog.Builder builder1 = new AlertDialog.Builder(mContext);
                                    builder1.setTitle(v.getResources().getString(R.string.AlertDialog_title));
                                    builder1.setMessage(v.getResources().getString(R.string.AlertDialog_message));
                                    builder1.setPositiveButton(
                                            v.getResources().getString(R.string.AlertDialog_yes),
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int i) {
                                                    BHistory bHistory=new BHistory(mContext);
                                                    bHistory.Clear();
                                                    dataSet.clear();
                                                    // Every row is removed, so the whole list is
                                                    // redrawn.
                                                    notifyDataSetChanged();
                                                    Toast.makeText(mContext, v.getResources().getString(R.string.AlertDialog_message_removed_all), Toast.LENGTH_SHORT).show();
                                                    dialog.dismiss();
                                                }
                                            });

                                    builder1.setNegativeButton(
                                            v.getResources().getString(R.string.AlertDialog_no),
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int i) {
                                                    dialog.dismiss();
                                                }
                                            });
                                    AlertDialog alert11 = builder1.create();
                                    alert11.show();

                                    // break falls through to the return true after the switch.
                                    break;
                                // Removes only this video, after the same confirmation dialog.
                                case R.id.remove:

                                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                    builder.setTitle(v.getResources().getString(R.string.AlertDialog_title));
                                    builder.setMessage(v.getResources().getString(R.string.AlertDialog_message));
                                    builder.setPositiveButton(
                                            v.getResources().getString(R.string.AlertDialog_yes),
                                            new DialogInterface.OnClickListener() {
                                                // This parameter is named ii so that i below still
                                                // refers to the bound position rather than the
                                                // dialog's button value.
                                                public void onClick(DialogInterface dialog, int ii) {
                                                    BHistory bHistory=new BHistory(mContext);
                                                    // Passes the whole Videodetail to BHistory, unlike
                                                    // the favorites adapter, which builds a new key
                                                    // object.
                                                    bHistory.delete(item);
                                                    // Removes by object, then notifies with the position
                                                    // captured when the row was bound.
                                                    dataSet.remove(item);
                                                    AdapterHistory_Recycle.this.notifyItemRemoved(i);
                                                    // Redraws rows from i to the end so each gets its
                                                    // new position; with four rows and row 2 removed,
                                                    // size is 3 and rows from 2 onward rebind.
                                                    AdapterHistory_Recycle.this.notifyItemRangeChanged(i, dataSet.size());
                                                    Toast.makeText(mContext, v.getResources().getString(R.string.AlertDialog_message_removed), Toast.LENGTH_SHORT).show();
                                                    dialog.dismiss();
                                                }
                                            });


                                    builder.setNegativeButton(
                                            v.getResources().getString(R.string.AlertDialog_no),
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int i) {
                                                    dialog.dismiss();
                                                }
                                            });
                                    AlertDialog alert = builder.create();
                                    alert.show();
                                    return true;
                                // Report sends the video ID through SyncData and shows a toast;
                                // the list and stored history stay unchanged.
                                case R.id.report:
                                    SyncData syncData=new SyncData(mContext);
                                    syncData.sendError(item.getVideoID());
                                    Toast.makeText(mContext, "Thanks for Report!!! Please back to List videos", Toast.LENGTH_SHORT).show();
                                    return true;
                                case R.id.share:
                                    QText qText=new QText();
                                    qText.shareforFriend(v.getContext());
                                    return true;
                                // Any other entry plays the video, just like tapping the row.
                                default:
                                    goToPlaySingle(v,item);
                                    return true;
                            }
                            return true;
                        }
                    });
                }



            }
        });
        // The thumbnail and the name both play this video.
        viewHolder.thumbnailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToPlaySingle(view,item);
            }
        });
        viewHolder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToPlaySingle(view,item);
            }
        });
    }

    /**
     * Passes the Videodetail under "obj" and no "variable" extra, then starts PlaySingle from the
     * clicked view's context.
     */
    public final void goToPlaySingle(View view,Videodetail item){
        //Mở 1 Activity mới
        Intent intent = new Intent(view.getContext(), PlaySingle.class);
        intent.putExtra("obj",item);
        view.getContext().startActivity(intent);
    }
    /**
     * Finds the five row views once per holder so binding does not search the layout again.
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
