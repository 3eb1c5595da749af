package com.dordetor;

public final class R {
    /**  Application-defined resource values   */
    public static final class string {
        public static final int in_app_terms                   = 0x7F060205;
        public static final int insertconfirmfakepassword      = 0x7F06019C;
        public static final int insertfakeappurl               = 0x7F060197;
        public static final int insertfakepassword             = 0x7F060199;
        public static final int insertfeedbackdescription      = 0x7F060152;
        public static final int insertsamefakepassword         = 0x7F06019D;
        public static final int insertsubject                  = 0x7F060151;
        public static final int insertuseremail                = 0x7F06014F;
        public static final int insertusername                 = 0x7F06014E;
        public static final int insertvalidurl                 = 0x7F060198;
        public static final int insertvaliduseremail           = 0x7F060150;
        public static final int instagram                      = 0x7F06021F;
        public static final int instagramimages                = 0x7F0601DB;
        public static final int interests                      = 0x7F0600D3;
        public static final int invalidcommentalerttext        = 0x7F06000B;
        public static final int invalidcommentalerttitle       = 0x7F06000A;
        public static final int invalidemailalerttext          = 0x7F060009;
        public static final int invalidemailalerttitle         = 0x7F060008;
        public static final int invalidmobilenumberpassword    = 0x7F0600D5;
        public static final int invalidnumber                  = 0x7F06013B;
        public static final int invalidnumberlength            = 0x7F06013C;
        public static final int invalidpassword                = 0x7F06013A;
        public static final int invalidusernamepassword        = 0x7F060139;
        public static final int invalidverificationcode        = 0x7F06014B;
        public static final int ipsumlorem                     = 0x7F0600DF;
        public static final int landingstringone               = 0x7F060240;
        public static final int landingstringtwo               = 0x7F060241;
        public static final int loading                        = 0x7F0600C0;
        public static final int loading_video                  = 0x7F060080;
        public static final int locationturnedoff              = 0x7F0601DA;
        public static final int logout                         = 0x7F0601BF;
        public static final int lookingfor                     = 0x7F06015A;
        public static final int makeinvisibletocontact         = 0x7F0601EE;
        public static final int makeinvisibleverificationmessage = 0x7F060112;
        public static final int makevisibletocontact           = 0x7F0601EF;
        public static final int makevisibleverificationmessage = 0x7F060113;
        public static final int match                          = 0x7F060180;
        public static final int max300chars                   = 0x7F060156;
        public static final int max50chars                    = 0x7F060155;
        public static final int max_80_chars                   = 0x7F060231;
        public static final int maybe                          = 0x7F06017C;
        public static final int maybelist                      = 0x7F06017D;
        public static final int medium_text                   = 0x7F06022F;
        public static final int message                        = 0x7F0601B9;
        public static final int messages                       = 0x7F060181;
        public static final int messagesent                    = 0x7F060183;
        public static final int messagesfromchili69            = 0x7F060182;
        public static final int metric                         = 0x7F0601D3;
        public static final int minimum8characters             = 0x7F060133;
        public static final int mobileno                       = 0x7F060178;
        public static final int monthly_price                  = 0x7F06020F;
        public static final int monthlyplan                    = 0x7F06020A;
        public static final int monthlyplan_subtext            = 0x7F060202;
        public static final int movieviewlabel                 = 0x7F06007F;
        public static final int msgmaybelist                   = 0x7F060245;
        public static final int msgmyfavoritos                 = 0x7F060247;
        public static final int msgprivatephoto                = 0x7F060246;
        public static final int multiface_crop_help            = 0x7F060076;
        public static final int photos_gallery_title           = 0x7F060077;
        public static final int pick_photos_gallery_title      = 0x7F060078;
        public static final int pick_videos_gallery_title      = 0x7F06007A;
        public static final int multiselect                    = 0x7F06002D;
        public static final int multiselect_cancel             = 0x7F06008A;
        public static final int multiselect_delete             = 0x7F060089;
        public static final int multiselect_share              = 0x7F060088;
        public static final int myaccount                      = 0x7F060108;
        public static final int myfavourites                   = 0x7F060104;
        public static final int name                           = 0x7F060115;
        public static final int nearby                         = 0x7F0600FC;
        public static final int nearbynorecordfound            = 0x7F0601F4;
        public static final int new_private_req                = 0x7F060232;
        public static final int newmessage                     = 0x7F0601EC;
        public static final int newpassword                    = 0x7F060131;
        public static final int newpasswordsdonotmatch         = 0x7F06012E;
        public static final int newsletter                     = 0x7F0601E1;
        public static final int newtochili69                   = 0x7F06011E;
        public static final int nickname                       = 0x7F06013F;
        public static final int no                             = 0x7F0600B5;
        public static final int no_img_found                   = 0x7F06024D;
        public static final int no_location_image              = 0x7F06005D;
        public static final int no_people_to_view_private_folder = 0x7F060235;
        public static final int no_storage                     = 0x7F060020;
        public static final int no_way_to_share                = 0x7F06003F;
        public static final int no_way_to_share_image          = 0x7F06003D;
        public static final int no_way_to_share_video          = 0x7F06003E;
        public static final int noavatarsfound                 = 0x7F0600C5;
        public static final int noblockedusers                 = 0x7F060148;
        public static final int nochatsfound                   = 0x7F0601F5;
        public static final int nointernet                     = 0x7F060138;
        public static final int nomoreimagestodisplay          = 0x7F0601B2;
        public static final int nomoreprofilestodisplay        = 0x7F0601B1;
        public static final int nomorevisitors                 = 0x7F060249;
        public static final int nopendingchatrequestapproval   = 0x7F0601F6;
        public static final int norecordsfound                 = 0x7F0600CE;
        public static final int normaltext1                    = 0x7F0600DD;
        public static final int normaltext2                    = 0x7F0600DE;
        public static final int not_enough_space               = 0x7F060021;
        public static final int notavailable                   = 0x7F0601BA;
        public static final int nothankyou                     = 0x7F0601CA;
        public static final int notifications                  = 0x7F060101;
        public static final int notselectedusers               = 0x7F0601EB;
        public static final int nousers                        = 0x7F0600D7;
        public static final int numberalreadyregistered        = 0x7F0601ED;
        public static final int offline                        = 0x7F0601AB;
        public static final int ok                             = 0x7F0600B6;
        public static final int online                         = 0x7F0601AA;
        public static final int onlineusers                    = 0x7F060186;
        public static final int only_for_premium               = 0x7F06022B;
        public static final int oops                           = 0x7F0600E5;
        public static final int open                           = 0x7F0600BA;
        public static final int password                       = 0x7F060119;
        public static final int passwordchangedsuccessfully    = 0x7F0600BE;
        public static final int passworddonotmatch             = 0x7F06012D;
        public static final int passwordprotection             = 0x7F0601CF;
        public static final int pending                        = 0x7F0600F4;
        public static final int permonth                       = 0x7F060206;
        public static final int photos                         = 0x7F0601B5;
        public static final int pin                            = 0x7F0600E8;
        public static final int pleaseinsertnickname           = 0x7F060161;
        public static final int pleaseinsertpassword           = 0x7F06018A;
        public static final int pleaseselectanabusetype        = 0x7F0601AF;
        public static final int pleaseselectprofilepicture     = 0x7F060160;
        public static final int pleaseselectyourdob            = 0x7F060162;
        public static final int pleaseselectyourgender         = 0x7F060163;
        public static final int pleaseselectyourrelationshipstatus = 0x7F060164;
        public static final int pleasewait                     = 0x7F060013;
        public static final int positionerror                  = 0x7F0601C6;
        public static final int positionshifted                = 0x7F060195;
        public static final int pref_gallery_category          = 0x7F060043;
        public static final int pref_gallery_confirm_delete_summary = 0x7F06005C;
        public static final int pref_gallery_confirm_delete_title = 0x7F06005B;
        public static final int pref_gallery_size_dialogtitle  = 0x7F060047;
        public static final int pref_gallery_size_summary      = 0x7F060046;
        public static final int pref_gallery_size_title        = 0x7F060045;
        public static final int pref_gallery_slideshow_interval_dialogtitle = 0x7F06004F;
        public static final int pref_gallery_slideshow_interval_summary = 0x7F06004E;
        public static final int pref_gallery_slideshow_interval_title = 0x7F06004D;
        public static final int pref_gallery_slideshow_repeat_summary = 0x7F060056;
        public static final int pref_gallery_slideshow_repeat_title = 0x7F060055;
        public static final int pref_gallery_slideshow_shuffle_summary = 0x7F060058;
        public static final int pref_gallery_slideshow_shuffle_title = 0x7F060057;
        public static final int pref_gallery_slideshow_transition_dialogtitle = 0x7F060053;
        public static final int pref_gallery_slideshow_transition_summary = 0x7F060052;
        public static final int pref_gallery_slideshow_transition_title = 0x7F060051;
        public static final int pref_gallery_sort_dialogtitle   = 0x7F06004B;
        public static final int pref_gallery_sort_summary      = 0x7F06004A;
        public static final int pref_gallery_sort_title        = 0x7F060049;
        public static final int pref_slideshow_category        = 0x7F060044;
        public static final int preferences_label              = 0x7F06001E;
        public static final int preparing_sd                   = 0x7F060022;
        public static final int privacy_title                  = 0x7F06024E;
        public static final int privacypolicy                  = 0x7F0600F2;
        public static final int privacypolicy1                 = 0x7F0600CA;
        public static final int privacysettings                = 0x7F060192;
        public static final int private1                       = 0x7F0601B6;
        public static final int privatephotos                  = 0x7F06018D;
        public static final int privatephotosaccessrequest     = 0x7F06018C;
        public static final int processing                     = 0x7F0600BF;
        public static final int profileimagesetsuccessfully    = 0x7F0601A7;
        public static final int profileupdatedsuccessfully     = 0x7F060165;
        public static final int publicphotos                   = 0x7F06018E;
        public static final int push                           = 0x7F06022A;
        public static final int quarterly_price                = 0x7F06020E;
        public static final int quarterlyplan                  = 0x7F060209;
        public static final int quarterlyterlyplan_subtext     = 0x7F060201;
        public static final int ratechili                      = 0x7F0600CC;
        public static final int ratechili69                    = 0x7F06018F;
        public static final int ratedetail                     = 0x7F0601C8;
        public static final int receivedgifts                  = 0x7F060107;
        public static final int receivemessagesfrom            = 0x7F060167;
        public static final int referal1                       = 0x7F060253;
        public static final int referal10                      = 0x7F06025C;
        public static final int referal11                      = 0x7F06025D;
        public static final int referal1_header                = 0x7F060252;
        public static final int referal2                       = 0x7F060254;
        public static final int referal3                       = 0x7F060255;
        public static final int referal4                       = 0x7F060256;
        public static final int referal5                       = 0x7F060257;
        public static final int referal6                       = 0x7F060258;
        public static final int referal7                       = 0x7F060259;
        public static final int referal8                       = 0x7F06025A;
        public static final int referal9                       = 0x7F06025B;
        public static final int referalIntent1                 = 0x7F06025E;
        public static final int referalIntent2                 = 0x7F06025F;
        public static final int referalfive                    = 0x7F060265;
        public static final int referalfour                    = 0x7F060264;
        public static final int referalno                      = 0x7F06011B;
        public static final int referalone                     = 0x7F060261;
        public static final int referalstar                    = 0x7F060260;
        public static final int referalthree                   = 0x7F060263;
        public static final int referaltwo                     = 0x7F060262;
        public static final int reject                         = 0x7F0600BC;
        public static final int rejectprivatefolderrequest     = 0x7F0601D7;
        public static final int relationshipstatus             = 0x7F0600D8;
        public static final int rememberme                     = 0x7F06010F;
        public static final int rememberwedonotshare           = 0x7F06011C;
        public static final int remindmelater                  = 0x7F0601C9;
        public static final int remove_visitor                 = 0x7F0600FA;
        public static final int report                         = 0x7F0601B8;
        public static final int reportedsuccessfully           = 0x7F0600D1;
        public static final int reportuser                     = 0x7F06014A;
        public static final int requestisstillpending          = 0x7F0601AD;
        public static final int requestsent                    = 0x7F0601AC;
        public static final int resend                         = 0x7F0600EA;
        public static final int resetallfilters                = 0x7F06016C;
        public static final int resetfilters                   = 0x7F0601EA;
        public static final int resume_playing_message         = 0x7F060082;
        public static final int resume_playing_restart         = 0x7F060084;
        public static final int resume_playing_resume          = 0x7F060083;
        public static final int resume_playing_title           = 0x7F060081;
        public static final int roleof                         = 0x7F0600C8;
        public static final int rotate                         = 0x7F060029;
        public static final int rotate_left                    = 0x7F06002A;
        public static final int rotate_right                   = 0x7F06002B;
        public static final int runningFaceDetection           = 0x7F060025;
        public static final int safemode                       = 0x7F0601E0;
        public static final int savechanges                    = 0x7F060154;
        public static final int savingImage                    = 0x7F060024;
        public static final int screenshotstartalerttext       = 0x7F060002;
        public static final int section_in_progress            = 0x7F06023D;
        public static final int sectioninprogress              = 0x7F0601E6;
        public static final int select_a_contact               = 0x7F060222;
        public static final int selectagefrom                  = 0x7F060175;
        public static final int selectageto                    = 0x7F060176;
        public static final int selectcontacts                 = 0x7F0601F7;
        public static final int selectedimages                 = 0x7F060100;
        public static final int selectheight                   = 0x7F06023F;
        public static final int selectheightcm                 = 0x7F06015D;
        public static final int selectheightfromcm             = 0x7F06016F;
        public static final int selectheightfrominch           = 0x7F060173;
        public static final int selectheightinch               = 0x7F06015E;
        public static final int selectheighttocm               = 0x7F060170;
        public static final int selectheighttoinch             = 0x7F060174;
        public static final int selecttime                     = 0x7F0601D5;
        public static final int selectweightfromkg             = 0x7F06016D;
        public static final int selectweightfromlb             = 0x7F060171;
        public static final int selectweightkg                 = 0x7F06015B;
        public static final int selectweightlb                 = 0x7F06015C;
        public static final int selectweighttokg               = 0x7F06016E;
        public static final int selectweighttolb               = 0x7F060172;
        public static final int send                           = 0x7F06021D;
        public static final int sendImage                      = 0x7F06007B;
        public static final int sendVideo                      = 0x7F06007D;
        public static final int send_media_files               = 0x7F06007E;
        public static final int sendchatrequest                = 0x7F060147;
        public static final int sendprivatefolderrequest       = 0x7F060144;
        public static final int servererror                    = 0x7F060135;
        public static final int setImage                       = 0x7F06007C;
        public static final int setasprofilepicture            = 0x7F0601A9;
        public static final int setpictureasprofilepicture     = 0x7F0600C4;
        public static final int setprofile                     = 0x7F0601CC;
        public static final int setthisimageasprofileimage     = 0x7F0601A6;
        public static final int settings                       = 0x7F0600FD;
        public static final int settingsupdatedsuccessfully    = 0x7F060194;
        public static final int shakestartalerttext            = 0x7F060001;
        public static final int sharechili                     = 0x7F0600C9;
        public static final int show_on_map                    = 0x7F060028;
        public static final int showdistance                   = 0x7F0601C7;
        public static final int showpassword                   = 0x7F060110;
        public static final int signin                         = 0x7F0600B3;
        public static final int signup                         = 0x7F0600D9;
        public static final int slide_show                     = 0x7F06002C;
        public static final int socialnetworks                 = 0x7F0601BD;
        public static final int sound                          = 0x7F060229;
        public static final int specialoffer                   = 0x7F060203;
        public static final int specialoffer_price             = 0x7F060210;
        public static final int specialplan                    = 0x7F06020B;
        public static final int state                          = 0x7F060248;
        public static final int stealth_on_message             = 0x7F060236;
        public static final int subject                        = 0x7F0600F6;
        public static final int submit                         = 0x7F060118;
        public static final int submitbutton                   = 0x7F06000C;
        public static final int subscriptionInAppStar          = 0x7F0600AB;
        public static final int subscriptionInAppStarOnly      = 0x7F0600AC;
        public static final int termsandconditions             = 0x7F0600F0;
        public static final int termsandconditionsagreement    = 0x7F0600F1;
        public static final int termsofuse1                    = 0x7F0600CB;
        public static final int thanks                         = 0x7F0600ED;
        public static final int therearenomoreuserstobeunblocked = 0x7F0601F8;
        public static final int thiswilldeleteyourconversations = 0x7F0600F9;
        public static final int thousand                       = 0x7F06024F;
        public static final int title_activity_contact_us      = 0x7F0600AA;
        public static final int title_activity_deep_link       = 0x7F0600A8;
        public static final int to                             = 0x7F060169;
        public static final int tocorrect                      = 0x7F0600E4;
        public static final int turnongps                      = 0x7F0601FB;
        public static final int tutorialalerttext              = 0x7F060005;
        public static final int tutorialvideo                  = 0x7F06010B;
        public static final int twofingerswipestartalerttext   = 0x7F060003;
        public static final int unabletosendmessage            = 0x7F0600CF;
        public static final int unblockusers                   = 0x7F060191;
        public static final int unitsystem                     = 0x7F060190;
        public static final int unsavedchanges                 = 0x7F0601F0;
        public static final int upgrade                        = 0x7F060189;
        public static final int upgradeaccount                 = 0x7F0601C3;
        public static final int upload_photo                   = 0x7F06022D;
        public static final int uploading                      = 0x7F06015F;
        public static final int uploadtoalbum                  = 0x7F0601E3;
        public static final int us                             = 0x7F0601D2;
        public static final int userexists                     = 0x7F060137;
        public static final int username                       = 0x7F06013E;
        public static final int usernameoremail                = 0x7F060114;
        public static final int usernotregistered              = 0x7F0601D9;
        public static final int usersunblockedsuccesfully      = 0x7F0601A4;
        public static final int userswithpicture               = 0x7F0600EB;
        public static final int validemail                     = 0x7F06012B;
        public static final int validpassword                  = 0x7F06012C;
        public static final int verificationcodelength         = 0x7F06014C;
        public static final int verificationcodesent            = 0x7F0601A5;
        public static final int version                        = 0x7F0600B1;
        public static final int video_context_menu_header      = 0x7F060075;
        public static final int video_exceed_mms_limit         = 0x7F060087;
        public static final int video_play                     = 0x7F060040;
        public static final int videos_gallery_title           = 0x7F060079;
        public static final int view                           = 0x7F060026;
        public static final int view_label                     = 0x7F06001D;
        public static final int viewprofile                    = 0x7F06017B;
        public static final int visitors                       = 0x7F060105;
        public static final int wait                           = 0x7F06001F;
        public static final int wallpaper                      = 0x7F060023;
        public static final int warning                        = 0x7F0600F5;
        public static final int weight                         = 0x7F060159;
        public static final int weighterror                    = 0x7F0601E8;
        public static final int weightrange                    = 0x7F06016B;
        public static final int wewillsendaverificationcode    = 0x7F060111;
        public static final int wholikedyou                    = 0x7F060106;
        public static final int withphoto                      = 0x7F060185;
        public static final int wrongcurrentpassword           = 0x7F06012F;
        public static final int yearly_price                   = 0x7F06020C;
        public static final int yearlyplan                     = 0x7F060207;
        public static final int yearlyplan_subttext            = 0x7F0601FF;
        public static final int yearsold                       = 0x7F0601A0;
        public static final int yes                            = 0x7F0600B4;
        public static final int you_got_match                  = 0x7F060230;
        public static final int you_have_mess_from_chili       = 0x7F060233;
        public static final int youhavereceivedchat            = 0x7F060219;
        public static final int youhavereceivedchatrequest     = 0x7F06021A;
        public static final int yourchataccepted_pl_checklist  = 0x7F06021B;
        public static final int yourpremiumtrialsub            = 0x7F0601FC;
        public static final int yourpremiumtrialsubtext1       = 0x7F0601FD;
        public static final int yourpremiumtrialsubtext2       = 0x7F0601FE;
        public static final int zodiacalsign                   = 0x7F0601BC;
    }
    /**  Application style information   */
    public static final class style {
        public static final int AppBaseTheme                   = 0x7F070000;
        /** Application theme.   */
        public static final int AppTheme                       = 0x7F070001;
        public static final int InstabugBorderlessDialog       = 0x7F070002;
        public static final int emojiDialog                    = 0x7F070003;
        public static final int CustomCirclePageIndicator      = 0x7F070004;
        public static final int StyledIndicators               = 0x7F070005;
        public static final int MyTheme                        = 0x7F070006;
        public static final int MyTheme_MyActionBar            = 0x7F070007;
        public static final int MyTheme_MyActionBar_TitleTextStyle = 0x7F070008;
    }
    /**  Custom attribute information   */
    public static final class styleable {
        /**  Attributes that can be used with a AdsAttrs.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #AdsAttrs_adSize com.dordetor:adSize}</code></td><td></td></tr>
           <tr><td><code>{@link #AdsAttrs_adSizes com.dordetor:adSizes}</code></td><td></td></tr>
           <tr><td><code>{@link #AdsAttrs_adUnitId com.dordetor:adUnitId}</code></td><td></td></tr>
           </table>
           @see #AdsAttrs_adSize
           @see #AdsAttrs_adSizes
           @see #AdsAttrs_adUnitId
         */
        public static final int[] AdsAttrs                     = {
            0x7f010004
            , 0x7f010005
            , 0x7f010006
        };
        /**
          <p>This symbol is the offset where the <code>com.dordetor.adSize</code>
          attribute's value can be found in the {@link #AdsAttrs} array.

          @attr name com.dordetor:adSize

         */
        public static final int AdsAttrs_adSize                = 0;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.adSizes</code>
          attribute's value can be found in the {@link #AdsAttrs} array.

