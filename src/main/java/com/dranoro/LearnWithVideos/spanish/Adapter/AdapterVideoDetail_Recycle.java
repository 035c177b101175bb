/*
 * Shows a list of videos in a RecyclerView and marks each video already in the viewing history
 * with a different title colour and a Watched suffix on its duration. Every bind asks BHistory for
 * the row's video id, so each row drawn costs one lookup. Tapping the thumbnail or title, or
 * choosing a menu item other than share and report, opens PlaySingle with the chosen video plus
 * the whole list. The menu's share and report entries go through QText. updateNew lets the owner
 * redraw after changing the list in place or replacing it.
 */
package com.dranoro.LearnWithVideos.spanish.Adapter;

import android.content.Context;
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
import com.dranoro.LearnWithVideos.spanish.BLL.BStore;
import com.dranoro.LearnWithVideos.spanish.DTO.history;
import com.dranoro.LearnWithVideos.spanish.DTO.store;
import com.dranoro.LearnWithVideos.spanish.Data.model.Videodetail;
import com.dranoro.LearnWithVideos.spanish.PlaySingle;
import com.dranoro.LearnWithVideos.spanish.R;
import com.dranoro.LearnWithVideos.spanish.service.QText;
import com.loopj.android.image.SmartImageView;

import java.util.ArrayList;
import java.util.List;

public class AdapterVideoDetail_Recycle extends RecyclerView.Adapter<AdapterVideoDetail_Recycle.MyViewHolder> {
    private List<Videodetail> dataSet;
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
    /**
     * The context argument is not stored; the context field is filled only when onCreateViewHolder
     * runs.
     */
    public AdapterVideoDetail_Recycle(Context context, List<Videodetail> data) {
        this.dataSet = data;
    }

    Context context;//in adapter

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    /**
     * Sends both the chosen video and the full list to PlaySingle; the cast requires dataSet to be
     * an ArrayList, so any other List type given to the constructor or to updateNew throws
     * ClassCastException here.
     */
    public final void play(View view, Videodetail video){
        Intent i = new Intent(view.getContext(), PlaySingle.class);
        i.putExtra("obj", video);
        i.putExtra("dataSet", (ArrayList<Videodetail>) dataSet);
        view.getContext().startActivity(i);
    }
    /**
     * Returns true when store item 2 or store item 4 has a paid string containing true; e.g. item
     * 2 unpaid and item 4 paid gives true. It reads BStore through the context field, which is set
     * only after onCreateViewHolder has run.
     */
    public boolean paid(){

            BStore bStore = new BStore(context);
            store store2 = bStore.getByid(2);
            store store4 = bStore.getByid(4);
            if (store2.getPaid().contains("true") || store4.getPaid().contains("true")){
                return true;
            }
        return false;
    }

    @Override
    public void onBindViewHolder(AdapterVideoDetail_Recycle.MyViewHolder holder, final int position) {
        final Videodetail video = dataSet.get(position);

        holder.txtKey.setText(video.getVideoID().toString());
        // Resets the title to the unwatched colour on every bind, so a recycled row that last
        // showed a watched video does not keep the watched colour.
        holder.txtNameVideo.setTextColor(context.getResources().getColor(R.color.progressbar_reaady2));
        holder.txtNameVideo.setText(video.getVideosName());
        holder.txtTimeVideo.setText(video.getVideoDuration().toString());
        holder.imageView.setImageUrl("https://i.ytimg.com/vi/" + video.getVideoID().toString() + "/mqdefault.jpg");
        BHistory bHistory = new BHistory(context);
        // A non-null history record for this video's id marks the video as watched.
        history rs = bHistory.getByIdVideoDetail(video.getId());
        if (rs != null){
            holder.txtNameVideo.setTextColor(context.getResources().getColor(R.color.progressbar_click));
            // Rewrites the duration line with a suffix; e.g. a duration of 3:45 becomes "3:45 |
            // Watched".
            holder.txtTimeVideo.setText(video.getVideoDuration().toString() + " | " + "Watched");
        }
        holder.imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (view.getId() == R.id.imgMenu) {
                    PopupMenu popup = new PopupMenu(context, view);
                    MenuInflater inflater = popup.getMenuInflater();
                    inflater.inflate(R.menu.menu_in_list_video_adaptervideodetail_recycle, popup.getMenu());
                    popup.show();
                    //handling item click event
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            // Cases break instead of returning, so every selection returns true,
                            // and any item other than share or report plays the video.
                            switch (item.getItemId()) {
                                case R.id.share:
                                    QText obj = new QText();
                                    obj.shareforFriend(view.getContext());
                                    break;
                                case R.id.report:
                                    obj = new QText();
                                    // The report text is the key videoIDError= followed by the
                                    // video ID, and a toast then thanks the user by video name.
                                    obj.sendError(view.getContext(), "videoIDError=" + video.getVideoID());
                                    Toast.makeText(context,"Thank for report : '" + video.getVideosName() +"'",Toast.LENGTH_SHORT).show();
                                    break;
                                default:
                                    play(view, video);
                                    break;
                            }
                            return true;
                        }
                    });
                }
            }
        });


        // The thumbnail and the title both play the video with the full list attached.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                play(view, video);
            }
        });
        holder.txtNameVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                play(view, video);
            }
        });
    }

    @Override
    public AdapterVideoDetail_Recycle.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
        return new AdapterVideoDetail_Recycle.MyViewHolder(v);
    }

    /**
     * Redraws every row after the caller has changed the shared list in place; the adapter holds
     * the same list object it was given.
     */
    public void updateNew(){
        this.notifyDataSetChanged();
    }

    /**
     * Replaces the list reference and redraws; play casts the list, so the new list must also be
     * an ArrayList.
     */
    public void updateNew(List<Videodetail> data){
        this.dataSet = data;
        this.notifyDataSetChanged();
    }
}
