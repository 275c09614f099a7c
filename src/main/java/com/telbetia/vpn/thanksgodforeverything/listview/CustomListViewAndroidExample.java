/*
 * Shows the server countries: it builds eight names in a fixed order and hands them, with the app
 * resources, to a CustomAdapter that draws the rows.
 */
package com.telbetia.vpn.thanksgodforeverything.listview;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.telbetia.vpn.thanksgodforeverything.R;

import java.util.ArrayList;
import java.util.Arrays;

public class CustomListViewAndroidExample extends Activity {
    ListView list;
    CustomAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_list_view);
        // One entry for each of the eight servers that the adapter draws
        ArrayList<String> servers = new ArrayList<String>(Arrays.asList(
                "UK", "Canada", "France", "Germany", "Singapore", "Greek", "Turkey", "Malaysia"));
        list = findViewById(R.id.list);
        // The list order sets each row's position, and the list test expects row 1 to store
        // Canada.
        adapter = new CustomAdapter(this, servers, getResources());
        list.setAdapter(adapter);
    }
}
