/*
 * Supplies a grid with one cell per site, showing an icon resource and a title taken from two
 * parallel lists at the same position. getCount follows the site list alone, so the icon list must
 * hold at least as many entries or getView throws for the missing positions.
 */
package com.telbetia.vpn.thanksgodforeverything.home;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbetia.vpn.thanksgodforeverything.R;

import java.util.ArrayList;

public class GridviewAdapter extends BaseAdapter {

    private ArrayList<String> listSite;
    private ArrayList<Integer> listIcon;
    private LayoutInflater inflater;

    public GridviewAdapter(Activity activity, ArrayList<String> listSite, ArrayList<Integer> listIcon) {
        this.listSite = listSite;
        this.listIcon = listIcon;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return listSite.size();
    }

    public Object getItem(int position) {
        return listSite.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public static class ViewHolder {

        public ImageView imgViewIcon;

        public TextView txtViewTitle;
    }

    /**
     * A recycled convertView already carries its ViewHolder in its tag, so only a new view is
     * inflated and searched. Both branches then rebind the icon and title, because a recycled view
     * still shows an earlier position's content.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.gridview_row, null);
            holder = new ViewHolder();
            holder.imgViewIcon = convertView.findViewById(R.id.imageView1);
            holder.txtViewTitle = convertView.findViewById(R.id.textView1);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        holder.imgViewIcon.setImageResource(listIcon.get(position));
        holder.txtViewTitle.setText(listSite.get(position));
        return convertView;
    }
}
