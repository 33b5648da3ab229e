/*
 * Home screen that loads institute details from a server, greets the user by speech and runs an
 * emergency-SMS flow. onCreateView binds the views, creates the helpers, requests the details
 * asynchronously and starts text-to-speech, whose init callback speaks the greeting. The emergency
 * button checks for saved contacts, asks for the last known location and waits two seconds. It
 * then asks for confirmation before optionally starting AutoMessagingService and opening one SMS
 * compose screen per stored number. The start and stop buttons are kept mutually exclusive by
 * asking the ActivityManager whether AutoMessagingService is running, in onResume and after each
 * start or stop.
 */
package com.ixdelin.unionint.fragments;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.adapter.BridgeDatabaseAdapter;
import com.ixdelin.unionint.helpers.CheckInternetConnection;
import com.ixdelin.unionint.services.AutoMessagingService;
import com.ixdelin.unionint.store.AppSessionManager;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment implements View.OnClickListener {



    @BindView(R.id.img_Home_CompanyImg)
    ImageView imageViewCompanyImg;
    @BindView(R.id.txt_Home_CompanyName)
    TextView textViewCompanyName;
    @BindView(R.id.txt_Home_CompanyAddress)
    TextView textViewCompanyAddress;
    @BindView(R.id.txt_Home_CompanyPhone)
    TextView textViewCompanyPhone;
    @BindView(R.id.txt_Home_CompanyWebsite)
    TextView textViewCompanyWebsite;
    @BindView(R.id.img_Home_CompanyHead)
    ImageView imageViewHeadImg;
    @BindView(R.id.txt_Home_HeadName)
    TextView textViewHeadName;
    @BindView(R.id.txt_Home_HeadDesignation)
    TextView textViewHeadDesignation;
    @BindView(R.id.txt_Home_AboutCompany)
    TextView textViewAboutCompany;
    private View view;
    AppSessionManager appSessionManager;// common class
    CheckInternetConnection internetConnection;// common class
    @BindView(R.id.btn_emergencyMsg)
    Button btnMsg;
    @BindView(R.id.btn_emergencyMsg_stop)
    Button buttonStopAutoSMS;
    BridgeDatabaseAdapter dbAdapter;
    /**
     * Last known coordinates; 0 on both means no fix, which smsDecision treats as sending without
     * a location. As fields they keep a fix from an earlier tap if a later lookup returns null.
     */
    private double lLatitude = 0;
    private double lLongitude = 0;
    private FusedLocationProviderClient mFusedLocationClient;
    TextToSpeech mTts;

    @Override
    public  View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home, container, false);//layout from xml file
        ButterKnife.bind(this, view);//view creation

        internetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(getActivity());
        dbAdapter = new BridgeDatabaseAdapter(getActivity());
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());

        btnMsg.setOnClickListener(this);
        buttonStopAutoSMS.setOnClickListener(this);

        // Needs internetConnection and appSessionManager, so it must stay after they are created.
        companyBasicInfo();
        //Text to Speech implement
        mTts = new TextToSpeech(getActivity(),new TextToSpeech.OnInitListener(){
            @Override
            public void onInit(int status){
                // On successful init the engine is switched to UK English. LANG_MISSING_DATA or
                // LANG_NOT_SUPPORTED shows a toast and skips the greeting; any other result speaks
                // it.
                if(status==TextToSpeech.SUCCESS){
                    int result=mTts.setLanguage(Locale.UK);
                    if(result==TextToSpeech.LANG_MISSING_DATA || result==TextToSpeech.LANG_NOT_SUPPORTED){
                        Toast.makeText(getActivity(),"This language is not supported",Toast.LENGTH_SHORT).show();
                    }else{
                        Log.v(TAG, "onInit succeeded");
                        speak("Welcome to BF online Shop.");
                    }
                }else{
                    Toast.makeText(getActivity(),"Initialization failed",Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Makes the hardware volume keys adjust the music stream, the same stream speak() routes
        // its audio to.
        getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
        return view;
    }


    static final String TAG = "TTS";
    /**
     * Speaks input at once on the music stream; QUEUE_FLUSH drops anything still queued. API 21
     * and later pass the stream in a Bundle at rate 0.7, while older releases use the HashMap form
     * with the stream as a string at rate 0.5, so speech is slower there.
     */
    void speak(String input){
        int stream = AudioManager.STREAM_MUSIC;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Log.v(TAG, "Speak new API");
            Bundle bundle=new Bundle();
            bundle.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM,stream);
            mTts.setSpeechRate(0.7f);
            mTts.speak(input,TextToSpeech.QUEUE_FLUSH,bundle,null);
        }else{
            Log.v(TAG, "Speak old API");
            HashMap<String,String> param=new HashMap<>();
            param.put(TextToSpeech.Engine.KEY_PARAM_STREAM,String.valueOf(stream));
            mTts.setSpeechRate(0.5f);
            mTts.speak(input,TextToSpeech.QUEUE_FLUSH,param);
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // mTts is only set in onCreateView, so it can still be null if the view was never created.
        // stop() cuts any current utterance before shutdown() releases the engine.
        if(mTts!=null){
            Log.v(TAG, "onDestroy: shutdown TTS");
            mTts.stop();
            mTts.shutdown();
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        // Restores the button pair on return to the screen, since the service can start or stop
        // while the fragment is away. Exactly one of the two buttons ends up visible.
        if(checkServiceRunning() == true){
            btnMsg.setVisibility(View.GONE);
            buttonStopAutoSMS.setVisibility(View.VISIBLE);
        }else{
            btnMsg.setVisibility(View.VISIBLE);
            buttonStopAutoSMS.setVisibility(View.GONE);
        }
    }

    /**
     * Scans the running-services list for an entry whose class name equals AutoMessagingService's.
     * Returns true on the first match, false when none matches or the list is empty.
     */
    public boolean checkServiceRunning(){
        boolean running=false;
        ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo runningServiceInfo : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (AutoMessagingService.class.getName().equals(runningServiceInfo.service.getClassName())) {
                running = true;
                break;
            }
        }
        return running;
    }

    /**
     * Without a connection only a snackbar is shown and no request is made. With one, a
     * non-cancelable progress dialog appears and the company-info call is enqueued against the
     * base URL saved in the session; its callbacks close the dialog.
     */
    void companyBasicInfo() {
        if (internetConnection.isInternetAvailable(getActivity())) {
            // progressdialog start
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            // progressdialog end
            String baseURL = appSessionManager.getUserDetails().get("baseURL");
            Call<JsonObject> call = ApiUtils.getApiService(baseURL).getConpanyInfo();
            call.enqueue(new Callback<JsonObject>() {

                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // The answer can arrive after the fragment is detached, when getActivity()
                    // would be null and the views unusable, so it is dropped.
                    if (!isAdded()) return;
                    if (response.isSuccessful()) {
                        JsonObject jsonObject = response.body();
                        // The body carries an error flag: 0 means the other fields are stored in
                        // the session and shown, and any other value is reported as wrong login
                        // information.
                        int error = jsonObject.get("error").getAsInt();
                        if (error == 0) {
                            String shop_phone = text(jsonObject, "institute_phone");
                            String shop_email = text(jsonObject, "institute_email");
                            //store company details to session
                            appSessionManager.storeCompanyDetails(text(jsonObject, "institute_logo"), text(jsonObject, "institute_address"),
                                    text(jsonObject, "institute_phone"), text(jsonObject, "institute_email"));

                            //set value system
                            Glide.with(getActivity())
                                    .load(appSessionManager.getUserDetails().get("baseURL") + "s/" + text(jsonObject, "institute_logo"))
                                    .apply(new RequestOptions()
                                            .error(R.drawable.bridge_app_main_logo)
                                            .placeholder(R.drawable.bridge_app_main_logo)
                                            .fitCenter())
                                    .into(imageViewCompanyImg);
                            // The logo above is loaded from baseURL + "s/" + logo name, while the
                            // head image below uses baseURL + head_image without that segment.
                            // Both show the bundled logo while loading and on error.
                            textViewCompanyName.setText(text(jsonObject, "institute_name"));
                            textViewCompanyAddress.setText(text(jsonObject, "institute_address"));
                            // Shows the email in the phone view when the phone field is empty.
                            // text() turns a missing or null field into "", so this case covers
                            // both.
                            if (shop_phone.isEmpty() || shop_phone == null) {
                                textViewCompanyPhone.setText(shop_email);
                            } else {
                                textViewCompanyPhone.setText(shop_phone);
                            }

                            textViewCompanyWebsite.setText(text(jsonObject, "institute_website"));

                            //set images from the api url
                            Glide.with(getActivity())
                                    .load(appSessionManager.getUserDetails().get("baseURL") + text(jsonObject, "head_image"))
                                    .apply(new RequestOptions()
                                            .error(R.drawable.bridge_app_main_logo)
                                            .placeholder(R.drawable.bridge_app_main_logo)
                                            .fitCenter())
                                    .into(imageViewHeadImg);

                            // Expects "name, designation" split by a comma and a space: "A B,
                            // Principal" gives name "A B" and designation "Principal". With no
                            // separator, split yields one element and index 1 throws. The catch
                            // then resets the name to "noname", so the whole string is shown as
                            // the name and the designation view is left unchanged.
                            String headData = text(jsonObject, "head_of_institute");
                            String headDataSplit[]; //declaring String array
                            String headName = "noname";
                            String headDesignation = "nodesignation";
                            try {
                                headDataSplit = headData.split(", ");//separate string by ', '
                                headName = headDataSplit[0];
                                headDesignation = headDataSplit[1];
                            } catch (Exception ex) {
                                headName = "noname";
                            }
                            if (headName.equals("noname")) {
                                textViewHeadName.setText(headData);
                            } else {
                                textViewHeadName.setText(headName);
                                textViewHeadDesignation.setText(headDesignation);
                            }

                            textViewAboutCompany.setText(text(jsonObject, "about_us"));

                        } else {
                            //response failure
                            Log.e("HOME", "Wrong Login Information");
                            Toast.makeText(getActivity(), "Wrong Login Information!", Toast.LENGTH_SHORT).show();
                        }
                        // Closes the dialog on both the error-0 and the error path; the else
                        // branch does the same for an unsuccessful HTTP status and shows nothing
                        // else.
                        dialog.dismiss();
                    } else {
                        dialog.dismiss();
                    }

                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // Same detachment guard as onResponse. Network errors and failures to build
                    // the request or read the answer arrive here and show a toast.
                    if (!isAdded()) return;
                    dialog.dismiss();
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    Log.d("HOME", "onFailure: " + t.getMessage());
                }
            });
        } else {
            // Runs from onCreateView, where the fragment's view has no parent yet, so the
            // screen's content holds the snackbar.
            Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT);
            snackbar.show();
        }
    }

    /** A field of the answer as text; "" when the answer has no such field or it is null. */
    private static String text(JsonObject json, String name) {
        return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : "";
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id between the two emergency buttons, the only views registered with
        // this listener.
        switch (v.getId()) {
            case R.id.btn_emergencyMsg :
                getLocationLatLon();
                break;
            case R.id.btn_emergencyMsg_stop:
                stopAutoSMSService();
                break;
        }
    }

    /**
     * Asks the system to stop AutoMessagingService, then re-reads the running state to pick which
     * button to show rather than assuming the stop took effect.
     */
    void stopAutoSMSService(){
        Intent serviceIntent = new Intent(getActivity(), AutoMessagingService.class);
        getActivity().stopService(serviceIntent);
        if(checkServiceRunning() == true){
            btnMsg.setVisibility(View.GONE);
            buttonStopAutoSMS.setVisibility(View.VISIBLE);
        }else{
            btnMsg.setVisibility(View.VISIBLE);
            buttonStopAutoSMS.setVisibility(View.GONE);
        }
    }

    /**
     * Shows only a toast when no emergency numbers are stored. If neither coarse nor fine location
     * permission is granted it returns without sending. With either one granted, it requests the
     * last known location and stores it in the fields on success.
     */
    void getLocationLatLon() {
        if(dbAdapter.emergencyNumberRowCount()>0){
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            } else {
                mFusedLocationClient.getLastLocation().addOnSuccessListener(getActivity(), new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        if (location != null) {
                            lLatitude = location.getLatitude();
                            lLongitude = location.getLongitude();
                        }
                    }
                });
            }
            // 2000,1000 means total 2 seconds and countDownInterval will be 1 second
            new CountDownTimer(2000, 1000) {

                public void onTick(long millisUntilFinished) {
                }

                // The two-second wait gives the location request time to answer. If it has not
                // answered by then, smsDecision sees the previous or zero coordinates.
                public void onFinish() {
                    smsDecision();
                }
            }.start();
        }else{
            Toast.makeText(getActivity(), "Contact number not set.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows a cancelable confirmation dialog; only CONFIRM starts any work, and CANCEL just closes
     * it.
     */
    private void smsDecision() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Confirm to send SMS to user. Normal SMS charge applicable.");
        builder.setTitle("Please chose your action.");
        builder.setCancelable(true);
        builder.setPositiveButton(
                "CONFIRM",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The background service starts only when the session enables it. From
                        // Android O on it must be started as a foreground service, because plain
                        // background starts are restricted there.
                        if(appSessionManager.isBackgroundSMSSystemEnable()) {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                                getActivity().startService(new Intent(getActivity(), AutoMessagingService.class));
                            } else {
                                getActivity().startForegroundService(new Intent(getActivity(), AutoMessagingService.class));
                            }
                            if(checkServiceRunning() == true){
                                btnMsg.setVisibility(View.GONE);
                                buttonStopAutoSMS.setVisibility(View.VISIBLE);
                            }else{
                                btnMsg.setVisibility(View.VISIBLE);
                                buttonStopAutoSMS.setVisibility(View.GONE);
                            }
                        }
                        // Both coordinates at 0 count as no fix, so each number gets the plain
                        // text. Otherwise the text ends with a map address carrying the latitude
                        // and longitude joined by a comma.
                        if(lLongitude==0 && lLatitude==0){
                            dbAdapter.open();
                            List<String> numberList = dbAdapter.getBulkContactforSendSMS();
                            // Each stored number gets its own sendMessage call, so N contacts open
                            // N compose screens in turn.
                            if(numberList.size()>0) {
                                for (int i = 0; i <numberList.size(); i++){
                                    String number = numberList.get(i);
                                    sendMessage(number, "I am in trouble, Please help me.");
                                }
                                numberList.clear();
                            }
                        }else{
                            dbAdapter.open();
                            List<String> numberList = dbAdapter.getBulkContactforSendSMS();
                            if(numberList.size()>0) {
                                for (int i = 0; i < numberList.size(); i++) {
                                    String number = numberList.get(i);
                                    sendMessage(number, "I am in trouble,Please help me.My Location: http://www.gps958.com/SimpleMap.aspx?n=" + lLatitude + "," + lLongitude);
                                }
                                numberList.clear();
                            }
                        }
                        dialog.cancel();
                    }
                });
        builder.setNegativeButton(
                "CANCEL",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Does not send by itself: it opens a messaging app through an ACTION_VIEW smsto: intent, with
     * the number in "address" and the text in "sms_body", and the user still presses send. When no
     * app can handle the intent, only a log entry is written.
     */
    private void sendMessage(String number, String messageBody) {
        //sending sms
        Intent smsIntent = new Intent(Intent.ACTION_VIEW);
        smsIntent.setData(Uri.parse("smsto:"));
        smsIntent.putExtra("address", new String(number));
        smsIntent.putExtra("sms_body", messageBody);
        if (smsIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(smsIntent);
            Log.e("Sms_Send", "SMS SEND!");
        } else {
            Log.e("Sms_SEND", "SMS FAIL!");
        }
    }
}
