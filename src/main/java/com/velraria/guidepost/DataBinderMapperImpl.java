/*
 * Turns Android layout resource ids and root-view tags into data binding objects for 44 bound
 * layouts. getDataBinder narrows a resource id to a dense local code from 1 to 44 through a sparse
 * table. A switch on that code then checks the root view's tag string and constructs the matching
 * binding class. getLayoutId runs the reverse path, from tag string back to resource id, through a
 * hash map built on first use, and convertBrIdToString names binding variable ids. The resource
 * table, the switch and the tag map must list the same layouts with the same tag strings, or a tag
 * will resolve in one direction but not the other.
 */
package com.velraria.guidepost;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velraria.guidepost.databinding.ActivityBookNowBindingImpl;
import com.velraria.guidepost.databinding.ActivityCommerceBindingImpl;
import com.velraria.guidepost.databinding.ActivityCongratulationBindingImpl;
import com.velraria.guidepost.databinding.ActivityDashboardBindingImpl;
import com.velraria.guidepost.databinding.ActivityHomeBindingImpl;
import com.velraria.guidepost.databinding.ActivityLiveTourBindingImpl;
import com.velraria.guidepost.databinding.ActivityLoginBindingImpl;
import com.velraria.guidepost.databinding.ActivityPdfviewerBindingImpl;
import com.velraria.guidepost.databinding.ActivityQuestionBindingImpl;
import com.velraria.guidepost.databinding.ActivityResetPasswordBindingImpl;
import com.velraria.guidepost.databinding.ActivitySchedulesBindingImpl;
import com.velraria.guidepost.databinding.ActivitySelfServeBindingImpl;
import com.velraria.guidepost.databinding.ActivitySplashBindingImpl;
import com.velraria.guidepost.databinding.ActivityTourDetailBindingImpl;
import com.velraria.guidepost.databinding.ActivityWebBindingImpl;
import com.velraria.guidepost.databinding.AddEmailLayoutBindingImpl;
import com.velraria.guidepost.databinding.AppBarHomeBindingImpl;
import com.velraria.guidepost.databinding.AviLoaderBindingImpl;
import com.velraria.guidepost.databinding.ContentScrollingBindingImpl;
import com.velraria.guidepost.databinding.FragmentFeedBackBindingImpl;
import com.velraria.guidepost.databinding.FragmentHomeBindingImpl;
import com.velraria.guidepost.databinding.FragmentMoreInfoBindingImpl;
import com.velraria.guidepost.databinding.FragmentMyTicketsBindingImpl;
import com.velraria.guidepost.databinding.FragmentScheduleBindingImpl;
import com.velraria.guidepost.databinding.FragmentWebBindingImpl;
import com.velraria.guidepost.databinding.HomeRowLayoutBindingImpl;
import com.velraria.guidepost.databinding.LayoutBottomsheetBindingImpl;
import com.velraria.guidepost.databinding.LayoutDashboardMenuBindingImpl;
import com.velraria.guidepost.databinding.LayoutImageControlBindingImpl;
import com.velraria.guidepost.databinding.LayoutNavbarBindingImpl;
import com.velraria.guidepost.databinding.LayoutTicketContentBindingImpl;
import com.velraria.guidepost.databinding.LayoutTicketTitleBindingImpl;
import com.velraria.guidepost.databinding.LayoutTourStatusBindingImpl;
import com.velraria.guidepost.databinding.MoreInfoRowLayoutBindingImpl;
import com.velraria.guidepost.databinding.NavHeaderHomeBindingImpl;
import com.velraria.guidepost.databinding.NavigationRecyclerviewLayoutBindingImpl;
import com.velraria.guidepost.databinding.QuestionLayoutBindingImpl;
import com.velraria.guidepost.databinding.RowCheckboxBindingImpl;
import com.velraria.guidepost.databinding.RowFoldableTicketsBindingImpl;
import com.velraria.guidepost.databinding.RowImageBindingImpl;
import com.velraria.guidepost.databinding.RowMyTicketsBindingImpl;
import com.velraria.guidepost.databinding.RowMyTicketsProductBindingImpl;
import com.velraria.guidepost.databinding.RowPropertyBindingImpl;
import com.velraria.guidepost.databinding.RowScheduledTourBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's DataBinderMapper and overrides its lookups. All state is static and filled
 * in static initializers, so any number of instances share the same tables and hold no fields of
 * their own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout codes run densely from 1 to 44, with no gaps and no duplicates. Zero is never
   * used as a code because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads
   * 0 as a layout this mapper does not know.
   */
  private static final int LAYOUT_ACTIVITYBOOKNOW = 1;

  private static final int LAYOUT_ACTIVITYCOMMERCE = 2;

  private static final int LAYOUT_ACTIVITYCONGRATULATION = 3;

  private static final int LAYOUT_ACTIVITYDASHBOARD = 4;

  private static final int LAYOUT_ACTIVITYHOME = 5;

  private static final int LAYOUT_ACTIVITYLIVETOUR = 6;

  private static final int LAYOUT_ACTIVITYLOGIN = 7;

  private static final int LAYOUT_ACTIVITYPDFVIEWER = 8;

  private static final int LAYOUT_ACTIVITYQUESTION = 9;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 10;

  private static final int LAYOUT_ACTIVITYSCHEDULES = 11;

  private static final int LAYOUT_ACTIVITYSELFSERVE = 12;

  private static final int LAYOUT_ACTIVITYSPLASH = 13;

  private static final int LAYOUT_ACTIVITYTOURDETAIL = 14;

  private static final int LAYOUT_ACTIVITYWEB = 15;

  private static final int LAYOUT_ADDEMAILLAYOUT = 16;

  private static final int LAYOUT_APPBARHOME = 17;

  private static final int LAYOUT_AVILOADER = 18;

  private static final int LAYOUT_CONTENTSCROLLING = 19;

  /**
   * The numbering follows the alphabetical order of the layout names. The constants are private
   * and used only through their names in the table and the switch, so renumbering is harmless as
   * long as the values stay unique and positive.
   */
  private static final int LAYOUT_FRAGMENTFEEDBACK = 20;

  private static final int LAYOUT_FRAGMENTHOME = 21;

  private static final int LAYOUT_FRAGMENTMOREINFO = 22;

  private static final int LAYOUT_FRAGMENTMYTICKETS = 23;

  private static final int LAYOUT_FRAGMENTSCHEDULE = 24;

  private static final int LAYOUT_FRAGMENTWEB = 25;

  private static final int LAYOUT_HOMEROWLAYOUT = 26;

  private static final int LAYOUT_LAYOUTBOTTOMSHEET = 27;

  private static final int LAYOUT_LAYOUTDASHBOARDMENU = 28;

  private static final int LAYOUT_LAYOUTIMAGECONTROL = 29;

  private static final int LAYOUT_LAYOUTNAVBAR = 30;

  private static final int LAYOUT_LAYOUTTICKETCONTENT = 31;

  private static final int LAYOUT_LAYOUTTICKETTITLE = 32;

  private static final int LAYOUT_LAYOUTTOURSTATUS = 33;

  private static final int LAYOUT_MOREINFOROWLAYOUT = 34;

  private static final int LAYOUT_NAVHEADERHOME = 35;

  private static final int LAYOUT_NAVIGATIONRECYCLERVIEWLAYOUT = 36;

  private static final int LAYOUT_QUESTIONLAYOUT = 37;

  private static final int LAYOUT_ROWCHECKBOX = 38;

  private static final int LAYOUT_ROWFOLDABLETICKETS = 39;

  private static final int LAYOUT_ROWIMAGE = 40;

  private static final int LAYOUT_ROWMYTICKETS = 41;

  private static final int LAYOUT_ROWMYTICKETSPRODUCT = 42;

  private static final int LAYOUT_ROWPROPERTY = 43;

  /**
   * The highest code, 44, equals the number of layouts and the initial capacity of both lookup
   * tables. Adding a layout means a new constant 45 here, a put in the static block, a case in the
   * switch and a key in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ROWSCHEDULEDTOUR = 44;

  /**
   * Maps each R.layout resource id to its local code. SparseIntArray stores primitive ints in a
   * sorted key array searched by binary search, so lookups need no boxing. A capacity of 44 fits
   * the 44 puts below exactly.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(44);

  static {
    // Runs once during class initialization, before any method can read the table. Each put pairs
    // a layout resource with the constant of the same name, and the order of the puts does not
    // matter because the array keeps its keys sorted.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velraria.guidepost.R.layout.activity_book_now, LAYOUT_ACTIVITYBOOKNOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velraria.guidepost.R.layout.activity_commerce, LAYOUT_ACTIVITYCOMMERCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velraria.guidepost.R.layout.activity_congratulation, LAYOUT_ACTIVITYCONGRATULATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velraria.guidepost.R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velraria.guidepost.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velraria.guidepost.R.layout.activity_live_tour, LAYOUT_ACTIVITYLIVETOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velraria.guidepost.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velraria.guidepost.R.layout.activity_pdfviewer, LAYOUT_ACTIVITYPDFVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velraria.guidepost.R.layout.activity_question, LAYOUT_ACTIVITYQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velraria.guidepost.R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velraria.guidepost.R.layout.activity_schedules, LAYOUT_ACTIVITYSCHEDULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velraria.guidepost.R.layout.activity_self_serve, LAYOUT_ACTIVITYSELFSERVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velraria.guidepost.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velraria.guidepost.R.layout.activity_tour_detail, LAYOUT_ACTIVITYTOURDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velraria.guidepost.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velraria.guidepost.R.layout.add_email_layout, LAYOUT_ADDEMAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velraria.guidepost.R.layout.app_bar_home, LAYOUT_APPBARHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velraria.guidepost.R.layout.avi_loader, LAYOUT_AVILOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velraria.guidepost.R.layout.content_scrolling, LAYOUT_CONTENTSCROLLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velraria.guidepost.R.layout.fragment_feed_back, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velraria.guidepost.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velraria.guidepost.R.layout.fragment_more_info, LAYOUT_FRAGMENTMOREINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velraria.guidepost.R.layout.fragment_my_tickets, LAYOUT_FRAGMENTMYTICKETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velraria.guidepost.R.layout.fragment_schedule, LAYOUT_FRAGMENTSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velraria.guidepost.R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velraria.guidepost.R.layout.home_row_layout, LAYOUT_HOMEROWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velraria.guidepost.R.layout.layout_bottomsheet, LAYOUT_LAYOUTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velraria.guidepost.R.layout.layout_dashboard_menu, LAYOUT_LAYOUTDASHBOARDMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velraria.guidepost.R.layout.layout_image_control, LAYOUT_LAYOUTIMAGECONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velraria.guidepost.R.layout.layout_navbar, LAYOUT_LAYOUTNAVBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velraria.guidepost.R.layout.layout_ticket_content, LAYOUT_LAYOUTTICKETCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velraria.guidepost.R.layout.layout_ticket_title, LAYOUT_LAYOUTTICKETTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velraria.guidepost.R.layout.layout_tour_status, LAYOUT_LAYOUTTOURSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velraria.guidepost.R.layout.more_info_row_layout, LAYOUT_MOREINFOROWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velraria.guidepost.R.layout.nav_header_home, LAYOUT_NAVHEADERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velraria.guidepost.R.layout.navigation_recyclerview_layout, LAYOUT_NAVIGATIONRECYCLERVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velraria.guidepost.R.layout.question_layout, LAYOUT_QUESTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velraria.guidepost.R.layout.row_checkbox, LAYOUT_ROWCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velraria.guidepost.R.layout.row_foldable_tickets, LAYOUT_ROWFOLDABLETICKETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velraria.guidepost.R.layout.row_image, LAYOUT_ROWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velraria.guidepost.R.layout.row_my_tickets, LAYOUT_ROWMYTICKETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velraria.guidepost.R.layout.row_my_tickets_product, LAYOUT_ROWMYTICKETSPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velraria.guidepost.R.layout.row_property, LAYOUT_ROWPROPERTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velraria.guidepost.R.layout.row_scheduled_tour, LAYOUT_ROWSCHEDULEDTOUR);
  }

  /**
   * Builds the binding for a layout with a single root view. For example, R.layout.row_image
   * yields 40, the switch lands on LAYOUT_ROWIMAGE, the tag must equal "layout/row_image_0", and a
   * new RowImageBindingImpl wrapping the component and the view is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered resource id comes back as 0, which skips the whole block and leads to the
    // null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be one of this mapper's layouts, so views of
      // other layouts are never required to carry a tag.
      final Object tag = view.getTag();
      // The expected tag string cannot be compared against a missing tag, so a registered layout
      // with an untagged root fails hard with a RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare the tag with the one expected string for that
      // layout, construct the binding on a match, and otherwise throw IllegalArgumentException
      // naming the layout and the received tag. No case falls through, because each one ends in
      // return or throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBOOKNOW: {
          // equals is called on the string literal rather than on tag, so a tag of any type can be
          // compared. A tag that is not a String simply fails the match and reaches the throw.
          if ("layout/activity_book_now_0".equals(tag)) {
            return new ActivityBookNowBindingImpl(component, view);
          }
          // The message includes the received tag, so the mismatch between the expected layout and
          // the view's actual tag can be seen directly.
          throw new IllegalArgumentException("The tag for activity_book_now is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMERCE: {
          if ("layout/activity_commerce_0".equals(tag)) {
            return new ActivityCommerceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_commerce is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONGRATULATION: {
          if ("layout/activity_congratulation_0".equals(tag)) {
            return new ActivityCongratulationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_congratulation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDASHBOARD: {
          if ("layout/activity_dashboard_0".equals(tag)) {
            return new ActivityDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVETOUR: {
          if ("layout/activity_live_tour_0".equals(tag)) {
            return new ActivityLiveTourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_tour is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDFVIEWER: {
          if ("layout/activity_pdfviewer_0".equals(tag)) {
            return new ActivityPdfviewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdfviewer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTION: {
          if ("layout/activity_question_0".equals(tag)) {
            return new ActivityQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_password_0".equals(tag)) {
            return new ActivityResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCHEDULES: {
          if ("layout/activity_schedules_0".equals(tag)) {
            return new ActivitySchedulesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_schedules is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELFSERVE: {
          if ("layout/activity_self_serve_0".equals(tag)) {
            return new ActivitySelfServeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_self_serve is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOURDETAIL: {
          if ("layout/activity_tour_detail_0".equals(tag)) {
            return new ActivityTourDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tour_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        // From here the layouts are not activity_ layouts, but the check is identical. Only the
        // string and the class change from case to case.
        case  LAYOUT_ADDEMAILLAYOUT: {
          if ("layout/add_email_layout_0".equals(tag)) {
            return new AddEmailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_email_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARHOME: {
          if ("layout/app_bar_home_0".equals(tag)) {
            return new AppBarHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_home is invalid. Received: " + tag);
        }
        case  LAYOUT_AVILOADER: {
          if ("layout/avi_loader_0".equals(tag)) {
            return new AviLoaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for avi_loader is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSCROLLING: {
          if ("layout/content_scrolling_0".equals(tag)) {
            return new ContentScrollingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_scrolling is invalid. Received: " + tag);
        }
        // The tag keeps the layout name exactly as written, including the split in feed_back. Any
        // change to the layout file name must be copied into this string and into the matching key
        // in InnerLayoutIdLookup.
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feed_back_0".equals(tag)) {
            return new FragmentFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOREINFO: {
          if ("layout/fragment_more_info_0".equals(tag)) {
            return new FragmentMoreInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYTICKETS: {
          if ("layout/fragment_my_tickets_0".equals(tag)) {
            return new FragmentMyTicketsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_tickets is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEDULE: {
          if ("layout/fragment_schedule_0".equals(tag)) {
            return new FragmentScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEB: {
          if ("layout/fragment_web_0".equals(tag)) {
            return new FragmentWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEROWLAYOUT: {
          if ("layout/home_row_layout_0".equals(tag)) {
            return new HomeRowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_row_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBOTTOMSHEET: {
          if ("layout/layout_bottomsheet_0".equals(tag)) {
            return new LayoutBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottomsheet is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDASHBOARDMENU: {
          if ("layout/layout_dashboard_menu_0".equals(tag)) {
            return new LayoutDashboardMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dashboard_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMAGECONTROL: {
          if ("layout/layout_image_control_0".equals(tag)) {
            return new LayoutImageControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_image_control is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNAVBAR: {
          if ("layout/layout_navbar_0".equals(tag)) {
            return new LayoutNavbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_navbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTICKETCONTENT: {
          if ("layout/layout_ticket_content_0".equals(tag)) {
            return new LayoutTicketContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ticket_content is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTICKETTITLE: {
          if ("layout/layout_ticket_title_0".equals(tag)) {
            return new LayoutTicketTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ticket_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOURSTATUS: {
          if ("layout/layout_tour_status_0".equals(tag)) {
            return new LayoutTourStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tour_status is invalid. Received: " + tag);
        }
        case  LAYOUT_MOREINFOROWLAYOUT: {
          if ("layout/more_info_row_layout_0".equals(tag)) {
            return new MoreInfoRowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for more_info_row_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVHEADERHOME: {
          if ("layout/nav_header_home_0".equals(tag)) {
            return new NavHeaderHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_header_home is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVIGATIONRECYCLERVIEWLAYOUT: {
          if ("layout/navigation_recyclerview_layout_0".equals(tag)) {
            return new NavigationRecyclerviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for navigation_recyclerview_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONLAYOUT: {
          if ("layout/question_layout_0".equals(tag)) {
            return new QuestionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCHECKBOX: {
          if ("layout/row_checkbox_0".equals(tag)) {
            return new RowCheckboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_checkbox is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWFOLDABLETICKETS: {
          if ("layout/row_foldable_tickets_0".equals(tag)) {
            return new RowFoldableTicketsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_foldable_tickets is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWIMAGE: {
          if ("layout/row_image_0".equals(tag)) {
            return new RowImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_image is invalid. Received: " + tag);
        }
        // row_my_tickets and row_my_tickets_product have separate codes and separate tags.
        // Matching is whole-string equality, so a tag for one never passes the check for the
        // other.
        case  LAYOUT_ROWMYTICKETS: {
          if ("layout/row_my_tickets_0".equals(tag)) {
            return new RowMyTicketsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_my_tickets is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWMYTICKETSPRODUCT: {
          if ("layout/row_my_tickets_product_0".equals(tag)) {
            return new RowMyTicketsProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_my_tickets_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPROPERTY: {
          if ("layout/row_property_0".equals(tag)) {
            return new RowPropertyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_property is invalid. Received: " + tag);
        }
        // Last case. A positive code with no case would leave the switch and reach the null
        // return, which cannot happen while the constants and the table agree.
        case  LAYOUT_ROWSCHEDULEDTOUR: {
          if ("layout/row_scheduled_tour_0".equals(tag)) {
            return new RowScheduledTourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_scheduled_tour is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from the table. The null return reports that this
    // mapper has no binding for the layout, and no exception is thrown.
    return null;
  }

  /**
   * Overload for layout content given as several root views. It validates the tag of the first
   * view the same way as the single-view path, but it constructs no binding, so every path that
   * does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, because reading it would
    // otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected, and the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same failure as the single-view overload: a known layout whose first view has no tag
        // throws a RuntimeException.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout resource id. For example,
   * "layout/fragment_home_0" returns R.layout.fragment_home, while "layout/fragment_home_1" or any
   * other tag not in the map returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 at once for a null tag. No null key is stored, so the map lookup would give the
    // same answer, but this path also avoids initializing InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup here triggers its static block, so the 44-entry map
    // is built only when a tag lookup is actually made.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing tag yields null, which has to be checked before unboxing to int, or the return
    // would throw NullPointerException. The not-found value 0 matches the convention of the
    // resource table.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding variable id using the single-entry table in InnerBrLookup. Id 0 returns
   * "_all", and any other id returns null because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the further mappers to use alongside this one: a single mapper from the library's
   * baseAdapters package. A new list and a new mapper instance are created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-id names. Because it is a nested static class, its table is built on
   * the first call to convertBrIdToString rather than when the outer class is initialized.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // The only entry, so convertBrIdToString resolves no id other than 0.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-resource map that only getLayoutId uses. Each key is the exact string
   * that the matching switch case in getDataBinder compares against, so both places must be edited
   * together.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Requesting 44 gives a 64-bucket table with a resize threshold of 48 under the default load
     * factor of 0.75. The 44 puts therefore never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(44);

    static {
      // Each key is "layout/" plus the layout name plus "_0", matching the strings tested in
      // getDataBinder. A key added here without a matching case there would let getLayoutId
      // resolve a tag whose binding getDataBinder then cannot build.
      sKeys.put("layout/activity_book_now_0", com.velraria.guidepost.R.layout.activity_book_now);
      sKeys.put("layout/activity_commerce_0", com.velraria.guidepost.R.layout.activity_commerce);
      sKeys.put("layout/activity_congratulation_0", com.velraria.guidepost.R.layout.activity_congratulation);
      sKeys.put("layout/activity_dashboard_0", com.velraria.guidepost.R.layout.activity_dashboard);
      sKeys.put("layout/activity_home_0", com.velraria.guidepost.R.layout.activity_home);
      sKeys.put("layout/activity_live_tour_0", com.velraria.guidepost.R.layout.activity_live_tour);
      sKeys.put("layout/activity_login_0", com.velraria.guidepost.R.layout.activity_login);
      sKeys.put("layout/activity_pdfviewer_0", com.velraria.guidepost.R.layout.activity_pdfviewer);
      sKeys.put("layout/activity_question_0", com.velraria.guidepost.R.layout.activity_question);
      sKeys.put("layout/activity_reset_password_0", com.velraria.guidepost.R.layout.activity_reset_password);
      sKeys.put("layout/activity_schedules_0", com.velraria.guidepost.R.layout.activity_schedules);
      sKeys.put("layout/activity_self_serve_0", com.velraria.guidepost.R.layout.activity_self_serve);
      sKeys.put("layout/activity_splash_0", com.velraria.guidepost.R.layout.activity_splash);
      sKeys.put("layout/activity_tour_detail_0", com.velraria.guidepost.R.layout.activity_tour_detail);
      sKeys.put("layout/activity_web_0", com.velraria.guidepost.R.layout.activity_web);
      sKeys.put("layout/add_email_layout_0", com.velraria.guidepost.R.layout.add_email_layout);
      sKeys.put("layout/app_bar_home_0", com.velraria.guidepost.R.layout.app_bar_home);
      sKeys.put("layout/avi_loader_0", com.velraria.guidepost.R.layout.avi_loader);
      sKeys.put("layout/content_scrolling_0", com.velraria.guidepost.R.layout.content_scrolling);
      sKeys.put("layout/fragment_feed_back_0", com.velraria.guidepost.R.layout.fragment_feed_back);
      sKeys.put("layout/fragment_home_0", com.velraria.guidepost.R.layout.fragment_home);
      sKeys.put("layout/fragment_more_info_0", com.velraria.guidepost.R.layout.fragment_more_info);
      sKeys.put("layout/fragment_my_tickets_0", com.velraria.guidepost.R.layout.fragment_my_tickets);
      sKeys.put("layout/fragment_schedule_0", com.velraria.guidepost.R.layout.fragment_schedule);
      sKeys.put("layout/fragment_web_0", com.velraria.guidepost.R.layout.fragment_web);
      sKeys.put("layout/home_row_layout_0", com.velraria.guidepost.R.layout.home_row_layout);
      sKeys.put("layout/layout_bottomsheet_0", com.velraria.guidepost.R.layout.layout_bottomsheet);
      sKeys.put("layout/layout_dashboard_menu_0", com.velraria.guidepost.R.layout.layout_dashboard_menu);
      sKeys.put("layout/layout_image_control_0", com.velraria.guidepost.R.layout.layout_image_control);
      sKeys.put("layout/layout_navbar_0", com.velraria.guidepost.R.layout.layout_navbar);
      sKeys.put("layout/layout_ticket_content_0", com.velraria.guidepost.R.layout.layout_ticket_content);
      sKeys.put("layout/layout_ticket_title_0", com.velraria.guidepost.R.layout.layout_ticket_title);
      sKeys.put("layout/layout_tour_status_0", com.velraria.guidepost.R.layout.layout_tour_status);
      sKeys.put("layout/more_info_row_layout_0", com.velraria.guidepost.R.layout.more_info_row_layout);
      sKeys.put("layout/nav_header_home_0", com.velraria.guidepost.R.layout.nav_header_home);
      sKeys.put("layout/navigation_recyclerview_layout_0", com.velraria.guidepost.R.layout.navigation_recyclerview_layout);
      sKeys.put("layout/question_layout_0", com.velraria.guidepost.R.layout.question_layout);
      sKeys.put("layout/row_checkbox_0", com.velraria.guidepost.R.layout.row_checkbox);
      sKeys.put("layout/row_foldable_tickets_0", com.velraria.guidepost.R.layout.row_foldable_tickets);
      sKeys.put("layout/row_image_0", com.velraria.guidepost.R.layout.row_image);
      sKeys.put("layout/row_my_tickets_0", com.velraria.guidepost.R.layout.row_my_tickets);
      sKeys.put("layout/row_my_tickets_product_0", com.velraria.guidepost.R.layout.row_my_tickets_product);
      sKeys.put("layout/row_property_0", com.velraria.guidepost.R.layout.row_property);
      // Last entry. The keys of this map and the keys of INTERNAL_LAYOUT_ID_LOOKUP cover the same
      // 44 layouts, one to one.
      sKeys.put("layout/row_scheduled_tour_0", com.velraria.guidepost.R.layout.row_scheduled_tour);
    }
  }
}
