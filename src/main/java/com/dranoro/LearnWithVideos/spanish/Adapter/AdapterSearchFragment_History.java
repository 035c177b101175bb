/*
 * Shows the viewing history as a RecyclerView list, each row filled from a Videodetail with its
 * ID, name, duration and a thumbnail whose URL is built from the video ID. onCreateViewHolder
 * inflates the row and stores the parent's context in the shared context field, which binding, the
 * popup, the dialogs and the toasts all read later. Tapping the thumbnail or title opens
 * PlaySingle with that video. The row's menu icon opens a popup whose remove and clear entries ask
 * for confirmation, then delete through BHistory and from the backing list before notifying the
 * RecyclerView.
 */
package com.dranoro.LearnWithVideos.spanish.Adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuInflater;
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
import com.loopj.android.image.SmartImageView;

import java.util.List;

/**
 * The list passed to the constructor is the same object that rows are read from and removed from,
 * so the caller's list shrinks too when remove or clear runs.
 */
public class AdapterSearchFragment_History extends RecyclerView.Adapter<AdapterSearchFragment_History.MyViewHolder> {
    private List<Videodetail> dataSet;
    /**
     * Looks up the row's child views once per inflated row, so binding a recycled row does not
     * search the layout again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtKey, txtNameVideo, txtTimeVideo;
        SmartImageView imageView;
        ImageView imgMenu;
        public MyViewHolder(View itemView) {
            super(itemView);
            this.txtKey = itemView.findViewById(R.id.txtKey);
            this.txtNameVideo = itemView.findViewById(R.id.txtNameVideo);
            this.txtTimeVideo = itemView.findViewById(R.id.txtTimeVideo);
            this.imageView = itemView.findViewById(R.id.imageView);
            this.imgMenu = itemView.findViewById(R.id.imgMenu);
        }
    }
    public AdapterSearchFragment_History(List<Videodetail> data) {
        this.dataSet = data;
    }

    /**
     * Set in onCreateViewHolder; RecyclerView creates a holder before it binds one, so the field
     * is filled by the time onBindViewHolder and its listeners read it.
     */
    Context context;//in adapter

    @Override
    public int getItemCount() {
        // Follows the list's current size, so after remove or clear below the count has already
        // dropped when the notify calls run.
        return dataSet.size();
    } TextView keyText;
    /**
     * These fields, together with keyText, are overwritten on every bind and so point at the views
     * of the last row bound; the listeners work from holder and the captured video instead.
     */
    TextView nameText;
    TextView durationText;
    SmartImageView thumbnail;
    ImageView menuIcon;

