/*
 * Builds request bodies for the app's web-service calls and sends each response back to the screen
 * that is currently registered, through one shared instance. A screen calls getInstance with its
 * callback and context, then one of the call methods. Each call method builds a JSON body from its
 * arguments, usually adding the stored mobile number and auth token. It sends a GET or POST
 * through WebserviceHandler, tagged with the method name, and most of them return the instance so
 * calls can be chained. Results arrive in onSuccess, onFailure and onCache, which close the
 * progress dialog, hand the tag and payload to the static callback, and show alerts for a few
 * failure texts. Every getInstance call overwrites the callback and context, so a response goes to
 * whichever screen registered most recently.
 */
package com.norratec.communicationHandler;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.dordetor.MainApplicationActivity;
import com.dordetor.R;
import com.dordetor.SplashScreenActivity;
import com.dordetor.reusables.SmartApplication;
import com.dordetor.reusables.SmartSuperActivity;
import com.norratec.webservice.NetworkReachability;
import com.norratec.webservice.WebserviceHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunicationHandler implements WebserviceHandler.WebServiceResponseCallBack {

    /**
     * The one loading dialog held by this instance. Within this class only
     * CallWSForVerificationCode opens it, and onSuccess, onFailure and their error paths close it.
     */
    private ProgressDialog progress;
    /**
     * Context of the last screen passed to getInstance. It is used to issue requests, build the
     * dialog and alerts, and let onFailure check whether that screen is the splash screen.
     */
    private Context mContext;
    /**
     * Created lazily by getInstance. The call methods that return CommunicationHandler hand back
     * this reference so several requests can be chained.
     */
    public static CommunicationHandler mInstanse;
    /**
     * Static, so one receiver serves every request. Each getInstance call replaces it, and a
     * response reaches whichever callback is set when the response arrives. The method tag passed
     * with the response is how that receiver tells which request it answers.
     */
    static CommunicationHandlerCallBack callback;

    /*
    This is a public interface which is set to activities in order to get a callback
     */
    public interface CommunicationHandlerCallBack {
        /**
         * Receives the method tag and the raw body before this class inspects the body, so
         * receivers also get bodies that are not JSON or that report a failure status.
         */
        void successCBwithMethod(String method, String response);

        /**
         * Receives the method tag and the error text. Outside the splash screen an alert follows
         * this call.
         */
        void failureCBwithMethod(String method, String response);

        /**
         * Receives the method tag and a cached body, which onCache passes on unchanged.
         */
        void cacheCBwithMethod(String method, String response);

    }

    /*
    Returns the shared instance, updating its callback and context on every call.
     */
    public static synchronized CommunicationHandler getInstance(CommunicationHandlerCallBack argCallback, Context context) {
        // The callback is set before the null check and the context after creation, so even the
        // first call registers both. Both replace whatever the previous screen set.
        // Synchronization only covers this creation and assignment; the fields stay shared once it
        // returns.
        callback = argCallback;
        if (mInstanse == null) {
            mInstanse = new CommunicationHandler();
        }
        mInstanse.mContext = context;
        return mInstanse;

    }

    /*
    Method to call master data ws
     */
    public CommunicationHandler callWsForGetMasterData() {

        // A GET with no body under the fixed tag getCampaigns. Unlike every other call here, it
        // goes to a separate host rather than the shared API base path.
        WebserviceHandler.getInstance(this).WebServiceGetCall(mContext, "getCampaigns",
                "http://geo.example/wcfservices/service/getCampaigns");
        return mInstanse;
    }

    /*
    Method to call get video list of user ws
     */
    public CommunicationHandler callWsForGetVideoList() {
        // A fixed tag and path with no body, so no username or token goes out.
        WebserviceHandler.getInstance(this).WebServiceGetCall(mContext, "getVideoData",
                "https://api.example/webservice/mobile_connect/" + "getVideoData");
        return mInstanse;
    }
    /*
    Method to get LandingImage
     */
    public CommunicationHandler callWsForGetLandingImage(String method, String width,String height) {
        // The body holds only the two dimensions and no credentials. The method argument is both
        // the response tag and the last path segment of the URL, as in every POST here that builds
        // its URL. With Android's org.json, a null width or height removes that key instead of
        // writing a JSON null.
        JSONObject mObject = new JSONObject();
        try {
            mObject.put("width", width);
            mObject.put("height", height);
        } catch (JSONException e) {
            // A JSONException only prints its trace. The request below still goes out with
            // whatever keys were added before the failure, and every method that builds its body
            // this way behaves the same.
            e.printStackTrace();
        }
        WebserviceHandler.getInstance(this).WebServicePostCall(mContext, method,
                "https://api.example/webservice/mobile_connect/" + method, mObject.toString());
        return mInstanse;
    }
     /*
    Method to call get privacy settings
     */
    public CommunicationHandler callWsForGetPrivacySettings(String method) {
        JSONObject mObject = new JSONObject();
        try {
            // getUsername supplies the stored mobile number, not a typed name, and getAuthToken
            // supplies the stored token. Both are read at the moment this runs, and most calls
            // below send this same pair.
            mObject.put("username", getUsername());
            mObject.put("auth_token", getAuthToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        WebserviceHandler.getInstance(this).WebServicePostCall(mContext, method,
                "https://api.example/webservice/mobile_connect/" + method, mObject.toString());
        return mInstanse;
    }

    /*
   Method to call getReportUser
    */
    public CommunicationHandler callWsForReportUser(String method,String oppo_username,String report_type) {
        JSONObject mObject = new JSONObject();
        try {
            // The reported user goes under opp_username, and report_type goes under abuse_type
            // unchanged. Parameter and key names differ, so the keys listed here are what the
            // server receives.
            mObject.put("username", getUsername());
            mObject.put("opp_username", oppo_username);
            mObject.put("abuse_type", report_type);
            mObject.put("auth_token", getAuthToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        WebserviceHandler.getInstance(this).WebServicePostCall(mContext, method,
                "https://api.example/webservice/mobile_connect/" + method, mObject.toString());
        return mInstanse;
    }
    /*
   Method to call getUploadFacebookInstagramImage
    */
    public CommunicationHandler callWsForUploadInstagramFacebookImage(String method,String prototype,String image_url) {
        JSONObject mObject = new JSONObject();
        try {
            mObject.put("username", getUsername());
            // image_url is sent as a plain string; nothing here fetches or inspects the image.
            // prototype is passed through as in the other image calls.
            mObject.put("image_url", image_url);
            mObject.put("prototype", prototype);
            mObject.put("auth_token", getAuthToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        WebserviceHandler.getInstance(this).WebServicePostCall(mContext, method,
                "https://api.example/webservice/mobile_connect/" + method, mObject.toString());
        return mInstanse;
    }
    /*
  Method to call get archive
   */
    public CommunicationHandler callWsForGetChatArchive(String method) {
        JSONObject mObject = new JSONObject();
        try {
            // The body is the same credential-only body that callWsForMiscellaneousCalls builds;
            // only the tag, and so the endpoint, differs.
            mObject.put("username", getUsername());
            mObject.put("auth_token", getAuthToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        WebserviceHandler.getInstance(this).WebServicePostCall(mContext, method,
                "https://api.example/webservice/mobile_connect/" + method, mObject.toString());
        return mInstanse;
    }
    /*
   Method to call delete user account
    */
    public CommunicationHandler callWsForDeleteUserAccount(String method) {
        JSONObject mObject = new JSONObject();
        try {
            // Only the credentials go out. They are read from storage when this runs, so it has to
            // be called while they are still stored.
            mObject.put("username", getUsername());
            mObject.put("auth_token", getAuthToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        WebserviceHandler.getInstance(this).WebServicePostCall(mContext, method,
                "https://api.example/webservice/mobile_connect/" + method, mObject.toString());
        return mInstanse;
    }

    /*
    Method to Add InApp
     */
    public CommunicationHandler callWsForAddInAppOrder(String method,String order_id,String purchase_date,String subscribe_for,String or_json) {
        JSONObject mObject = new JSONObject();
        try {
            // purchase_date goes out as subscribed_date and subscribe_for as subscribed_for, and
            // sub_from is always android. or_json is put as a String, so even if it holds JSON
            // text the server receives a quoted, escaped string, not a nested object.
            mObject.put("username", getUsername());
            mObject.put("auth_token", getAuthToken());
            mObject.put("subscribed_date", purchase_date);
            mObject.put("order_id", order_id);
            mObject.put("subscribed_for", subscribe_for);
            mObject.put("sub_from", "android");
            mObject.put("or_json", or_json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        WebserviceHandler.getInstance(this).WebServicePostCall(mContext, method,
                "https://api.example/webservice/mobile_connect/" + method, mObject.toString());
        return mInstanse;
    }

    /*
   Method to call unblock user
    */
    public CommunicationHandler callWsForUnblockUsers(String method, String oppUsername) {
        JSONObject mObject = new JSONObject();
        try {
            // opp_username is sent as given. callWsForGetUserProfileFromUsername, by contrast,
            // first strips the XMPP host suffix.
            mObject.put("username", getUsername());
            mObject.put("auth_token", getAuthToken());
            mObject.put("opp_username", oppUsername);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        WebserviceHandler.getInstance(this).WebServicePostCall(mContext, method,
                "https://api.example/webservice/mobile_connect/" + method, mObject.toString());
        return mInstanse;
    }

    /*
   Method to call get user profile via xmpp username
    */
    public CommunicationHandler callWsForGetUserProfileFromUsername(String method, String oppUsername) {
        JSONObject mObject = new JSONObject();
        try {
            mObject.put("username", getUsername());
            mObject.put("auth_token", getAuthToken());
            // replace removes every occurrence of the XMPP host suffix, so user42 followed by the
            // suffix becomes user42, and a value without the suffix passes through unchanged. A
            // null oppUsername throws NullPointerException, which the JSONException catch does not
            // handle.
            mObject.put("opp_username",oppUsername.replace("@xmpp-host.example", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        WebserviceHandler.getInstance(this).WebServicePostCall(mContext, method,
                "https://api.example/webservice/mobile_connect/" + method, mObject.toString());
        return mInstanse;
    }
    /*
   Method to call get blocked user list
    */
    public CommunicationHandler callWsForGetBlockedUserList(String method,String block_type) {
        // block_type is passed through unchanged. callWsForBlockUser sends the same key when it
        // blocks someone.
        JSONObject mObject = new JSONObject();
        try {
            mObject.put("username", getUsername());
            mObject.put("auth_token", getAuthToken());
            mObject.put("block_type",block_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        WebserviceHandler.getInstance(this).WebServicePostCall(mContext, method,
                "https://api.example/webservice/mobile_connect/" + method, mObject.toString());
        return mInstanse;
    }

    /*
         * Method To Call the method which fetch the random profiles
         */
    public CommunicationHandler callWsForGetRandomProfileData(String method,String page, String user_type,String lat,String lon) {
        JSONObject mObject = new JSONObject();
        try {
            // page, lat and lon are sent as the strings given. Longitude goes under the key long,
            // while callWsForGetNearbyUsers uses latitude and longitude for the same kind of
            // values.
            mObject.put("username", getUsername());
            mObject.put("auth_token", getAuthToken());
            mObject.put("user_type", user_type);
            mObject.put("page", page);
            mObject.put("lat", lat);
            mObject.put("long", lon);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        WebserviceHandler.getInstance(this).WebServicePostCall(mContext, method,
                "https://api.example/webservice/mobile_connect/" + method, mObject.toString());

        return mInstanse;
    }

    /*
    Method to call like/unlike webservice
     */
    public CommunicationHandler callWsForUserLikeUnlike(String method, String oppusername,String status) {
        JSONObject mObject = new JSONObject();
        try {
            // status goes under the key like, so one endpoint handles both liking and unliking,
            // depending on the value the caller passes.
            mObject.put("username", getUsername());
            mObject.put("opp_username", oppusername);
            mObject.put("auth_token", getAuthToken());
            mObject.put("like", status);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        WebserviceHandler.getInstance(this).WebServicePostCall(mContext, method,
                "https://api.example/webservice/mobile_connect/" + method, mObject.toString());

        return mInstanse;
    }

    /*
    Method to hit the miscalenous calls
    */
    public CommunicationHandler callWsForMiscellaneousCalls(String method) {

        // Sends only the credentials under whatever tag the caller passes, so any endpoint that
        // needs no other field can be reached through this one method. Several named methods below
        // build exactly this body.
        JSONObject mObject = new JSONObject();
        try {
            mObject.put("username", getUsername());
            mObject.put("auth_token", getAuthToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        WebserviceHandler.getInstance(this).WebServicePostCall(mContext, method,
                "https://api.example/webservice/mobile_connect/" + method, mObject.toString());

        return mInstanse;
    }
    /*
 Method to call delete match
  */
    public CommunicationHandler callWsForDeleteMatchUserProfile(String method,String Oppusername) {

        // The body is identical to the one callWsForDeleteUserProfileVisitor sends; only the
        // caller's tag selects which server action runs.
        JSONObject mObject = new JSONObject();
        try {
            mObject.put("username", getUsername());
            mObject.put("auth_token", getAuthToken());
            mObject.put("opp_username",Oppusername);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        WebserviceHandler.getInstance(this).WebServicePostCall(mContext, method,
                "https://api.example/webservice/mobile_connect/" + method, mObject.toString());

        return mInstanse;
    }
    /*
    Method to call delete visitor
     */
    public CommunicationHandler callWsForDeleteUserProfileVisitor(String method,String Oppusername) {

        // The body is the same as for deleting a match; the tag alone decides which list the user
        // is removed from.
        JSONObject mObject = new JSONObject();
        try {
            mObject.put("username", getUsername());
            mObject.put("auth_token", getAuthToken());
            mObject.put("opp_username",Oppusername);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        WebserviceHandler.getInstance(this).WebServicePostCall(mContext, method,
                "https://api.example/webservice/mobile_connect/" + method, mObject.toString());

        return mInstanse;
    }

    /*
   Method to call block a user
    */
    public CommunicationHandler callWsForBlockUser(String method,String Oppusername,String block_type) {

        JSONObject mObject = new JSONObject();
        try {
            mObject.put("username", getUsername());
            mObject.put("auth_token", getAuthToken());
            mObject.put("opp_username",Oppusername);
            mObject.put("block_type", block_type);
            // Writes the block type to standard output for debugging; it does not change the
            // request.
            System.out.println("Hidden type"+block_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        WebserviceHandler.getInstance(this).WebServicePostCall(mContext, method,
                "https://api.example/webservice/mobile_connect/" + method, mObject.toString());

        return mInstanse;
    }

    /*
   Method to call delete chat archive
    */
    public CommunicationHandler callWsForDeleteChatArchive(String method,String Oppusername,String status) {

        JSONObject mObject = new JSONObject();
        try {
            mObject.put("username", getUsername());
            mObject.put("auth_token", getAuthToken());
            mObject.put("opp_username",Oppusername);
            mObject.put("delete",status);
            // sent_date is always an empty string, so the key is present but carries no date.
            // delete carries the caller's status.
            mObject.put("sent_date","");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        WebserviceHandler.getInstance(this).WebServicePostCall(mContext, method,
                "https://api.example/webservice/mobile_connect/" + method, mObject.toString());

        return mInstanse;
    }


    /*
    Method to call the check email ws
     */

    public CommunicationHandler callWsForCheckEmail(String method, String email,String username) {

        JSONObject mObject = new JSONObject();
        try {
            // Uses the username argument rather than getUsername, and sends no auth token.
            mObject.put("username", username);
            mObject.put("email", email);
            // Only logs the device time-zone ID; nothing here adds it to this body.
            System.out.println("Time zone "+ TimeZone.getDefault().getID());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        WebserviceHandler.getInstance(this).WebServicePostCall(mContext, method,
                "https://api.example/webservice/mobile_connect/" + method, mObject.toString());

        return mInstanse;
    }


       /*
        * Method to call the login ws
        */
    public CommunicationHandler callWsForLogin(String method, String countryCode, String refercode) {

        JSONObject mObject = new JSONObject();
        try {
            // username is the stored mobile number, so the number must already be saved when this
            // runs. No auth token is sent.
            mObject.put("username", getUsername());
            mObject.put("push_token", DataAccessManager.getGcmId(mContext));
            mObject.put("device_os", "android");
            // getID gives the device's region-based zone ID, such as Europe/Berlin, not a numeric
            // offset.
            mObject.put("time_zone", TimeZone.getDefault().getID());
            mObject.put("country_code",countryCode);
            mObject.put("refered_by",refercode);
            System.out.println("Time zone "+ TimeZone.getDefault().getID());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        WebserviceHandler.getInstance(this).WebServicePostCall(mContext, method,
                "https://api.example/webservice/mobile_connect/" + method, mObject.toString());

        return mInstanse;
    }


    /*
              * Method to call the API which get data about the Avatar
             */
    public CommunicationHandler callWsForGetAvatarData() {
        // A GET under a fixed tag and path with no body or credentials.
        WebserviceHandler.getInstance(this).WebServiceGetCall(mContext, "getAvatarData",
                "https://api.example/webservice/mobile_connect/" + "getAvatarData");
        return mInstanse;
    }

    /*
             Method to call the API which get the message from chili 69
              */
    public CommunicationHandler callWsForGetMessageFromChili69() {
        // A fixed tag and path sent as a GET with no body.
        WebserviceHandler.getInstance(this).WebServiceGetCall(mContext, "getMessageFromChili",
                "https://api.example/webservice/mobile_connect/" + "getMessageFromChili");
        return mInstanse;
    }

    /*
    Method to call the policy API with a single key/value pair
    */
    public CommunicationHandler CallWSForPolicy(String method, String key, String Value) {

        JSONObject mObject = new JSONObject();
        try {
            // The caller picks the only key, so the body holds exactly one field: key lang with
            // Value de produces {"lang":"de"}. No credentials are added.
            mObject.put(key, Value);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        WebserviceHandler.getInstance(this).WebServicePostCall(mContext, method,
                "https://api.example/webservice/mobile_connect/" + method, mObject.toString());

        return mInstanse;
    }

    /*
            * Method To Call the method which fetch the nearby random profiles
            */
    public CommunicationHandler callWsForGetNearbyUsers(String method,String page, int distance, String lati, String longi,
                                                        int is_hot, int is_fav, int is_with_photo, int is_online) {
        JSONObject mObject = new JSONObject();
        try {

            mObject.put("username", getUsername());
            mObject.put("auth_token", getAuthToken());
            mObject.put("latitude", lati);
            mObject.put("longitude", longi);
            // distance becomes a string through + "", so 25 is sent as "25", while the four flags
            // stay JSON numbers, so is_hot 1 is sent as 1. is_fav goes under the key is_favourite.
            mObject.put("distance", distance + "");
            mObject.put("is_with_photo", is_with_photo);
            mObject.put("is_online", is_online);
            mObject.put("is_hot", is_hot);
            mObject.put("is_favourite", is_fav);
            mObject.put("page",page);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        WebserviceHandler.getInstance(this).WebServicePostCall(mContext, method, "https://api.example/webservice/mobile_connect/" + method, mObject.toString());

        return mInstanse;
    }


    /*
   Method To Call the api which upload the avatar profile picture
   */
    public CommunicationHandler callWsForSetAvatarProfileImage(String method, String avatarname) {
        JSONObject mObject = new JSONObject();
        try {

            mObject.put("username", getUsername());
            mObject.put("auth_token", getAuthToken());
            // filename is always empty and img_type is always avatar; only avatar_name changes
            // from call to call.
            mObject.put("filename", "");
            mObject.put("avatar_name", avatarname);
            mObject.put("img_type","avatar");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        WebserviceHandler.getInstance(this).WebServicePostCall(mContext, method, "https://api.example/webservice/mobile_connect/" + method, mObject.toString());

        return mInstanse;
    }




    /*
    Method To Call the method which fetch the list of user having access to view user private folder
    */
    public CommunicationHandler callWsForGetPrivateFolderAccessList(String method) {
        JSONObject mObject = new JSONObject();
        try {

            // Sends only the credentials; the list returned is for the user behind the stored
            // number.
            mObject.put("username", getUsername());
            mObject.put("auth_token", getAuthToken());


        } catch (JSONException e) {
            e.printStackTrace();
        }

        WebserviceHandler.getInstance(this).WebServicePostCall(mContext, method, "https://api.example/webservice/mobile_connect/" + method, mObject.toString());

        return mInstanse;
    }


        /*
          * Method To Call the method which sends a request for access to another user's private folder
           */
    public CommunicationHandler callWSForSendPrivateFolderAccessRequest(String method,String opp_username,String request) {
        JSONObject mObject = new JSONObject();
        try {

            mObject.put("username", getUsername());
            // The target user goes under opp_username, and request is passed through without
            // checks.
            mObject.put("opp_username", opp_username);
            mObject.put("auth_token", getAuthToken());
            mObject.put("request",request);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        WebserviceHandler.getInstance(this).WebServicePostCall(mContext, method, "https://api.example/webservice/mobile_connect/" + method, mObject.toString());

        return mInstanse;
    }

     /*
                   * Method To Call the method which sends a message to another user
         */
    public CommunicationHandler callWSForSendMessage(String method,String recipient_username,String msg_body) {
        JSONObject mObject = new JSONObject();
        try {

            mObject.put("username", getUsername());
            mObject.put("recipient_username",recipient_username);
            mObject.put("auth_token", getAuthToken());
            // msg_body is put as a plain string. org.json escapes quotes and control characters
            // when the body is serialized, so no extra encoding is done here.
            mObject.put("msg_body",msg_body);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        WebserviceHandler.getInstance(this).WebServicePostCall(mContext, method, "https://api.example/webservice/mobile_connect/" + method, mObject.toString());

        return mInstanse;
    }

    /*
                 * Method To Call the method which fetch the list all messages
         */
    public CommunicationHandler callWSForGetMessageList(String method) {
        JSONObject mObject = new JSONObject();
        try {

            mObject.put("username", getUsername());
            mObject.put("auth_token", getAuthToken());


        } catch (JSONException e) {
            e.printStackTrace();
        }

        WebserviceHandler.getInstance(this).WebServicePostCall(mContext, method, "https://api.example/webservice/mobile_connect/" + method, mObject.toString());

        return mInstanse;
    }

    /*
          * Method To Call the method which Accept/Reject User Private FOlder Request
             */
    public CommunicationHandler callWSForAcceptRejectPvtFolderAccessRequest(String method,String opp_username,String status,String folder_time_allowed) {
        JSONObject mObject = new JSONObject();
        try {

            mObject.put("username", getUsername());
            mObject.put("auth_token", getAuthToken());
            mObject.put("opp_username", opp_username);
            // status and folder_time_allowed are passed through as strings; nothing here checks
            // the duration's unit or range.
            mObject.put("status", status);
            mObject.put("folder_time_allowed", folder_time_allowed);



        } catch (JSONException e) {
            e.printStackTrace();
        }

        WebserviceHandler.getInstance(this).WebServicePostCall(mContext, method, "https://api.example/webservice/mobile_connect/" + method, mObject.toString());

        return mInstanse;
    }


     /*
            * Method To Call the method which CHange the profile from the album
         */
    public CommunicationHandler callWSForSetProfileImageFromAlbum(String method,String prototype,String filename) {
        JSONObject mObject = new JSONObject();
        try {

            mObject.put("username", getUsername());
            mObject.put("auth_token", getAuthToken());
            // No image data is sent; the prototype and filename strings alone identify the image.
            mObject.put("prototype",prototype);
            mObject.put("filename",filename);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        WebserviceHandler.getInstance(this).WebServicePostCall(mContext, method, "https://api.example/webservice/mobile_connect/" + method, mObject.toString());

        return mInstanse;
    }





        /*
          * Method To Call the method which Check the Verification Code is Valid or Not
         */
    public CommunicationHandler CallWSForCheckVerificationCode(String method,String mobile_no,String code) {
        JSONObject mObject = new JSONObject();
        try {

            // Reads no stored values, so this behaves the same before any mobile number or token
            // has been saved.
            mObject.put("mobile_no", mobile_no);
            mObject.put("code",code);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        WebserviceHandler.getInstance(this).WebServicePostCall(mContext, method, "https://api.example/webservice/mobile_connect/" + method, mObject.toString());

        return mInstanse;
    }

    /*
       * Method To Call the method which send the Verification code to user
       */
    public CommunicationHandler CallWSForVerificationCode(String method,String mobile_no,String country_code) {
        JSONObject mObject = new JSONObject();
        try {

            mObject.put("mobile_no", mobile_no);
            mObject.put("country_code",country_code);

            // Writes the number to standard output; it has no effect on the request.
            System.out.println("Value Sent in CallWSForVerificationCode " + "  :::-" + mobile_no);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The dialog is shown before the request goes out. onSuccess or onFailure closes it,
        // except that onFailure leaves it open when the current context is the splash screen.
        // showProgress also does nothing while the network is reported unreachable.
        showProgress();
        WebserviceHandler.getInstance(this).WebServicePostCall(mContext, method, "https://api.example/webservice/mobile_connect/" + method, mObject.toString());

        return mInstanse;
    }

    /*
        * Method To Call The API which change the privacy settings
       */
    public CommunicationHandler CallWSForSetPrivacySettings(String method,String sound_set,String push_notify,String lang_set,String unit_system,String show_distance,String position_err,
                                                            String auto_logout,String fake_app,String pwd_protect,String safe_mode,String real_pass,String fake_pass,String fake_app_url,String position_distance_meter,String newsletter_subscription ) {
        JSONObject mObject = new JSONObject();
        try {

            // Each setting is sent as the string the caller passes; none is validated or converted
            // here.
            mObject.put("username", getUsername());
            mObject.put("auth_token", getAuthToken());
            mObject.put("sound_set",sound_set);
            mObject.put("push_notify",push_notify);
            mObject.put("lang_set",lang_set);
            mObject.put("unit_system",unit_system);
            mObject.put("show_distance",show_distance);
            mObject.put("position_err",position_err);
            mObject.put("auto_logout",auto_logout);
            mObject.put("fake_app",fake_app);
            mObject.put("pwd_protect",pwd_protect);
            mObject.put("fake_app_url",fake_app_url);
            mObject.put("safe_mode",safe_mode);
            mObject.put("real_pass","");
            mObject.put("fake_pass",fake_pass);
            mObject.put("position_distance_meter",position_distance_meter);
            mObject.put("newsletter_subscription",newsletter_subscription);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        WebserviceHandler.getInstance(this).WebServicePostCall(mContext, method, "https://api.example/webservice/mobile_connect/" + method, mObject.toString());

        return mInstanse;
    }

/*
           Method To Call The API which change the Profile filter data
    */
    public CommunicationHandler CallWSForSetFilterData(String method,String looking_for,String min_age,String max_age,String msg_from,String min_weight,String max_weight,String min_height,String max_height,String ethnicity,String profile_pic,String rel_status,String body_type
            ,String dis_range) {
        JSONObject mObject = new JSONObject();
        try {

            mObject.put("username", getUsername());
            mObject.put("auth_token", getAuthToken());
            mObject.put("looking_for",looking_for);
            // Range pairs such as min_age and max_age are sent as given; nothing here checks that
            // the minimum is not above the maximum.
            mObject.put("min_age",min_age);
            mObject.put("max_age",max_age);
            mObject.put("msg_from",msg_from);
            mObject.put("min_weight",min_weight);
            mObject.put("max_weight",max_weight);
            mObject.put("min_height",min_height);
            mObject.put("max_height",max_height);
            mObject.put("ethnicity",ethnicity);
            mObject.put("profile_pic",profile_pic);
            mObject.put("rel_status",rel_status);
            mObject.put("body_type",body_type);
            mObject.put("dis_range",dis_range);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        WebserviceHandler.getInstance(this).WebServicePostCall(mContext, method, "https://api.example/webservice/mobile_connect/" + method, mObject.toString());

        return mInstanse;
    }

    /*
           Method To Call The API which fetch the value for search filter data
     */
    public CommunicationHandler CallWSForGetSearchFilterData(String method) {
        JSONObject mObject = new JSONObject();
        try {
            // Sends only the credentials; the filter values returned belong to the stored user.
            mObject.put("username", getUsername());
            mObject.put("auth_token", getAuthToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        WebserviceHandler.getInstance(this).WebServicePostCall(mContext, method, "https://api.example/webservice/mobile_connect/" + method, mObject.toString());

        return mInstanse;
    }
    /*
        * Method To Call The API which fetch the  language Translation
     */
    public CommunicationHandler  CallWSForGetLabel(String method,String iso_code,String timestamp) {
        JSONObject mObject = new JSONObject();
        try {
            // The body holds no credentials, only the two caller strings, and timestamp is sent
            // exactly as passed.
            mObject.put("iso_code", iso_code);
            mObject.put("timestamp", timestamp);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        WebserviceHandler.getInstance(this).WebServicePostCall(mContext, method, "https://api.example/webservice/mobile_connect/" + method, mObject.toString());

        return mInstanse;
    }

    /*
  * Method To Call The forgot password API
   */
    public CommunicationHandler  CallWSForForgotPassword(String method,String email,String username) {
        JSONObject mObject = new JSONObject();
        try {
            // Both values come from the caller, no stored values are read, and neither value is
            // checked for emptiness.
            mObject.put("email", email);
            mObject.put("username",username);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        WebserviceHandler.getInstance(this).WebServicePostCall(mContext, method, "https://api.example/webservice/mobile_connect/" + method, mObject.toString());

        return mInstanse;
    }

    /*
     * Method To Call The API which set the hot-fav profile
    */
    public CommunicationHandler  CallWSForSetUserHotFavourite(String method,String oppusername,String usertype,String status) {
        JSONObject mObject = new JSONObject();
        try {
            mObject.put("username", getUsername());
            mObject.put("auth_token", getAuthToken());
            mObject.put("opp_username", oppusername);
            mObject.put("usertype", usertype);
            mObject.put("status", status);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        WebserviceHandler.getInstance(this).WebServicePostCall(mContext, method, "https://api.example/webservice/mobile_connect/" + method, mObject.toString());

        return mInstanse;
    }

    /*
              * Method To Call The API which get the profile album of the given user
    */
    public CommunicationHandler  CallWSForGetMyAlbum(String method,String username,String prototype) {
        JSONObject mObject = new JSONObject();
        try {
            // Uses the username argument rather than the stored number, so any username can be
            // passed. No auth token is sent.
            mObject.put("prototype", prototype);
            mObject.put("username", username);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        WebserviceHandler.getInstance(this).WebServicePostCall(mContext, method, "https://api.example/webservice/mobile_connect/" + method, mObject.toString());

        return mInstanse;
    }

    /*
            * Method To Call The API which Removes Authentication
    */
    public CommunicationHandler  CallWSForRemoveAuthenticationData(String method) {
        JSONObject mObject = new JSONObject();
        try {
            // Sends the credentials as they are stored at the moment this runs.
            mObject.put("username",getUsername());
            mObject.put("auth_token", getAuthToken());


        } catch (JSONException e) {
            e.printStackTrace();
        }

        WebserviceHandler.getInstance(this).WebServicePostCall(mContext, method, "https://api.example/webservice/mobile_connect/" + method, mObject.toString());

        return mInstanse;
    }

 /*
               * Method To Call The API which fetch the profile data for particular users
  */
    public CommunicationHandler  CallWSForGetUserProfileData(String method,String opp_username) {
        JSONObject mObject = new JSONObject();
        try {
            mObject.put("username",getUsername());
            // The profile to fetch goes under opp_username, and the requester is the stored
            // number.
            mObject.put("opp_username",opp_username);
            mObject.put("auth_token",getAuthToken());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        WebserviceHandler.getInstance(this).WebServicePostCall(mContext, method, "https://api.example/webservice/mobile_connect/" + method, mObject.toString());

        return mInstanse;
    }

    /*
           * Method To Call The API which Delete the Image On Server
  */
    public CommunicationHandler  CallWSForDeleteImage(String method,String prototype,String imageid) {
        JSONObject mObject = new JSONObject();
        try {
            mObject.put("username",getUsername());
            mObject.put("prototype",prototype);
            // image_id carries imageid as a string, and prototype is the same pass-through field
            // the other image calls send.
            mObject.put("image_id",imageid);
            mObject.put("auth_token",getAuthToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        WebserviceHandler.getInstance(this).WebServicePostCall(mContext, method, "https://api.example/webservice/mobile_connect/" + method, mObject.toString());

        return mInstanse;
    }


         /*
                 * Method To Call The API which fetch the List of All Gift OnServer
        */
    public CommunicationHandler CallWSForGetGiftData(String method) {
        // The method argument is not used: tag and path are always getGiftData, so the receiver
        // sees that tag whatever the caller passed.
        WebserviceHandler.getInstance(this).WebServiceGetCall(mContext, "getGiftData",
                "https://api.example/webservice/mobile_connect/" + "getGiftData");
        return mInstanse;
    }

    /*
            * Method  To Call The API which Update the User Profile Data
    */
    public CommunicationHandler CallWSForInsertUserProfileData(String method,String fullName,String headline,String dob,String gender,String about_me,String ethnicity,String hobby,String interest,
                                                               String degree,String height,String weight,String body_type,String relationship_status,String looking_for,String latitude,String longitude,String country,String state) {
        JSONObject mObject = new JSONObject();
        try {
            mObject.put("username",getUsername());
            mObject.put("auth_token",getAuthToken());
            mObject.put("fullname", fullName);
            mObject.put("headline",headline);
            mObject.put("dob", dob);
            mObject.put("gender", gender);
            mObject.put("about_me", about_me);
            mObject.put("ethnicity", ethnicity);
            mObject.put("hobby", hobby);
            mObject.put("interest", interest);
            mObject.put("degree", degree);
            mObject.put("height", height);
            mObject.put("weight", weight);
            mObject.put("body_type", body_type);
            // relationship_status goes out as relation_status and fullName as fullname; every
            // other key matches its parameter name.
            mObject.put("relation_status", relationship_status);
            mObject.put("looking_for", looking_for);
            mObject.put("latitude",latitude);
            mObject.put("longitude",longitude);
            mObject.put("country",country);
            mObject.put("state",state);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        WebserviceHandler.getInstance(this).WebServicePostCall(mContext, method, "https://api.example/webservice/mobile_connect/" + method, mObject.toString());

        return mInstanse;
    }

/*
        * Method To Call The API which Send the Feedback
*/
    public CommunicationHandler CallWSForSendFeedback(String method,String firstname,String email_id,String reason,String comments) {
        JSONObject mObject = new JSONObject();
        try {
            mObject.put("firstname",firstname);
            // lastname is always empty and firstname carries the only name field. reason becomes
            // subject and comments becomes description, and no credentials are sent.
            mObject.put("lastname","");
            mObject.put("email", email_id);
            mObject.put("subject", reason);
            mObject.put("description", comments);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        WebserviceHandler.getInstance(this).WebServicePostCall(mContext, method, "https://api.example/webservice/mobile_connect/" + method, mObject.toString());

        return mInstanse;
    }
    /*
            * Method To Call The API which fetches data to fill the feedback form
     */
    public CommunicationHandler CallWSForFillFeedback(String method) {
        JSONObject mObject = new JSONObject();
        try {
            // Only the stored number is sent, with no auth token.
            mObject.put("username",getUsername());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        WebserviceHandler.getInstance(this).WebServicePostCall(mContext, method, "https://api.example/webservice/mobile_connect/" + method, mObject.toString());

        return mInstanse;
    }
    /*
        * Method To Call The API which Sign Up The User
    */
    public void CallWSForSignUpWithCredential(Context context,String username, String password, String firstName, String lastName,String method) {

        try {

            // Unlike the other methods, the send is inside the try, so a JSONException skips the
            // request entirely. The username argument goes under email. It uses the passed context
            // instead of mContext and passes method as both the tag and the URL argument. It
            // returns nothing, so it cannot be chained.
            JSONObject object = new JSONObject();
            object.put("email", username);
            object.put("password", password);
            object.put("first_name", firstName);
            object.put("last_name", lastName);

            WebserviceHandler.getInstance(this).WebServicePostCall(context, method, method, object.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }
    /*
            * Method To Call The API which Insert Count of chat
      */
    public CommunicationHandler CallWSForInsertChatCount(String method,String opp_username) {
        JSONObject mObject = new JSONObject();
        try {
            // The body matches CallWSForGetChatCount exactly; only the method tag decides whether
            // the count is stored or read.
            mObject.put("username",getUsername());
            mObject.put("opp_username", opp_username);
            mObject.put("auth_token", getAuthToken());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        WebserviceHandler.getInstance(this).WebServicePostCall(mContext, method, "https://api.example/webservice/mobile_connect/" + method, mObject.toString());

        return mInstanse;
    }
    /*
                * Method To Call The API which Get the count of chat
     */
    public CommunicationHandler CallWSForGetChatCount(String method,String opp_username) {
        JSONObject mObject = new JSONObject();
        try {
            // Same three fields as CallWSForInsertChatCount, sent under the caller's tag.
            mObject.put("username",getUsername());
            mObject.put("opp_username", opp_username);
            mObject.put("auth_token", getAuthToken());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        WebserviceHandler.getInstance(this).WebServicePostCall(mContext, method, "https://api.example/webservice/mobile_connect/" + method, mObject.toString());

        return mInstanse;
    }
    /*
       * Helper method to encode string into UTF-8
        */
    private String urlEncode(String str) {
        String urlEncoded = "";
        try {
            urlEncoded = str != null ? URLEncoder.encode(str.trim(), "UTF-8") : "";
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return urlEncoded;
    }

    public void toast(final String msg) {
        Runnable mRun = new Runnable() {
            public void run() {

                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }

        };

    }

    /**
     * Webservice response callbacks
     */

    @Override
    public void onSuccess(String mMethod, String mResponse) {
        try {
            // Everything depends on a registered callback. With none, the response is dropped and
            // an open progress dialog stays open.
            if (callback != null) {
                // The dialog is closed first, so the receiver's handler runs with no dialog
                // showing.
                dismissDialog();
                callback.successCBwithMethod(mMethod, mResponse);
                // Parsing comes after the callback, so a body that is not JSON still reaches the
                // receiver. The resulting JSONException lands in the catch, which closes the
                // dialog and calls MainApplicationActivity.clickAll.
                JSONObject objResponse = new JSONObject(mResponse);
                // optString returns an empty string when status is missing, so only an explicit
                // failure status reaches the checks. getString then throws if response is missing,
                // which ends in the catch.
                if (objResponse.optString("status").equals("failure")) {
                    // An alert is shown for only two failure texts: the authentication-failure
                    // label in the current language, and the daily verification-limit message. Any
                    // other failure text is left to the receiver.
                    if (objResponse.getString("response").equals(DataAccessManager.getLocalizedLang(mContext.getString(R.string.A_AUTHENTICATION_FAIL)))||
                            objResponse.getString("response").equals("You have already exceeded verification message limit for the current day. Please try again tomorrow")) {
                        SmartSuperActivity.showAlert(mContext, objResponse.getString("response"));
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            dismissDialog();
            MainApplicationActivity.clickAll();
        }
    }

    @Override
    public void onFailure(String mMethod, String mError) {

        try {
            if (callback != null) {
                // On the splash screen the failure is passed on without closing the dialog or
                // showing an alert. Elsewhere the dialog closes first, then the receiver is told,
                // then an alert appears.
                if (mContext != null && mContext instanceof SplashScreenActivity) {
                    callback.failureCBwithMethod(mMethod, mError);
                } else {
                    dismissDialog();
                    callback.failureCBwithMethod(mMethod, mError);
                    // The comparison ignores case. Only the no-connection error text maps to the
                    // no-internet alert, and any other error text gets the generic server-error
                    // alert.
                    if (mError.equalsIgnoreCase("No internet connection available")) {
                        SmartSuperActivity.showAlert(mContext, mContext.getResources().getString(R.string.nointernet));
                    } else {
                        SmartSuperActivity.showAlert(mContext, mContext.getResources().getString(R.string.servererror));
                    }

                }
            }


        } catch (Exception e) {
            // If passing the error on or showing the alert throws, the dialog is closed, and
            // clickAll runs inside its own try so a second exception does not leave this method.
            e.printStackTrace();
            dismissDialog();
            try {
                MainApplicationActivity.clickAll();
            } catch (Exception io) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCache(String mMethod, String mResponse) {

        // Cached bodies are passed on without closing the dialog or parsing, so a cached result
        // never triggers the failure alerts.
        if (callback != null) {
            callback.cacheCBwithMethod(mMethod, mResponse);
        }
    }

    public void showProgress() {
        try {
            // Nothing is shown when the network is reported unreachable or no context is set.
            if (NetworkReachability.isNetworkAvailable()) {
                if (mContext != null) {
                    // A dialog is created only while the field is empty. It is indeterminate and
                    // not cancelable, and its title and message are the loading and please-wait
                    // strings run through DataAccessManager.getLocalizedLang.
                    if (progress == null) {
                        progress = ProgressDialog.show(mContext, DataAccessManager.getLocalizedLang(mContext.getString(R.string.loading)), DataAccessManager.getLocalizedLang(mContext.getString(R.string.pleasewait)), true);
                        progress.setCancelable(false);
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void dismissDialog() {
        try {
            // Checks the context, the dialog and isShowing, so calling this with nothing open does
            // nothing. The catch also absorbs errors thrown while dismissing.
            if (mContext != null && progress != null && progress.isShowing()) {
                progress.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    public String getUsername()
    {
        // Reads the stored mobile number through the application context, so it does not depend on
        // mContext. Every request that sends a username from storage gets it from here.
        return DataAccessManager.getMobileNumber(SmartApplication.REF_SMART_APPLICATION.getApplicationContext());

    }
    public String getAuthToken()
    {
        // Read from storage on each call, so a token saved after login is picked up by the next
        // request built.
        return DataAccessManager.getAuthToken(SmartApplication.REF_SMART_APPLICATION.getApplicationContext());

    }


}
