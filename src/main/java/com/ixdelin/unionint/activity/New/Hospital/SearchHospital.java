/*
 * Lets the user narrow the hospital list through four cascading spinners (division, district,
 * thana, union) and then run a search. onCreate loads the divisions. Choosing an entry in one
 * spinner loads the next level and first empties that level's spinner, so a stale lower choice
 * cannot survive an upper change. Each level keeps the raw JSON array from the server beside a
 * name list that starts with a "Select ..." placeholder. Spinner position p therefore maps to
 * array index p - 1, and position 0 means nothing chosen. The search button reads IDs from those
 * arrays, clears the shared result list and refills it from one search request.
 */
package com.ixdelin.unionint.activity.New.Hospital;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.Networks.Remote.APIService;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.activity.New.CommoService.Adapter.CommonServiceAdapter;
import com.ixdelin.unionint.activity.New.CommoService.Model.CommonServiceDetails;
import com.ixdelin.unionint.activity.New.CommoService.Model.CommonServiceModel;
import com.ixdelin.unionint.helpers.CheckInternetConnection;
import com.ixdelin.unionint.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchHospital extends AppCompatActivity {
    /**
     * Shared with commonServiceAdapter; each search clears and refills this same instance instead
     * of replacing it.
     */
    List<CommonServiceDetails> commonServiceDetailsArrayList=new ArrayList<>();
    Button search_button;
    CheckInternetConnection checkInternetConnection;
    /**
     * Display names for the spinners. Whenever a load method fills one, index 0 holds the
     * placeholder, so a filled list is one longer than its JSON array.
     */
    private List<String> divisionList = new ArrayList<>();
    private List<String> unionList = new ArrayList<>();
    private List<String> thanaList = new ArrayList<>();
    private List<String> districtList = new ArrayList<>();
    /**
     * Raw server arrays that supply the IDs behind each spinner position. Each load method sets
     * its array to null first and fills it only when a response with error 0 arrives.
     */
    JsonArray unionArr, districtArr, thanaArr, divisionArr;
   Spinner spinnerDivision,spinnerDistrict,spinnerThana,spinnerUnion;
    AppSessionManager appSessionManager;
    CommonServiceAdapter commonServiceAdapter;
    RecyclerView recycler_hospital;
    /**
     * Sent as the category argument of the search request, matching the value AllHospitalActivity
     * uses.
     */
    protected String category = "Hospital";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_hospital);
        checkInternetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(this);

        spinnerDivision = findViewById(R.id.spnr_Join_Division);
        spinnerDistrict = findViewById(R.id.spnr_Join_District);
        spinnerThana = findViewById(R.id.spnr_Join_Thana);
        spinnerUnion = findViewById(R.id.spnr_Join_Union);
        recycler_hospital=findViewById(R.id.Hospital_Recycler);
        search_button=findViewById(R.id.btn_SearchShop_submit);


        // Only divisions are fetched up front. The lower spinners stay empty until a selection
        // above them cascades down.
        loadDivisionData();

        // A Spinner reports its initial selection after an adapter is attached. Position 0
        // therefore also arrives here and resets the district spinner to its placeholder.
        spinnerDivision.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // The spinner's current position equals the callback's i here. It is read again so
                // all three listeners use the same style.
                loadDistrictData(spinnerDivision.getSelectedItemPosition());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinnerDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Both positions are passed because loadThanaData needs the division ID and the
                // district ID for its request.
                loadThanaData(spinnerDivision.getSelectedItemPosition(), spinnerDistrict.getSelectedItemPosition());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinnerThana.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
               // Example: division at position 2, district at 1 and thana at 4 give
               // loadUnionData(2, 1, 4). That reads array indices 1, 0 and 3 to build the union
               // request.
               loadUnionData(spinnerDivision.getSelectedItemPosition(), spinnerDistrict.getSelectedItemPosition(), spinnerThana.getSelectedItemPosition());
           }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });
        // Wraps the same list the search callback fills, so notifyDataSetChanged there is enough
        // to show the results.
        commonServiceAdapter = new CommonServiceAdapter(this, commonServiceDetailsArrayList);

        appSessionManager = new AppSessionManager(this);
        recycler_hospital.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recycler_hospital.setAdapter(commonServiceAdapter);

        search_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is cleared and the adapter notified at once. Old results then vanish as
                // soon as the button is pressed, before the new response arrives.
                commonServiceDetailsArrayList.clear();
                commonServiceAdapter.notifyDataSetChanged();
                // Any level left unchosen is sent as an empty string in the search request.
                String division_id ="";
                String district_id ="";
                String Thana_id ="";
                if (spinnerDivision.getSelectedItemPosition() > 0) {
                     // Position minus one skips the placeholder. Example: position 3 reads
                     // divisionArr index 2 and takes its "Division_ID" as a string.
                     division_id = divisionArr.get(spinnerDivision.getSelectedItemPosition() - 1).getAsJsonObject().get("Division_ID").getAsString();

                } else {
                    Toast.makeText(SearchHospital.this, "not selected", Toast.LENGTH_SHORT).show();
                }
                // Each level is checked on its own. A missing division does not stop the district
                // or thana IDs from being read, and each unchosen level shows its own toast.
                if (spinnerDistrict.getSelectedItemPosition() > 0) {
                     district_id = districtArr.get(spinnerDistrict.getSelectedItemPosition() - 1).getAsJsonObject().get("District_ID").getAsString();


                } else {
                    Toast.makeText(SearchHospital.this, "not selected", Toast.LENGTH_SHORT).show();
                }


                if (spinnerThana.getSelectedItemPosition() > 0) {
                     Thana_id = thanaArr.get(spinnerThana.getSelectedItemPosition() - 1).getAsJsonObject().get("Thana_ID").getAsString();
                } else {
                    Toast.makeText(SearchHospital.this, "not selected", Toast.LENGTH_SHORT).show();
                }
                // Shows the three IDs joined by spaces. For example, division "3", district "12"
                // and no thana display "3 12 ".
                Toast.makeText(SearchHospital.this, division_id+" "+district_id+" "+Thana_id, Toast.LENGTH_SHORT).show();
                APIService apiService = ApiUtils.getApiService("https://unionportal.example/private/");
                // The union spinner's choice is not sent. Only the division, district and thana
                // IDs go out, with the user name, the category and 100.
                apiService.getsearchcommonservice(appSessionManager.getUserDetails().get("UserName"),category,100,division_id,district_id,Thana_id)
                        .enqueue(new Callback<CommonServiceModel>() {
                    @Override
                    public void onResponse(Call<CommonServiceModel> call, Response<CommonServiceModel> response) {
                        if (response.isSuccessful()){
                            // Rows are added only when the body's error value equals 0. Any other
                            // value shows the server's error report text, and the list stays empty
                            // after the clear above.
                            if (response.body().getError().equals(0)){
                            commonServiceDetailsArrayList.addAll(response.body().getCommonServiceDetails());
                            commonServiceAdapter.notifyDataSetChanged();}
                            else {
                                Toast.makeText(SearchHospital.this, response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            // Reached for a non-success HTTP status; the list stays cleared.
                            Toast.makeText(SearchHospital.this,"No Data",Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonServiceModel> call, Throwable t) {

                    }
                });
            }
        });
    }

    /**
     * Fetches the division list and rebuilds the division spinner. Every later load and the search
     * read their IDs from divisionArr.
     */
    private void loadDivisionData() {
        // Nulled before the request, so until a good response arrives, any code that reads
        // divisionArr sees no data rather than an old list.
        divisionArr = null;
        // Without a connection no request is made. Only a toast appears, and divisionArr stays
        // null.
        if (checkInternetConnection.isInternetAvailable(this)) {
            APIService apiService = ApiUtils.getApiService("https://unionportal.example/private/");
            apiService.getDivisionList("", "947")
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if (response.isSuccessful()) {
                                if (response.body().get("error").getAsInt() == 0) {
                                    divisionArr = response.body().get("report").getAsJsonArray();
                                    int len = divisionArr.size();
                                    // When the report array is empty, divisionList is left
                                    // untouched before being attached. The spinner then shows the
                                    // previous names, or nothing on the first load.
                                    if (len > 0) {
                                        divisionList.clear();
                                        divisionList.add("Select Division");
                                        for (int i = 0; i < len; i++) {
                                            JsonObject jsonObject = divisionArr.get(i).getAsJsonObject();
                                            divisionList.add(jsonObject.get("Name").getAsString());
                                        }
                                    }
                                    // A new ArrayAdapter is attached each time. Attaching it also
                                    // causes the initial position-0 selection that resets the
                                    // lower levels.
                                    spinnerDivision.setAdapter(new ArrayAdapter<String>(getApplicationContext(),
                                            android.R.layout.simple_spinner_dropdown_item, divisionList));
                                } else {
                                    // A non-zero error still gives the user the placeholder entry,
                                    // while divisionArr stays null.
                                    divisionList.clear();
                                    divisionList.add("Select Division");
                                    spinnerDivision.setAdapter(new ArrayAdapter<String>(getApplicationContext(),
                                            android.R.layout.simple_spinner_dropdown_item, divisionList));
                                }
                            } else {
                                // On a non-success status the spinner keeps whatever adapter it
                                // already had.
                                Log.e("DIVISION_LIST", "Error :" + response.code());
                                Toast.makeText(getApplicationContext(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            Log.d("DIVISION_LIST", "onFailure: " + t.getMessage());
                            Toast.makeText(getApplicationContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Toast.makeText(this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * pos is the division spinner's position; 0 means no division chosen.
     */
    private void loadDistrictData(int pos) {
        districtArr = null;
        // Detaching the adapter empties the spinner while the request is pending, so no outdated
        // district can be picked in the meantime.
        spinnerDistrict.setAdapter(null);
        if (pos > 0) {
            // Example: pos 2 reads divisionArr index 1 and sends its "Division_ID" with the
            // request.
            String divisionID = divisionArr.get(pos - 1).getAsJsonObject().get("Division_ID").getAsString();
            if (checkInternetConnection.isInternetAvailable(this)) {
                // Unlike loadDivisionData and the search, this request uses the service root
                // stored in the session under "baseURL".
                ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                        .getDistrictList("", divisionID, "947")
                        .enqueue(new Callback<JsonObject>() {
                            @Override
                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                if (response.isSuccessful()) {
                                    if (response.body().get("error").getAsInt() == 0) {
                                        districtArr = response.body().get("report").getAsJsonArray();
                                        int len = districtArr.size();
                                        // The list is reset before the length check. An empty
                                        // report therefore still yields a spinner holding only the
                                        // placeholder.
                                        districtList.clear();
                                        districtList.add("Select District");
                                        if (len > 0) {
                                            for (int i = 0; i < len; i++) {
                                                JsonObject jsonObject = districtArr.get(i).getAsJsonObject();
                                                districtList.add(jsonObject.get("Name").getAsString());
                                            }
                                        }
                                        spinnerDistrict.setAdapter(new ArrayAdapter<String>(getApplicationContext(),
                                                android.R.layout.simple_spinner_dropdown_item, districtList));
                                    } else {
                                        districtList.clear();
                                        districtList.add("Select District");
                                        spinnerDistrict.setAdapter(new ArrayAdapter<String>(getApplicationContext(),
                                                android.R.layout.simple_spinner_dropdown_item, districtList));
                                    }
                                } else {
                                    Log.e("DISTRICT_LIST", "Error :" + response.code());
                                    Toast.makeText(getApplicationContext(), "Error!", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<JsonObject> call, Throwable t) {
                                Log.d("DISTRICT_LIST", "onFailure: " + t.getMessage());
                                Toast.makeText(getApplicationContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                            }
                        });
            } else {
                Toast.makeText(this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
            }
        } else {
            // With no division chosen, the district spinner gets only its placeholder. Attaching
            // it reports position 0, which resets the thana level in turn.
            districtList.clear();
            districtList.add("Select District");
            spinnerDistrict.setAdapter(new ArrayAdapter<String>(getApplicationContext(),
                    android.R.layout.simple_spinner_dropdown_item, districtList));
        }
    }
    /**
     * pos1 and pos2 are the division and district positions. Only pos2 is tested, because real
     * district entries appear only after loadDistrictData ran with a division position above 0.
     */
    private void loadThanaData(int pos1, int pos2) {
        thanaArr = null;
        spinnerThana.setAdapter(null);
        if (pos2 > 0) {
            String divisionID = divisionArr.get(pos1 - 1).getAsJsonObject().get("Division_ID").getAsString();
            // Both IDs are looked up with the placeholder offset. For example, positions (3, 2)
            // read divisionArr[2] and districtArr[1].
            String districtID = districtArr.get(pos2 - 1).getAsJsonObject().get("District_ID").getAsString();
            if (checkInternetConnection.isInternetAvailable(this)) {
                ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                        .getThanaList("", districtID, divisionID, "947")
                        .enqueue(new Callback<JsonObject>() {
                            @Override
                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                if (response.isSuccessful()) {
                                    if (response.body().get("error").getAsInt() == 0) {
                                        thanaArr = response.body().get("report").getAsJsonArray();
                                        int len = thanaArr.size();
                                        // As with districts, the placeholder is always first, so a
                                        // thana position p maps to thanaArr index p - 1 in
                                        // loadUnionData and the search.
                                        thanaList.clear();
                                        thanaList.add("Select Thana");
                                        if (len > 0) {
                                            for (int i = 0; i < len; i++) {
                                                JsonObject jsonObject = thanaArr.get(i).getAsJsonObject();
                                                thanaList.add(jsonObject.get("Name").getAsString());
                                            }
                                        }
                                        spinnerThana.setAdapter(new ArrayAdapter<String>(getApplicationContext(),
                                                android.R.layout.simple_spinner_dropdown_item, thanaList));
                                    } else {
                                        thanaList.clear();
                                        thanaList.add("Select Thana");
                                        spinnerThana.setAdapter(new ArrayAdapter<String>(getApplicationContext(),
                                                android.R.layout.simple_spinner_dropdown_item, thanaList));
                                    }
                                } else {
                                    Log.e("THANA_LIST", "Error :" + response.code());
                                    Toast.makeText(getApplicationContext(), "Error!", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<JsonObject> call, Throwable t) {
                                Log.d("THANA_LIST", "onFailure: " + t.getMessage());
                                Toast.makeText(getApplicationContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                            }
                        });
            } else {
                Toast.makeText(this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
            }
        } else {
            // With no district chosen, the thana spinner holds only its placeholder. Attaching
            // that adapter cascades a position-0 reset to the union spinner.
            thanaList.clear();
            thanaList.add("Select Thana");
            spinnerThana.setAdapter(new ArrayAdapter<String>(getApplicationContext(),
                    android.R.layout.simple_spinner_dropdown_item, thanaList));
        }

    }
    /**
     * pos1, pos2 and pos3 are the division, district and thana positions. Only pos3 is tested,
     * since real thana entries exist only after loadThanaData ran with a district position above
     * 0.
     */
    private void loadUnionData(int pos1, int pos2, int pos3) {
        unionArr = null;
        spinnerUnion.setAdapter(null);
        Log.d("thanaPos", pos3+" "+pos2);
        if (pos3 > 0) {
            String divisionID = divisionArr.get(pos1 - 1).getAsJsonObject().get("Division_ID").getAsString();
            String districtID = districtArr.get(pos2 - 1).getAsJsonObject().get("District_ID").getAsString();
            String thanaID = thanaArr.get(pos3 - 1).getAsJsonObject().get("Thana_ID").getAsString();
            if (checkInternetConnection.isInternetAvailable(this)) {
                ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                        .getUnionList("", thanaID, districtID, divisionID, "947")
                        .enqueue(new Callback<JsonObject>() {
                            @Override
                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                if (response.isSuccessful()) {
                                    if (response.body().get("error").getAsInt() == 0) {
                                        unionArr = response.body().get("report").getAsJsonArray();
                                        int len = unionArr.size();
                                        // The union spinner is the last level. Its choice is not
                                        // read back by the search button.
                                        unionList.clear();
                                        unionList.add("Select Union");
                                        if (len > 0) {
                                            for (int i = 0; i < len; i++) {
                                                JsonObject jsonObject = unionArr.get(i).getAsJsonObject();
                                                unionList.add(jsonObject.get("Name").getAsString());
                                            }
                                        }
                                        spinnerUnion.setAdapter(new ArrayAdapter<String>(getApplicationContext(),
                                                android.R.layout.simple_spinner_dropdown_item, unionList));
                                    } else {
                                        unionList.clear();
                                        unionList.add("Select Union");
                                        spinnerUnion.setAdapter(new ArrayAdapter<String>(getApplicationContext(),
                                                android.R.layout.simple_spinner_dropdown_item, unionList));
                                    }
                                } else {
                                    Log.e("THANA_LIST", "Error :" + response.code());
                                    Toast.makeText(getApplicationContext(), "Error!", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<JsonObject> call, Throwable t) {
                                Log.d("THANA_LIST", "onFailure: " + t.getMessage());
                                Toast.makeText(getApplicationContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                            }
                        });
            } else {
                Toast.makeText(this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
            }
        } else {
            // With no thana chosen, only the union placeholder is shown.
            unionList.clear();
            unionList.add("Select Union");
            spinnerUnion.setAdapter(new ArrayAdapter<String>(getApplicationContext(),
                    android.R.layout.simple_spinner_dropdown_item, unionList));
        }
    }
    /**
     * Bound as a click handler by its (View) signature. It closes the search screen and returns to
     * the previous one.
     */
    public void notice(View view) {
        finish();
    }

}
