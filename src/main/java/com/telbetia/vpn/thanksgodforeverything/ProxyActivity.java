/*
 * Lets the user pick one of three connection modes from a radio group and, for the custom mode,
 * type a proxy IP and port, then sends the user back to GridViewExampleActivity. onCreate sets up
 * the banner ad, the interstitial, the radio listener and the enter button, in that order. The
 * radio listener only switches the two text fields between editable and read-only. The enter
 * handler reads the checked button again instead of relying on any stored value. An interstitial
 * is loaded when the screen is created, shown when leaving in the automatic and default modes, and
 * loaded again each time it is closed.
 */
package com.telbetia.vpn.thanksgodforeverything;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.telbetia.vpn.thanksgodforeverything.home.GridViewExampleActivity;

/**
 * The class is declared as an OnCheckedChangeListener, but the radio group is given the anonymous
 * listener from addListenRadioGroup1 instead.
 */
public class ProxyActivity extends  Activity  implements OnCheckedChangeListener {
    RadioGroup rd1 ;
    EditText edprx,edport;
    RadioButton def,atu,cus;
    Button enter;
    String check;
    /**
     * Created in InterstitialAdmob before any click handler can read it, and reloaded after each
     * close so that isLoaded() can become true again for the next navigation.
     */
    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_proxy);
        // Must run before the enter button can be clicked, because the click handler calls
        // isLoaded() on mInterstitialAd.
        InterstitialAdmob();
        AdView adview = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adview.loadAd(adRequest);
        // The listener is registered before edprx and edport are looked up below. This works
        // because the callback reads those fields only when the selection changes later.
        addListenRadioGroup1();
        def=findViewById(R.id.rbdef);
        atu=findViewById(R.id.rbaut);
        cus=findViewById(R.id.rbcustom);
        edprx=findViewById(R.id.etproxy);
        edport=findViewById(R.id.etport);
        enter=findViewById(R.id.btenter);
        enter.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View arg0) {

                RadioGroup radioGroup = findViewById(R.id.radioGroup1);
                // Automatic mode skips validation: it opens the home screen, shows the
                // interstitial only if it has finished loading, and then finishes so that pressing
                // back does not return here.
                if (radioGroup.getCheckedRadioButtonId()==R.id.rbaut) {
                    Toast.makeText(ProxyActivity.this,	" Connection is set to Automatic", Toast.LENGTH_SHORT).show();
                    Intent i = new Intent(ProxyActivity.this,GridViewExampleActivity.class);
                    startActivity(i);
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }

                    finish();

                }
                else if(radioGroup.getCheckedRadioButtonId()==R.id.rbcustom){
                    // Patterns.IP_ADDRESS accepts a dotted address such as 192.168.0.1. Any other
                    // text stops here with a toast, and the activity stays open.
                    if(!Patterns.IP_ADDRESS.matcher(edprx.getText()).matches()){
                        Toast.makeText(getApplicationContext(), "Enter Valid Proxy IP", Toast.LENGTH_SHORT).show();
                    }
                    else if(edport.getText().length()<4 || edport.getText().length()>5 || Integer.parseInt(edport.getText().toString())>65535){
                        Toast.makeText(getApplicationContext(), "Enter Valid Port NO", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        // The custom path opens the home screen without showing the interstitial,
                        // unlike the other two modes.
                        Toast.makeText(ProxyActivity.this, "Your Settings are Updated", Toast.LENGTH_SHORT).show();
                        Intent i = new Intent(ProxyActivity.this,GridViewExampleActivity.class);
                        ProxyActivity.this.startActivity(i);
                        finish();

                    }
                }
                else {
                    // Reached for the default button and also when no button is checked, since
                    // getCheckedRadioButtonId then returns -1.
                    Toast.makeText(ProxyActivity.this, "Connection is set to Default ", Toast.LENGTH_SHORT).show();
                    Intent i = new Intent(ProxyActivity.this,GridViewExampleActivity.class);
                    ProxyActivity.this.startActivity(i);
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                    finish();

                }

            }
        });
    }
    /**
     * Stores the group in rd1 and attaches an anonymous listener. That listener decides from
     * group.getCheckedRadioButtonId() and ignores its checkedId argument.
     */
    public void addListenRadioGroup1() {
        rd1 = findViewById(R.id.radioGroup1);
        rd1.setOnCheckedChangeListener(new OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The proxy fields are editable only for the custom setting
                if (group.getCheckedRadioButtonId()==R.id.rbaut)
                {
                    edprx.setEnabled(false);
                    edport.setEnabled(false);

                }
                else   if (group.getCheckedRadioButtonId()==R.id.rbcustom)
                {
                    edprx.setEnabled(true);
                    edport.setEnabled(true);

                }
                else{
                    // The default button and an empty selection both make the two fields
                    // read-only.
                    edprx.setEnabled(false);
                    edport.setEnabled(false);

                }

            }

        });

    }
    /**
     * Never called by the radio group, because the group is given the anonymous listener from
     * addListenRadioGroup1 instead.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

    }
    /**
     * Builds the interstitial with the ad unit id from utilility and starts the first load. The
     * close listener asks for a new ad so that one can be ready for the next screen change.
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
        // Uses the default back behaviour, which finishes this screen without opening the home
        // screen or showing an ad.
        super.onBackPressed();
    }
}