          @attr name com.dordetor:adSizes

         */
        public static final int AdsAttrs_adSizes               = 1;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.adUnitId</code>
          attribute's value can be found in the {@link #AdsAttrs} array.

          @attr name com.dordetor:adUnitId

         */
        public static final int AdsAttrs_adUnitId              = 2;
        /**  Attributes that can be used with a CircleImageView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #CircleImageView_border_color com.dordetor:border_color}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleImageView_border_width com.dordetor:border_width}</code></td><td></td></tr>
           </table>
           @see #CircleImageView_border_color
           @see #CircleImageView_border_width
         */
        public static final int[] CircleImageView              = {
            0x7f010039
            , 0x7f01003a
        };
        /**
          <p>This symbol is the offset where the <code>com.dordetor.border_color</code>
          attribute's value can be found in the {@link #CircleImageView} array.

          @attr name com.dordetor:border_color

         */
        public static final int CircleImageView_border_color   = 1;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.border_width</code>
          attribute's value can be found in the {@link #CircleImageView} array.

          @attr name com.dordetor:border_width

         */
        public static final int CircleImageView_border_width   = 0;
        /**  Attributes that can be used with a CirclePageIndicator.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #CirclePageIndicator_android_background android:background}</code></td><td></td></tr>
           <tr><td><code>{@link #CirclePageIndicator_android_orientation android:orientation}</code></td><td></td></tr>
           <tr><td><code>{@link #CirclePageIndicator_centered com.dordetor:centered}</code></td><td></td></tr>
           <tr><td><code>{@link #CirclePageIndicator_fillColor com.dordetor:fillColor}</code></td><td></td></tr>
           <tr><td><code>{@link #CirclePageIndicator_pageColor com.dordetor:pageColor}</code></td><td></td></tr>
           <tr><td><code>{@link #CirclePageIndicator_radius com.dordetor:radius}</code></td><td></td></tr>
           <tr><td><code>{@link #CirclePageIndicator_snap com.dordetor:snap}</code></td><td></td></tr>
           <tr><td><code>{@link #CirclePageIndicator_strokeColor com.dordetor:strokeColor}</code></td><td></td></tr>
           <tr><td><code>{@link #CirclePageIndicator_strokeWidth com.dordetor:strokeWidth}</code></td><td></td></tr>
           </table>
           @see #CirclePageIndicator_android_background
           @see #CirclePageIndicator_android_orientation
           @see #CirclePageIndicator_centered
           @see #CirclePageIndicator_fillColor
           @see #CirclePageIndicator_pageColor
           @see #CirclePageIndicator_radius
           @see #CirclePageIndicator_snap
           @see #CirclePageIndicator_strokeColor
           @see #CirclePageIndicator_strokeWidth
         */
        public static final int[] CirclePageIndicator          = {
            0x010100c4, 0x010100d4, 0x7f010030, 0x7f010032, 0x7f010034
            , 0x7f010035, 0x7f010036, 0x7f010037, 0x7f010038
        };
        /**
          <p>This symbol is the offset where the <code>android.background</code>
          attribute's value can be found in the {@link #CirclePageIndicator} array.

          @attr name android:background

         */
        public static final int CirclePageIndicator_android_background = 1;
        /**
          <p>This symbol is the offset where the <code>android.orientation</code>
          attribute's value can be found in the {@link #CirclePageIndicator} array.

          @attr name android:orientation
         */
        public static final int CirclePageIndicator_android_orientation = 0;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.centered</code>
          attribute's value can be found in the {@link #CirclePageIndicator} array.

