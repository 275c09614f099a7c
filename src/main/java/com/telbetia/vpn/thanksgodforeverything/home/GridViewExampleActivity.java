/*
 * Acts as the home screen. It shows a grid of six sites, a connect button that animates and then
 * reports a randomly chosen status, buttons that open the server list and the proxy settings, and
 * an exit dialog on back. prepareList fills two parallel lists, names and drawable ids in the same
 * order; GridviewAdapter displays them, and the grid position indexes both. The connect handler
 * can set the static vpnconnected flag. The grid click handler checks that flag together with the
 * server name from the "mfile" preferences to pick a URL, then hands it to the Facebook activity
 * as the "url" extra. An interstitial is loaded at creation, reloaded after each close, and shown
 * when the server list or settings open and on back.
 */
package com.telbetia.vpn.thanksgodforeverything.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.telbetia.vpn.thanksgodforeverything.Facebook;
import com.telbetia.vpn.thanksgodforeverything.ProxyActivity;
import com.telbetia.vpn.thanksgodforeverything.R;
import com.telbetia.vpn.thanksgodforeverything.listview.CustomListViewAndroidExample;
import com.telbetia.vpn.thanksgodforeverything.utilility;

import java.util.ArrayList;
import java.util.Random;

public class GridViewExampleActivity extends Activity {
    Animation rotate;
    private ArrayList<String> listSite;
    private ArrayList<Integer> listIcon;
    /**
     * Overwritten from the "server" preference on every grid click. "UK" is also the fallback when
     * that key has no value.
     */
    String ServerName = "UK";
    Button btn_server, btn_setting;
    /**
     * Static, so it outlives this activity instance. Once the connect handler sets it to true,
     * nothing in this class sets it back to false.
     */
    public static Boolean vpnconnected = false;
    ImageView btn_connect,btn_outer;
    ImageView exit, rateus;
    /**
     * Kept between clicks, so a click that matches no branch sends the URL left over from an
     * earlier click.
     */
    String Url = "";
    boolean whatsapp = false;
    boolean instagram = false;
    SharedPreferences mpref;
    private Intent prx;
    private GridviewAdapter mAdapter;
    private GridView gridView;
    private InterstitialAd mInterstitialAd;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
                LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.vpnhome);
        InterstitialAdmob();
        AdView adview = findViewById(R.id.advpn);
        AdRequest adRequest = new AdRequest.Builder().build();
        adview.loadAd(adRequest);
        btn_connect = findViewById(R.id.connect);
        btn_server = findViewById(R.id.btnserver);
        btn_setting = findViewById(R.id.btnsetting);
        // The grid click handler reads the "server" key from this preference file.
        mpref = getSharedPreferences("mfile", MODE_PRIVATE);
        btn_server.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent i = new Intent(GridViewExampleActivity.this,
                        CustomListViewAndroidExample.class);
                startActivity(i);
                // show() is called only when loading has finished; otherwise the navigation goes
                // ahead without an ad.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
        btn_setting.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                prx = new Intent(GridViewExampleActivity.this,
                        ProxyActivity.class);
                startActivity(prx);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }

            }
        });
        btn_outer=findViewById(R.id.outer);

        // Must run before GridviewAdapter is constructed, because the adapter's constructor
        // receives listSite and listIcon.
        prepareList();
        btn_connect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Random random = new Random();

                btn_outer.setImageResource(R.drawable.outerred);
                rotate = AnimationUtils.loadAnimation(GridViewExampleActivity.this, R.anim.vpn_connect_border_rotate);
                btn_outer.startAnimation(rotate);
                // A Handler created with no arguments uses the current thread's looper, so after
                // 5000 ms this runnable runs on the UI thread and can change views.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String[] toastMessages = {"Vpn Connected", "Change Proxy Server", "Oops!!! Connect Again", "Check Settings", "Vpn Connected"};
                        btn_outer.setImageResource(R.drawable.outery);
                        btn_outer.clearAnimation();
                        // nextInt(4) returns a value from 0 to 3, so one of the first four
                        // messages is shown. Only index 0 is "Vpn Connected"; for example, a draw
                        // of 2 shows "Oops!!! Connect Again" and leaves the flag unchanged.
                        int randomMsgIndex = random.nextInt(toastMessages.length - 1);
                        Toast.makeText(getApplicationContext(), toastMessages[randomMsgIndex], Toast.LENGTH_SHORT).show();
                        // The == test compares references. It is true for index 0 because both
                        // that array element and this literal are the same interned string
                        // constant.
                        if (toastMessages[randomMsgIndex] == "Vpn Connected") {
                            btn_outer.setImageResource(R.drawable.outergreen);
                            btn_outer.clearAnimation();
                            // Setting this static flag is what lets the grid click handler choose
                            // site URLs.
                            vpnconnected = true;
                            btn_connect.setBackgroundResource(R.drawable.connectedy);
                            Toast.makeText(GridViewExampleActivity.this, "VPN Connected..", 2000).show();
                        }
                    }
                }, 5000);
                // This toast is shown right away, before the status toast that the delayed
                // runnable shows.
                Toast.makeText(getApplicationContext(), "Connecting", Toast.LENGTH_LONG).show();
            }
        });

        mAdapter = new GridviewAdapter(this, listSite, listIcon);

        gridView = findViewById(R.id.gridView1);

        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {
                // Read on every click, so a server stored elsewhere takes effect without
                // recreating this activity.
                ServerName = mpref.getString("server", "UK");
                // Positions follow the order in prepareList. Every branch also requires
                // vpnconnected, so while it is false no branch runs and Url keeps its earlier
                // value.
                if (position == 0 && vpnconnected == true) {
                    Url = "https://www.facebook.com";
                } else if (position == 1 && vpnconnected == true) {
                    Url = "https://vimeo.com/";
                } else if (position == 2 && vpnconnected == true) {
                    // Compared ignoring case, so "canada" gives gl=CA. A server name outside these
                    // seven keeps the earlier Url.
                    if (ServerName.equalsIgnoreCase("UK")) {
                        Url = "https://www.youtube.com/?gl=GB";
                    } else if (ServerName.equalsIgnoreCase("Canada")) {
                        Url = "https://www.youtube.com/?gl=CA";
                    } else if (ServerName.equalsIgnoreCase("France")) {
                        Url = "https://www.youtube.com/?gl=FR";
                    } else if (ServerName.equalsIgnoreCase("Germany")) {
                        Url = "https://www.youtube.com/?gl=DE";
                    } else if (ServerName.equalsIgnoreCase("Singapore")) {
                        Url = "https://www.youtube.com/?gl=SG";
                    } else if (ServerName.equalsIgnoreCase("Greek")) {
                        Url = "https://www.youtube.com/?gl=GR";
                    } else if (ServerName.equalsIgnoreCase("Turkey")) {
                        Url = "https://www.youtube.com/?gl=TR";
                    }
                } else if (position == 3 && vpnconnected == true) {

                    // Uses the same seven server names as the branch above, mapped to a two-letter
                    // path segment.
                    if (ServerName.equalsIgnoreCase("UK")) {
                        Url = "http://www.dailymotion.com/gb";
                    } else if (ServerName.equalsIgnoreCase("Canada")) {
                        Url = "http://www.dailymotion.com/ca";
                    } else if (ServerName.equalsIgnoreCase("France")) {
                        Url = "http://www.dailymotion.com/fr";
                    } else if (ServerName.equalsIgnoreCase("Germany")) {
                        Url = "http://www.dailymotion.com/de";
                    } else if (ServerName.equalsIgnoreCase("Singapore")) {
                        Url = "http://www.dailymotion.com/sg";
                    } else if (ServerName.equalsIgnoreCase("Greek")) {
                        Url = "http://www.dailymotion.com/gr";
                    } else if (ServerName.equalsIgnoreCase("Turkey")) {
                        Url = "http://www.dailymotion.com/tr";
                    }
                } else if (position == 4 && vpnconnected == true) {
                    // If startActivity throws, the catch sets the site address and shows the
                    // exception text. When it succeeds, Url is not changed here. In both cases the
                    // code below still starts the Facebook activity.
                    try {

                        Intent itt = new Intent();
                        itt.setPackage("com.whatsapp");
                        startActivity(itt);
                    } catch (Exception e) {
                        Url = "https://www.whatsapp.com/";
                        Toast.makeText(GridViewExampleActivity.this, "" + e, 2000).show();
                        e.printStackTrace();
                    }
                } else if (position == 5 && vpnconnected == true) {
                    try {

                        Intent itt = new Intent();
                        itt.setPackage("com.instagram.android");
                        startActivity(itt);
                        // Both the success path and the catch set the same address.
                        Url = "https://www.instagram.com/";
                    } catch (Exception e) {
                        Url = "https://www.instagram.com/";
                        Toast.makeText(GridViewExampleActivity.this, "" + e, 2000).show();
                        e.printStackTrace();
                    }
                }
                // Runs after every grid click, whichever branch matched, and passes the current
                // Url under the "url" key.
                Intent it = new Intent(GridViewExampleActivity.this,
                        Facebook.class);
                it.putExtra("url", Url);
                startActivity(it);

            }

        });

    }

    /**
     * The two lists must keep the same length and order, because one grid position selects both a
     * label and an icon, and the position numbers in the click handler assume this order.
     */
    public void prepareList() {

        listSite = new ArrayList<String>();
        listSite.add("Facebook");
        listSite.add("Vimeo");
        listSite.add("Youtube");
        listSite.add("Dailymotion");
        listSite.add("Whatsapp");
        listSite.add("Instagram");
        listIcon = new ArrayList<Integer>();
        listIcon.add(R.drawable.fboo);
        listIcon.add(R.drawable.vimeo);
        listIcon.add(R.drawable.tube);
        listIcon.add(R.drawable.dailymotionook);
        listIcon.add(R.drawable.whatsapp);
        listIcon.add(R.drawable.instagram);

    }
    /**
     * Same setup as in ProxyActivity: it loads the first ad now and loads another each time one is
     * closed.
     */
    public void InterstitialAdmob(){
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(utilility.ADMOBINID);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();
    }
    protected void requestNewInterstitial() {
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
    @Override
    public void onBackPressed() {
        // super is not called, so the activity stays open until the dialog's exit button finishes
        // it. The interstitial is shown right after the dialog opens, but only if it has loaded.
        onexit();
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }

    }
    /**
     * Builds a new dialog from custom_exit_dialong on every call, reassigning the exit and rateus
     * fields each time.
     */
    public  void onexit() {

        LayoutInflater inflater = LayoutInflater.from(this);
        final View view1 = inflater.inflate(R.layout.custom_exit_dialong, null);
        final AlertDialog.Builder gotoBuilder = new AlertDialog.Builder(this);
        gotoBuilder.setView(view1);

        final AlertDialog gotoDialog = gotoBuilder.create();
        exit = view1.findViewById(R.id.exit);

        rateus = view1.findViewById(R.id.rateus);

        ImageView btn_stylish = view1.findViewById(R.id.btn_stylish);
        ImageView btn_torch = view1.findViewById(R.id.btn_torch);

        // One Animation instance is started on both images so that they zoom in together.
        final Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoomin);

        btn_stylish.startAnimation(zoomIn);
        btn_torch.startAnimation(zoomIn);

        // ActivityNotFoundException here means no installed app handles market: URIs, so only a
        // toast is shown.
        btn_stylish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("market://details?id=cmom.thanks.god.everithingg.always.on.display.j.godgodgod");
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(GridViewExampleActivity.this, " unable to find market app", Toast.LENGTH_LONG).show();
                }
            }
        });
        btn_torch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("market://details?id=com.fast.thanksgodfor.everethingallofme");
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(GridViewExampleActivity.this, " unable to find market app", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Only this button finishes the activity. The dialog is dismissed first so that it is not
        // left showing on an activity that is finishing.
        exit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                gotoDialog.dismiss();
                finish();
            }
        });

        rateus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // First tries a market: URI built from this app's package name. Whichever of the
                // three outcomes happens, the dialog is dismissed afterwards.
                try {
                    Intent mintent = new Intent(Intent.ACTION_VIEW);
                    mintent.setData(Uri.parse("market://details?id="
                            + getPackageName()));
                    startActivity(mintent);

                } catch (Exception e) {
                    // Fall back to the web store page when no market app is installed
                    try {
                        Uri uriUrl = Uri.parse("https://market.android.com/details?id="
                                + getPackageName());
                        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                        startActivity(launchBrowser);
                    } catch (Exception e2) {
                        Toast.makeText(getApplicationContext(),
                                "No Application Found to open link",
                                Toast.LENGTH_SHORT).show();
                    }
                }
                gotoDialog.dismiss();
            }
        });
        // Called after create() and before show(), so the dialog window is sized to fit its
        // content.
        gotoDialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        gotoDialog.show();

    }


}
