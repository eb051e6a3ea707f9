/*
 * Turns Android layout resource ids and view tag strings into the matching data binding objects. A
 * layout id is first mapped to a dense internal number from 1 to 72 through a static sparse table.
 * That number picks one of two switch methods in blocks of fifty, and the chosen case checks the
 * root view's tag string before constructing the binding class for that layout. A second table,
 * held in a nested class, maps the same tag strings back to layout ids, and a third maps binding
 * variable ids to names. All tables are filled in static initializers and only read afterwards, so
 * instances carry no state of their own.
 */
package com.app.gydo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.databinding.ActivityBrodcastBindingImpl;
import com.app.gydo.databinding.ActivityBrodcastSelectFriendsBindingImpl;
import com.app.gydo.databinding.ActivityBuyDrinkForFriendBindingImpl;
import com.app.gydo.databinding.ActivityCommentsBindingImpl;
import com.app.gydo.databinding.ActivityCrowdfindShareBindingImpl;
import com.app.gydo.databinding.ActivityCrowdfindThisDrinkBindingImpl;
import com.app.gydo.databinding.ActivityCrowdfundBindingImpl;
import com.app.gydo.databinding.ActivityDrinkShareBindingImpl;
import com.app.gydo.databinding.ActivityDrinksWalletActivityBindingImpl;
import com.app.gydo.databinding.ActivityHomeBindingImpl;
import com.app.gydo.databinding.ActivityImagePreviewBindingImpl;
import com.app.gydo.databinding.ActivityInviteUserBindingImpl;
import com.app.gydo.databinding.ActivityMyCardBindingImpl;
import com.app.gydo.databinding.ActivityNotificationBindingImpl;
import com.app.gydo.databinding.ActivityRedeemFriendBindingImpl;
import com.app.gydo.databinding.ActivityStoryBindingImpl;
import com.app.gydo.databinding.ActivityStoryViewBindingImpl;
import com.app.gydo.databinding.ActivitySupportBindingImpl;
import com.app.gydo.databinding.ActivityUserLoginBindingImpl;
import com.app.gydo.databinding.ActivityUserSignupBindingImpl;
import com.app.gydo.databinding.BottomsheetUntappedBindingImpl;
import com.app.gydo.databinding.BottomsheetUserProfileBindingImpl;
import com.app.gydo.databinding.CrowdfundFeedBindingImpl;
import com.app.gydo.databinding.FragmentAdvertisingBindingImpl;
import com.app.gydo.databinding.FragmentChatBindingImpl;
import com.app.gydo.databinding.FragmentClaimMyDrinkBindingImpl;
import com.app.gydo.databinding.FragmentConversationBindingImpl;
import com.app.gydo.databinding.FragmentCrowdfundADrinkBindingImpl;
import com.app.gydo.databinding.FragmentFaqBindingImpl;
import com.app.gydo.databinding.FragmentFeedBindingImpl;
import com.app.gydo.databinding.FragmentFreeDrinkBindingImpl;
import com.app.gydo.databinding.FragmentFriendsBindingImpl;
import com.app.gydo.databinding.FragmentImproveGydoBindingImpl;
import com.app.gydo.databinding.FragmentMyReferralBindingImpl;
import com.app.gydo.databinding.FragmentSelectFriendBindingImpl;
import com.app.gydo.databinding.FragmentSelectFriendOptionBindingImpl;
import com.app.gydo.databinding.FragmentSignupVerificationBindingImpl;
import com.app.gydo.databinding.FragmentStoryBindingImpl;
import com.app.gydo.databinding.FragmentStoryDisplayBindingImpl;
import com.app.gydo.databinding.FragmentSupportBindingImpl;
import com.app.gydo.databinding.FrgUserLoginBindingImpl;
import com.app.gydo.databinding.FundedNowBindingImpl;
import com.app.gydo.databinding.GridTabBindingImpl;
import com.app.gydo.databinding.HomeFragmentBindingImpl;
import com.app.gydo.databinding.LayoutFooterBindingImpl;
import com.app.gydo.databinding.LayoutMenuBindingImpl;
import com.app.gydo.databinding.LayoutToolbarBackBindingImpl;
import com.app.gydo.databinding.LayoutToolbarHomeBindingImpl;
import com.app.gydo.databinding.LayoutToolbarInviteBindingImpl;
import com.app.gydo.databinding.ListItemAdvertisingBindingImpl;
import com.app.gydo.databinding.ListItemChatBindingImpl;
import com.app.gydo.databinding.ListItemConversationBindingImpl;
import com.app.gydo.databinding.ListItemMyReferralBindingImpl;
import com.app.gydo.databinding.ListItemNavBindingImpl;
import com.app.gydo.databinding.ListItemPurchaseActivityBindingImpl;
import com.app.gydo.databinding.ListStoryBindingImpl;
import com.app.gydo.databinding.ListStoryGydoBindingImpl;
import com.app.gydo.databinding.MyFriendsFragmentBindingImpl;
import com.app.gydo.databinding.PagerImageBindingImpl;
import com.app.gydo.databinding.PurchaseFragmentBindingImpl;
import com.app.gydo.databinding.SignupVerificationScreenDoneBindingImpl;
import com.app.gydo.databinding.UserHomeFragmentBindingImpl;
import com.app.gydo.databinding.UserProfileFragmentBindingImpl;
import com.app.gydo.databinding.UserSettingFragmentBindingImpl;
import com.app.gydo.databinding.ViewAlertCheckboxBindingImpl;
import com.app.gydo.databinding.ViewAlertDialogBindingImpl;
import com.app.gydo.databinding.ViewAlertDialogOkBindingImpl;
import com.app.gydo.databinding.ViewAlertFriendBdayBindingImpl;
import com.app.gydo.databinding.ViewAlertLaunchGooglepayBindingImpl;
import com.app.gydo.databinding.ViewAlertMarkerUserBindingImpl;
import com.app.gydo.databinding.ViewAlertOpenGooglepayBindingImpl;
import com.app.gydo.databinding.ViewBottomsheetSendMessageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves seventy-two layouts through the DataBinderMapper lookups. Every layout appears four times
 * below: a constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a switch case and a tag entry in
 * InnerLayoutIdLookup. All four must agree for that layout to bind and to be found by tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 rather than 0 because the sparse lookup answers 0 for a layout id
   * it does not hold, and getDataBinder treats 0 or less as not one of these layouts. The numbers
   * must also stay contiguous. The dispatch in getDataBinder divides (n - 1) by 50, so a value
   * past 100 would give a block number with no method, and the result would be null.
   */
  private static final int LAYOUT_ACTIVITYBRODCAST = 1;

  private static final int LAYOUT_ACTIVITYBRODCASTSELECTFRIENDS = 2;

  private static final int LAYOUT_ACTIVITYBUYDRINKFORFRIEND = 3;

  private static final int LAYOUT_ACTIVITYCOMMENTS = 4;

  private static final int LAYOUT_ACTIVITYCROWDFINDSHARE = 5;

  private static final int LAYOUT_ACTIVITYCROWDFINDTHISDRINK = 6;

  private static final int LAYOUT_ACTIVITYCROWDFUND = 7;

  private static final int LAYOUT_ACTIVITYDRINKSHARE = 8;

  private static final int LAYOUT_ACTIVITYDRINKSWALLETACTIVITY = 9;

  /**
   * Example of the whole path for one number: R.layout.activity_home maps to 10 in the static
   * block. getDataBinder computes (10 - 1) / 50 = 0 and calls internalGetViewDataBinding0, whose
   * LAYOUT_ACTIVITYHOME case accepts only the tag layout/activity_home_0.
   */
  private static final int LAYOUT_ACTIVITYHOME = 10;

  private static final int LAYOUT_ACTIVITYIMAGEPREVIEW = 11;

  private static final int LAYOUT_ACTIVITYINVITEUSER = 12;

  private static final int LAYOUT_ACTIVITYMYCARD = 13;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 14;

  private static final int LAYOUT_ACTIVITYREDEEMFRIEND = 15;

  private static final int LAYOUT_ACTIVITYSTORY = 16;

  private static final int LAYOUT_ACTIVITYSTORYVIEW = 17;

  private static final int LAYOUT_ACTIVITYSUPPORT = 18;

  private static final int LAYOUT_ACTIVITYUSERLOGIN = 19;

  private static final int LAYOUT_ACTIVITYUSERSIGNUP = 20;

  /**
   * The numbering follows the alphabetical order of the layout names, from activity_ through
   * view_. Inserting a name in the middle shifts every later number up by one. The layout now at
   * 50 would then become 51, and its case would have to sit in the second switch method to be
   * reached.
   */
  private static final int LAYOUT_BOTTOMSHEETUNTAPPED = 21;

  private static final int LAYOUT_BOTTOMSHEETUSERPROFILE = 22;

  private static final int LAYOUT_CROWDFUNDFEED = 23;

  private static final int LAYOUT_FRAGMENTADVERTISING = 24;

  private static final int LAYOUT_FRAGMENTCHAT = 25;

  private static final int LAYOUT_FRAGMENTCLAIMMYDRINK = 26;

  private static final int LAYOUT_FRAGMENTCONVERSATION = 27;

  private static final int LAYOUT_FRAGMENTCROWDFUNDADRINK = 28;

  private static final int LAYOUT_FRAGMENTFAQ = 29;

  private static final int LAYOUT_FRAGMENTFEED = 30;

  private static final int LAYOUT_FRAGMENTFREEDRINK = 31;

  private static final int LAYOUT_FRAGMENTFRIENDS = 32;

  private static final int LAYOUT_FRAGMENTIMPROVEGYDO = 33;

  private static final int LAYOUT_FRAGMENTMYREFERRAL = 34;

  private static final int LAYOUT_FRAGMENTSELECTFRIEND = 35;

  private static final int LAYOUT_FRAGMENTSELECTFRIENDOPTION = 36;

  private static final int LAYOUT_FRAGMENTSIGNUPVERIFICATION = 37;

  private static final int LAYOUT_FRAGMENTSTORY = 38;

  private static final int LAYOUT_FRAGMENTSTORYDISPLAY = 39;

  private static final int LAYOUT_FRAGMENTSUPPORT = 40;

  private static final int LAYOUT_FRGUSERLOGIN = 41;

  private static final int LAYOUT_FUNDEDNOW = 42;

  private static final int LAYOUT_GRIDTAB = 43;

  private static final int LAYOUT_HOMEFRAGMENT = 44;

  private static final int LAYOUT_LAYOUTFOOTER = 45;

  private static final int LAYOUT_LAYOUTMENU = 46;

  private static final int LAYOUT_LAYOUTTOOLBARBACK = 47;

  private static final int LAYOUT_LAYOUTTOOLBARHOME = 48;

  private static final int LAYOUT_LAYOUTTOOLBARINVITE = 49;

  /**
   * Fifty is the last number of the first block, since (50 - 1) / 50 = 0. list_item_advertising is
   * therefore built by internalGetViewDataBinding0, and moving it to 51 or beyond would take it
   * out of the switch that holds its case.
   */
  private static final int LAYOUT_LISTITEMADVERTISING = 50;

  /**
   * The second block starts here: (51 - 1) / 50 = 1 routes list_item_chat and every later constant
   * to internalGetViewDataBinding1.
   */
  private static final int LAYOUT_LISTITEMCHAT = 51;

  private static final int LAYOUT_LISTITEMCONVERSATION = 52;

  private static final int LAYOUT_LISTITEMMYREFERRAL = 53;

  private static final int LAYOUT_LISTITEMNAV = 54;

  private static final int LAYOUT_LISTITEMPURCHASEACTIVITY = 55;

  private static final int LAYOUT_LISTSTORY = 56;

  private static final int LAYOUT_LISTSTORYGYDO = 57;

  private static final int LAYOUT_MYFRIENDSFRAGMENT = 58;

  private static final int LAYOUT_PAGERIMAGE = 59;

  private static final int LAYOUT_PURCHASEFRAGMENT = 60;

  private static final int LAYOUT_SIGNUPVERIFICATIONSCREENDONE = 61;

  private static final int LAYOUT_USERHOMEFRAGMENT = 62;

  private static final int LAYOUT_USERPROFILEFRAGMENT = 63;

  private static final int LAYOUT_USERSETTINGFRAGMENT = 64;

  private static final int LAYOUT_VIEWALERTCHECKBOX = 65;

  private static final int LAYOUT_VIEWALERTDIALOG = 66;

  private static final int LAYOUT_VIEWALERTDIALOGOK = 67;

  private static final int LAYOUT_VIEWALERTFRIENDBDAY = 68;

  private static final int LAYOUT_VIEWALERTLAUNCHGOOGLEPAY = 69;

  private static final int LAYOUT_VIEWALERTMARKERUSER = 70;

  private static final int LAYOUT_VIEWALERTOPENGOOGLEPAY = 71;

  /**
   * The highest number, 72, gives (72 - 1) / 50 = 1, so the second block is only partly filled.
   * Numbers 73 to 100 would also route to internalGetViewDataBinding1 and would need a case there
   * to be built.
   */
  private static final int LAYOUT_VIEWBOTTOMSHEETSENDMESSAGE = 72;

  /**
   * Sized for the 72 puts in the static block below. Keys are R.layout resource ids, which do not
   * run contiguously from 1, and values are the dense numbers 1 to 72. A SparseIntArray stores
   * both as plain ints without boxing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(72);

  static {
    // Filled once when the class is initialized and only read afterwards, by both getDataBinder
    // overloads. A sparse array keeps one value per key, so if two R.layout fields shared a value,
    // the later put would overwrite the earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.activity_brodcast, LAYOUT_ACTIVITYBRODCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.activity_brodcast_select_friends, LAYOUT_ACTIVITYBRODCASTSELECTFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.activity_buy_drink_for_friend, LAYOUT_ACTIVITYBUYDRINKFORFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.activity_comments, LAYOUT_ACTIVITYCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.activity_crowdfind_share, LAYOUT_ACTIVITYCROWDFINDSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.activity_crowdfind_this_drink, LAYOUT_ACTIVITYCROWDFINDTHISDRINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.activity_crowdfund, LAYOUT_ACTIVITYCROWDFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.activity_drink_share, LAYOUT_ACTIVITYDRINKSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.activity_drinks_wallet_activity, LAYOUT_ACTIVITYDRINKSWALLETACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.activity_image_preview, LAYOUT_ACTIVITYIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.activity_invite_user, LAYOUT_ACTIVITYINVITEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.activity_my_card, LAYOUT_ACTIVITYMYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.activity_redeem_friend, LAYOUT_ACTIVITYREDEEMFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.activity_story, LAYOUT_ACTIVITYSTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.activity_story_view, LAYOUT_ACTIVITYSTORYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.activity_support, LAYOUT_ACTIVITYSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.activity_user_login, LAYOUT_ACTIVITYUSERLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.activity_user_signup, LAYOUT_ACTIVITYUSERSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.bottomsheet_untapped, LAYOUT_BOTTOMSHEETUNTAPPED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.bottomsheet_user_profile, LAYOUT_BOTTOMSHEETUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.crowdfund_feed, LAYOUT_CROWDFUNDFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.fragment_advertising, LAYOUT_FRAGMENTADVERTISING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.fragment_claim_my_drink, LAYOUT_FRAGMENTCLAIMMYDRINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.fragment_conversation, LAYOUT_FRAGMENTCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.fragment_crowdfund_a_drink, LAYOUT_FRAGMENTCROWDFUNDADRINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.fragment_faq, LAYOUT_FRAGMENTFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.fragment_feed, LAYOUT_FRAGMENTFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.fragment_free_drink, LAYOUT_FRAGMENTFREEDRINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.fragment_friends, LAYOUT_FRAGMENTFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.fragment_improve_gydo, LAYOUT_FRAGMENTIMPROVEGYDO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.fragment_my_referral, LAYOUT_FRAGMENTMYREFERRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.fragment_select_friend, LAYOUT_FRAGMENTSELECTFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.fragment_select_friend_option, LAYOUT_FRAGMENTSELECTFRIENDOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.fragment_signup_verification, LAYOUT_FRAGMENTSIGNUPVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.fragment_story, LAYOUT_FRAGMENTSTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.fragment_story_display, LAYOUT_FRAGMENTSTORYDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.fragment_support, LAYOUT_FRAGMENTSUPPORT);
    // frg_user_login is stored under 41 and activity_user_login under 19. They are separate keys
    // with separate numbers, and each leads to its own case and binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.frg_user_login, LAYOUT_FRGUSERLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.funded_now, LAYOUT_FUNDEDNOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.grid_tab, LAYOUT_GRIDTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.layout_footer, LAYOUT_LAYOUTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.layout_menu, LAYOUT_LAYOUTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.layout_toolbar_back, LAYOUT_LAYOUTTOOLBARBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.layout_toolbar_home, LAYOUT_LAYOUTTOOLBARHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.layout_toolbar_invite, LAYOUT_LAYOUTTOOLBARINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.list_item_advertising, LAYOUT_LISTITEMADVERTISING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.list_item_chat, LAYOUT_LISTITEMCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.list_item_conversation, LAYOUT_LISTITEMCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.list_item_my_referral, LAYOUT_LISTITEMMYREFERRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.list_item_nav, LAYOUT_LISTITEMNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.list_item_purchase_activity, LAYOUT_LISTITEMPURCHASEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.list_story, LAYOUT_LISTSTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.list_story_gydo, LAYOUT_LISTSTORYGYDO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.my_friends_fragment, LAYOUT_MYFRIENDSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.pager_image, LAYOUT_PAGERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.purchase_fragment, LAYOUT_PURCHASEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.signup_verification_screen_done, LAYOUT_SIGNUPVERIFICATIONSCREENDONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.user_home_fragment, LAYOUT_USERHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.user_profile_fragment, LAYOUT_USERPROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.user_setting_fragment, LAYOUT_USERSETTINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.view_alert_checkbox, LAYOUT_VIEWALERTCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.view_alert_dialog, LAYOUT_VIEWALERTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.view_alert_dialog_ok, LAYOUT_VIEWALERTDIALOGOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.view_alert_friend_bday, LAYOUT_VIEWALERTFRIENDBDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.view_alert_launch_googlepay, LAYOUT_VIEWALERTLAUNCHGOOGLEPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.view_alert_marker_user, LAYOUT_VIEWALERTMARKERUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.view_alert_open_googlepay, LAYOUT_VIEWALERTOPENGOOGLEPAY);
    // A layout left out of this block gets 0 from get. getDataBinder then returns null for it even
    // if a case for its number exists in a switch method, so every bound layout needs this put as
    // well as its case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.gydo.R.layout.view_bottomsheet_send_message, LAYOUT_VIEWBOTTOMSHEETSENDMESSAGE);
  }

  /**
   * Builds the binding for internal numbers 1 to 50. getDataBinder only calls it with a number
   * whose (n - 1) / 50 is 0 and with a tag it has already checked to be non-null. Each case
   * accepts exactly one tag string, and any other tag value, including one replaced through
   * setTag, is rejected with an IllegalArgumentException instead of being bound with the wrong
   * class.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case either returns a new binding or throws from inside its own braces, so no case
    // falls through into the next one.
    switch(internalId) {
      case  LAYOUT_ACTIVITYBRODCAST: {
        // Calling equals on the literal rather than on tag keeps the check working for a tag of
        // any type. A non-String tag such as an Integer simply compares unequal and reaches the
        // throw below, instead of failing with a ClassCastException.
        if ("layout/activity_brodcast_0".equals(tag)) {
          // The component and the root view are passed on unchanged to the binding constructor,
          // and this mapper keeps no reference to the new binding.
          return new ActivityBrodcastBindingImpl(component, view);
        }
        // The message includes the received tag so a log shows what actually arrived. For example,
        // a root view tagged layout/activity_home_0 that is handed in with the activity_brodcast
        // layout id fails here, and that string appears in the message.
        throw new IllegalArgumentException("The tag for activity_brodcast is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBRODCASTSELECTFRIENDS: {
        if ("layout/activity_brodcast_select_friends_0".equals(tag)) {
          return new ActivityBrodcastSelectFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_brodcast_select_friends is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUYDRINKFORFRIEND: {
        if ("layout/activity_buy_drink_for_friend_0".equals(tag)) {
          return new ActivityBuyDrinkForFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_buy_drink_for_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMENTS: {
        if ("layout/activity_comments_0".equals(tag)) {
          return new ActivityCommentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_comments is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCROWDFINDSHARE: {
        if ("layout/activity_crowdfind_share_0".equals(tag)) {
          return new ActivityCrowdfindShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_crowdfind_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCROWDFINDTHISDRINK: {
        if ("layout/activity_crowdfind_this_drink_0".equals(tag)) {
          return new ActivityCrowdfindThisDrinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_crowdfind_this_drink is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCROWDFUND: {
        if ("layout/activity_crowdfund_0".equals(tag)) {
          return new ActivityCrowdfundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_crowdfund is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDRINKSHARE: {
        if ("layout/activity_drink_share_0".equals(tag)) {
          return new ActivityDrinkShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_drink_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDRINKSWALLETACTIVITY: {
        if ("layout/activity_drinks_wallet_activity_0".equals(tag)) {
          return new ActivityDrinksWalletActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_drinks_wallet_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMAGEPREVIEW: {
        if ("layout/activity_image_preview_0".equals(tag)) {
          return new ActivityImagePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITEUSER: {
        if ("layout/activity_invite_user_0".equals(tag)) {
          return new ActivityInviteUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCARD: {
        if ("layout/activity_my_card_0".equals(tag)) {
          return new ActivityMyCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATION: {
        if ("layout/activity_notification_0".equals(tag)) {
          return new ActivityNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREDEEMFRIEND: {
        if ("layout/activity_redeem_friend_0".equals(tag)) {
          return new ActivityRedeemFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_redeem_friend is invalid. Received: " + tag);
      }
      // activity_story and activity_story_view have separate numbers, cases and tags. Because the
      // comparison is on the whole string, layout/activity_story_0 never matches the
      // activity_story_view case, and the reverse is also true.
      case  LAYOUT_ACTIVITYSTORY: {
        if ("layout/activity_story_0".equals(tag)) {
          return new ActivityStoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_story is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTORYVIEW: {
        if ("layout/activity_story_view_0".equals(tag)) {
          return new ActivityStoryViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_story_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUPPORT: {
        if ("layout/activity_support_0".equals(tag)) {
          return new ActivitySupportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_support is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERLOGIN: {
        if ("layout/activity_user_login_0".equals(tag)) {
          return new ActivityUserLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERSIGNUP: {
        if ("layout/activity_user_signup_0".equals(tag)) {
          return new ActivityUserSignupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_signup is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETUNTAPPED: {
        if ("layout/bottomsheet_untapped_0".equals(tag)) {
          return new BottomsheetUntappedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_untapped is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETUSERPROFILE: {
        if ("layout/bottomsheet_user_profile_0".equals(tag)) {
          return new BottomsheetUserProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_user_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_CROWDFUNDFEED: {
        if ("layout/crowdfund_feed_0".equals(tag)) {
          return new CrowdfundFeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for crowdfund_feed is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADVERTISING: {
        if ("layout/fragment_advertising_0".equals(tag)) {
          return new FragmentAdvertisingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_advertising is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHAT: {
        if ("layout/fragment_chat_0".equals(tag)) {
          return new FragmentChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLAIMMYDRINK: {
        if ("layout/fragment_claim_my_drink_0".equals(tag)) {
          return new FragmentClaimMyDrinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_claim_my_drink is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONVERSATION: {
        if ("layout/fragment_conversation_0".equals(tag)) {
          return new FragmentConversationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_conversation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCROWDFUNDADRINK: {
        if ("layout/fragment_crowdfund_a_drink_0".equals(tag)) {
          return new FragmentCrowdfundADrinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_crowdfund_a_drink is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAQ: {
        if ("layout/fragment_faq_0".equals(tag)) {
          return new FragmentFaqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_faq is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEED: {
        if ("layout/fragment_feed_0".equals(tag)) {
          return new FragmentFeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feed is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFREEDRINK: {
        if ("layout/fragment_free_drink_0".equals(tag)) {
          return new FragmentFreeDrinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_free_drink is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFRIENDS: {
        if ("layout/fragment_friends_0".equals(tag)) {
          return new FragmentFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_friends is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIMPROVEGYDO: {
        if ("layout/fragment_improve_gydo_0".equals(tag)) {
          return new FragmentImproveGydoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_improve_gydo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYREFERRAL: {
        if ("layout/fragment_my_referral_0".equals(tag)) {
          return new FragmentMyReferralBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_referral is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTFRIEND: {
        if ("layout/fragment_select_friend_0".equals(tag)) {
          return new FragmentSelectFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTFRIENDOPTION: {
        if ("layout/fragment_select_friend_option_0".equals(tag)) {
          return new FragmentSelectFriendOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_friend_option is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUPVERIFICATION: {
        if ("layout/fragment_signup_verification_0".equals(tag)) {
          return new FragmentSignupVerificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signup_verification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTORY: {
        if ("layout/fragment_story_0".equals(tag)) {
          return new FragmentStoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_story is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTORYDISPLAY: {
        if ("layout/fragment_story_display_0".equals(tag)) {
          return new FragmentStoryDisplayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_story_display is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUPPORT: {
        if ("layout/fragment_support_0".equals(tag)) {
          return new FragmentSupportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_support is invalid. Received: " + tag);
      }
      // frg_user_login (41) is a separate layout from activity_user_login (19), with its own
      // binding class. A view tagged for one but handed in with the other's layout id fails with
      // IllegalArgumentException.
      case  LAYOUT_FRGUSERLOGIN: {
        if ("layout/frg_user_login_0".equals(tag)) {
          return new FrgUserLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frg_user_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FUNDEDNOW: {
        if ("layout/funded_now_0".equals(tag)) {
          return new FundedNowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for funded_now is invalid. Received: " + tag);
      }
      case  LAYOUT_GRIDTAB: {
        if ("layout/grid_tab_0".equals(tag)) {
          return new GridTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for grid_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFRAGMENT: {
        if ("layout/home_fragment_0".equals(tag)) {
          return new HomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFOOTER: {
        if ("layout/layout_footer_0".equals(tag)) {
          return new LayoutFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMENU: {
        if ("layout/layout_menu_0".equals(tag)) {
          return new LayoutMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_menu is invalid. Received: " + tag);
      }
      // The three toolbar layouts at 47, 48 and 49 each check their own full tag. A view from
      // layout_toolbar_home passed with the layout_toolbar_back id therefore throws rather than
      // receiving a back-toolbar binding.
      case  LAYOUT_LAYOUTTOOLBARBACK: {
        if ("layout/layout_toolbar_back_0".equals(tag)) {
          return new LayoutToolbarBackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar_back is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOOLBARHOME: {
        if ("layout/layout_toolbar_home_0".equals(tag)) {
          return new LayoutToolbarHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar_home is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOOLBARINVITE: {
        if ("layout/layout_toolbar_invite_0".equals(tag)) {
          return new LayoutToolbarInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar_invite is invalid. Received: " + tag);
      }
      // Number 50, the last case this method handles. The next layout in order, list_item_chat,
      // has its case in internalGetViewDataBinding1.
      case  LAYOUT_LISTITEMADVERTISING: {
        if ("layout/list_item_advertising_0".equals(tag)) {
          return new ListItemAdvertisingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_advertising is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case in this switch. getDataBinder passes this null
    // straight back to its own caller.
    return null;
  }

  /**
   * Same check-then-construct pattern as internalGetViewDataBinding0, for numbers 51 to 72, chosen
   * when (n - 1) / 50 equals 1. Splitting the cases keeps each method at no more than fifty of
   * them. The split point comes only from the arithmetic in getDataBinder, not from what kind of
   * screen a layout is.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Holds only the numbers 51 to 72. A number from 1 to 50 would find no case here and fall
    // through to return null.
    switch(internalId) {
      case  LAYOUT_LISTITEMCHAT: {
        if ("layout/list_item_chat_0".equals(tag)) {
          return new ListItemChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCONVERSATION: {
        if ("layout/list_item_conversation_0".equals(tag)) {
          return new ListItemConversationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_conversation is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMMYREFERRAL: {
        if ("layout/list_item_my_referral_0".equals(tag)) {
          return new ListItemMyReferralBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_my_referral is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMNAV: {
        if ("layout/list_item_nav_0".equals(tag)) {
          return new ListItemNavBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_nav is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPURCHASEACTIVITY: {
        if ("layout/list_item_purchase_activity_0".equals(tag)) {
          return new ListItemPurchaseActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_purchase_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSTORY: {
        if ("layout/list_story_0".equals(tag)) {
          return new ListStoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_story is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSTORYGYDO: {
        if ("layout/list_story_gydo_0".equals(tag)) {
          return new ListStoryGydoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_story_gydo is invalid. Received: " + tag);
      }
      // my_friends_fragment (58) and fragment_friends (32) are distinct layouts handled in
      // different methods, each with its own binding class and tag. A tag meant for one never
      // satisfies the other's case.
      case  LAYOUT_MYFRIENDSFRAGMENT: {
        if ("layout/my_friends_fragment_0".equals(tag)) {
          return new MyFriendsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_friends_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGERIMAGE: {
        if ("layout/pager_image_0".equals(tag)) {
          return new PagerImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pager_image is invalid. Received: " + tag);
      }
      case  LAYOUT_PURCHASEFRAGMENT: {
        if ("layout/purchase_fragment_0".equals(tag)) {
          return new PurchaseFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for purchase_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SIGNUPVERIFICATIONSCREENDONE: {
        if ("layout/signup_verification_screen_done_0".equals(tag)) {
          return new SignupVerificationScreenDoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for signup_verification_screen_done is invalid. Received: " + tag);
      }
      case  LAYOUT_USERHOMEFRAGMENT: {
        if ("layout/user_home_fragment_0".equals(tag)) {
          return new UserHomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_home_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_USERPROFILEFRAGMENT: {
        if ("layout/user_profile_fragment_0".equals(tag)) {
          return new UserProfileFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_USERSETTINGFRAGMENT: {
        if ("layout/user_setting_fragment_0".equals(tag)) {
          return new UserSettingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_setting_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWALERTCHECKBOX: {
        if ("layout/view_alert_checkbox_0".equals(tag)) {
          return new ViewAlertCheckboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_alert_checkbox is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWALERTDIALOG: {
        if ("layout/view_alert_dialog_0".equals(tag)) {
          return new ViewAlertDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_alert_dialog is invalid. Received: " + tag);
      }
      // The tag layout/view_alert_dialog_0 does not match this case, because equals needs the full
      // string layout/view_alert_dialog_ok_0. The two dialog layouts are therefore never confused
      // despite their shared prefix.
      case  LAYOUT_VIEWALERTDIALOGOK: {
        if ("layout/view_alert_dialog_ok_0".equals(tag)) {
          return new ViewAlertDialogOkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_alert_dialog_ok is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWALERTFRIENDBDAY: {
        if ("layout/view_alert_friend_bday_0".equals(tag)) {
          return new ViewAlertFriendBdayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_alert_friend_bday is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWALERTLAUNCHGOOGLEPAY: {
        if ("layout/view_alert_launch_googlepay_0".equals(tag)) {
          return new ViewAlertLaunchGooglepayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_alert_launch_googlepay is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWALERTMARKERUSER: {
        if ("layout/view_alert_marker_user_0".equals(tag)) {
          return new ViewAlertMarkerUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_alert_marker_user is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWALERTOPENGOOGLEPAY: {
        if ("layout/view_alert_open_googlepay_0".equals(tag)) {
          return new ViewAlertOpenGooglepayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_alert_open_googlepay is invalid. Received: " + tag);
      }
      // Number 72, the highest internal number and the last case of the second block.
      case  LAYOUT_VIEWBOTTOMSHEETSENDMESSAGE: {
        if ("layout/view_bottomsheet_send_message_0".equals(tag)) {
          return new ViewBottomsheetSendMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bottomsheet_send_message is invalid. Received: " + tag);
      }
    }
    // Returned only for a number without a case here; getDataBinder hands this null back
    // unchanged.
    return null;
  }

  /**
   * Entry point for a single root view. It resolves the layout id to a dense number, requires a
   * view tag, and delegates to one of the two switch methods. A null result means this mapper has
   * no binding for the given layout id. A wrong or missing tag on a known layout throws instead of
   * returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so an id from another module, or any id not
    // put in the static block, yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored value lies between 1 and 72, so failing this test means the id was not found.
    // Unknown ids skip the tag read entirely and reach the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so a view from an unrelated layout never needs
      // a tag to get a null result.
      final Object tag = view.getTag();
      // A null tag fails here with a plain RuntimeException, before any switch, so the inner
      // methods only ever see a non-null tag. A tag that is present but different fails later,
      // with an IllegalArgumentException from the matching case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups the dense numbers into blocks of fifty: 50 gives 49 / 50 = 0, 51
      // gives 50 / 50 = 1, and 72 gives 71 / 50 = 1. A result of 2 or more has no case here and
      // ends at the return null below.
      switch((localizedLayoutId-1)/50) {
        case 0: {
          // Numbers 1 to 50, activity_brodcast through list_item_advertising.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Numbers 51 to 72, list_item_chat through view_bottomsheet_send_message.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown layout id, or for a block number that has no case above.
    return null;
  }

  /**
   * Overload for a layout handed over as several root views. A null or empty array returns null at
   * once. For a known layout only the first view's tag is checked, and a null tag throws. All 72
   * layouts have cases only in the single-view switch methods, so this overload builds no binding
   * and returns null on each path that does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, which would otherwise throw for a null reference or an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 means the id belongs to none of these layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of the other views in the array are not read.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for unknown layouts and, once the tag check has passed, for known ones as well.
    return null;
  }

  /**
   * Works in the reverse direction, turning a tag string such as layout/home_fragment_0 into the
   * R.layout.home_fragment id. Null and unknown strings both give 0 rather than throwing, so a
   * caller must treat 0 as no match.
   */
  @Override
  public int getLayoutId(String tag) {
    // A HashMap would accept a null key, but none is stored. The early return gives the same 0
    // without a lookup and without loading the holder class.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys here is what first initializes InnerLayoutIdLookup. The 72-entry map is
    // therefore built on the first getLayoutId call rather than when DataBinderMapperImpl itself
    // loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed to int only after the null check, which avoids a NullPointerException
    // for a tag with no entry. For example, layout/home_fragment_1 is not a key, so it returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup. Only id 0 is known, so every
   * other id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, and no default is substituted here. This
    // differs from getLayoutId, which turns a miss into 0.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one depends on: here a single instance of the mapper from the
   * androidx.databinding base adapters library. A new list and a new mapper instance are created
   * on every call, and this class caches neither.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added on the next line.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the variable-id-to-name table in its own static class, so the table is initialized on
   * the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 fits the one entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only entry and is named _all. It is therefore the only id for which
      // convertBrIdToString returns a non-null name.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout-id table used by getLayoutId. As a separate static nested class,
   * it is initialized on its first access rather than together with the outer class.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 72 up to a table of 128, with a resize threshold of
     * 96 at the default load factor, so the 72 puts below fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(72);

    static {
      // Keys are exactly the strings the switch cases compare against, and values are the R.layout
      // ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP. A tag therefore leads back to its dense
      // number in two steps. For example, layout/activity_brodcast_0 gives
      // R.layout.activity_brodcast, which INTERNAL_LAYOUT_ID_LOOKUP maps to 1.
      sKeys.put("layout/activity_brodcast_0", com.app.gydo.R.layout.activity_brodcast);
      sKeys.put("layout/activity_brodcast_select_friends_0", com.app.gydo.R.layout.activity_brodcast_select_friends);
      sKeys.put("layout/activity_buy_drink_for_friend_0", com.app.gydo.R.layout.activity_buy_drink_for_friend);
      sKeys.put("layout/activity_comments_0", com.app.gydo.R.layout.activity_comments);
      sKeys.put("layout/activity_crowdfind_share_0", com.app.gydo.R.layout.activity_crowdfind_share);
      sKeys.put("layout/activity_crowdfind_this_drink_0", com.app.gydo.R.layout.activity_crowdfind_this_drink);
      sKeys.put("layout/activity_crowdfund_0", com.app.gydo.R.layout.activity_crowdfund);
      sKeys.put("layout/activity_drink_share_0", com.app.gydo.R.layout.activity_drink_share);
      sKeys.put("layout/activity_drinks_wallet_activity_0", com.app.gydo.R.layout.activity_drinks_wallet_activity);
      sKeys.put("layout/activity_home_0", com.app.gydo.R.layout.activity_home);
      sKeys.put("layout/activity_image_preview_0", com.app.gydo.R.layout.activity_image_preview);
      sKeys.put("layout/activity_invite_user_0", com.app.gydo.R.layout.activity_invite_user);
      sKeys.put("layout/activity_my_card_0", com.app.gydo.R.layout.activity_my_card);
      sKeys.put("layout/activity_notification_0", com.app.gydo.R.layout.activity_notification);
      sKeys.put("layout/activity_redeem_friend_0", com.app.gydo.R.layout.activity_redeem_friend);
      sKeys.put("layout/activity_story_0", com.app.gydo.R.layout.activity_story);
      sKeys.put("layout/activity_story_view_0", com.app.gydo.R.layout.activity_story_view);
      sKeys.put("layout/activity_support_0", com.app.gydo.R.layout.activity_support);
      sKeys.put("layout/activity_user_login_0", com.app.gydo.R.layout.activity_user_login);
      sKeys.put("layout/activity_user_signup_0", com.app.gydo.R.layout.activity_user_signup);
      sKeys.put("layout/bottomsheet_untapped_0", com.app.gydo.R.layout.bottomsheet_untapped);
      sKeys.put("layout/bottomsheet_user_profile_0", com.app.gydo.R.layout.bottomsheet_user_profile);
      sKeys.put("layout/crowdfund_feed_0", com.app.gydo.R.layout.crowdfund_feed);
      sKeys.put("layout/fragment_advertising_0", com.app.gydo.R.layout.fragment_advertising);
      sKeys.put("layout/fragment_chat_0", com.app.gydo.R.layout.fragment_chat);
      sKeys.put("layout/fragment_claim_my_drink_0", com.app.gydo.R.layout.fragment_claim_my_drink);
      sKeys.put("layout/fragment_conversation_0", com.app.gydo.R.layout.fragment_conversation);
      sKeys.put("layout/fragment_crowdfund_a_drink_0", com.app.gydo.R.layout.fragment_crowdfund_a_drink);
      sKeys.put("layout/fragment_faq_0", com.app.gydo.R.layout.fragment_faq);
      sKeys.put("layout/fragment_feed_0", com.app.gydo.R.layout.fragment_feed);
      sKeys.put("layout/fragment_free_drink_0", com.app.gydo.R.layout.fragment_free_drink);
      sKeys.put("layout/fragment_friends_0", com.app.gydo.R.layout.fragment_friends);
      sKeys.put("layout/fragment_improve_gydo_0", com.app.gydo.R.layout.fragment_improve_gydo);
      sKeys.put("layout/fragment_my_referral_0", com.app.gydo.R.layout.fragment_my_referral);
      sKeys.put("layout/fragment_select_friend_0", com.app.gydo.R.layout.fragment_select_friend);
      sKeys.put("layout/fragment_select_friend_option_0", com.app.gydo.R.layout.fragment_select_friend_option);
      sKeys.put("layout/fragment_signup_verification_0", com.app.gydo.R.layout.fragment_signup_verification);
      sKeys.put("layout/fragment_story_0", com.app.gydo.R.layout.fragment_story);
      sKeys.put("layout/fragment_story_display_0", com.app.gydo.R.layout.fragment_story_display);
      sKeys.put("layout/fragment_support_0", com.app.gydo.R.layout.fragment_support);
      sKeys.put("layout/frg_user_login_0", com.app.gydo.R.layout.frg_user_login);
      sKeys.put("layout/funded_now_0", com.app.gydo.R.layout.funded_now);
      sKeys.put("layout/grid_tab_0", com.app.gydo.R.layout.grid_tab);
      sKeys.put("layout/home_fragment_0", com.app.gydo.R.layout.home_fragment);
      sKeys.put("layout/layout_footer_0", com.app.gydo.R.layout.layout_footer);
      sKeys.put("layout/layout_menu_0", com.app.gydo.R.layout.layout_menu);
      sKeys.put("layout/layout_toolbar_back_0", com.app.gydo.R.layout.layout_toolbar_back);
      sKeys.put("layout/layout_toolbar_home_0", com.app.gydo.R.layout.layout_toolbar_home);
      sKeys.put("layout/layout_toolbar_invite_0", com.app.gydo.R.layout.layout_toolbar_invite);
      // list_item_advertising and list_item_chat straddle the two switch methods (numbers 50 and
      // 51). This map holds both blocks together and does not depend on that split.
      sKeys.put("layout/list_item_advertising_0", com.app.gydo.R.layout.list_item_advertising);
      sKeys.put("layout/list_item_chat_0", com.app.gydo.R.layout.list_item_chat);
      sKeys.put("layout/list_item_conversation_0", com.app.gydo.R.layout.list_item_conversation);
      sKeys.put("layout/list_item_my_referral_0", com.app.gydo.R.layout.list_item_my_referral);
      sKeys.put("layout/list_item_nav_0", com.app.gydo.R.layout.list_item_nav);
      sKeys.put("layout/list_item_purchase_activity_0", com.app.gydo.R.layout.list_item_purchase_activity);
      sKeys.put("layout/list_story_0", com.app.gydo.R.layout.list_story);
      sKeys.put("layout/list_story_gydo_0", com.app.gydo.R.layout.list_story_gydo);
      sKeys.put("layout/my_friends_fragment_0", com.app.gydo.R.layout.my_friends_fragment);
      sKeys.put("layout/pager_image_0", com.app.gydo.R.layout.pager_image);
      sKeys.put("layout/purchase_fragment_0", com.app.gydo.R.layout.purchase_fragment);
      sKeys.put("layout/signup_verification_screen_done_0", com.app.gydo.R.layout.signup_verification_screen_done);
      sKeys.put("layout/user_home_fragment_0", com.app.gydo.R.layout.user_home_fragment);
      sKeys.put("layout/user_profile_fragment_0", com.app.gydo.R.layout.user_profile_fragment);
      sKeys.put("layout/user_setting_fragment_0", com.app.gydo.R.layout.user_setting_fragment);
      sKeys.put("layout/view_alert_checkbox_0", com.app.gydo.R.layout.view_alert_checkbox);
      sKeys.put("layout/view_alert_dialog_0", com.app.gydo.R.layout.view_alert_dialog);
      sKeys.put("layout/view_alert_dialog_ok_0", com.app.gydo.R.layout.view_alert_dialog_ok);
      sKeys.put("layout/view_alert_friend_bday_0", com.app.gydo.R.layout.view_alert_friend_bday);
      sKeys.put("layout/view_alert_launch_googlepay_0", com.app.gydo.R.layout.view_alert_launch_googlepay);
      sKeys.put("layout/view_alert_marker_user_0", com.app.gydo.R.layout.view_alert_marker_user);
      sKeys.put("layout/view_alert_open_googlepay_0", com.app.gydo.R.layout.view_alert_open_googlepay);
      // Last of the 72 tags. HashMap compares String keys with equals, so a tag differing in any
      // character, letter case included, is absent and makes getLayoutId return 0.
      sKeys.put("layout/view_bottomsheet_send_message_0", com.app.gydo.R.layout.view_bottomsheet_send_message);
    }
  }
}