          @attr name com.dordetor:centered

         */
        public static final int CirclePageIndicator_centered   = 2;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.fillColor</code>
          attribute's value can be found in the {@link #CirclePageIndicator} array.

          @attr name com.dordetor:fillColor

         */
        public static final int CirclePageIndicator_fillColor  = 4;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.pageColor</code>
          attribute's value can be found in the {@link #CirclePageIndicator} array.

          @attr name com.dordetor:pageColor

         */
        public static final int CirclePageIndicator_pageColor  = 5;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.radius</code>
          attribute's value can be found in the {@link #CirclePageIndicator} array.

          @attr name com.dordetor:radius

         */
        public static final int CirclePageIndicator_radius     = 6;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.snap</code>
          attribute's value can be found in the {@link #CirclePageIndicator} array.

          @attr name com.dordetor:snap

         */
        public static final int CirclePageIndicator_snap       = 7;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.strokeColor</code>
          attribute's value can be found in the {@link #CirclePageIndicator} array.

          @attr name com.dordetor:strokeColor

         */
        public static final int CirclePageIndicator_strokeColor = 8;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.strokeWidth</code>
          attribute's value can be found in the {@link #CirclePageIndicator} array.

          @attr name com.dordetor:strokeWidth

         */
        public static final int CirclePageIndicator_strokeWidth = 3;
        /**  Attributes that can be used with a Emojicon.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #Emojicon_emojiconSize com.dordetor:emojiconSize}</code></td><td>  </td></tr>
           <tr><td><code>{@link #Emojicon_emojiconTextLength com.dordetor:emojiconTextLength}</code></td><td>  </td></tr>
           <tr><td><code>{@link #Emojicon_emojiconTextStart com.dordetor:emojiconTextStart}</code></td><td>  </td></tr>
           </table>
           @see #Emojicon_emojiconSize
           @see #Emojicon_emojiconTextLength
           @see #Emojicon_emojiconTextStart
         */
        public static final int[] Emojicon                     = {
            0x7f010015
            , 0x7f010016
            , 0x7f010017
        };
        /**
          <p>This symbol is the offset where the <code>com.dordetor.emojiconSize</code>
          attribute's value can be found in the {@link #Emojicon} array.

          @attr name com.dordetor:emojiconSize

         */
        public static final int Emojicon_emojiconSize          = 0;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.emojiconTextLength</code>
          attribute's value can be found in the {@link #Emojicon} array.