    /**
     * Starts PlaySingle from the clicked view's context and passes the video under the extra key
     * obj, so Videodetail must be a type that putExtra accepts.
     */
    public final void goToPlaySingle(View view, Videodetail video){
        Intent i = new Intent(view.getContext(), PlaySingle.class);
        i.putExtra("obj", video);
        view.getContext().startActivity(i);
    }
    @Override
    public void onBindViewHolder(AdapterSearchFragment_History.MyViewHolder holder, final int position) {
        keyText = holder.txtKey;
        nameText = holder.txtNameVideo;
        durationText = holder.txtTimeVideo;
        thumbnail = holder.imageView;
        menuIcon = holder.imgMenu;
        // Declared final so the anonymous listeners below capture the item bound to this row.
        final Videodetail video = dataSet.get(position);
        keyText.setText(video.getVideoID().toString());
        nameText.setText(video.getVideosName().toString());
        durationText.setText(video.getVideoDuration().toString());
        // The thumbnail address depends only on the video ID; SmartImageView loads the image from
        // it.
        thumbnail.setImageUrl("https://i.ytimg.com/vi/" + video.getVideoID().toString() + "/mqdefault.jpg");
        holder.imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (view.getId() == R.id.imgMenu) {
                    // Uses the adapter's context field, which onCreateViewHolder set before this
                    // row could be bound.
                    PopupMenu popup = new PopupMenu(context, view);
                    MenuInflater inflater = popup.getMenuInflater();
                    inflater.inflate(R.menu.menu_in_list_video_adapterhistory_recycle, popup.getMenu());
                    // Attaching the listener after show still works, because a menu item can only
                    // be picked by a later user event.
                    popup.show();
                    //handling item click event
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            AlertDialog.Builder alertDialogBuilder = null;
                            // Each listed case returns, so only an item with none of these ids
                            // falls through to open the video.
                            switch (item.getItemId()) {
                                // On yes, the record is deleted through BHistory, then the same
                                // object is removed from the list before notifying, so
                                // getItemCount already reflects the removal.
                                case R.id.remove:
                                    alertDialogBuilder = new AlertDialog.Builder(context);
                                    alertDialogBuilder.setTitle(view.getResources().getString(R.string.AlertDialog_title));
                                    alertDialogBuilder
                                            .setMessage(view.getResources().getString(R.string.AlertDialog_message))
                                            .setPositiveButton(view.getResources().getString(R.string.AlertDialog_yes), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int id) {
                                                    BHistory bhistory = new BHistory(context);
                                                    bhistory.delete(video);
                                                    dataSet.remove(video);
                                                    // Animates the row out, then asks the rows from this
                                                    // position onward to rebind; e.g. removing position
                                                    // 2 of 5 leaves 4 items and notifies a change
                                                    // starting at 2 with a count of 4.
                                                    notifyItemRemoved(position);
                                                    notifyItemRangeChanged(position, dataSet.size());
                                                    Toast.makeText(context, view.getResources().getString(R.string.AlertDialog_message_removed), Toast.LENGTH_SHORT).show();
                                                    dialog.dismiss();
                                                }
                                            })
                                            .setNegativeButton(view.getResources().getString(R.string.AlertDialog_no), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });
                                    alertDialogBuilder.create().show();

                                    return true;
                                // On yes, BHistory clears the whole stored history and the list is
                                // emptied, and notifyDataSetChanged redraws everything because
                                // every row is gone.
                                case R.id.clear:
                                    alertDialogBuilder = new AlertDialog.Builder(context);
                                    alertDialogBuilder.setTitle(view.getResources().getString(R.string.AlertDialog_title));
                                    alertDialogBuilder
                                            .setMessage(view.getResources().getString(R.string.AlertDialog_message))
                                            .setPositiveButton(view.getResources().getString(R.string.AlertDialog_yes), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int id) {
                                                    BHistory bhistory = new BHistory(context);
                                                    bhistory.Clear();
                                                    dataSet.clear();
                                                    notifyDataSetChanged();
                                                    Toast.makeText(context, view.getResources().getString(R.string.AlertDialog_message_removed_all), Toast.LENGTH_SHORT).show();
                                                    dialog.dismiss();
                                                }
                                            })
                                            .setNegativeButton(view.getResources().getString(R.string.AlertDialog_no), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });
                                    alertDialogBuilder.create().show();

                                    return true;
                                case R.id.report:

                                    return true;
                                // Only the view's context is passed to QText, so the share does
                                // not receive the selected video.
                                case R.id.share:
                                    QText obj = new QText();
                                    obj.shareforFriend(view.getContext());
                                    return true;
                            }
                            // Reached only for a menu item that matches none of the four ids
                            // above; it opens the video as a tap on the row would.
                            goToPlaySingle(view,video);
                            return true;
                        }
                    });
                }
            }
        });
        // The thumbnail and the title both open the video; the menu icon is handled separately
        // above.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToPlaySingle(view,video);
            }
        });
        holder.txtNameVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToPlaySingle(view,video);
            }
        });
    } @Override
    public AdapterSearchFragment_History.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stores the context that binding and every listener use later, so this must run before
        // any onBindViewHolder.
        context = parent.getContext();
        // Inflates with attachToRoot false so RecyclerView attaches the row itself while layout
        // params still come from the parent.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
        return new AdapterSearchFragment_History.MyViewHolder(v);
    }
}
