/*
 * Keeps the signed-in user's profile, company details, device token, auto-SMS switch and geofence
 * settings in one private SharedPreferences file. A full login and a lighter token-based login
 * each have their own boolean flag, but they share the user id and account type entries, so
 * whichever session was written last owns those two values. Writers go through a single Editor
 * made in the constructor. Most writers persist with commit(), which blocks until the data is
 * written, while the geo updates use apply(), which writes in the background. Getters copy stored
 * values into new HashMaps keyed by the public key constants.
 */
package com.ixdelin.unionint.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class AppSessionManager {

    private static final String PREF_NAME = "PREFOFBRIDGE";

// store User details__________________

    private static final String USER_IS_LOGIN = "IsLoggedIn";
    private static final String USER_IS_Free_LOGIN = "IsFreeLoggedIn";
    /**
     * These keys name entries in the preferences file and are also the keys of the maps returned
     * by the getters, so callers read values out with these constants.
     */
    public static final String KEY_ENABLE_DISABLE_AUTO_SMS = "IsSMSEnable";
    public static final String KEY_USERNAME = "UserName";
    public static final String KEY_PASSWORD="UserPass";
    public static final String KEY_USERID="userid";
    public static final String KEY_CATEGORY="UserCategory";
    public static final String KEY_CATEGORYTYPE="categoryType";
    public static final String KEY_BASEURL="baseURL";
    public static final String KEY_USERFULLNAME="userFullName";
    public static final String KEY_COMPANYNAME="company_name";
    public static final String KEY_COMPANYLOGO="company_logo";
    public static final String KEY_USERADDRESS="userAddress";
    public static final String KEY_COMPANYFULLADDRESS="full_address";
    public static final String KEY_PHONENUMBER="userPhoneNumber";
    public static final String KEY_PHONEDETAILS="phone_details";
    public static final String KEY_COMPANYEMAIL="company_email";
    public static final String KEY_Account="account_type";
    public static final String KEY_Access_Token="access_token";
    public static final String KEY_PROFILEIMAGEURL="profileImageURL";
    public static final String KEY_FIREBASETOKEN="fcmToken";
    public static final String KEY_GEOLATLON="GeoLatlon";
    public static final String KEY_GEORADIOUS="GeoRadious";
    public static final String KEY_ENTEREXITSTATUS="GeoStatusServer";





    /**
     * The context is kept so the logout methods can reopen the same preferences file by name.
     */
    Context _context;
    int PRIVATE_MODE = 0;
    SharedPreferences sharedPreferences;
    /**
     * One Editor is shared by all write methods, and each method ends with commit() or apply() so
     * that its puts are saved together.
     */
    SharedPreferences.Editor editor;

    public AppSessionManager(Context context) {
        this._context = context;
        // A mode of 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
    }

    /**
     * Marks the full session as logged in and saves twelve profile fields in one synchronous
     * commit. Company logo, address, phone and email are not included and come from
     * storeCompanyDetails. A null argument removes that key, as putString with null does in
     * SharedPreferences.
     */
    public void createLoginSession(String userId, String userName, String password,
                                  String userCategory,String categoryType, String userFullName,
                                  String userAddress, String companyName,String baseURL,
                                  String profileImageURL, String userPhoneNumber, String accountType) {
        editor.putBoolean(USER_IS_LOGIN, true);
        editor.putString(KEY_USERID, userId);
        editor.putString(KEY_USERNAME, userName);
        editor.putString(KEY_PASSWORD,password);
        editor.putString(KEY_CATEGORY,userCategory);
        editor.putString(KEY_CATEGORYTYPE,categoryType);
        editor.putString(KEY_USERFULLNAME,userFullName);
        editor.putString(KEY_USERADDRESS,userAddress);
        editor.putString(KEY_COMPANYNAME,companyName);
        editor.putString(KEY_BASEURL,baseURL);
        editor.putString(KEY_PROFILEIMAGEURL,profileImageURL);
        editor.putString(KEY_PHONENUMBER,userPhoneNumber);
        editor.putString(KEY_Account,accountType);
        editor.commit();
    }

    /**
     * Because KEY_USERID and KEY_Account are shared with createLoginSession, calling this after a
     * full login replaces that user's id and account type.
     */
    public void createFreeLoginSession(String accessToken, String accountType,String userId){
        editor.putBoolean(USER_IS_Free_LOGIN, true);
        editor.putString(KEY_Access_Token,accessToken);
        editor.putString(KEY_Account,accountType);
        editor.putString(KEY_USERID,userId);
        editor.commit();
    }

    public void storeCompanyDetails(String companyLogo, String fullAddress, String phoneDetails,
                                    String companyEmail) {
        editor.putString(KEY_COMPANYLOGO, companyLogo);
        editor.putString(KEY_COMPANYFULLADDRESS, fullAddress);
        editor.putString(KEY_PHONEDETAILS, phoneDetails);
        editor.putString(KEY_COMPANYEMAIL, companyEmail);
        editor.commit();
    }

    public void smsEnableDisable(boolean onOffCondition) {
        editor.putBoolean(KEY_ENABLE_DISABLE_AUTO_SMS, onOffCondition);
        editor.commit();
    }

    public void storeFCMToken(String deviceToken){
        editor.putString(KEY_FIREBASETOKEN,deviceToken);
        editor.commit();
    }

    public void storeProfileImageUrl(String imageUrl){
        editor.putString(KEY_PROFILEIMAGEURL,imageUrl);
        editor.commit();
    }


    /**
     * Sets a new geofence centre and radius and resets the stored server status to "3" on every
     * call, whereas updateGeoData keeps whatever status is already stored.
     */
    public void storeGeoData(String geoLatLon, String geoRadious) {
        editor.putString(KEY_GEOLATLON, geoLatLon);
        editor.putString(KEY_GEORADIOUS, geoRadious);
        editor.putString(KEY_ENTEREXITSTATUS, "3");
        editor.commit();
    }

    public void updateGeoData(String geoLatLon, String geoRadious) {
        editor.putString(KEY_GEOLATLON, geoLatLon);
        editor.putString(KEY_GEORADIOUS, geoRadious);
        // apply() returns before the data reaches disk, but reads through this same
        // SharedPreferences object see the new values at once.
        editor.apply();
    }

    /**
     * All three keys are always present in the returned map; a value is null when nothing was
     * stored, for example before the first storeGeoData call.
     */
    public HashMap<String, String> getGeoDetails(){
        HashMap<String, String> geoData = new HashMap<>();
        geoData.put(KEY_GEOLATLON, sharedPreferences.getString(KEY_GEOLATLON, null));
        geoData.put(KEY_GEORADIOUS, sharedPreferences.getString(KEY_GEORADIOUS, null));
        geoData.put(KEY_ENTEREXITSTATUS, sharedPreferences.getString(KEY_ENTEREXITSTATUS, null));
        return geoData;
    }

    public void updateGeoServerStatus(String geoServerStatus) {
        editor.putString(KEY_ENTEREXITSTATUS, geoServerStatus);
        editor.apply();
    }

    /**
     * Returns sixteen entries, including the FCM token and company details but not the account
     * type or access token; any unset field maps to null.
     */
    public HashMap<String, String> getUserDetails(){
        HashMap<String, String> user = new HashMap<>();
        user.put(KEY_USERID, sharedPreferences.getString(KEY_USERID, null));
        user.put(KEY_USERNAME, sharedPreferences.getString(KEY_USERNAME, null));
        user.put(KEY_PASSWORD,sharedPreferences.getString(KEY_PASSWORD,null));
        user.put(KEY_CATEGORY,sharedPreferences.getString(KEY_CATEGORY,null));
        user.put(KEY_CATEGORYTYPE,sharedPreferences.getString(KEY_CATEGORYTYPE,null));
        user.put(KEY_USERFULLNAME,sharedPreferences.getString(KEY_USERFULLNAME,null));
        user.put(KEY_USERADDRESS,sharedPreferences.getString(KEY_USERADDRESS,null));
        user.put(KEY_COMPANYNAME,sharedPreferences.getString(KEY_COMPANYNAME,null));
        user.put(KEY_BASEURL,sharedPreferences.getString(KEY_BASEURL,null));
        user.put(KEY_PROFILEIMAGEURL,sharedPreferences.getString(KEY_PROFILEIMAGEURL,null));
        user.put(KEY_PHONENUMBER,sharedPreferences.getString(KEY_PHONENUMBER,null));
        user.put(KEY_FIREBASETOKEN,sharedPreferences.getString(KEY_FIREBASETOKEN,null));
        user.put(KEY_COMPANYLOGO,sharedPreferences.getString(KEY_COMPANYLOGO,null));
        user.put(KEY_COMPANYFULLADDRESS,sharedPreferences.getString(KEY_COMPANYFULLADDRESS,null));
        user.put(KEY_PHONEDETAILS,sharedPreferences.getString(KEY_PHONEDETAILS,null));
        user.put(KEY_COMPANYEMAIL,sharedPreferences.getString(KEY_COMPANYEMAIL,null));
        return user;
    }

    public HashMap<String, String> getFreeUserDetails() {
        HashMap<String, String> user = new HashMap<>();
        user.put(KEY_Access_Token, sharedPreferences.getString(KEY_Access_Token, null));
        user.put(KEY_USERID,sharedPreferences.getString(KEY_USERID,null));
        return user;
    }

    /**
     * Clears the full-login flag and the profile, company and account-type entries, each through
     * its own apply(). The FCM token, SMS switch, geo data, access token and free-login flag stay
     * in place, but the shared user id and account type are removed too.
     */
    public void logoutUser(){
        sharedPreferences = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        sharedPreferences.edit().putBoolean(USER_IS_LOGIN, false).apply();
        sharedPreferences.edit().remove(KEY_USERID).apply();
        sharedPreferences.edit().remove(KEY_USERNAME).apply();
        sharedPreferences.edit().remove(KEY_PASSWORD).apply();
        sharedPreferences.edit().remove(KEY_CATEGORY).apply();
        sharedPreferences.edit().remove(KEY_CATEGORYTYPE).apply();
        sharedPreferences.edit().remove(KEY_USERFULLNAME).apply();
        sharedPreferences.edit().remove(KEY_USERADDRESS).apply();
        sharedPreferences.edit().remove(KEY_COMPANYNAME).apply();
        sharedPreferences.edit().remove(KEY_BASEURL).apply();
        sharedPreferences.edit().remove(KEY_PROFILEIMAGEURL).apply();
        sharedPreferences.edit().remove(KEY_PHONENUMBER).apply();
        sharedPreferences.edit().remove(KEY_COMPANYLOGO).apply();
        sharedPreferences.edit().remove(KEY_COMPANYFULLADDRESS).apply();
        sharedPreferences.edit().remove(KEY_PHONEDETAILS).apply();
        sharedPreferences.edit().remove(KEY_COMPANYEMAIL).apply();
        sharedPreferences.edit().remove(KEY_Account).apply();

    }

    /**
     * Clears the token-session flag, the token, the user id and the account type; because the last
     * two are shared, a full session that is still flagged as logged in loses them as well.
     */
    public void logoutFreeUser() {
        sharedPreferences = _context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        sharedPreferences.edit().putBoolean(USER_IS_Free_LOGIN, false).apply();
        sharedPreferences.edit().remove(KEY_USERID).apply();
        sharedPreferences.edit().remove(KEY_Access_Token).apply();
        sharedPreferences.edit().remove(KEY_Account).apply();
    }

    /**
     * Returns false until smsEnableDisable has stored a value.
     */
    public boolean isBackgroundSMSSystemEnable() {
        return sharedPreferences.getBoolean(KEY_ENABLE_DISABLE_AUTO_SMS, false);
    }

    /**
     * The two login flags are independent booleans, both false on a fresh install, and no login
     * method clears the other's flag, so both can read true at once.
     */
    public boolean isLoggedIn(){
        return sharedPreferences.getBoolean(USER_IS_LOGIN, false);
    }

    public boolean isFreeLoggedIn()
    {
        return sharedPreferences.getBoolean(USER_IS_Free_LOGIN,false);
    }



}