           @attr name com.dordetor:emojiconTextLength

         */
        public static final int Emojicon_emojiconTextLength    = 2;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.emojiconTextStart</code>
          attribute's value can be found in the {@link #Emojicon} array.

           @attr name com.dordetor:emojiconTextStart

         */
        public static final int Emojicon_emojiconTextStart     = 1;
        /**  Attributes that can be used with a MapAttrs.
           @see #MapAttrs_cameraBearing
           @see #MapAttrs_cameraTargetLat
           @see #MapAttrs_cameraTargetLng
           @see #MapAttrs_cameraTilt
           @see #MapAttrs_cameraZoom
           @see #MapAttrs_mapType
           @see #MapAttrs_uiCompass
           @see #MapAttrs_uiRotateGestures
           @see #MapAttrs_uiScrollGestures
           @see #MapAttrs_uiTiltGestures
           @see #MapAttrs_uiZoomControls
           @see #MapAttrs_uiZoomGestures
           @see #MapAttrs_useViewLifecycle
           @see #MapAttrs_zOrderOnTop
         */
        public static final int[] MapAttrs                     = {
            0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b
            , 0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010
            , 0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014
        };
        /** Offsets of the attributes in the {@link #MapAttrs} array. */
        public static final int MapAttrs_cameraBearing         = 1;
        public static final int MapAttrs_cameraTargetLat       = 2;
        public static final int MapAttrs_cameraTargetLng       = 3;
        public static final int MapAttrs_cameraTilt            = 4;
        public static final int MapAttrs_cameraZoom            = 5;
        public static final int MapAttrs_mapType               = 0;
        public static final int MapAttrs_uiCompass             = 6;
        public static final int MapAttrs_uiRotateGestures      = 7;
        public static final int MapAttrs_uiScrollGestures      = 8;
        public static final int MapAttrs_uiTiltGestures        = 9;
        public static final int MapAttrs_uiZoomControls        = 10;
        public static final int MapAttrs_uiZoomGestures        = 11;
        public static final int MapAttrs_useViewLifecycle      = 12;
        public static final int MapAttrs_zOrderOnTop           = 13;
        /**  Attributes that can be used with a RecyclerView.
           @see #RecyclerView_android_orientation
           @see #RecyclerView_layoutManager
           @see #RecyclerView_reverseLayout
           @see #RecyclerView_spanCount
           @see #RecyclerView_stackFromEnd
         */
        public static final int[] RecyclerView                 = {
            0x010100c4, 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003
        };
        /** Offsets of the attributes in the {@link #RecyclerView} array. */
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager     = 1;
        public static final int RecyclerView_reverseLayout     = 3;
        public static final int RecyclerView_spanCount         = 2;
        public static final int RecyclerView_stackFromEnd      = 4;
        /**  Attributes that can be used with a ReferencedSwipeRefreshLayout.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #ReferencedSwipeRefreshLayout_adapter_view com.dordetor:adapter_view}</code></td><td></td></tr>
           </table>
           @see #ReferencedSwipeRefreshLayout_adapter_view
         */
        public static final int[] ReferencedSwipeRefreshLayout = {
            0x7f010018
        };
        /**
          <p>This symbol is the offset where the <code>com.dordetor.adapter_view</code>
          attribute's value can be found in the {@link #ReferencedSwipeRefreshLayout} array.

           @attr name com.dordetor:adapter_view
         */
        public static final int ReferencedSwipeRefreshLayout_adapter_view = 0;
        /**  Attributes that can be used with a SlidingDrawer.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #SlidingDrawer_allowSingleTap com.dordetor:allowSingleTap}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingDrawer_animateOnClick com.dordetor:animateOnClick}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingDrawer_bottomOffset com.dordetor:bottomOffset}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingDrawer_content com.dordetor:content}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingDrawer_handle com.dordetor:handle}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingDrawer_orientation com.dordetor:orientation}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingDrawer_topOffset com.dordetor:topOffset}</code></td><td></td></tr>
           </table>
           @see #SlidingDrawer_allowSingleTap
           @see #SlidingDrawer_animateOnClick
           @see #SlidingDrawer_bottomOffset
           @see #SlidingDrawer_content
           @see #SlidingDrawer_handle
           @see #SlidingDrawer_orientation
           @see #SlidingDrawer_topOffset
         */
        public static final int[] SlidingDrawer                = {
            0x7f01003b, 0x7f01003c, 0x7f01003d, 0x7f01003e, 0x7f01003f
            , 0x7f010040, 0x7f010041
        };
        /**
          <p>This symbol is the offset where the <code>com.dordetor.allowSingleTap</code>
          attribute's value can be found in the {@link #SlidingDrawer} array.

           @attr name com.dordetor:allowSingleTap

         */
        public static final int SlidingDrawer_allowSingleTap    = 1;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.animateOnClick</code>
          attribute's value can be found in the {@link #SlidingDrawer} array.

