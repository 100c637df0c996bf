/*
 * Turns an inflated layout's root view into its binding object. A static block fills a sparse
 * table that maps each R.layout id to a case number from 1 to 74. getDataBinder looks that number
 * up, reads the root view's tag, and compares it with the tag string expected for the layout; it
 * then either builds the matching binding class or throws. Some bindings come from a one-argument
 * constructor alone, while others are assembled here from an array of mapped child views followed
 * by a fixed series of flag, tag and invalidate steps. getLayoutId turns a tag string back into a
 * layout id through LayoutIds.LAYOUTS.
 */
package com.zenlavex.hdvideoplayer.allformat;

import app.resources.LayoutIds;

import app.ui.binding.ActionBarContentBinding;
import app.ui.binding.AdTrackItemBinding;
import app.ui.binding.ButtonBarBinding;
import app.ui.binding.ButtonCardListBindingImpl;
import app.ui.binding.ButtonItemBinding;
import app.ui.binding.ButtonLayoutContentBinding;
import app.ui.binding.ButtonPairEditBinding;
import app.ui.binding.CardListBinding;
import app.ui.binding.CheckRowBindingImpl;
import app.ui.binding.CheckboxCardBinding;
import app.ui.binding.ContainerHostBindingImpl;
import app.ui.binding.DetailInfoBinding;
import app.ui.binding.DetailItemBinding;
import app.ui.binding.DialogButtonsContentBinding;
import app.ui.binding.DualCardContentBinding;
import app.ui.binding.EmptyStateBinding;
import app.ui.binding.FolderItemBinding;
import app.ui.binding.FolderListBinding;
import app.ui.binding.FragmentHostBindingImpl;
import app.ui.binding.FrameContentBinding;
import app.ui.binding.FrameImageContentBinding;
import app.ui.binding.FrameProgressBinding;
import app.ui.binding.GroupItemBinding;
import app.ui.binding.GroupProgressListBinding;
import app.ui.binding.ImageOverlayBinding;
import app.ui.binding.ItemActionsBinding;
import app.ui.binding.ItemCardBinding;
import app.ui.binding.ItemDialogBinding;
import app.ui.binding.ItemFolderBinding;
import app.ui.binding.ItemHeaderBinding;
import app.ui.binding.ItemRatingBinding;
import app.ui.binding.ItemSelectionBinding;
import app.ui.binding.ItemSummaryBinding;
import app.ui.binding.ItemTitleBinding;
import app.ui.binding.ItemVideoDetailBinding;
import app.ui.binding.LanguageItemBinding;
import app.ui.binding.LanguageItemRowBindingImpl;
import app.ui.binding.LinearListBinding;
import app.ui.binding.ListItemBinding;
import app.ui.binding.LoadingScreenBinding;
import app.ui.binding.LottieScrollBinding;
import app.ui.binding.LottieEmptyBinding;
import app.ui.binding.MainScreenBindingImpl;
import app.ui.binding.MainTabsBinding2;
import app.ui.binding.MediaListBindingImpl;
import app.ui.binding.MultiLayoutBinding;
import app.ui.binding.PagerBinding;
import app.ui.binding.PlayerControlsBinding;
import app.ui.binding.PlayerPanelBinding;
import app.ui.binding.ProfileBinding;
import app.ui.binding.ProgressRecyclerBinding;
import app.ui.binding.RadioItemRowBinding;
import app.ui.binding.RadioRowBindingImpl;
import app.ui.binding.RecyclerCardBinding;
import app.ui.binding.RecyclerCardListBinding;
import app.ui.binding.ScrollButtonsBinding;
import app.ui.binding.SearchInputBinding;
import app.ui.binding.SearchPanelBinding;
import app.ui.binding.SelectableVideoItemBinding;
import app.ui.binding.SettingsItemBinding;
import app.ui.binding.SettingsItemBinding2;
import app.ui.binding.SettingsSwitchBinding;
import app.ui.binding.SimpleFrameBinding;
import app.ui.binding.ThumbnailFrameBindingImpl;
import app.ui.binding.ToolbarBinding;
import app.ui.binding.VideoCardItemBinding;
import app.ui.binding.VideoItemClickBinding;
import app.ui.binding.VideoListBinding;
import app.ui.binding.VideoPlayerControlsBinding;
import app.ui.binding.VideoPlayerLandscapeBinding;
import app.ui.binding.VideoRowItemBinding;
import app.ui.binding.VideoThumbnailBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InlinedBindings;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The constants run from 1 to 74 with no gaps or repeats. Zero is deliberately never used,
   * because SparseIntArray.get returns 0 for a missing key, and both getDataBinder methods treat 0
   * as "not one of ours".
   */
  private static final int LAYOUT_ACTIVITYENTRANCE = 1;

  private static final int LAYOUT_ACTIVITYINTERSTITIAL = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYER = 4;

  private static final int LAYOUT_ADMOBNATIVEBANNER = 5;

  private static final int LAYOUT_BOTTOMSETTINGSHEETPLAYBACKSPEED = 6;

  private static final int LAYOUT_BOTTOMSHEETCREATEPLAYLIST = 7;

  private static final int LAYOUT_BOTTOMSHEETCREATEPLAYLISTEDIT = 8;

  private static final int LAYOUT_BOTTOMSHEETDELETE = 9;

  private static final int LAYOUT_BOTTOMSHEETDETAILS = 10;

  private static final int LAYOUT_BOTTOMSHEETEXIT = 11;

  private static final int LAYOUT_BOTTOMSHEETLANGUAGE = 12;

  private static final int LAYOUT_BOTTOMSHEETPERMISSION = 13;

  private static final int LAYOUT_BOTTOMSHEETPLAYBACKSPEED = 14;

  private static final int LAYOUT_BOTTOMSHEETPLAYERRATIO = 15;

  private static final int LAYOUT_BOTTOMSHEETPLAYLISTRENAME = 16;

  private static final int LAYOUT_BOTTOMSHEETPRIVACYPOLICY = 17;

  private static final int LAYOUT_BOTTOMSHEETRENAME = 18;

  private static final int LAYOUT_BOTTOMSHEETSORTING = 19;

  private static final int LAYOUT_BOTTOMSHEETVIDEOMORE = 20;

  private static final int LAYOUT_BOTTOMSHEETVIDEOPLAYLISTFOLDERMORE = 21;

  private static final int LAYOUT_DIALOGBOTTOMVIDEOOPTION = 22;

  private static final int LAYOUT_DIALOGDELETEVIDEO = 23;

  private static final int LAYOUT_DIALOGEXIT = 24;

  private static final int LAYOUT_DIALOGRATINGEXIT = 25;

  private static final int LAYOUT_DIALOGEALERT = 26;

  private static final int LAYOUT_FRAGMENTALLVIDEOS = 27;

  private static final int LAYOUT_FRAGMENTENTRANCE = 28;

  private static final int LAYOUT_FRAGMENTENTRANCELANGUAGE = 29;

  private static final int LAYOUT_FRAGMENTENTRANCEPREMIUM = 30;

  private static final int LAYOUT_FRAGMENTENTRANCESTART = 31;

  private static final int LAYOUT_FRAGMENTEXIT = 32;

  private static final int LAYOUT_FRAGMENTFAVORITE = 33;

  private static final int LAYOUT_FRAGMENTFOLDERS = 34;

  private static final int LAYOUT_FRAGMENTHOME = 35;

  private static final int LAYOUT_FRAGMENTONBOARDING = 36;

  private static final int LAYOUT_FRAGMENTPLAYLIST = 37;

  private static final int LAYOUT_FRAGMENTPLAYLISTSELECTIONFOLDERS = 38;

  private static final int LAYOUT_FRAGMENTPREMIUM = 39;

  private static final int LAYOUT_FRAGMENTPRIVACYPOLICY = 40;

  private static final int LAYOUT_FRAGMENTRATING = 41;

  private static final int LAYOUT_FRAGMENTRECENT = 42;

  private static final int LAYOUT_FRAGMENTSETTING = 43;

  private static final int LAYOUT_FRAGMENTTHEME = 44;

  private static final int LAYOUT_FRAGMENTTOTURIALPLAYER = 45;

  private static final int LAYOUT_FRAGMENTVIDEOFOLDERS = 46;

  private static final int LAYOUT_FRAGMENTVIDEOPLAYLIST = 47;

  private static final int LAYOUT_FRAGMENTVIDEOPLAYLISTSELECTIONFOLDERS = 48;

  private static final int LAYOUT_INCLUDELOADINGADLAYOUT = 49;

  private static final int LAYOUT_ITEMCOUNTRY = 50;

  private static final int LAYOUT_ITEMFOLDERVIEWGRID = 51;

  private static final int LAYOUT_ITEMFOLDERVIEWLIST = 52;

  private static final int LAYOUT_ITEMLANGUAGE = 53;

  private static final int LAYOUT_ITEMLANGUAGESETTING = 54;

  private static final int LAYOUT_ITEMPLAYBACK = 55;

  private static final int LAYOUT_ITEMPLAYLISTDAILOGUEFOLDERLISTVIEW = 56;

  private static final int LAYOUT_ITEMPLAYLISTFOLDERGRIDVIEW = 57;

  private static final int LAYOUT_ITEMPLAYLISTFOLDERLISTVIEW = 58;

  private static final int LAYOUT_ITEMRATIO = 59;

  private static final int LAYOUT_ITEMSEARCHVIDEOVIEWLIST = 60;

  private static final int LAYOUT_ITEMSELECTVIDEOVIEWLIST = 61;

  private static final int LAYOUT_ITEMSORT = 62;

  private static final int LAYOUT_ITEMSPLASHLANGUAGE = 63;

  private static final int LAYOUT_ITEMVIDEOVIEWGRID = 64;

  private static final int LAYOUT_ITEMVIDEOVIEWLIST = 65;

  private static final int LAYOUT_LAYOUTCOMPLETETRACK = 66;

  private static final int LAYOUT_LAYOUTONBOARDINGFIRST = 67;

  private static final int LAYOUT_LAYOUTONBOARDINGFOUR = 68;

  private static final int LAYOUT_LAYOUTONBOARDINGSECOND = 69;

  private static final int LAYOUT_LAYOUTONBOARDINGTHIRD = 70;

  private static final int LAYOUT_LOADINGAD = 71;

  private static final int LAYOUT_LOADINGADBANNER = 72;

  private static final int LAYOUT_LOADINGADBANNERRECYCLERVIEW = 73;

  /**
   * The highest case number. It equals the number of layouts this mapper knows and the capacity
   * given to the lookup table, so a new layout needs a new constant, a put, and a case that all
   * use the same next number (75).
   */
  private static final int LAYOUT_MAINTOOLBAR = 74;

  /**
   * The capacity of 74 matches the 74 puts in the static block, so filling the table should not
   * need to grow it. The table is filled once during class initialization, before either
   * getDataBinder overload can read it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(74);

  static {
    // Keys are layout resource ids and values are the constants above. The ids are not contiguous
    // (R.layout.activity_video_player is 0x7f0d001f, R.layout.admob_native_banner 0x7f0d0021), which
    // is why a sparse map is used instead of an offset into an array. Each key must appear once, since a second put with the same key
    // would silently replace the first mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_entrance, LAYOUT_ACTIVITYENTRANCE);
    // Each put pairs one layout id with the constant of the same name. A layout whose put is
    // missing would never reach its case, because the lookup would return 0 and getDataBinder
    // would return null for it without reading the tag. SparseIntArray keeps its keys sorted and
    // finds them by binary search, so with 74 keys a lookup takes at most 7 probes, since 2^7 =
    // 128 is at least 74.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_interstitial, LAYOUT_ACTIVITYINTERSTITIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_player, LAYOUT_ACTIVITYVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.admob_native_banner, LAYOUT_ADMOBNATIVEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_setting_sheet_playbackspeed, LAYOUT_BOTTOMSETTINGSHEETPLAYBACKSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_create_playlist, LAYOUT_BOTTOMSHEETCREATEPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_create_playlist_edit, LAYOUT_BOTTOMSHEETCREATEPLAYLISTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_delete, LAYOUT_BOTTOMSHEETDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_details, LAYOUT_BOTTOMSHEETDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_exit, LAYOUT_BOTTOMSHEETEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_language, LAYOUT_BOTTOMSHEETLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_permission, LAYOUT_BOTTOMSHEETPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_playbackspeed, LAYOUT_BOTTOMSHEETPLAYBACKSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_player_ratio, LAYOUT_BOTTOMSHEETPLAYERRATIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_playlist_rename, LAYOUT_BOTTOMSHEETPLAYLISTRENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_privacy_policy, LAYOUT_BOTTOMSHEETPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_rename, LAYOUT_BOTTOMSHEETRENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_sorting, LAYOUT_BOTTOMSHEETSORTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_video_more, LAYOUT_BOTTOMSHEETVIDEOMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_video_playlist_folder_more, LAYOUT_BOTTOMSHEETVIDEOPLAYLISTFOLDERMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_video_option, LAYOUT_DIALOGBOTTOMVIDEOOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_video, LAYOUT_DIALOGDELETEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit, LAYOUT_DIALOGEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rating_exit, LAYOUT_DIALOGRATINGEXIT);
    // The resource is spelled dialoge_alert, and the tag compared in its case uses the same
    // spelling, "layout/dialoge_alert_0". Renaming one without the other would make the case throw
    // for a correctly inflated view.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialoge_alert, LAYOUT_DIALOGEALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_videos, LAYOUT_FRAGMENTALLVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_entrance, LAYOUT_FRAGMENTENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_entrance_language, LAYOUT_FRAGMENTENTRANCELANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_entrance_premium, LAYOUT_FRAGMENTENTRANCEPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_entrance_start, LAYOUT_FRAGMENTENTRANCESTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exit, LAYOUT_FRAGMENTEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorite, LAYOUT_FRAGMENTFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_folders, LAYOUT_FRAGMENTFOLDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding, LAYOUT_FRAGMENTONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_playlist, LAYOUT_FRAGMENTPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_playlist_selection_folders, LAYOUT_FRAGMENTPLAYLISTSELECTIONFOLDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_premium, LAYOUT_FRAGMENTPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy_policy, LAYOUT_FRAGMENTPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rating, LAYOUT_FRAGMENTRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recent, LAYOUT_FRAGMENTRECENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_theme, LAYOUT_FRAGMENTTHEME);
    // The spelling toturial is kept consistently here, in the constant name, and in the tag string
    // "layout/fragment_toturial_player_0". All three must change together if the resource is
    // renamed.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_toturial_player, LAYOUT_FRAGMENTTOTURIALPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_folders, LAYOUT_FRAGMENTVIDEOFOLDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_playlist, LAYOUT_FRAGMENTVIDEOPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_playlist_selection_folders, LAYOUT_FRAGMENTVIDEOPLAYLISTSELECTIONFOLDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_loading_ad_layout, LAYOUT_INCLUDELOADINGADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_country, LAYOUT_ITEMCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_folder_view_grid, LAYOUT_ITEMFOLDERVIEWGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_folder_view_list, LAYOUT_ITEMFOLDERVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language_setting, LAYOUT_ITEMLANGUAGESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_playback, LAYOUT_ITEMPLAYBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_playlist_dailogue_folder_list_view, LAYOUT_ITEMPLAYLISTDAILOGUEFOLDERLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_playlist_folder_grid_view, LAYOUT_ITEMPLAYLISTFOLDERGRIDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_playlist_folder_list_view, LAYOUT_ITEMPLAYLISTFOLDERLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ratio, LAYOUT_ITEMRATIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_video_view_list, LAYOUT_ITEMSEARCHVIDEOVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_video_view_list, LAYOUT_ITEMSELECTVIDEOVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sort, LAYOUT_ITEMSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_splash_language, LAYOUT_ITEMSPLASHLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_view_grid, LAYOUT_ITEMVIDEOVIEWGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_view_list, LAYOUT_ITEMVIDEOVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_complete_track, LAYOUT_LAYOUTCOMPLETETRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_onboarding_first, LAYOUT_LAYOUTONBOARDINGFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_onboarding_four, LAYOUT_LAYOUTONBOARDINGFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_onboarding_second, LAYOUT_LAYOUTONBOARDINGSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_onboarding_third, LAYOUT_LAYOUTONBOARDINGTHIRD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_ad, LAYOUT_LOADINGAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_ad_banner, LAYOUT_LOADINGADBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_ad_banner_recycler_view, LAYOUT_LOADINGADBANNERRECYCLERVIEW);
    // After this last put the table holds 74 entries, one for each constant from 1 to 74. Putting
    // a second id onto an existing constant would let two layouts share one case, and that case
    // would then check both against a single tag string.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_toolbar, LAYOUT_MAINTOOLBAR);
  }

  /**
   * Returns the mappers this one depends on, in a fixed order: the library's base-adapter mapper
   * first and the equalizer package's mapper second. A new list is built on each call, so callers
   * do not share one list instance.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below. Adding another dependency means
    // adding it here as well, and the list would simply grow past 2.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.equ.equalizer.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. It maps layoutId to a case number, insists that the
   * view carries a tag, and then matches that tag against the layout's expected string or strings.
   * Returns null for a layout id that is not in the table, and throws for a known layout whose tag
   * is null or unexpected. On success the returned binding is the only reference this method
   * creates; the method keeps no state between calls.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id with no entry, for example a layout owned by a dependency's mapper, the lookup
    // yields 0. The test below is then false, the tag is never read, and the method returns null
    // at its end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // All case numbers are between 1 and 74, so this positive test accepts exactly the ids that
    // the static block put into the table.
    if(localizedLayoutId > 0) {
      // The tag is read once, before dispatch. Every case compares it with String.equals called on
      // a literal, so a tag that is not a String can never match and ends in that case's
      // IllegalArgumentException rather than a ClassCastException.
      final Object tag = view.getTag();
      // A null tag on a known layout fails here, before any case runs. For example, a view whose
      // layout id is in the table but which was created without a root tag throws this
      // RuntimeException rather than the per-layout IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case below either returns a binding or throws, so no case falls through into the
      // next. A new case must end the same way, or control would drop into the following case's
      // tag check.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYENTRANCE: {
          // The expected tag names the resource folder, the layout name and a _0 suffix. This
          // layout accepts only the default "layout/" folder, so a tag with any other prefix, such
          // as "layout-land/", reaches the throw below.
          if ("layout/activity_entrance_0".equals(tag)) {
            Object viewsWithIds = FragmentHostBindingImpl.sViewsWithIds;
            // The count passed is 2 and the code reads indices 0 and 1 from the result. In every
            // case of this method, the count passed to mapBindings is one more than the highest
            // index read afterwards, so a layout that gains a mapped view needs a larger count.
            Object[] bindings = InlinedBindings.mapBindings(view, 2, null, FragmentHostBindingImpl.sViewsWithIds);
            // These casts tie each array slot to a view type. If the layout changes the view at
            // index 1 to another class, the cast throws ClassCastException while the binding is
            // being built.
            FragmentContainerView container1 = (FragmentContainerView) bindings[1];
            ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
            // The constructor takes null first, then the root view passed in, then the mapped
            // views in its own parameter order. Here the order is the container at index 1
            // followed by the root layout at index 0.
            FragmentHostBindingImpl binding = new FragmentHostBindingImpl(null, view, container1, layout0);
            // -1L sets all 64 bits of the flags. Every case sets this after the constructor and
            // before invalidateAll, and the keyed-tag cases below do the same.
            binding.mDirtyFlags = -1L;
            // This clears the tag on the binding's root layout after the match above has already
            // used it. Every case that builds its binding here keeps the same order: constructor,
            // flags, tag clearing, then setRootTag (or the keyed setTag) and finally invalidateAll.
            binding.rootLayout.setTag(null);
            // This case and most others pass the view to setRootTag. The item and toolbar cases
            // further down call view.setTag(R.id.dataBinding, binding) instead and skip setRootTag.
            InlinedBindings.setRootTag(binding, view);
            // invalidateAll comes last, after the flags are set and the binding has been attached
            // to the view, so the binding is fully set up before it is marked for rebinding.
            binding.invalidateAll();
            return binding;
          }
          // The message carries the received tag. For example, a view tagged
          // "layout/activity_main_0" but passed with the activity_entrance id ends up here and
          // reports that tag.
          throw new IllegalArgumentException("The tag for activity_entrance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTERSTITIAL: {
          if ("layout/activity_interstitial_0".equals(tag)) {
            Object viewsWithIds = ContainerHostBindingImpl.sViewsWithIds;
            // Same two-slot mapping as the entrance layout, with a LottieAnimationView at index 1
            // and the root ConstraintLayout at index 0.
            Object[] bindings = InlinedBindings.mapBindings(view, 2, null, ContainerHostBindingImpl.sViewsWithIds);
            LottieAnimationView animation1 = (LottieAnimationView) bindings[1];
            ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
            // This constructor receives only the root layout at index 0 beyond the null and the
            // view.
            ContainerHostBindingImpl binding = new ContainerHostBindingImpl(null, view, layout0);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) binding.getRoot()).setTag(null);
            InlinedBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_interstitial is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            Object includes = MainScreenBindingImpl.sIncludes;
            // This case passes MainScreenBindingImpl.sIncludes where the others pass null. That
            // lets index 1 come back as a ToolbarBinding rather than a plain view, as the cast on
            // the next lines expects. The count of 11 covers indices 0 through 10.
            Object[] bindings = InlinedBindings.mapBindings(view, 11, MainScreenBindingImpl.sIncludes, MainScreenBindingImpl.sViewsWithIds);
            ImageFilterView image3 = (ImageFilterView) bindings[3];
            BottomNavigationView bottomNav8 = (BottomNavigationView) bindings[8];
            Group group10 = (Group) bindings[10];
            RecyclerView recycler9 = (RecyclerView) bindings[9];
            // An included layout's slot holds its own binding object, so the cast here is to
            // ToolbarBinding. ToolbarBinding is also the class that the main_toolbar case builds
            // for that layout on its own.
            ToolbarBinding toolbarBinding1 = (ToolbarBinding) bindings[1];
            LottieAnimationView animation2 = (LottieAnimationView) bindings[2];
            FragmentContainerView container7 = (FragmentContainerView) bindings[7];
            Group group6 = (Group) bindings[6];
            ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
            TextView text5 = (TextView) bindings[5];
            TextView text4 = (TextView) bindings[4];
            // Nine arguments: null, the view, and seven mapped entries including the toolbar
            // binding. The image, the animation and the two text views are mapped but not passed.
            MainScreenBindingImpl binding = new MainScreenBindingImpl(null, view, bottomNav8, group10, recycler9, toolbarBinding1, container7, group6, layout0);
            binding.mDirtyFlags = -1L;
            // the included toolbar binding points back to its containing binding
            ViewDataBinding includedToolbar = binding.toolbarInclude;
            // The link is made only when the include field is non-null, so a binding without a
            // toolbar include is still returned instead of failing on the link step.
            if (includedToolbar != null) {
              InlinedBindings.setContainedBinding(binding, includedToolbar);
            }
            binding.rootLayout.setTag(null);
            InlinedBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAYER: {
          if ("layout/activity_video_player_0".equals(tag)) {
            // This binding class is built from the view alone. Every step other than the tag check
            // happens inside its constructor, so a layout change affects that class and not this
            // case.
            return new VideoPlayerControlsBinding(view);
          }
          // activity_video_player has a landscape variant, and each folder gets its own class. The
          // tag "layout/activity_video_player_0" gives VideoPlayerControlsBinding, while
          // "layout-land/activity_video_player_0" gives VideoPlayerLandscapeBinding. Code that
          // receives the result should not assume either class.
          if ("layout-land/activity_video_player_0".equals(tag)) {
            return new VideoPlayerLandscapeBinding(view);
          }
          // Reached only when the tag matches neither the portrait nor the landscape string.
          throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ADMOBNATIVEBANNER: {
          if ("layout/admob_native_banner_0".equals(tag)) {
            Object viewsWithIds = ButtonItemBinding.sViewsWithIds;
            // Seven slots, 0 through 6. The root at index 0 is a NativeAdView rather than a
            // ConstraintLayout, and the media view sits at index 2.
            Object[] bindings = InlinedBindings.mapBindings(view, 7, null, ButtonItemBinding.sViewsWithIds);
            ImageFilterView image1 = (ImageFilterView) bindings[1];
            TextView text5 = (TextView) bindings[5];
            MaterialButton button6 = (MaterialButton) bindings[6];
            TextView text4 = (TextView) bindings[4];
            TextView text3 = (TextView) bindings[3];
            NativeAdView adView0 = (NativeAdView) bindings[0];
            MediaView media2 = (MediaView) bindings[2];
            // Only the root ad view is passed to the constructor beyond the null and the view.
            ButtonItemBinding binding = new ButtonItemBinding(null, view, adView0);
            binding.mDirtyFlags = -1L;
            ((NativeAdView) binding.getRoot()).setTag(null);
            InlinedBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for admob_native_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSETTINGSHEETPLAYBACKSPEED: {
          if ("layout/bottom_setting_sheet_playbackspeed_0".equals(tag)) {
            // One-argument construction again. This case and the neighbouring sheet cases differ
            // only in their tag string and their binding class.
            return new CardListBinding(view);
          }
          throw new IllegalArgumentException("The tag for bottom_setting_sheet_playbackspeed is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETCREATEPLAYLIST: {
          if ("layout/bottom_sheet_create_playlist_0".equals(tag)) {
            return new ItemActionsBinding(view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_create_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETCREATEPLAYLISTEDIT: {
          if ("layout/bottom_sheet_create_playlist_edit_0".equals(tag)) {
            return new SearchPanelBinding(view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_create_playlist_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETDELETE: {
          if ("layout/bottom_sheet_delete_0".equals(tag)) {
            // The delete sheet uses ButtonBarBinding built from the view alone. Only the tag
            // string guards which class is constructed.
            return new ButtonBarBinding(view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETDETAILS: {
          if ("layout/bottom_sheet_details_0".equals(tag)) {
            return new DetailInfoBinding(view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_details is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETEXIT: {
          if ("layout/bottom_sheet_exit_0".equals(tag)) {
            Object viewsWithIds = SimpleFrameBinding.sViewsWithIds;
            // Five slots: texts at 1, 2 and 3, a FrameLayout at 4, and the root at 0.
            Object[] bindings = InlinedBindings.mapBindings(view, 5, null, SimpleFrameBinding.sViewsWithIds);
            FrameLayout frame4 = (FrameLayout) bindings[4];
            TextView text3 = (TextView) bindings[3];
            TextView text2 = (TextView) bindings[2];
            ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
            TextView text1 = (TextView) bindings[1];
            SimpleFrameBinding binding = new SimpleFrameBinding(null, view, frame4, layout0);
            // This class names its flag field dirtyFlags, while others use mDirtyFlags. A new case
            // must set the field its own binding class declares.
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            InlinedBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETLANGUAGE: {
          if ("layout/bottom_sheet_language_0".equals(tag)) {
            return new SettingsItemBinding2(view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_language is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETPERMISSION: {
          if ("layout/bottom_sheet_permission_0".equals(tag)) {
            return new ProfileBinding(view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETPLAYBACKSPEED: {
          if ("layout/bottom_sheet_playbackspeed_0".equals(tag)) {
            return new RecyclerCardBinding(view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_playbackspeed is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETPLAYERRATIO: {
          if ("layout/bottom_sheet_player_ratio_0".equals(tag)) {
            return new RecyclerCardListBinding(view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_player_ratio is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETPLAYLISTRENAME: {
          if ("layout/bottom_sheet_playlist_rename_0".equals(tag)) {
            return new ButtonPairEditBinding(view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_playlist_rename is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETPRIVACYPOLICY: {
          if ("layout/bottom_sheet_privacy_policy_0".equals(tag)) {
            Object viewsWithIds = ButtonLayoutContentBinding.sViewsWithIds;
            // Ten slots, indices 0 through 9, with a NestedScrollView at index 1 and a
            // LinearLayout at index 8.
            Object[] bindings = InlinedBindings.mapBindings(view, 10, null, ButtonLayoutContentBinding.sViewsWithIds);
            MaterialButton button9 = (MaterialButton) bindings[9];
            MaterialButton button5 = (MaterialButton) bindings[5];
            ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
            LinearLayout linear8 = (LinearLayout) bindings[8];
            NestedScrollView scroll1 = (NestedScrollView) bindings[1];
            TextView text4 = (TextView) bindings[4];
            TextView text7 = (TextView) bindings[7];
            TextView text6 = (TextView) bindings[6];
            TextView text2 = (TextView) bindings[2];
            TextView text3 = (TextView) bindings[3];
            // Five arguments: null, the view, the buttons at indices 9 and 5 in that order, and
            // the root layout.
            ButtonLayoutContentBinding binding = new ButtonLayoutContentBinding(null, view, button9, button5, layout0);
            binding.mDirtyFlags = -1L;
            binding.pl.setTag(null);
            InlinedBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETRENAME: {
          if ("layout/bottom_sheet_rename_0".equals(tag)) {
            return new SearchInputBinding(view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_rename is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSORTING: {
          if ("layout/bottom_sheet_sorting_0".equals(tag)) {
            // The sorting sheet maps to CheckboxCardBinding. As with the other one-argument cases,
            // an unexpected tag throws rather than falling back to another class.
            return new CheckboxCardBinding(view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_sorting is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETVIDEOMORE: {
          if ("layout/bottom_sheet_video_more_0".equals(tag)) {
            return new LinearListBinding(view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_video_more is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETVIDEOPLAYLISTFOLDERMORE: {
          if ("layout/bottom_sheet_video_playlist_folder_more_0".equals(tag)) {
            return new ItemFolderBinding(view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_video_playlist_folder_more is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMVIDEOOPTION: {
          if ("layout/dialog_bottom_video_option_0".equals(tag)) {
            return new ItemVideoDetailBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_video_option is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETEVIDEO: {
          if ("layout/dialog_delete_video_0".equals(tag)) {
            return new ItemDialogBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_video is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXIT: {
          if ("layout/dialog_exit_0".equals(tag)) {
            return new ItemSelectionBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRATINGEXIT: {
          if ("layout/dialog_rating_exit_0".equals(tag)) {
            return new ItemRatingBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_rating_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEALERT: {
          if ("layout/dialoge_alert_0".equals(tag)) {
            Object viewsWithIds = ItemTitleBinding.sViewsWithIds;
            // Four slots. Index 0 is read only at the tag-clearing step, and indices 1 to 3 are
            // cast just below.
            Object[] bindings = InlinedBindings.mapBindings(view, 4, null, ItemTitleBinding.sViewsWithIds);
            ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
            TextView text3 = (TextView) bindings[3];
            TextView text2 = (TextView) bindings[2];
            // This class takes a different constructor shape from the others: the view, then 0,
            // then null, with no mapped views. Its root is cleared through bindings[0] instead of
            // through a field of the binding.
            ItemTitleBinding binding = new ItemTitleBinding(view, 0, null);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            InlinedBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialoge_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLVIDEOS: {
          if ("layout/fragment_all_videos_0".equals(tag)) {
            return new MediaListBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_videos is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENTRANCE: {
          if ("layout/fragment_entrance_0".equals(tag)) {
            Object viewsWithIds = ThumbnailFrameBindingImpl.sViewsWithIds;
            // Seven slots, indices 0 to 6. The same types sit at the same indices as in the
            // fragment_entrance_start case, but each case builds its own binding class.
            Object[] bindings = InlinedBindings.mapBindings(view, 7, null, ThumbnailFrameBindingImpl.sViewsWithIds);
            FrameLayout frame5 = (FrameLayout) bindings[5];
            LottieAnimationView animation4 = (LottieAnimationView) bindings[4];
            ImageFilterView image1 = (ImageFilterView) bindings[1];
            ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
            TextView text6 = (TextView) bindings[6];
            TextView text3 = (TextView) bindings[3];
            TextView text2 = (TextView) bindings[2];
            // Five arguments: null, the view, the frame at index 5, the image at index 1, and the
            // root at index 0.
            ThumbnailFrameBindingImpl binding = new ThumbnailFrameBindingImpl(null, view, frame5, image1, layout0);
            binding.mDirtyFlags = -1L;
            // Two tags are cleared here, on the image and on the root, so neither view keeps the
            // tag it was inflated with. Both clears come before the binding is attached to the
            // view.
            binding.imageView.setTag(null);
            binding.rootLayout.setTag(null);
            InlinedBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_entrance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENTRANCELANGUAGE: {
          if ("layout/fragment_entrance_language_0".equals(tag)) {
            return new ButtonCardListBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_entrance_language is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENTRANCEPREMIUM: {
          if ("layout/fragment_entrance_premium_0".equals(tag)) {
            Object viewsWithIds = AdTrackItemBinding.sViewsWithIds;
            // Thirty-one slots, indices 0 through 30. Any added view must extend the count and
            // keep the existing indices aligned with their casts.
            Object[] bindings = InlinedBindings.mapBindings(view, 31, null, AdTrackItemBinding.sViewsWithIds);
            MaterialTextView text26 = (MaterialTextView) bindings[26];
            ImageFilterView image1 = (ImageFilterView) bindings[1];
            Button button25 = (Button) bindings[25];
            ConstraintLayout layout5 = (ConstraintLayout) bindings[5];
            ConstraintLayout layout4 = (ConstraintLayout) bindings[4];
            ConstraintLayout layout9 = (ConstraintLayout) bindings[9];
            ConstraintLayout layout13 = (ConstraintLayout) bindings[13];
            ConstraintLayout layout17 = (ConstraintLayout) bindings[17];
            ImageFilterView image6 = (ImageFilterView) bindings[6];
            ImageFilterView image10 = (ImageFilterView) bindings[10];
            ImageFilterView image14 = (ImageFilterView) bindings[14];
            ImageFilterView image18 = (ImageFilterView) bindings[18];
            LinearLayout linear27 = (LinearLayout) bindings[27];
            ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
            MaterialCardView card21 = (MaterialCardView) bindings[21];
            MaterialTextView text2 = (MaterialTextView) bindings[2];
            MaterialTextView text3 = (MaterialTextView) bindings[3];
            MaterialTextView text7 = (MaterialTextView) bindings[7];
            MaterialTextView text11 = (MaterialTextView) bindings[11];
            MaterialTextView text15 = (MaterialTextView) bindings[15];
            MaterialTextView text19 = (MaterialTextView) bindings[19];
            MaterialTextView text8 = (MaterialTextView) bindings[8];
            MaterialTextView text12 = (MaterialTextView) bindings[12];
            MaterialTextView text16 = (MaterialTextView) bindings[16];
            MaterialTextView text20 = (MaterialTextView) bindings[20];
            MaterialTextView text23 = (MaterialTextView) bindings[23];
            MaterialTextView text22 = (MaterialTextView) bindings[22];
            TextView text28 = (TextView) bindings[28];
            TextView text30 = (TextView) bindings[30];
            TextView text29 = (TextView) bindings[29];
            MaterialTextView text24 = (MaterialTextView) bindings[24];
            // Ten arguments: null, the view, and eight mapped views. Reordering the layout's
            // mapped views means updating both the indices read above and this argument order.
            AdTrackItemBinding binding = new AdTrackItemBinding(null, view, text26, image1, button25, layout0, text28, text30, text29,
                text24);
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            InlinedBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_entrance_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENTRANCESTART: {
          if ("layout/fragment_entrance_start_0".equals(tag)) {
            Object viewsWithIds = ImageOverlayBinding.sViewsWithIds;
            Object[] bindings = InlinedBindings.mapBindings(view, 7, null, ImageOverlayBinding.sViewsWithIds);
            FrameLayout frame5 = (FrameLayout) bindings[5];
            LottieAnimationView animation4 = (LottieAnimationView) bindings[4];
            ImageFilterView image1 = (ImageFilterView) bindings[1];
            ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
            TextView text6 = (TextView) bindings[6];
            TextView text3 = (TextView) bindings[3];
            TextView text2 = (TextView) bindings[2];
            // The same argument order as the fragment_entrance case: the frame at 5, the image at
            // 1, and the root at 0.
            ImageOverlayBinding binding = new ImageOverlayBinding(null, view, frame5, image1, layout0);
            binding.mDirtyFlags = -1L;
            // As in the fragment_entrance case, two tags are cleared before the binding is
            // attached.
            binding.image.setTag(null);
            binding.root.setTag(null);
            InlinedBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_entrance_start is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXIT: {
          if ("layout/fragment_exit_0".equals(tag)) {
            Object viewsWithIds = ActionBarContentBinding.sViewsWithIds;
            // Five slots: a text at 1, buttons at 2 and 3, a frame at 4, and the root at 0.
            Object[] bindings = InlinedBindings.mapBindings(view, 5, null, ActionBarContentBinding.sViewsWithIds);
            FrameLayout frame4 = (FrameLayout) bindings[4];
            MaterialButton button3 = (MaterialButton) bindings[3];
            MaterialButton button2 = (MaterialButton) bindings[2];
            ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
            TextView text1 = (TextView) bindings[1];
            // The buttons are passed as index 3 and then index 2, which is the reverse of their
            // slot order, so the parameter order of this constructor has to be followed exactly.
            ActionBarContentBinding binding = new ActionBarContentBinding(null, view, frame4, button3, button2, layout0);
            binding.mDirtyFlags = -1L;
            binding.root.setTag(null);
            InlinedBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVORITE: {
          if ("layout/fragment_favorite_0".equals(tag)) {
            // The favorites fragment is built from the view alone. The class chosen depends only
            // on which case the layout id maps to and on the tag matching.
            return new FolderListBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLDERS: {
          if ("layout/fragment_folders_0".equals(tag)) {
            return new LottieEmptyBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_folders is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new MainTabsBinding2(view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDING: {
          if ("layout/fragment_onboarding_0".equals(tag)) {
            return new PlayerPanelBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYLIST: {
          if ("layout/fragment_playlist_0".equals(tag)) {
            return new ProgressRecyclerBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYLISTSELECTIONFOLDERS: {
          if ("layout/fragment_playlist_selection_folders_0".equals(tag)) {
            return new LoadingScreenBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist_selection_folders is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREMIUM: {
          if ("layout/fragment_premium_0".equals(tag)) {
            return new LottieScrollBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIVACYPOLICY: {
          if ("layout/fragment_privacy_policy_0".equals(tag)) {
            return new DualCardContentBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRATING: {
          if ("layout/fragment_rating_0".equals(tag)) {
            return new FrameProgressBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECENT: {
          if ("layout/fragment_recent_0".equals(tag)) {
            return new GroupProgressListBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_recent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new SettingsSwitchBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHEME: {
          if ("layout/fragment_theme_0".equals(tag)) {
            return new ScrollButtonsBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOTURIALPLAYER: {
          if ("layout/fragment_toturial_player_0".equals(tag)) {
            return new PagerBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_toturial_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOFOLDERS: {
          if ("layout/fragment_video_folders_0".equals(tag)) {
            Object viewsWithIds = VideoListBinding.sViewsWithIds;
            // Ten slots, 0 to 9. The root at index 0 is cast only when its tag is cleared below.
            Object[] bindings = InlinedBindings.mapBindings(view, 10, null, VideoListBinding.sViewsWithIds);
            ImageFilterView image5 = (ImageFilterView) bindings[5];
            FrameLayout frame1 = (FrameLayout) bindings[1];
            FrameLayout frame3 = (FrameLayout) bindings[3];
            ImageFilterView image9 = (ImageFilterView) bindings[9];
            ProgressBar progress4 = (ProgressBar) bindings[4];
            RecyclerView recycler2 = (RecyclerView) bindings[2];
            Group group8 = (Group) bindings[8];
            TextView text7 = (TextView) bindings[7];
            TextView text6 = (TextView) bindings[6];
            // Eight arguments: null, the view, then the frames at 1 and 3, the image at 9, the
            // progress bar at 4, the recycler at 2, and the group at 8.
            VideoListBinding binding = new VideoListBinding(null, view, frame1, frame3, image9, progress4, recycler2, group8);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            InlinedBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_video_folders is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOPLAYLIST: {
          if ("layout/fragment_video_playlist_0".equals(tag)) {
            Object viewsWithIds = PlayerControlsBinding.sViewsWithIds;
            // Five slots: the recycler at 1, the progress bar at 2, a text at 3, an image at 4,
            // and the root at 0.
            Object[] bindings = InlinedBindings.mapBindings(view, 5, null, PlayerControlsBinding.sViewsWithIds);
            TextView text3 = (TextView) bindings[3];
            ImageFilterView image4 = (ImageFilterView) bindings[4];
            ProgressBar progress2 = (ProgressBar) bindings[2];
            RecyclerView recycler1 = (RecyclerView) bindings[1];
            PlayerControlsBinding binding = new PlayerControlsBinding(null, view, text3, image4, progress2, recycler1);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            InlinedBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_video_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOPLAYLISTSELECTIONFOLDERS: {
          if ("layout/fragment_video_playlist_selection_folders_0".equals(tag)) {
            Object viewsWithIds = SettingsItemBinding.sViewsWithIds;
            // Thirteen slots, indices 0 through 12, with a CheckBox at index 2 and a RecyclerView
            // at index 3.
            Object[] bindings = InlinedBindings.mapBindings(view, 13, null, SettingsItemBinding.sViewsWithIds);
            CheckBox checkBox2 = (CheckBox) bindings[2];
            MaterialButton button9 = (MaterialButton) bindings[9];
            ConstraintLayout layout5 = (ConstraintLayout) bindings[5];
            ConstraintLayout layout4 = (ConstraintLayout) bindings[4];
            TextView text1 = (TextView) bindings[1];
            TextView text12 = (TextView) bindings[12];
            LottieAnimationView animation11 = (LottieAnimationView) bindings[11];
            ProgressBar progress10 = (ProgressBar) bindings[10];
            RecyclerView recycler3 = (RecyclerView) bindings[3];
            TextView text6 = (TextView) bindings[6];
            TextView text7 = (TextView) bindings[7];
            TextView text8 = (TextView) bindings[8];
            // Eleven arguments. The mapped views passed here do not follow their slot order, for
            // example index 9 comes before index 1, so each argument must be matched to the
            // constructor's parameters rather than to the array order.
            SettingsItemBinding binding = new SettingsItemBinding(null, view, checkBox2, button9, text1, text12, animation11, progress10, recycler3, text7, text8);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            InlinedBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_video_playlist_selection_folders is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDELOADINGADLAYOUT: {
          if ("layout/include_loading_ad_layout_0".equals(tag)) {
            Object viewsWithIds = ItemHeaderBinding.sViewsWithIds;
            // Two slots: a ProgressBar at 1 and the root at 0.
            Object[] bindings = InlinedBindings.mapBindings(view, 2, null, ItemHeaderBinding.sViewsWithIds);
            ProgressBar progress1 = (ProgressBar) bindings[1];
            ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
            ItemHeaderBinding binding = new ItemHeaderBinding(null, view, layout0);
            binding.dirtyFlags = -1L;
            // The tag is cleared through the field named container, the same ConstraintLayout that
            // was passed from index 0.
            binding.container.setTag(null);
            InlinedBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for include_loading_ad_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTRY: {
          if ("layout/item_country_0".equals(tag)) {
            // List-row layouts such as item_country use the same tag check as the screens. A
            // recycled view with a missing tag fails at the null check before reaching any case.
            return new ItemCardBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_country is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLDERVIEWGRID: {
          if ("layout/item_folder_view_grid_0".equals(tag)) {
            return new ItemSummaryBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_folder_view_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLDERVIEWLIST: {
          if ("layout/item_folder_view_list_0".equals(tag)) {
            return new FolderItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_folder_view_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGE: {
          if ("layout/item_language_0".equals(tag)) {
            return new LanguageItemRowBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGESETTING: {
          if ("layout/item_language_setting_0".equals(tag)) {
            return new LanguageItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_language_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYBACK: {
          if ("layout/item_playback_0".equals(tag)) {
            Object viewsWithIds = RadioRowBindingImpl.sViewsWithIds;
            // Three slots: a text at 1, a MaterialRadioButton at 2, and the root at 0.
            Object[] bindings = InlinedBindings.mapBindings(view, 3, null, RadioRowBindingImpl.sViewsWithIds);
            ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
            MaterialRadioButton radio2 = (MaterialRadioButton) bindings[2];
            TextView text1 = (TextView) bindings[1];
            // The constructor order is root, radio button, text, which is indices 0, 2 and 1.
            RadioRowBindingImpl binding = new RadioRowBindingImpl(null, view, layout0, radio2, text1);
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            // Here the binding is stored on the view under the key R.id.dataBinding in place of the call
            // to setRootTag, and the same key is used in all five such cases. A keyed tag is kept
            // separately from the plain tag, so the layout tag string read above is left unchanged
            // by this call.
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_playback is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYLISTDAILOGUEFOLDERLISTVIEW: {
          if ("layout/item_playlist_dailogue_folder_list_view_0".equals(tag)) {
            Object viewsWithIds = CheckRowBindingImpl.sViewsWithIds;
            // Five slots. Index 1 is cast to plain View, so any view type in that position passes
            // the cast.
            Object[] bindings = InlinedBindings.mapBindings(view, 5, null, CheckRowBindingImpl.sViewsWithIds);
            ImageFilterView image2 = (ImageFilterView) bindings[2];
            ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
            MaterialCheckBox checkBox4 = (MaterialCheckBox) bindings[4];
            TextView text3 = (TextView) bindings[3];
            View view1 = (View) bindings[1];
            // The root at 0, the checkbox at 4, the text at 3 and the plain view at 1 are passed
            // in that order. The image at index 2 is mapped but not passed.
            CheckRowBindingImpl binding = new CheckRowBindingImpl(null, view, layout0, checkBox4, text3, view1);
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_playlist_dailogue_folder_list_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYLISTFOLDERGRIDVIEW: {
          if ("layout/item_playlist_folder_grid_view_0".equals(tag)) {
            Object viewsWithIds = GroupItemBinding.sViewsWithIds;
            // Five slots, with images at 1 and 4 and texts at 2 and 3.
            Object[] bindings = InlinedBindings.mapBindings(view, 5, null, GroupItemBinding.sViewsWithIds);
            ImageFilterView image1 = (ImageFilterView) bindings[1];
            ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
            ImageFilterView image4 = (ImageFilterView) bindings[4];
            TextView text3 = (TextView) bindings[3];
            TextView text2 = (TextView) bindings[2];
            GroupItemBinding binding = new GroupItemBinding(null, view, layout0);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) binding.getRoot()).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_playlist_folder_grid_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYLISTFOLDERLISTVIEW: {
          if ("layout/item_playlist_folder_list_view_0".equals(tag)) {
            Object viewsWithIds = DialogButtonsContentBinding.sViewsWithIds;
            Object[] bindings = InlinedBindings.mapBindings(view, 5, null, DialogButtonsContentBinding.sViewsWithIds);
            ImageFilterView image1 = (ImageFilterView) bindings[1];
            ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
            MaterialButton button4 = (MaterialButton) bindings[4];
            TextView text3 = (TextView) bindings[3];
            TextView text2 = (TextView) bindings[2];
            // Root, button, and then the texts at 3 and 2: the later slot comes first in the
            // argument list.
            DialogButtonsContentBinding binding = new DialogButtonsContentBinding(null, view, layout0, button4, text3, text2);
            binding.mDirtyFlags = -1L;
            binding.root.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_playlist_folder_list_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRATIO: {
          if ("layout/item_ratio_0".equals(tag)) {
            Object viewsWithIds = RadioItemRowBinding.sViewsWithIds;
            // Three slots, laid out exactly like item_playback: the root at 0, the radio button at
            // 2, and the text at 1.
            Object[] bindings = InlinedBindings.mapBindings(view, 3, null, RadioItemRowBinding.sViewsWithIds);
            ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
            MaterialRadioButton radio2 = (MaterialRadioButton) bindings[2];
            TextView text1 = (TextView) bindings[1];
            // The same argument order as RadioRowBindingImpl, although the class differs, so each
            // of these two cases must construct its own type.
            RadioItemRowBinding binding = new RadioItemRowBinding(null, view, layout0, radio2, text1);
            binding.mDirtyFlags = -1L;
            binding.root.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_ratio is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHVIDEOVIEWLIST: {
          if ("layout/item_search_video_view_list_0".equals(tag)) {
            // Search result rows get VideoItemClickBinding from the view alone. Select rows, grid
            // rows and list rows each get their own class in the cases that follow.
            return new VideoItemClickBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_search_video_view_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTVIDEOVIEWLIST: {
          if ("layout/item_select_video_view_list_0".equals(tag)) {
            return new SelectableVideoItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_select_video_view_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSORT: {
          if ("layout/item_sort_0".equals(tag)) {
            return new EmptyStateBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPLASHLANGUAGE: {
          if ("layout/item_splash_language_0".equals(tag)) {
            return new VideoThumbnailBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_splash_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOVIEWGRID: {
          if ("layout/item_video_view_grid_0".equals(tag)) {
            return new VideoRowItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_video_view_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOVIEWLIST: {
          if ("layout/item_video_view_list_0".equals(tag)) {
            return new VideoCardItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_video_view_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMPLETETRACK: {
          if ("layout/layout_complete_track_0".equals(tag)) {
            Object viewsWithIds = DetailItemBinding.sViewsWithIds;
            // The portrait variant maps ten slots, with guidelines at 2 and 8, a LinearLayout at
            // 1, and texts at 3, 5, 6 and 7.
            Object[] bindings = InlinedBindings.mapBindings(view, 10, null, DetailItemBinding.sViewsWithIds);
            FrameLayout frame9 = (FrameLayout) bindings[9];
            TextView text6 = (TextView) bindings[6];
            LinearLayout linear1 = (LinearLayout) bindings[1];
            Guideline guideline2 = (Guideline) bindings[2];
            Guideline guideline8 = (Guideline) bindings[8];
            TextView text7 = (TextView) bindings[7];
            TextView text3 = (TextView) bindings[3];
            ImageFilterView image4 = (ImageFilterView) bindings[4];
            TextView text5 = (TextView) bindings[5];
            // The portrait arguments are the frame at 9, the text at 6, the linear layout at 1,
            // the text at 3, the image at 4, and the text at 5.
            DetailItemBinding binding = new DetailItemBinding(null, view, frame9, text6, linear1, text3, image4, text5);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            InlinedBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          // The landscape variant builds ListItemBinding and uses different slots. The frame moves
          // from index 9 to 8, and the text passed fourth comes from index 2 instead of 3. An
          // index from one variant cannot be reused in the other.
          if ("layout-land/layout_complete_track_0".equals(tag)) {
            Object viewsWithIds = ListItemBinding.sViewsWithIds;
            Object[] bindings = InlinedBindings.mapBindings(view, 10, null, ListItemBinding.sViewsWithIds);
            FrameLayout frame8 = (FrameLayout) bindings[8];
            TextView text6 = (TextView) bindings[6];
            LinearLayout linear1 = (LinearLayout) bindings[1];
            Guideline guideline9 = (Guideline) bindings[9];
            LinearLayout linear3 = (LinearLayout) bindings[3];
            TextView text7 = (TextView) bindings[7];
            TextView text2 = (TextView) bindings[2];
            ImageFilterView image4 = (ImageFilterView) bindings[4];
            TextView text5 = (TextView) bindings[5];
            // Same argument shape as the portrait constructor, but fed from the landscape indices:
            // 8, 6, 1, 2, 4 and 5.
            ListItemBinding binding = new ListItemBinding(null, view, frame8, text6, linear1, text2, image4, text5);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            InlinedBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          // Reached when the tag matches neither the "layout/" nor the "layout-land/" string for
          // layout_complete_track.
          throw new IllegalArgumentException("The tag for layout_complete_track is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTONBOARDINGFIRST: {
          if ("layout/layout_onboarding_first_0".equals(tag)) {
            // Five layouts share MultiLayoutBinding and differ only in the integer passed: 0 for
            // layout_onboarding_first, 1 for the second, 2 for the third, 4 for loading_ad, and 3
            // for loading_ad_banner. At construction, that integer is the only thing that tells
            // them apart.
            return new MultiLayoutBinding(view, 0);
          }
          throw new IllegalArgumentException("The tag for layout_onboarding_first is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTONBOARDINGFOUR: {
          if ("layout/layout_onboarding_four_0".equals(tag)) {
            Object viewsWithIds = FrameImageContentBinding.sViewsWithIds;
            // Four slots: the image at 1, the animation at 2, the frame at 3, and the root at 0,
            // which is used only for clearing.
            Object[] bindings = InlinedBindings.mapBindings(view, 4, null, FrameImageContentBinding.sViewsWithIds);
            FrameLayout frame3 = (FrameLayout) bindings[3];
            ImageFilterView image1 = (ImageFilterView) bindings[1];
            LottieAnimationView animation2 = (LottieAnimationView) bindings[2];
            FrameImageContentBinding binding = new FrameImageContentBinding(null, view, frame3, image1);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            InlinedBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_onboarding_four is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTONBOARDINGSECOND: {
          if ("layout/layout_onboarding_second_0".equals(tag)) {
            // The second onboarding page passes 1. The values follow the first, second and third
            // pages as 0, 1 and 2.
            return new MultiLayoutBinding(view, 1);
          }
          throw new IllegalArgumentException("The tag for layout_onboarding_second is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTONBOARDINGTHIRD: {
          if ("layout/layout_onboarding_third_0".equals(tag)) {
            return new MultiLayoutBinding(view, 2);
          }
          throw new IllegalArgumentException("The tag for layout_onboarding_third is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGAD: {
          if ("layout/loading_ad_0".equals(tag)) {
            // loading_ad passes 4 even though its case number comes before loading_ad_banner,
            // which passes 3. These integers do not follow the case order, so neither can be
            // derived from the other.
            return new MultiLayoutBinding(view, 4);
          }
          throw new IllegalArgumentException("The tag for loading_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGADBANNER: {
          if ("layout/loading_ad_banner_0".equals(tag)) {
            return new MultiLayoutBinding(view, 3);
          }
          throw new IllegalArgumentException("The tag for loading_ad_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGADBANNERRECYCLERVIEW: {
          if ("layout/loading_ad_banner_recycler_view_0".equals(tag)) {
            Object viewsWithIds = FrameContentBinding.sViewsWithIds;
            // Two slots: the frame at index 1 and the root at index 0, which is cleared below as a
            // ConstraintLayout.
            Object[] bindings = InlinedBindings.mapBindings(view, 2, null, FrameContentBinding.sViewsWithIds);
            FrameLayout frame1 = (FrameLayout) bindings[1];
            FrameContentBinding binding = new FrameContentBinding(null, view, frame1);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            InlinedBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for loading_ad_banner_recycler_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINTOOLBAR: {
          if ("layout/main_toolbar_0".equals(tag)) {
            // The count is 1, with neither includes nor a views-with-ids table, and element 0 is
            // taken directly as the toolbar. The toolbar is therefore the root here.
            MaterialToolbar toolbar0 = (MaterialToolbar) InlinedBindings.mapBindings(view, 1, null, null)[0];
            ToolbarBinding binding = new ToolbarBinding(null, view, toolbar0);
            binding.mDirtyFlags = -1L;
            // The tag is cleared through the toolbar field, which holds the same view read from
            // index 0.
            binding.toolbar.setTag(null);
            // Same keyed-tag step as the item rows, using the same key, with no call to setRootTag.
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for main_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table, because every case either returns or
    // throws.
    return null;
  }

  /**
   * The array form of the lookup. It reads the table and the tag of the first view only.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before the table is consulted, so no tag is read and nothing is
    // thrown.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked. Tags on the other views in the array are not read by this
      // method.
      final Object tag = views[0].getTag();
      // As in the single-view overload, a null tag throws only when the layout id is known. An
      // unknown id with a null tag still returns null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a tag string to a layout id through LayoutIds.LAYOUTS and returns 0 when there is no
   * mapping.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0 before the map is read, so the map lookup never receives a null key
    // from this method.
    if (tag == null) {
      return 0;
    }
    // The cast requires the map's values to be Integer. A value of any other type would throw
    // ClassCastException here rather than return 0.
    final Integer tmpVal = (Integer) LayoutIds.LAYOUTS.get(tag);
    // Unboxing happens only after the null check, so an unmapped tag gives 0 instead of a
    // NullPointerException. For example, a tag absent from LAYOUTS returns 0, the same result as a
    // null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 gives a name. Any other id, negative ids included, returns null.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // The app declares no binding variables, so BR holds only _all (0).
    return localId == 0 ? "_all" : null;
  }
}
