/*
 * Shows a list of server locations, each row with a flag image, a signal-strength image and a
 * checkbox, and lets the user check at most one row at a time. The choice is kept in the private
 * preferences file "mfile": "CheckValue" holds the index of the checked row, or -1 when none is
 * checked, and "server" holds a country name. getView reads "CheckValue" each time it binds a row
 * and checks only the matching box. The click listener writes the new choice and then calls
 * notifyDataSetChanged, so every visible row is bound again and any previously checked box is
 * cleared, much like a radio group.
 */
package com.telbetia.vpn.thanksgodforeverything.listview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbetia.vpn.thanksgodforeverything.R;

import java.util.ArrayList;

/**
 * Rows are identified only by their position: the image arrays below are indexed by it directly,
 * and data is consulted only for its size.
 */
public class CustomAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList data;
    private LayoutInflater inflater=null;
    public Resources res;
    SharedPreferences.Editor editor;
    int mposition;
    SharedPreferences mpref;
    /**
     * Index of the checked row, or -1 when none is checked; getView overwrites it from the
     * preferences and the click listener sets it before saving it.
     */
    private int selectedPosition = -1;
    /**
     * Flag drawables indexed by row position, in the same order as the country names the click
     * listener stores under "server" (0 is UK, 3 is Germany).
     */
    Integer[] Country_flag =
            {
                    R.drawable.uk,
                    R.drawable.canada,
                    R.drawable.france,
                    R.drawable.germany,
                    R.drawable.singapur,
                    R.drawable.greek,
                    R.drawable.turkey,
                    R.drawable.malaysia

            };

    String[] country_Name =
            {
                    "UK",
                    "Canada",
                    "France",
                    "Germany",
                    "Singapore",
                    "Greek",
                    "Turkey",
                    "Malaysia"

            };

    /**
     * Signal drawables parallel to Country_flag, so row 2 shows server_signal_3 and rows 6 and 7
     * show server_signal_2.
     */
    Integer[] Server_Signal =
            {
                    R.drawable.server_signal_4,
                    R.drawable.server_signal_4,
                    R.drawable.server_signal_3,
                    R.drawable.server_signal_4,
                    R.drawable.server_signal_4,
                    R.drawable.server_signal_4,
                    R.drawable.server_signal_2,
                    R.drawable.server_signal_2

            };

    String[] Server_Name =
            {
                    "Server    ",
                    "Server   ",
                    "Server    ",
                    "Server",
                    "Server",
                    "Server    ",
                    "Server    "

            };

    /*************  CustomAdapter Constructor *****************/
    public CustomAdapter(Activity a,  ArrayList d,Resources resLocal) {

        /********** Take passed values **********/
        activity = a;
        data=d;
        res = resLocal;

        // getView and the click listener both read and write this file, so the checked row
        // survives a new adapter or a restart of the screen.
        mpref = activity.getSharedPreferences("mfile", Context.MODE_PRIVATE);

            /***********  Layout inflater to inflate the row xml layout ***********/
        inflater = (LayoutInflater)activity.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /******** Size of the passed Arraylist, at least one row ************/
    public int getCount() {

        // An empty list still reports one row, so one row is inflated but left without images or a
        // listener, because getView fills in rows only when data is non-empty.
        if (data.size() <= 0)
            return 1;
        return data.size();
    }

    /**
     * Returns the position itself rather than an element of data.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    /********* Create a holder Class to contain inflated xml file elements *********/
    public static class ViewHolder{

        public CheckBox cb;

        public TextView textWide;

        public ImageView imageserver;

        public ImageView imagesignal;

    }

    /****** Depends upon data size called for each row , Create each ListView row *****/
    public View getView(int position, View convertView, ViewGroup parent) {

        View vi = convertView;
        ViewHolder holder;

        mposition=position;

        // Only a fresh row is inflated and has its child views looked up; a recycled view reuses
        // the holder stored in its tag.
        if(convertView==null){

            /****** Inflate tabitem.xml file for each row *******/
            vi = inflater.inflate(R.layout.tabitem, null);
            /******** View Holder Object to contain tabitem.xml file elements ************/

            holder = new ViewHolder();

            holder.imageserver = vi.findViewById(R.id.image_server);
            holder.imagesignal = vi.findViewById(R.id.image_signal);

            holder.cb = vi.findViewById(R.id.checkbox);

            /************  Store holder in the view tag ************/
            vi.setTag( holder );
        }
        else
            holder=(ViewHolder)vi.getTag();

        // position must stay below 8, the length of Country_flag and Server_Signal, because both
        // arrays are indexed by it directly.
        if(data.size()>0)
        {
            /************  Set row values in Holder elements ***********/

            holder.cb.setTag(position);
            holder.imageserver.setImageResource(Country_flag[position]);
            holder.imagesignal.setImageResource(Server_Signal[position]);


            // Reading the stored index on every bind is what keeps at most one box checked: if 3
            // is stored and row 5 is clicked, 5 is saved, the list rebinds, and row 3 is drawn
            // unchecked.
            selectedPosition = mpref.getInt("CheckValue", -1);

            // Both branches are needed because a recycled checkbox keeps whatever state it was
            // last given.
            if (position == selectedPosition) {
                holder.cb.setChecked(true);

            } else {
                holder.cb.setChecked(false);

            }

            // A new listener is attached on every bind so that a recycled checkbox reports the
            // position it shows now, not the one it was first created for.
            holder.cb.setOnClickListener(onStateChangedListener(holder.cb,position));
        }
        return vi;
    }

    private View.OnClickListener onStateChangedListener(final CheckBox checkBox, final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs, isChecked already reflects the toggle this click made,
                // so true means this row was just selected.
                if (checkBox.isChecked()) {
                    selectedPosition = position;
                    editor = mpref.edit();
                    editor.putInt("CheckValue", selectedPosition);
                    // commit saves the change before the redraw below reads it back.
                    editor.commit();


                    editor = mpref.edit();

                    // Maps the index to the country name stored under "server", following the
                    // order of Country_flag; for example, position 4 stores "Singapore".
                    if(selectedPosition==0) {
                        editor.putString("server", "UK");
                        editor.commit();

                    }
                    else if(selectedPosition==1)
                    {
                        editor.putString("server", "Canada");
                        editor.commit();
                    }
                    else if(selectedPosition==2)
                    {
                        editor.putString("server", "France");
                        editor.commit();
                    }
                    else if(selectedPosition==3)
                    {
                        editor.putString("server", "Germany");
                        editor.commit();
                    }
                    else if(selectedPosition==4)
                    {
                        editor.putString("server", "Singapore");
                        editor.commit();
                    }
                    else if(selectedPosition==5)
                    {
                        editor.putString("server", "Greek");
                        editor.commit();
                    }
                    else if(selectedPosition==6)
                    {
                        editor.putString("server", "Turkey");
                        editor.commit();
                    }
                    else if(selectedPosition==7)
                    {
                        editor.putString("server", "Malyisia");
                        editor.commit();
                    }


                }else{
                    // Unchecking the selected row clears the selection, so after the redraw no box
                    // is checked.
                    selectedPosition = -1;
                    editor = mpref.edit();
                    editor.putInt("CheckValue", selectedPosition);
                    editor.commit();


                    editor = mpref.edit();

                    if(selectedPosition==0) {
                        editor.putString("server", "UK");
                        editor.commit();

                    }
                    else if(selectedPosition==1)
                    {
                        editor.putString("server", "Canada");
                        editor.commit();
                    }
                    else if(selectedPosition==2)
                    {
                        editor.putString("server", "France");
                        editor.commit();
                    }
                    else if(selectedPosition==3)
                    {
                        editor.putString("server", "Germany");
                        editor.commit();
                    }
                    else if(selectedPosition==4)
                    {
                        editor.putString("server", "Singapore");
                        editor.commit();
                    }
                    else if(selectedPosition==5)
                    {
                        editor.putString("server", "Greek");
                        editor.commit();
                    }
                    else if(selectedPosition==6)
                    {
                        editor.putString("server", "Turkey");
                        editor.commit();
                    }
                    else if(selectedPosition==7)
                    {
                        editor.putString("server", "Malyisia");
                        editor.commit();
                    }
                }
                // Rebinds the visible rows, and each bind reads back the "CheckValue" just
                // written.
                notifyDataSetChanged();
            }
        };
    }
}