           @attr name com.dordetor:animateOnClick

         */
        public static final int SlidingDrawer_animateOnClick   = 0;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.bottomOffset</code>
          attribute's value can be found in the {@link #SlidingDrawer} array.

          @attr name com.dordetor:bottomOffset

         */
        public static final int SlidingDrawer_bottomOffset     = 3;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.content</code>
          attribute's value can be found in the {@link #SlidingDrawer} array.

           @attr name com.dordetor:content

         */
        public static final int SlidingDrawer_content          = 5;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.handle</code>
          attribute's value can be found in the {@link #SlidingDrawer} array.

           @attr name com.dordetor:handle

         */
        public static final int SlidingDrawer_handle           = 4;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.orientation</code>
          attribute's value can be found in the {@link #SlidingDrawer} array.

          @attr name com.dordetor:orientation

         */
        public static final int SlidingDrawer_orientation       = 6;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.topOffset</code>
          attribute's value can be found in the {@link #SlidingDrawer} array.

          @attr name com.dordetor:topOffset

         */
        public static final int SlidingDrawer_topOffset        = 2;
        /**  Attributes that can be used with a SlidingMenu.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #SlidingMenu_behindOffset com.dordetor:behindOffset}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_behindScrollScale com.dordetor:behindScrollScale}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_behindWidth com.dordetor:behindWidth}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_fadeDegree com.dordetor:fadeDegree}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_fadeEnabled com.dordetor:fadeEnabled}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_mode com.dordetor:mode}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_selectorDrawable com.dordetor:selectorDrawable}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_selectorEnabled com.dordetor:selectorEnabled}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_shadowDrawable com.dordetor:shadowDrawable}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_shadowWidth com.dordetor:shadowWidth}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_touchModeAbove com.dordetor:touchModeAbove}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_touchModeBehind com.dordetor:touchModeBehind}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_viewAbove com.dordetor:viewAbove}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_viewBehind com.dordetor:viewBehind}</code></td><td></td></tr>
           </table>
           @see #SlidingMenu_behindOffset
           @see #SlidingMenu_behindScrollScale
           @see #SlidingMenu_behindWidth
           @see #SlidingMenu_fadeDegree
           @see #SlidingMenu_fadeEnabled
           @see #SlidingMenu_mode
           @see #SlidingMenu_selectorDrawable
           @see #SlidingMenu_selectorEnabled
           @see #SlidingMenu_shadowDrawable
           @see #SlidingMenu_shadowWidth
           @see #SlidingMenu_touchModeAbove
           @see #SlidingMenu_touchModeBehind
           @see #SlidingMenu_viewAbove
           @see #SlidingMenu_viewBehind
         */
        public static final int[] SlidingMenu                  = {
            0x7f010019
            , 0x7f01001a
            , 0x7f01001b
            , 0x7f01001c
            , 0x7f01001d
            , 0x7f01001e
            , 0x7f01001f
            , 0x7f010020
            , 0x7f010021
            , 0x7f010022
            , 0x7f010023
            , 0x7f010024
            , 0x7f010025
            , 0x7f010026
        };
        /**
          <p>This symbol is the offset where the <code>com.dordetor.behindOffset</code>
          attribute's value can be found in the {@link #SlidingMenu} array.

          @attr name com.dordetor:behindOffset

         */
        public static final int SlidingMenu_behindOffset       = 3;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.behindScrollScale</code>
          attribute's value can be found in the {@link #SlidingMenu} array.

