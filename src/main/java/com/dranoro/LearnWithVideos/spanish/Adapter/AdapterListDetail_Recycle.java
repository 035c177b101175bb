/*
 * Shows a catalog of Listdetail playlists in item_video rows, with the list ID, the name, the
 * video count and a YouTube thumbnail built from the image key. Tapping the thumbnail or the name
 * opens ListVideo. The menu button opens one of two popup menus, chosen by whether BFavorite
 * already holds this list. From the popup the user can toggle the favorite, share the app, reload
 * the list's videos from the server through loadData, or by default open the list. updateNew swaps
 * in a new list and redraws every row.
 */
package com.dranoro.LearnWithVideos.spanish.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.dranoro.LearnWithVideos.spanish.BLL.BFavorite;
import com.dranoro.LearnWithVideos.spanish.BLL.BVideoDetail;
import com.dranoro.LearnWithVideos.spanish.DTO.favorite;
import com.dranoro.LearnWithVideos.spanish.Data.model.Listdetail;
import com.dranoro.LearnWithVideos.spanish.Data.model.Videodetail;
import com.dranoro.LearnWithVideos.spanish.Data.remote.ApiUtils;
import com.dranoro.LearnWithVideos.spanish.ListVideo;
import com.dranoro.LearnWithVideos.spanish.R;
import com.dranoro.LearnWithVideos.spanish.service.QText;
import com.dranoro.LearnWithVideos.spanish.service.SyncData;
import com.loopj.android.image.SmartImageView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdapterListDetail_Recycle extends RecyclerView.Adapter<AdapterListDetail_Recycle.MyViewHolder> {
    private List<Listdetail> dataSet;
    /**
     * Set in onCreateViewHolder and used by the popups, the toasts and the loadData callbacks.
     */
    Context context ;
    /**
     * Overwritten on every bind, so these fields only hold the views of the row bound last.
     */
    TextView keyText;
    TextView timeText;
    TextView nameText;
    ImageView menuButton;
    SmartImageView thumbnailView;
    // the context argument is not kept; the context is taken in onCreateViewHolder
    public AdapterListDetail_Recycle(Context context,List<Listdetail> data) {
        dataSet = data;
    }
    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return dataSet.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        context = viewGroup.getContext();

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

        // item is final so the listeners and loadData keep this row's list after the holder is
        // reused.
        final Listdetail item=dataSet.get(i);

        keyText.setText(item.getListID());
        nameText.setText(item.getListName());
        // A count of 5, for example, shows "5 Videos".
        timeText.setText(item.getCountVideos()+" Videos");
        thumbnailView.setImageUrl("https://i.ytimg.com/vi/"+item.getImageKey()+"/mqdefault.jpg");


        viewHolder.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if(view.getId()==R.id.imgMenu){
                    PopupMenu popupMenu= new PopupMenu(context,view);
                    BFavorite bFavorite = new BFavorite(context);
                    // The menu layout depends on the stored favorite, looked up by the list id as
                    // a string, so an id of 7 is looked up as "7": null gives the normal menu,
                    // otherwise the unfavorited menu.
                    if(bFavorite.getByListDetail(""+item.getId())==null)
                        popupMenu.getMenuInflater().inflate(R.menu.menu_in_list_video_adapterlistdetail_recycle,popupMenu.getMenu());
                    else
                        popupMenu.getMenuInflater().inflate(R.menu.menu_in_list_video_adapterlistdetail_recycle_unfavorited,popupMenu.getMenu());



                    // The item listener is set after show(); items are only picked by a later tap,
                    // so it still takes effect.
                    popupMenu.show();
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {
                            int id=menuItem.getItemId();

                            switch (id){
                                case R.id.favorite:
                                    BFavorite bFavorite=new BFavorite(context);
                                    // Decides from the stored state when the item is picked,
                                    // adding the favorite when none exists and deleting it
                                    // otherwise.
                                    if(bFavorite.getByListDetail(""+item.getId())==null){
                                        bFavorite.add(new favorite(0,""+item.getId()));
                                        Toast.makeText(context, view.getResources().getString(R.string.toast_favorite_added)+"'"+item.getListName()+"'", Toast.LENGTH_SHORT).show();
                                    }
                                    else{
                                        bFavorite.delete(new favorite(0,""+item.getId()));
                                        Toast.makeText(context, view.getResources().getString(R.string.toast_favorite_added)+"'"+item.getListName()+"'", Toast.LENGTH_SHORT).show();

                                    }
                                    return true;
                                case R.id.share:
                                    QText qText=new QText();
                                    qText.shareforFriend(view.getContext());
                                    return true;
                                // loadData returns as soon as the request is queued, so both
                                // toasts are shown without waiting for the server's answer.
                                case R.id.update:
                                    //Toast thông báo
                                    Toast.makeText(context, view.getResources().getString(R.string.toast_wait), Toast.LENGTH_SHORT).show();
                                    loadData(item);

                                    Toast.makeText(context, view.getResources().getString(R.string.toast_done), Toast.LENGTH_SHORT).show();
                                    return true;
                                // Any other entry opens the list, just like tapping the row.
                                default:
                                    goToListVideo(view,item);
                                    return true;
                            }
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

    }

    /**
     * Sends the Listdetail under "obj" and the string "2" under "variable", the same extras as the
     * favorites adapter, and starts ListVideo from the clicked view's context.
     */
    public final void goToListVideo(View view,Listdetail item){
        //Mở 1 Activity mới
        Intent intent = new Intent(view.getContext(), ListVideo.class);
        intent.putExtra("obj",item);
        intent.putExtra("variable","2");
        view.getContext().startActivity(intent);
    }
    /**
     * Asks the API for the videos of this list by its list ID, using Retrofit's enqueue so the
     * call runs in the background and the callback runs later on the main thread.
     */
    public void loadData(final Listdetail item) {

        Call<List<Videodetail>> ca = ApiUtils.getVideodetailByListDetail(context).getByListDetail(item.getListID());
        ca.enqueue(new Callback<List<Videodetail>>() {
            @Override
            public void onResponse(Call<List<Videodetail>> call, Response<List<Videodetail>> response) {
                List<Videodetail> videos = response.body();
                // A null body, as on an HTTP error, or an empty list leaves stored videos
                // untouched; otherwise BVideoDetail gets the list ID and all returned videos.
                if(videos!=null && videos.size()>0){
                    BVideoDetail bVideoDetail = new BVideoDetail(context);
                    bVideoDetail.UpdateAllByGetFromList(item.getListID(), videos);
                }

                // Logs and reports success on any response, including an error status with no
                // body.
                Log.d("loadData()", "ListVideo-> loadData()-> onResponse() success");
                SyncData syncData = new SyncData(context);
                // The report is a query string naming this list, so a list ID "L1" sends
                // ac=A3&variable=listDetail&func=loadData&ListID=L1.
                syncData.log("ac=A3&variable=listDetail&func=loadData&ListID="+item.getListID());

            }

            @Override
            public void onFailure(Call<List<Videodetail>> call, Throwable t) {
                Log.d("loadData() ", "Error loading posts: " + t.getMessage());
                SyncData syncData = new SyncData(context);
                // The failure report adds the error message; a null message is joined as the text
                // "null".
                syncData.log("ac=A3&variable=listDetail&func=loadData&mes="+t.getMessage()+"&ListID="+item.getListID());
            }
        });
    }
    /**
     * Replaces the list reference rather than copying items, then redraws every row, because the
     * old and new lists may differ at any position.
     */
    public void updateNew(List<Listdetail> dataSet)
    {
        this.dataSet = dataSet;
        notifyDataSetChanged();
    }
    /**
     * Finds the five row views once per holder so each bind can reuse them.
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
