package com.telbetia.vpn.thanksgodforeverything.listview;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.telbetia.vpn.thanksgodforeverything.R;

import java.util.ArrayList;

public class CustomListViewAndroidExample extends Activity {
    ListView list;
    CustomAdapter adapter;
    public ArrayList<String> CustomListViewValuesArr = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_list_view);
        setListData();
        list = (ListView) findViewById(R.id.list);
        adapter = new CustomAdapter(this, CustomListViewValuesArr, getResources());
        list.setAdapter(adapter);
    }

    /****** One entry for each of the eight servers that the adapter draws *****/
    public void setListData() {
        String[] servers = {"UK", "Canada", "France", "Germany", "Singapore", "Greek", "Turkey", "Malaysia"};
        for (String server : servers) {
            CustomListViewValuesArr.add(server);
        }
    }
}