           @attr name com.dordetor:behindScrollScale

         */
        public static final int SlidingMenu_behindScrollScale  = 5;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.behindWidth</code>
          attribute's value can be found in the {@link #SlidingMenu} array.

          @attr name com.dordetor:behindWidth

         */
        public static final int SlidingMenu_behindWidth        = 4;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.fadeDegree</code>
          attribute's value can be found in the {@link #SlidingMenu} array.

           @attr name com.dordetor:fadeDegree

         */
        public static final int SlidingMenu_fadeDegree         = 11;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.fadeEnabled</code>
          attribute's value can be found in the {@link #SlidingMenu} array.

           @attr name com.dordetor:fadeEnabled

         */
        public static final int SlidingMenu_fadeEnabled        = 10;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.mode</code>
          attribute's value can be found in the {@link #SlidingMenu} array.

          @attr name com.dordetor:mode
         */
        public static final int SlidingMenu_mode               = 0;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.selectorDrawable</code>
          attribute's value can be found in the {@link #SlidingMenu} array.

           @attr name com.dordetor:selectorDrawable

         */
        public static final int SlidingMenu_selectorDrawable   = 13;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.selectorEnabled</code>
          attribute's value can be found in the {@link #SlidingMenu} array.

           @attr name com.dordetor:selectorEnabled

         */
        public static final int SlidingMenu_selectorEnabled    = 12;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.shadowDrawable</code>
          attribute's value can be found in the {@link #SlidingMenu} array.

           @attr name com.dordetor:shadowDrawable

         */
        public static final int SlidingMenu_shadowDrawable     = 8;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.shadowWidth</code>
          attribute's value can be found in the {@link #SlidingMenu} array.

          @attr name com.dordetor:shadowWidth

         */
        public static final int SlidingMenu_shadowWidth        = 9;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.touchModeAbove</code>
          attribute's value can be found in the {@link #SlidingMenu} array.

          @attr name com.dordetor:touchModeAbove

         */
        public static final int SlidingMenu_touchModeAbove      = 6;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.touchModeBehind</code>
          attribute's value can be found in the {@link #SlidingMenu} array.

          @attr name com.dordetor:touchModeBehind

         */
        public static final int SlidingMenu_touchModeBehind     = 7;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.viewAbove</code>
          attribute's value can be found in the {@link #SlidingMenu} array.

          @attr name com.dordetor:viewAbove

         */
        public static final int SlidingMenu_viewAbove           = 1;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.viewBehind</code>
          attribute's value can be found in the {@link #SlidingMenu} array.

          @attr name com.dordetor:viewBehind

         */
        public static final int SlidingMenu_viewBehind          = 2;
        /**  Attributes that can be used with a StaggeredGridView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #StaggeredGridView_drawSelectorOnTop com.dordetor:drawSelectorOnTop}</code></td><td></td></tr>
           <tr><td><code>{@link #StaggeredGridView_itemMargin com.dordetor:itemMargin}</code></td><td></td></tr>
           <tr><td><code>{@link #StaggeredGridView_numColumns com.dordetor:numColumns}</code></td><td></td></tr>
           </table>
           @see #StaggeredGridView_drawSelectorOnTop
           @see #StaggeredGridView_itemMargin
           @see #StaggeredGridView_numColumns
         */
        public static final int[] StaggeredGridView            = {
            0x7f010027
            , 0x7f010028
            , 0x7f010029
        };
        /**
          <p>This symbol is the offset where the <code>com.dordetor.drawSelectorOnTop</code>
          attribute's value can be found in the {@link #StaggeredGridView} array.

           @attr name com.dordetor:drawSelectorOnTop

         */
        public static final int StaggeredGridView_drawSelectorOnTop = 0;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.itemMargin</code>
          attribute's value can be found in the {@link #StaggeredGridView} array.

          @attr name com.dordetor:itemMargin

         */
        public static final int StaggeredGridView_itemMargin   = 2;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.numColumns</code>
          attribute's value can be found in the {@link #StaggeredGridView} array.

           @attr name com.dordetor:numColumns

         */
        public static final int StaggeredGridView_numColumns   = 1;
        /**  Attributes that can be used with a ViewPagerIndicator.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #ViewPagerIndicator_vpiCirclePageIndicatorStyle com.dordetor:vpiCirclePageIndicatorStyle}</code></td><td></td></tr>
           <tr><td><code>{@link #ViewPagerIndicator_vpiIconPageIndicatorStyle com.dordetor:vpiIconPageIndicatorStyle}</code></td><td></td></tr>
           <tr><td><code>{@link #ViewPagerIndicator_vpiLinePageIndicatorStyle com.dordetor:vpiLinePageIndicatorStyle}</code></td><td></td></tr>
           <tr><td><code>{@link #ViewPagerIndicator_vpiTabPageIndicatorStyle com.dordetor:vpiTabPageIndicatorStyle}</code></td><td></td></tr>
           <tr><td><code>{@link #ViewPagerIndicator_vpiTitlePageIndicatorStyle com.dordetor:vpiTitlePageIndicatorStyle}</code></td><td></td></tr>
           <tr><td><code>{@link #ViewPagerIndicator_vpiUnderlinePageIndicatorStyle com.dordetor:vpiUnderlinePageIndicatorStyle}</code></td><td></td></tr>
           </table>
           @see #ViewPagerIndicator_vpiCirclePageIndicatorStyle
           @see #ViewPagerIndicator_vpiIconPageIndicatorStyle
           @see #ViewPagerIndicator_vpiLinePageIndicatorStyle
           @see #ViewPagerIndicator_vpiTabPageIndicatorStyle
           @see #ViewPagerIndicator_vpiTitlePageIndicatorStyle
           @see #ViewPagerIndicator_vpiUnderlinePageIndicatorStyle
         */
        public static final int[] ViewPagerIndicator           = {
            0x7f01002a
            , 0x7f01002b
            , 0x7f01002c
            , 0x7f01002d
            , 0x7f01002e
            , 0x7f01002f
        };
        /**
          <p>This symbol is the offset where the <code>com.dordetor.vpiCirclePageIndicatorStyle</code>
          attribute's value can be found in the {@link #ViewPagerIndicator} array.

           @attr name com.dordetor:vpiCirclePageIndicatorStyle

         */
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.vpiIconPageIndicatorStyle</code>
          attribute's value can be found in the {@link #ViewPagerIndicator} array.

           @attr name com.dordetor:vpiIconPageIndicatorStyle

         */
        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.vpiLinePageIndicatorStyle</code>
          attribute's value can be found in the {@link #ViewPagerIndicator} array.

           @attr name com.dordetor:vpiLinePageIndicatorStyle

         */
        public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.vpiTabPageIndicatorStyle</code>
          attribute's value can be found in the {@link #ViewPagerIndicator} array.

           @attr name com.dordetor:vpiTabPageIndicatorStyle

         */
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.vpiTitlePageIndicatorStyle</code>
          attribute's value can be found in the {@link #ViewPagerIndicator} array.

           @attr name com.dordetor:vpiTitlePageIndicatorStyle

         */
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.vpiUnderlinePageIndicatorStyle</code>
          attribute's value can be found in the {@link #ViewPagerIndicator} array.

           @attr name com.dordetor:vpiUnderlinePageIndicatorStyle

         */
        public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
    };
};
